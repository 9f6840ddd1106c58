package ch.brivetro.digital.managers;

/**
 * Runs work off the calling thread; implemented by AsyncManager.
 */
public interface IAsyncManager {
    void runAsync(Runnable runnable);
}
