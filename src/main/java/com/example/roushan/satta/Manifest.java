/*
 * Holds one permission name as a compile-time String constant.
 */
package com.example.roushan.satta;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sattagame.blacksatta.permission.C2D_MESSAGE";
    }
}
