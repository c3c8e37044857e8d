/*
 * Gives the app-specific C2D_MESSAGE permission name for this package.
 */
package com.prisanex.car.supers;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.prisanex.car.supers.permission.C2D_MESSAGE";
    }
}
