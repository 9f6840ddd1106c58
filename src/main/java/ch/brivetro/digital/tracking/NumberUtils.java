package ch.brivetro.digital.tracking;

import java.util.Map;

/**
 * Reads numbers from parsed JSON maps (Gson gives Doubles); -1 when the key is absent or not a
 * number.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static int getSafeIntValueFromMap(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }

    public static long getSafeLongValueFromMap(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).longValue() : -1;
    }
}
