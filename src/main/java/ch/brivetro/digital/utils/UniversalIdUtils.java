/*
 * Fetches the advertising id once on a background task through the async manager, keeps it as the
 * default id, and reports the current id to registered listeners. An id set by the caller takes
 * precedence over the fetched one, both in getUniversalId and in listener callbacks. While a fetch
 * is running, further fetch calls return without notifying; after it ends, calls notify listeners
 * at once with the cached id.
 */
package ch.brivetro.digital.utils;

import androidx.annotation.NonNull;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.managers.AsyncManager;
import ch.brivetro.digital.managers.IAsyncManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UniversalIdUtils implements IUniversalIdUtils {
  private final IAsyncManager asyncManager;
  private final Set<OnFetchCompletedListener> listeners = new LinkedHashSet<>();
  private volatile boolean idFetched = false;
  private volatile boolean fetching = false;
  /**
   * Stays true unless the advertising info was obtained and reports that limit-ad-tracking is off.
   */
  private boolean limitAdTrackingEnabled = true;
  /**
   * Stays empty unless a fetch succeeds with tracking allowed and a non-null id.
   */
  private String defaultId = "";
  private String overrideId = null;

  // Singleton - Holder
  private static class SingletonHolder {
    /**
     * Holder idiom: the instance is built when SingletonHolder is first loaded, which happens on
     * the first getInstance call.
     */
    private static final UniversalIdUtils instance = new UniversalIdUtils(AsyncManager.getInstance());
  }

  public static UniversalIdUtils getInstance() {
    TDA.sdkInitialized();
    return UniversalIdUtils.SingletonHolder.instance;
  }

  private UniversalIdUtils(IAsyncManager asyncManager) {
    this.asyncManager = asyncManager;
  }

  @Override
  public void addListener(OnFetchCompletedListener listener) {
    synchronized (this) {
      listeners.add(listener);
    }
  }

  @Override
  public void removeListener(OnFetchCompletedListener listener) {
    synchronized (this) {
      listeners.remove(listener);
    }
  }

  @Override
  public void fetchUniversalId() {
    if (idFetched) {
      notifyListeners();
      return;
    }
    if (fetching) {
      return;
    }

    fetching = true;

    asyncManager.runAsync(new Runnable() {
      @Override
      public void run() {
        try {
          AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(TDA.getContext());
          if (adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {
            limitAdTrackingEnabled = false;
            String id = adInfo.getId();
            if (id != null) {
              defaultId = id;
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Set even after an exception, so a failed lookup counts as finished and later fetch calls
        // only re-notify with the empty default.
        idFetched = true;
        fetching = false;
        notifyListeners();
      }
    });

  }

  private String currentId() {
    // The override wins: after setUniversalId("abc"), "abc" is returned whatever the fetch
    // produced.
    return overrideId == null ? defaultId : overrideId;
  }

  private void notifyListeners() {
    Set<OnFetchCompletedListener> clone;
    synchronized (this) {
      // The copy is taken under the lock so callbacks run outside it and may add or remove
      // listeners without disturbing this loop.
      clone = new LinkedHashSet<>(listeners);
    }
    for (OnFetchCompletedListener listener : clone) {
      listener.onFetchCompleted(currentId());
    }
  }

  @Override
  public String getUniversalId() {
    return currentId();
  }

  @Override
  public boolean isLimitAdTrackingEnabled() {
    return limitAdTrackingEnabled;
  }

  @Override
  public void setUniversalId(@NonNull String id) {
    overrideId = id;
  }

}
