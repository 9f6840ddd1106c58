/*
 * Fetches the universal id and reports it to registered listeners; the id can also be read or set
 * directly, and ad tracking limits queried.
 */
package ch.brivetro.digital.utils;

/**
 * Source of the universal (advertising) id; implemented by UniversalIdUtils.
 */
public interface IUniversalIdUtils {

    interface OnFetchCompletedListener {
        void onFetchCompleted(String universalId);
    }

    void addListener(OnFetchCompletedListener listener);

    void removeListener(OnFetchCompletedListener listener);

    void fetchUniversalId();

    String getUniversalId();

    boolean isLimitAdTrackingEnabled();

    void setUniversalId(String id);
}
