package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvatec.spin.earnmoney.R;

/** A slide showing its image and, below it, its description; a click goes to its listener. */
public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text, null);
        ImageView imageView = view.findViewById(R.id.daimajia_slider_image);
        if (scaleType == ScaleType.Fit) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        imageView.setImageResource(res);
        view.findViewById(R.id.loading_bar).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.description)).setText(description);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSliderClickListener.onSliderClick(TextSliderView.this);
            }
        });
        return view;
    }
}
