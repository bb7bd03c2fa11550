package com.example.roushan.satta.videostatus.Interface;

/**
 * Same shape as OnFilterData but a distinct type, so instances are not interchangeable.
 */
public interface OnFilter_Download_Data {
    public void OnFilter(String event);

}
