/*
 * Holds three location settings, set once in the constructor and read back through getters, with
 * no checking of units or ranges.
 */
package ch.brivetro.digital.models;

/**
 * Location values: accuracy tolerance in metres, smallest displacement in metres, sending
 * interval in seconds.
 */
public class LocationConfig {
    private final long accuracyTolerance;
    private final long smallestDisplacement;
    private final long intervalForSending;

    /**
     * All three arguments are longs, so passing them in the wrong order still compiles.
     */
    public LocationConfig(long accuracyTolerance, long smallestDisplacement, long intervalForSending) {
        this.accuracyTolerance = accuracyTolerance;
        this.smallestDisplacement = smallestDisplacement;
        this.intervalForSending = intervalForSending;
    }

    public long getAccuracyTolerance() {
        return accuracyTolerance;
    }

    public long getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public long getIntervalForSending() {
        return intervalForSending;
    }
}
