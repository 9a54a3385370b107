/*
 * Computes a float animation value for a fraction by finding the pair of keyframes around that
 * fraction and interpolating between their values, either linearly or through the set's evaluator
 * when one is present. getValue boxes the result of getFloatValue, which does all the work. Sets
 * with exactly two keyframes take a shortcut that caches the start, end and difference on first
 * use. Fractions below zero or above one are extrapolated from the first two or the last two
 * keyframes. copy and clone build an independent set from cloned keyframes.
 */
package unnamed;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.TypeEvaluator;

import java.util.ArrayList;

public class FloatKeyframeSet extends KeyframeSet
{

    /**
     * Starts true in the constructor and is cleared on the first two-keyframe evaluation; nothing
     * sets it back, so the cached values below reflect the keyframes as they were at that first
     * call.
     */
    public boolean firstRun;
    public float startValue;
    public float endValue;
    /**
     * Holds endValue minus startValue, so the shortcut can compute f * deltaValue + startValue
     * without reading the keyframes.
     */
    public float deltaValue;

    public FloatKeyframeSet(Keyframe.Value... avalue)
    {
        super(avalue);
        firstRun = true;
    }

    @Override
    public Object getValue(float f)
    {
        return Float.valueOf(getFloatValue(f));
    }

    public float getFloatValue(float f)
    {
        int i1 = keyframeCount;
        // Fast path for two keyframes: the start, end and delta are cached
        if(i1 == 2)
        {
            // Fills the cache once: with keyframe values 100 and 200 it stores start 100, end 200
            // and delta 100.
            if(firstRun)
            {
                firstRun = false;
                Keyframe.Value value = (Keyframe.Value)keyframes.get(0);
                startValue = value.value;
                Keyframe.Value value1 = (Keyframe.Value)keyframes.get(1);
                endValue = value1.value;
                deltaValue = endValue - startValue;
            }
            Interpolator interpolator1 = interpolator;
            if(interpolator1 != null)
            {
                // Only this two-keyframe shortcut applies the set-wide interpolator; the other
                // paths use the interpolator of the later keyframe in the chosen pair.
                f = interpolator1.getInterpolation(f);
            }
            TypeEvaluator typeevaluator = evaluator;
            if(typeevaluator == null)
            {
                // With start 100 and delta 100, f 0.25 gives 125; an f outside 0 to 1 extrapolates
                // along the same line.
                return f * deltaValue + startValue;
            } else
            {
                Object obj = typeevaluator.evaluate(f, Float.valueOf(startValue), Float.valueOf(endValue));
                return ((Number)obj).floatValue();
            }
        }
        // Fractions at or below zero extrapolate from the first two keyframes: with fractions 0
        // and 0.5 and values 0 and 10, f -0.2 gives a local fraction of -0.4 and a result of -4.
        if(f <= 0.0F)
        {
            Keyframe.Value value2 = (Keyframe.Value)keyframes.get(0);
            Keyframe.Value value3 = (Keyframe.Value)keyframes.get(1);
            float f24 = value2.value;
            float f25 = value3.value;
            float f26 = value2.fraction;
            float f27 = value3.fraction;
            Interpolator interpolator4 = value3.interpolator;
            float f28 = interpolator4 != null ? interpolator4.getInterpolation(f) : f;
            float f29 = (f28 - f26) / (f27 - f26);
            TypeEvaluator typeevaluator2 = evaluator;
            if(typeevaluator2 == null)
            {
                return (f25 - f24) * f29 + f24;
            } else
            {
                Object obj3 = typeevaluator2.evaluate(f29, Float.valueOf(f24), Float.valueOf(f25));
                return ((Number)obj3).floatValue();
            }
        }
        // Fractions at or above one extrapolate in the same way along the last two keyframes.
        if(f >= 1.0F)
        {
            Keyframe.Value value4 = (Keyframe.Value)keyframes.get(i1 - 2);
            Keyframe.Value value5 = (Keyframe.Value)keyframes.get(keyframeCount - 1);
            float f49 = value4.value;
            float f50 = value5.value;
            float f51 = value4.fraction;
            float f52 = value5.fraction;
            Interpolator interpolator7 = value5.interpolator;
            float f53 = interpolator7 != null ? interpolator7.getInterpolation(f) : f;
            float f54 = (f53 - f51) / (f52 - f51);
            TypeEvaluator typeevaluator4 = evaluator;
            if(typeevaluator4 == null)
            {
                return (f50 - f49) * f54 + f49;
            } else
            {
                Object obj6 = typeevaluator4.evaluate(f54, Float.valueOf(f49), Float.valueOf(f50));
                return ((Number)obj6).floatValue();
            }
        }
        Keyframe.Value value6 = (Keyframe.Value)keyframes.get(0);
        // Scans for the first keyframe whose fraction exceeds f and interpolates against its
        // predecessor; with fractions 0, 0.5, 1 and values 0, 10, 30, f 0.75 stops at index 2,
        // gets a local fraction of 0.5 and returns 20.
        for(int l4 = 1; l4 < keyframeCount; l4++)
        {
            Keyframe.Value value7 = (Keyframe.Value)keyframes.get(l4);
            if(f < value7.fraction)
            {
                Interpolator interpolator9 = value7.interpolator;
                float f1 = interpolator9 != null ? interpolator9.getInterpolation(f) : f;
                float f67 = value6.fraction;
                float f69 = (f1 - f67) / (value7.fraction - f67);
                float f73 = value6.value;
                float f74 = value7.value;
                TypeEvaluator typeevaluator6 = evaluator;
                if(typeevaluator6 == null)
                {
                    return (f74 - f73) * f69 + f73;
                } else
                {
                    Object obj9 = typeevaluator6.evaluate(f69, Float.valueOf(f73), Float.valueOf(f74));
                    return ((Number)obj9).floatValue();
                }
            }
            value6 = value7;
        }

        // Reached only when no keyframe fraction exceeds f, in which case the last keyframe's
        // value is returned unchanged.
        Keyframe.Value value8 = (Keyframe.Value)keyframes.get(keyframeCount - 1);
        return value8.value;
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException
    {
        // Delegates to copy, so it never throws despite the declared exception.
        return copy();
    }

    @Override
    public FloatKeyframeSet copy()
    {
        ArrayList<Keyframe> arraylist = keyframes;
        int i = arraylist.size();
        Keyframe.Value avalue[] = new Keyframe.Value[i];
        // Clones every keyframe so the new set shares no keyframe objects with this one; the new
        // set starts with firstRun true and builds its own cache.
        for(int j = 0; j < i; j++)
        {
            Keyframe keyframe = arraylist.get(j);
            avalue[j] = (Keyframe.Value)keyframe.clone();
        }

        return new FloatKeyframeSet(avalue);
    }
}
