/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.dravedor.preciseshift;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.dravedor.preciseshift.permission.C2D_MESSAGE";
    }
}
