/*
 * Keeps two static lists, of layrics_model and trick_model entries, shared through the class.
 */
package com.example.roushan.satta.videostatus;

import java.util.List;

public class Data {

    public static List<layrics_model> modellist;
    public static List<trick_model> trick_modellist;

}
