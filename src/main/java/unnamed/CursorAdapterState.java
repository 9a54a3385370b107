package unnamed;

import android.database.Cursor;

/** A CursorFilter client holding its current cursor; changeCursor swaps a new one in and closes the old. */
public abstract class CursorAdapterState implements CursorFilter.CursorFilterClient, CursorAdapterBase {
    public Cursor cursor;

    @Override
    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor = cursor;
        cursor = newCursor;
        if (oldCursor != null && oldCursor != newCursor) {
            oldCursor.close();
        }
    }
}
