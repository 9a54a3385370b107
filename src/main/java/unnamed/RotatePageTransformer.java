package unnamed;

import android.view.View;

public class RotatePageTransformer extends BasePageTransformer {
    @Override
    public void onTransform(View view, float position) {
        ViewTransforms.setPivotX(view, view.getWidth() * .5f);
        ViewTransforms.setPivotY(view, 0);
        ViewTransforms.setTranslationX(view, 0);
        ViewTransforms.setRotation(view, position * -15);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
