package unnamed;

import android.view.View;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.norvatec.spin.earnmoney.R;

/** Hides a slide's description while it leaves, and shows the next one's when it appears. */
public class SliderAnimation implements BaseAnimationInterface {

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        setDescriptionVisibility(current, View.INVISIBLE);
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        setDescriptionVisibility(next, View.INVISIBLE);
    }

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        setDescriptionVisibility(view, View.VISIBLE);
    }

    public static void setDescriptionVisibility(View slide, int visibility) {
        View description = slide.findViewById(R.id.description_layout);
        if (description != null) {
            description.setVisibility(visibility);
        }
    }
}
