/*
 * Keyframes are cloned field by field, so a copied Value gets its own fraction and value but
 * shares the same Interpolator object.
 */
package unnamed;

import android.view.animation.Interpolator;

/** A keyframe of a KeyframeSet; Value holds a float at a fraction of the animation. */
public abstract class Keyframe implements Cloneable {

    @Override
    public Keyframe clone() {
        try {
            return (Keyframe) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since Keyframe implements Cloneable; the AssertionError keeps the
            // checked exception out of clone's signature.
            throw new AssertionError(e);
        }
    }

    public static class Value extends Keyframe {
        public float fraction;
        public float value;
        public Interpolator interpolator;

        public Value(float fraction, float value) {
            this.fraction = fraction;
            this.value = value;
        }
    }
}
