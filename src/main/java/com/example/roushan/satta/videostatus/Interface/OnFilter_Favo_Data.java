package com.example.roushan.satta.videostatus.Interface;

/**
 * The Favourite page's filter, called by MainActivity's search box like OnFilterData.
 */
public interface OnFilter_Favo_Data {
    public void OnFilter(String event);

}
