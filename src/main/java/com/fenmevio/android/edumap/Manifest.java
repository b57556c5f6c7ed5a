/*
 * Exposes one custom permission name as a string constant.
 */
package com.fenmevio.android.edumap;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.fenmevio.android.edumap.permission.JPUSH_MESSAGE";
    }
}
