package ch.brivetro.digital.provider.preferences;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.brivetro.digital.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code preferences} table.
 */
public class PreferencesCursor extends AbstractCursor implements PreferencesModel {
    /**
     * Wraps a raw cursor over the preferences table. The getters read columns by name, so the
     * cursor must include the columns they ask for.
     */
    public PreferencesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        // "_id" may not be null by the model, so a null is thrown as an error rather than
        // returned. The primitive long could not carry it anyway.
        Long res = getLongOrNull("_id");
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * preference key string
     * Can not be {@code null}.
     */
    @Override
    @NonNull
    public String getKey() {
        // Same rule as getId: a null key throws, which keeps the @NonNull contract.
        String res = getStringOrNull("key");
        if (res == null)
            throw new NullPointerException("The value of 'key' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * module of the corresponding preference key
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getModule() {
        return getStringOrNull("module");
    }

    /**
     * preference value saved for the corresponding preference key
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getValue() {
        return getStringOrNull("value");
    }
}
