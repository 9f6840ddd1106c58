/*
 * Keeps typed values in a store reached through PreferencesHelper, scoping each read, write,
 * removal and clear to the module name given at construction. Values go in through put overloads
 * and come back as strings from helper.query, which the typed getters parse. The getters that take
 * a default return it when the key is absent.
 */
package ch.brivetro.digital.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.brivetro.digital.provider.exception.ItemNotFoundException;
import ch.brivetro.digital.provider.exception.WrongTypeException;

import java.util.List;

public class PreferencesStorageModule {
    private PreferencesHelper helper;
    /**
     * Passed with every helper call to scope the operation to this module.
     */
    private final String moduleName;

    public PreferencesStorageModule(Context context, String moduleNamespace) {
        this.moduleName = moduleNamespace;
        this.helper = new PreferencesHelper(context);
    }

    private void validateNotNull(@Nullable String value, Class<?> klass, @NonNull String key) throws WrongTypeException {
        if (value == null) {
            throw new WrongTypeException("The value for key <" + key + "> is null. You obviously saved this value as String and try to access it with type " + klass.getSimpleName() + " which cannot be null.  Always use getString(key, defaultValue) when accessing data you saved with put(String).");
        }
    }

    public int clear() {
        return this.helper.clear(this.moduleName);
    }

    public List<PreferenceItem> getAll() {
        return this.helper.getAll(this.moduleName);
    }

    /**
     * Falls back to defaultValue only when the key is absent, caught as ItemNotFoundException.
     */
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        try {
            return getBoolean(key);
        } catch (ItemNotFoundException e) {
            return defaultValue;
        }
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        try {
            return getFloat(key);
        } catch (ItemNotFoundException e) {
            return defaultValue;
        }
    }

    public int getInt(@NonNull String key, int defaultValue) {
        try {
            return getInt(key);
        } catch (ItemNotFoundException e) {
            return defaultValue;
        }
    }

    public long getLong(@NonNull String key, long defaultValue) {
        try {
            return getLong(key);
        } catch (ItemNotFoundException e) {
            return defaultValue;
        }
    }

    public String getString(@NonNull String key) throws ItemNotFoundException {
        // A null from the helper counts as missing and becomes ItemNotFoundException, so this
        // method never returns null.
        String result = this.helper.query(this.moduleName, key);
        if (result != null) {
            return result;
        }
        throw new ItemNotFoundException(String.format("Value for Key <%s> not found", key));
    }

    public void put(@NonNull String key, String value) {
        this.helper.insert(this.moduleName, key, value);
    }

    public int remove(@NonNull String key) {
        return this.helper.remove(this.moduleName, key);
    }

    public boolean getBoolean(@NonNull String key) throws ItemNotFoundException {
        // Boolean.parseBoolean never fails: any text other than "true", ignoring case, reads as
        // false, so "1" or "yes" give false.
        return Boolean.parseBoolean(getString(key));
    }

    public float getFloat(@NonNull String key) throws ItemNotFoundException {
        String value = getString(key);
        validateNotNull(value, Float.class, key);
        try {
            // Text such as "abc" is rejected by parseFloat and reported as WrongTypeException.
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            throw new WrongTypeException(e);
        }
    }

    public int getInt(@NonNull String key) throws ItemNotFoundException {
        String value = getString(key);
        validateNotNull(value, Integer.class, key);
        // Values such as "1.5" or "3000000000", which is beyond the int range, fail to parse and
        // are reported as WrongTypeException.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new WrongTypeException(e);
        }
    }

    public long getLong(@NonNull String key) throws ItemNotFoundException {
        String value = getString(key);
        validateNotNull(value, Long.class, key);
        try {
            // A long accepts larger values than getInt, e.g. "3000000000" parses here, but "1.5"
            // still fails.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new WrongTypeException(e);
        }
    }

    public void put(@NonNull String key, int value) {
        // The int is boxed before it goes to the helper; getInt later parses whatever string query
        // returns for this key.
        this.helper.insert(this.moduleName, key, Integer.valueOf(value));
    }

    public void put(@NonNull String key, float value) {
        this.helper.insert(this.moduleName, key, Float.valueOf(value));
    }

    public void put(@NonNull String key, long value) {
        this.helper.insert(this.moduleName, key, Long.valueOf(value));
    }

    public void put(@NonNull String key, boolean value) {
        // getBoolean reads this back as true only when the stored text is "true", ignoring case.
        this.helper.insert(this.moduleName, key, Boolean.valueOf(value));
    }

    @Nullable
    public String getString(@NonNull String key, String defaultValue) {
        try {
            return getString(key);
        } catch (ItemNotFoundException e) {
            return defaultValue;
        }
    }
}
