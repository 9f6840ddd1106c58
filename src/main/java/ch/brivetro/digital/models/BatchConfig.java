package ch.brivetro.digital.models;

/**
 * Batching values: flush at batchSize events or after timeInterval seconds, at most maxBatchSize
 * events per request.
 */
public class BatchConfig {
    private final int batchSize;
    private final long timeInterval;
    private final int maxBatchSize;

    public BatchConfig(int batchSize, long timeInterval, int maxBatchSize) {
        this.batchSize = batchSize;
        this.timeInterval = timeInterval;
        this.maxBatchSize = maxBatchSize;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public int getMaxBatchSize() {
        return maxBatchSize;
    }
}
