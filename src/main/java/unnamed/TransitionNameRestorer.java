package unnamed;

import android.transition.TransitionSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

/**
 * Reapplies saved transition names to two parallel lists of views. The TransitionSet argument is
 * not kept.
 */
public class TransitionNameRestorer
      implements Runnable
{

    public final int count;
    public final ArrayList sourceNames;
    public final ArrayList sourceViews;
    public final ArrayList targetNames;
    public final ArrayList targetViews;

    public TransitionNameRestorer(TransitionSet transitionset, int i, ArrayList arraylist, ArrayList arraylist1, ArrayList arraylist2, ArrayList arraylist3)
    {
        count = i;
        sourceViews = arraylist;
        sourceNames = arraylist1;
        targetViews = arraylist2;
        targetNames = arraylist3;
    }

    @Override
    public void run()
    {
        // All four lists are read in parallel by index and must hold at least count entries, or
        // get throws IndexOutOfBoundsException.
        for(int i = 0; i < count; i++)
        {
            ArrayList arraylist = sourceViews;
            int j = i;
            View view = (View)arraylist.get(j);
            ArrayList arraylist1 = sourceNames;
            int k = i;
            String s = (String)arraylist1.get(k);
            // Source view i takes sourceNames i, and target view i takes targetNames i.
            ViewCompat.setTransitionName(view, s);
            ArrayList arraylist2 = targetViews;
            int l = i;
            View view1 = (View)arraylist2.get(l);
            ArrayList arraylist3 = targetNames;
            int i1 = i;
            String s1 = (String)arraylist3.get(i1);
            ViewCompat.setTransitionName(view1, s1);
        }

    }
}
