/*
 * Holds a permission name as a string constant for code to reference.
 */
package com.prilatix.android.tahoesnowmap;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.prilatix.android.newzealandsnowmap.permission.C2D_MESSAGE";
    }
}
