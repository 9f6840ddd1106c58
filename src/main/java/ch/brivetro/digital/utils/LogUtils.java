/*
 * Logs messages only when TDA.isLoggingEnabled() returns true, combining the class tag and the
 * text as "tag - text".
 */
package ch.brivetro.digital.utils;

import androidx.annotation.NonNull;

import ch.brivetro.digital.TDA;

public class LogUtils {

    public static final String LOG_TAG = "TD";

    public static void log(String sClassTag, String format, Object... args) {
        if (TDA.isLoggingEnabled()) {
            // Formatting happens inside the check, so String.format is skipped when logging is
            // disabled.
            String s = String.format(format, args);
            formatMessage(sClassTag, s);
        }
    }

    public static void log(String sClassTag, String s) {
        if (TDA.isLoggingEnabled()) {
            formatMessage(sClassTag, s);
        }
    }


    public static void log(String sClassTag, String s, Exception e) {
        if (TDA.isLoggingEnabled()) {
            formatMessage(sClassTag, s);
        }
    }

    @NonNull
    private static String formatMessage(String sClassTag, String s) {
        // For example, ("TD", "start") gives "TD - start".
        return sClassTag + " - " + s;
    }
}
