package com.example.roushan.satta.videostatus.Interface;

/**
 * The Home page's filter: MainActivity's search box calls it with the text as it changes.
 */
public interface OnFilterData {
    public void OnFilter(String event);
}
