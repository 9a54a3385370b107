package unnamed;

import android.database.Cursor;

/** What CursorFilter asks of its client. */
public interface CursorAdapterBase {
    CharSequence convertToString(Cursor cursor);

    Cursor runQuery(CharSequence constraint);

    void changeCursor(Cursor cursor);
}
