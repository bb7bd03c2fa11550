package com.example.roushan.satta.videostatus.Interface;

/**
 * The Download page's filter, called by MainActivity's search box like OnFilterData.
 */
public interface OnFilter_Download_Data {
    public void OnFilter(String event);

}
