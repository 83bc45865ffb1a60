/*
 * Holds the app's declared permission name as a string constant for code.
 */
package com.alletia.medevents;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.alletia.medevents.permission.C2D_MESSAGE";
    }
}
