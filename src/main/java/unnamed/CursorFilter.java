package unnamed;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filter that delegates querying and cursor swapping to its client. The client must also be a
 * CursorAdapterBase and a CursorAdapterState, or the casts below throw ClassCastException.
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
        CursorFilterClient callback1 = callback;
        Cursor cursor1 = (Cursor)obj;
        return ((CursorAdapterBase)callback1).convertToString(cursor1);
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence)
    {
        CursorFilterClient callback1 = callback;
        CharSequence charSequence1 = charSequence;
        // Filter runs this on its worker thread. A null cursor from the query becomes count 0 with
        // null values.
        Cursor cursor1 = ((CursorAdapterBase)callback1).runQuery(charSequence1);
        Filter.FilterResults filterresults = new Filter.FilterResults();
        if(cursor1 != null)
        {
            int i = cursor1.getCount();
            filterresults.count = i;
            filterresults.values = cursor1;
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
        CursorFilterClient callback1 = callback;
        Cursor cursor1 = ((CursorAdapterState)callback1).cursor;
        // Null values leave the current cursor in place.
        Object obj = filterresults.values;
        // Only swap in the new cursor when it differs from the current one
        if(obj != null && obj != cursor1)
        {
            Cursor cursor2 = (Cursor)obj;
            ((CursorAdapterBase)callback1).changeCursor(cursor2);
        }
    }
}
