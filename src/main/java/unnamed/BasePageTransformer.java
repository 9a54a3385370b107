/*
 * Makes the slider library's abstract transformer concrete by giving its onTransform hook a body
 * that does nothing.
 */
package unnamed;

import android.view.View;

import com.daimajia.slider.library.Transformers.BaseTransformer;

/** The slider library's page transformer, for transformers that replace transformPage whole. */
public class BasePageTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
    }
}
