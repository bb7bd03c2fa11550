/*
 * Keeps two lists in public static fields, shared by any code in the process.
 */
package com.example.roushan.satta.videostatus.temp_value;

import com.example.roushan.satta.videostatus.layrics_model;
import com.example.roushan.satta.videostatus.trick_model;

import java.util.List;

public class temp {
    /**
     * Starts null, as both fields have no initializer, until some code assigns a list.
     */
    public static List<layrics_model> modellist;
    public static List<trick_model> trick_modellist;

}
