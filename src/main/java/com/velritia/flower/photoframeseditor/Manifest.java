/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant under Manifest.permission.
 */
package com.velritia.flower.photoframeseditor;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.velritia.flower.photoframeseditor.permission.C2D_MESSAGE";
    }
}
