/*
 * Runs submitted tasks off the caller's thread through one process-wide instance, which the holder
 * class creates lazily on the first getInstance call, backed by a fixed pool of three threads.
 */
package ch.brivetro.digital.managers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AsyncManager implements IAsyncManager {
    private final Executor executor;

    public static AsyncManager getInstance() {
        return AsyncManager.InstanceHolder.instance;
    }

    @Override
    public void runAsync(Runnable runnable) {
        this.executor.execute(runnable);
    }

    private AsyncManager() {
        this.executor = Executors.newFixedThreadPool(3);
    }

    private static class InstanceHolder {
        private static final AsyncManager instance = new AsyncManager();
    }
}
