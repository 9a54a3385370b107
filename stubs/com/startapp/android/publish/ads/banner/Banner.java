// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): only the members this app
// calls.
// The banner, 50 dp high, shows nothing.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * This view draws no ad, unlike StartApp's banner.
 */
public class Banner extends View {
    public Banner(Activity activity) {
        super(activity);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density)));
    }
}
