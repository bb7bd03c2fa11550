package com.example.roushan.satta.videostatus.Interface;

/**
 * Another distinct single-method type; a lambda can still implement it.
 */
public interface OnFilter_Favo_Data {
    public void OnFilter(String event);

}
