/*
 * Rotates each pager page about its vertical centre line by 180 degrees per unit of position and
 * hides it once it turns past edge-on; position 0.6 gives 108 degrees and alpha 0.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class PageFlipTransformer extends BasePageTransformer
{

    public PageFlipTransformer()
    {
    }

    @Override
    public void transformPage(View view, float position)
    {
        float angle = position * 180.0f;
        float alpha;
        // Hide the page once it has turned past its edge
        if(angle > 90.0f || angle < -90.0f)
            alpha = 0.0f;
        else
            alpha = 1.0f;
        ViewHelper.setAlpha(view, alpha);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setRotationY(view, angle);
    }
}
