/*
 * Stand-in for Google Play services basement (com.google.android.gms.common.internal.Preconditions),
 * which Maven does not serve.
 */
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
