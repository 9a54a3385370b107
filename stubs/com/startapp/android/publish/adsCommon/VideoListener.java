// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): only the members this app
// calls.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
