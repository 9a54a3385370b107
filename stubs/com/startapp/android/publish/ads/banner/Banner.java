// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): only the members this app
// calls.
// The banner shows nothing.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.view.View;

public class Banner extends View {
    public Banner(Activity activity) {
        super(activity);
    }
}
