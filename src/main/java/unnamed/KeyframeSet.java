/*
 * Keeps the given keyframes and a set-wide interpolator and evaluator, both null until assigned;
 * subclasses turn a fraction into a value in getValue and duplicate themselves in copy.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.TypeEvaluator;

import java.util.ArrayList;
import java.util.Arrays;

/** Keyframes in fraction order, with an optional interpolator and evaluator for the whole set. */
public abstract class KeyframeSet {
    public int keyframeCount;
    public ArrayList<Keyframe> keyframes;
    public Interpolator interpolator;
    public TypeEvaluator evaluator;

    public KeyframeSet(Keyframe.Value... values) {
        // Taken once here and not updated if keyframes later grows or shrinks.
        keyframeCount = values.length;
        keyframes = new ArrayList<Keyframe>(Arrays.asList(values));
    }

    public abstract Object getValue(float fraction);

    public abstract KeyframeSet copy();
}
