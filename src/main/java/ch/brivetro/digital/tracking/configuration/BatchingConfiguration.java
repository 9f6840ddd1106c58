/*
 * Resolves the three batching values (batch size, time interval, maximum batch size) from the
 * batch map in the settings model and returns them as a BatchConfig. getBatchConfig calls one
 * getter per value, and each getter goes through resolveBatchConfig. That method parses the
 * settings once and reuses the cached result until the refresh flag is set. A missing config, or a
 * field equal to -1, is replaced by the default of 150, 15 or 300. With refresh on, one
 * getBatchConfig call reads and parses the settings three times.
 */
package ch.brivetro.digital.tracking.configuration;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.TDASettings;
import ch.brivetro.digital.models.BatchConfig;
import ch.brivetro.digital.tracking.NumberUtils;
import ch.brivetro.digital.utils.LogUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BatchingConfiguration {
    private static final long DEFAULT_TIME_INTERVAL = 15;
    private static final int DEFAULT_BATCH_SIZE = 150;
    private static final int DEFAULT_MAX_BATCH_SIZE = 300;

    /**
     * Last resolved config. It is null before the first resolution and after one that found
     * nothing usable, which makes the next call resolve again.
     */
    private BatchConfig cachedBatchConfig = null;

    /**
     * While true, the cache is ignored and every resolveBatchConfig call reads the settings again.
     */
    private boolean refreshBatchConfig = false;

    /**
     * Returns a BatchConfig for any Map, whatever keys it holds; a non-Map value or an exception
     * while reading gives null.
     */
    private BatchConfig parseBatchConfig(Object settings) {
        try {
            if (settings instanceof Map) {
                Map<String, Object> settingsMap = (Map<String, Object>) settings;
                int batchSize = NumberUtils.getSafeIntValueFromMap(settingsMap, "batchSize");
                int timeInterval = NumberUtils.getSafeIntValueFromMap(settingsMap, "timeInterval");
                int maxBatchSize = NumberUtils.getSafeIntValueFromMap(settingsMap, "maxBatchSize");
                return new BatchConfig(batchSize, timeInterval, maxBatchSize);
            }
        } catch (Exception e) {
            LogUtils.log(TDA.TAG, "could not parse batch config");
        }
        return null;
    }

    /**
     * Return the batching values configured in the settings.
     * A key matching "&lt;application id&gt;-...android" is tried first, then the "default" key,
     * then the settings map itself.
     *
     * @return BatchConfig
     */
    private BatchConfig resolveBatchConfig() {
        if (cachedBatchConfig == null || refreshBatchConfig) {
            BatchConfig  config = null;
            Map<String, Object> batchConfigs = TDASettings.getInstance().getSettingsModel().getBatchConfig();
            // Returns without touching the cache, so the getters use their defaults for this call.
            if (batchConfigs == null)
                return null;
            // lookingAt matches from the start of the key and need not consume all of it, so with
            // id "app" both "app-prod-android" and "app-1-android-x" match.
            Pattern pattern = Pattern.compile("^" + TDA.getApplicationId() + "-.*android");
            // When several keys match, the first one in the map's iteration order wins.
            for (String key : batchConfigs.keySet())
            {
                Matcher m = pattern.matcher(key);
                if (m.lookingAt()) {
                    config = parseBatchConfig(batchConfigs.get(key));
                    break;
                }
            }

            // Also reached when a matching key's value is not a Map, so a malformed specific entry
            // falls back to "default".
            if (config == null) {
                if (batchConfigs.containsKey("default"))
                    config = parseBatchConfig(batchConfigs.get("default"));
            }

            // The whole batch map is read as one config, so top-level batchSize, timeInterval and
            // maxBatchSize keys apply when nothing else matched.
            if (config == null)
                config = parseBatchConfig(batchConfigs);

            cachedBatchConfig = config;

        }
        return cachedBatchConfig;
    }

    /**
     * Time interval for sending the data
     *
     * @return time interval
     */
    private long getTimeInterval() {
        BatchConfig batchConfig = resolveBatchConfig();
        // Example: a parsed config of (200, -1, -1) yields batch size 200, interval 15 and max
        // batch size 300.
        return batchConfig != null ?
                batchConfig.getTimeInterval() != -1 ? batchConfig.getTimeInterval() : DEFAULT_TIME_INTERVAL
                : DEFAULT_TIME_INTERVAL;
    }

    /**
     * Batch size from the settings, or the default
     *
     * @return batch size
     */
    private int getBatchSize() {
        BatchConfig batchConfig = resolveBatchConfig();
        return batchConfig != null ?
                batchConfig.getBatchSize() != -1 ?
                        batchConfig.getBatchSize() : DEFAULT_BATCH_SIZE : DEFAULT_BATCH_SIZE;
    }

    /**
     * Max batch size from the settings, or the default
     *
     * @return batch size
     */
    private int getMaxBatchSize() {
        BatchConfig batchConfig = resolveBatchConfig();
        return batchConfig != null  ?
                batchConfig.getMaxBatchSize() != -1 ?
                        batchConfig.getMaxBatchSize() : DEFAULT_MAX_BATCH_SIZE : DEFAULT_MAX_BATCH_SIZE;
    }

    public static BatchingConfiguration getInstance() {
        return BatchingConfiguration.InstanceHolder.instance;
    }

    /**
     * Builds a fresh BatchConfig on each call, with the -1 markers already replaced by defaults.
     */
    public BatchConfig getBatchConfig() {
        return new BatchConfig(getBatchSize(),
                getTimeInterval(),
                getMaxBatchSize());
    }

    /**
     * When set to true, the config is read again from the settings on each access
     * @param refreshBatchConfig boolean
     */
    public void setRefreshBatchConfig(boolean refreshBatchConfig) {
        this.refreshBatchConfig = refreshBatchConfig;
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * instance at that point.
     */
    private static class InstanceHolder {
        private static final BatchingConfiguration instance = new BatchingConfiguration();
    }
}
