/*
 * Declares the package's C2D_MESSAGE permission name as a string constant.
 */
package com.renmero.applink;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.renmero.applink.permission.C2D_MESSAGE";
    }
}
