/*
 * Drives each library-like class of the unnamed package through its public call with fixed inputs,
 * then checks the numbers or objects it gives back. Views come from page(), sized 200 by 100 so
 * width-based values are nonzero. The cursor filter runs against a minimal CursorAdapter client
 * whose query result the test sets beforehand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Binder;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The library-like pieces, each through its public call. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    static View page() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Without this layout the view would be 0 by 0, and the pivots checked below, such as 100
        // for half the width, could not appear.
        view.layout(0, 0, 200, 100);
        return view;
    }

    @Test
    public void pageTransformersTurnAndHidePages() {
        View page = page();
        // At position 0.6 the expected turn is 0.6 × 180 = 108°, with the page fully transparent
        // and pivoted at half its width. At 0 it is expected to be opaque again.
        new PageFlipTransformer().transformPage(page, 0.6f);
        assertEquals(0f, page.getAlpha(), 0f);
        assertEquals(108f, page.getRotationY(), 0.001f);
        assertEquals(100f, page.getPivotX(), 0f);
        new PageFlipTransformer().transformPage(page, 0f);
        assertEquals(1f, page.getAlpha(), 0f);

        View rotated = page();
        new RotatePageTransformer().transformPage(rotated, 1f);
        // At position 1 the page is expected to turn −15° about the middle of its top edge: pivotX
        // 100, pivotY 0.
        assertEquals(-15f, rotated.getRotation(), 0f);
        assertEquals(100f, rotated.getPivotX(), 0f);
        assertEquals(0f, rotated.getPivotY(), 0f);
    }

    @Test
    public void transitionNameRestorerNamesEachSourceAndTargetView() {
        View source = page(), target = page();
        // Each view is paired with the name at the same index in the list that follows it.
        new TransitionNameRestorer(null, 1, new ArrayList<>(Arrays.asList(source)), new ArrayList<>(Arrays.asList("a")),
                new ArrayList<>(Arrays.asList(target)), new ArrayList<>(Arrays.asList("b"))).run();
        assertEquals("a", source.getTransitionName());
        assertEquals("b", target.getTransitionName());
    }

    @Test
    public void floatKeyframeSetInterpolatesWithinItsSegment() {
        FloatKeyframeSet two = new FloatKeyframeSet(new Keyframe.Value(0f, 10f), new Keyframe.Value(1f, 30f));
        // With two frames, 0.25 gives 10 + 0.25 × (30 − 10) = 15.
        assertEquals(15f, (Float) two.getValue(0.25f), 0.0001f);
        FloatKeyframeSet three = new FloatKeyframeSet(new Keyframe.Value(0f, 0f), new Keyframe.Value(0.5f, 100f),
                new Keyframe.Value(1f, 50f));
        // 0.25 is halfway through the segment from 0 to 100, giving 50. 0.75 is halfway through
        // the segment from 100 to 50, giving 75.
        assertEquals(50f, three.getFloatValue(0.25f), 0.0001f);
        assertEquals(75f, three.getFloatValue(0.75f), 0.0001f);
        // −0.1 extends the first segment, whose slope is 200 per unit: 0 + 200 × (−0.1) = −20.
        assertEquals(-20f, three.getFloatValue(-0.1f), 0.0001f);

        FloatKeyframeSet copy = three.copy();
        ((Keyframe.Value) three.keyframes.get(1)).value = 0f;
        // The copy still gives 50 after the original's middle keyframe was set to 0, so copy()
        // must not share keyframe objects. The original now gives 0 on its flat first segment.
        assertEquals(50f, copy.getFloatValue(0.25f), 0.0001f);
        assertEquals(0f, three.getFloatValue(0.25f), 0.0001f);
    }

    /**
     * The filter's client: runQueryOnBackgroundThread hands back whatever the test put in result,
     * and convertToString reads column 1, "name". newView and bindView are never used here.
     */
    static class Client extends CursorAdapter implements CursorFilter.CursorFilterClient {
        Cursor result;

        Client() {
            // A null cursor with flags 0 means no auto-requery and no content observer.
            super(RuntimeEnvironment.getApplication(), null, 0);
        }

        @Override
        public CharSequence convertToString(Cursor cursor) {
            return cursor.getString(1);
        }

        @Override
        public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
            return result;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return null;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
        }
    }

    @Test
    public void cursorFilterSwapsANewCursorInAndKeepsTheOldOnNoResult() {
        Client client = new Client();
        MatrixCursor first = new MatrixCursor(new String[] {"_id", "name"});
        first.addRow(new Object[] {1, "Ann"});
        client.changeCursor(first);
        CursorFilter filter = new CursorFilter(client);

        client.result = null;
        // performFiltering then publishResults is the order Filter itself uses. A null result is
        // expected to leave the current cursor in place.
        filter.publishResults("x", filter.performFiltering("x"));
        assertSame(first, client.getCursor());

        MatrixCursor second = new MatrixCursor(new String[] {"_id", "name"});
        second.addRow(new Object[] {2, "Bob"});
        client.result = second;
        filter.publishResults("b", filter.performFiltering("b"));
        assertSame(second, client.getCursor());
        // The replaced cursor is expected to be closed once the new one is swapped in.
        assertTrue(first.isClosed());
        // convertResultToString reads the current row, so the cursor must first be moved onto a
        // row.
        second.moveToFirst();
        assertEquals("Bob", filter.convertResultToString(second));
    }

    @Test
    public void objectWrapperGivesTheLocalStubAProxyOrNull() {
        ObjectWrapper.Stub stub = new ObjectWrapper.Stub();
        // The local stub comes back as itself, any other binder is wrapped in a proxy, and null
        // gives null.
        assertSame(stub, ObjectWrapper.Stub.asInterface(stub));
        Binder remote = new Binder();
        ObjectWrapper proxy = ObjectWrapper.Stub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());
        assertNull(ObjectWrapper.Stub.asInterface(null));
    }

    @Test
    public void cacheFlagTellsTheOfflineBit() {
        // In binary, 4 is 100, 7 is 111 and 3 is 011, so the expected answers follow the bit of
        // value 4.
        assertTrue(CacheFlag.hasOfflineFlag(4));
        assertTrue(CacheFlag.hasOfflineFlag(7));
        assertFalse(CacheFlag.hasOfflineFlag(3));
    }
}
