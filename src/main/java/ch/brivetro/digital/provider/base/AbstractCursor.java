package ch.brivetro.digital.provider.base;

import android.database.Cursor;
import android.database.CursorWrapper;

import androidx.annotation.Nullable;

/**
 * Cursor wrapper that reads columns by name; a column value of NULL gives null.
 */
public abstract class AbstractCursor extends CursorWrapper {

    public AbstractCursor(Cursor cursor) {
        super(cursor);
    }

    public abstract long getId();

    @Nullable
    public String getStringOrNull(String colName) {
        int index = getColumnIndexOrThrow(colName);
        return isNull(index) ? null : getString(index);
    }

    @Nullable
    public Long getLongOrNull(String colName) {
        int index = getColumnIndexOrThrow(colName);
        return isNull(index) ? null : getLong(index);
    }
}
