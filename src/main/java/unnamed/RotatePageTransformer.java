/*
 * Tilts each page about its top-centre pivot by position times -15 degrees, so position 1 gives
 * -15, with no horizontal shift; paging stays enabled.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class RotatePageTransformer extends BasePageTransformer {
    @Override
    public void onTransform(View view, float position) {
        ViewHelper.setPivotX(view, view.getWidth() * .5f);
        ViewHelper.setPivotY(view, 0);
        ViewHelper.setTranslationX(view, 0);
        ViewHelper.setRotation(view, position * -15);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
