/*
 * Runs a unit of work up to maxAttempts times, waiting between failures with a delay that grows
 * linearly per attempt, and rethrows the failure of the last attempt. The no-argument constructor
 * uses 3 attempts with a 3000 ms base delay.
 */
package ch.brivetro.digital.network.retry;

public final class Retry<T> {
    private final long delayMillis;
    private final int maxAttempts;

    public interface DoWorkListener<T> {
        /**
         * Receives the zero-based attempt index, so the work can vary its behaviour across
         * retries.
         */
        T doWork(int i) throws Exception;
    }

    public Retry() {
        this.maxAttempts = 3;
        this.delayMillis = 3000;
    }

    public Retry(int maxAttempts, long delayMillis) {
        this.maxAttempts = maxAttempts;
        this.delayMillis = delayMillis;
    }

    public T execute(DoWorkListener<T> listener) throws Exception {
        for (int attempts = 0; attempts < this.maxAttempts; attempts++) {
            try {
                return listener.doWork(attempts);
            } catch (Exception ex) {
                // With the defaults, the waits are 3000 ms after the first failure and 6000 ms
                // after the second; the third failure is thrown without waiting.
                if (attempts == this.maxAttempts - 1) {
                    throw ex;
                }
                try {
                    // Back off a little longer after each failed attempt
                    Thread.sleep(this.delayMillis * (attempts + 1));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag before rethrowing so callers further up can
                    // still see the interruption.
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
        // Reached only when maxAttempts is zero or less; the work then never runs and null is
        // returned.
        return null;
    }
}
