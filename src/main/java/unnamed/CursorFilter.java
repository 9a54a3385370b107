package unnamed;

import android.database.Cursor;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Filter that delegates querying and cursor swapping to its client. The client must also be a
 * CursorAdapter, or the casts below throw ClassCastException.
 */
public class CursorFilter extends Filter
{

    public interface CursorFilterClient
    {
    }

    public CursorFilterClient callback;

    public CursorFilter(CursorFilterClient callback)
    {
        this.callback = callback;
    }

    @Override
    public CharSequence convertResultToString(Object obj)
    {
        return ((CursorAdapter)callback).convertToString((Cursor)obj);
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence)
    {
        // Filter runs this on its worker thread. A null cursor from the query becomes count 0 with
        // null values.
        Cursor cursor = ((CursorAdapter)callback).runQueryOnBackgroundThread(charSequence);
        Filter.FilterResults filterresults = new Filter.FilterResults();
        if(cursor != null)
        {
            filterresults.count = cursor.getCount();
            filterresults.values = cursor;
        } else
        {
            filterresults.count = 0;
            filterresults.values = null;
        }
        return filterresults;
    }

    @Override
    public void publishResults(CharSequence charsequence, Filter.FilterResults filterresults)
    {
        Cursor cursor = ((CursorAdapter)callback).getCursor();
        // Null values leave the current cursor in place.
        Object obj = filterresults.values;
        // Only swap in the new cursor when it differs from the current one
        if(obj != null && obj != cursor)
        {
            ((CursorAdapter)callback).changeCursor((Cursor)obj);
        }
    }
}
