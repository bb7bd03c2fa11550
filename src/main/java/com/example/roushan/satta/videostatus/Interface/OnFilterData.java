package com.example.roushan.satta.videostatus.Interface;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface OnFilterData {
    public void OnFilter(String event);
}
