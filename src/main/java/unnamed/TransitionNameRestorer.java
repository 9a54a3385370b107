/*
 * Assigns transition names to paired views when run, giving source view i the name at sourceNames
 * index i and target view i the name at targetNames index i.
 */
package unnamed;

import android.transition.TransitionSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public class TransitionNameRestorer
      implements Runnable
{

    public final int count;
    public final ArrayList sourceNames;
    public final ArrayList sourceViews;
    public final ArrayList targetNames;
    public final ArrayList targetViews;

    public TransitionNameRestorer(TransitionSet transitionSet, int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames)
    {
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    @Override
    public void run()
    {
        // Only the first count entries are used; each of the four lists must hold at least count
        // elements or get throws IndexOutOfBoundsException, and a count of zero does nothing.
        for(int i = 0; i < count; i++)
        {
            ViewCompat.setTransitionName((View)sourceViews.get(i), (String)sourceNames.get(i));
            ViewCompat.setTransitionName((View)targetViews.get(i), (String)targetNames.get(i));
        }

    }
}
