package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.File;

/** A slide of Main's slider, set up through its public fields; ScaleType is the library's. */
public abstract class BaseSliderView extends com.daimajia.slider.library.SliderTypes.BaseSliderView {
    public String description;
    public String url;
    public File file;
    public int res;
    public ScaleType scaleType;
    public OnSliderClickListener onSliderClickListener;
    public Bundle bundle;

    protected BaseSliderView(Context context) {
        super(context);
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
