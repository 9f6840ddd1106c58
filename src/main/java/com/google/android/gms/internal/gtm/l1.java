/*
 * Supplies zzkt by returning field l of the zzff given at construction.
 */
package com.google.android.gms.internal.gtm;

final class l1 implements zzfj {
    private final zzff a;

    l1(zzff zzff) {
        this.a = zzff;
    }

    @Override
    public final zzee zzkt() {
        return this.a.l;
    }
}
