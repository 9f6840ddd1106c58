/*
 * Immutable module, key and value triple for one stored preference, built either from explicit
 * strings or from the current row of a PreferencesCursor.
 */
package ch.brivetro.digital.provider;

import ch.brivetro.digital.provider.preferences.PreferencesCursor;

public class PreferenceItem {
    private final String key;
    private final String module;
    private final String value;

    public PreferenceItem(String module, String key, String value) {
        this.module = module;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getModule() {
        return this.module;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "PreferenceItem{module='" + this.module + '\'' + ", key='" + this.key + '\'' + ", value='" + this.value + '\'' + '}';
    }

    /**
     * Copies the cursor's current row, so the cursor must already be positioned on a row.
     */
    public PreferenceItem(PreferencesCursor cursor) {
        this.module = cursor.getModule();
        this.key = cursor.getKey();
        this.value = cursor.getValue();
    }
}
