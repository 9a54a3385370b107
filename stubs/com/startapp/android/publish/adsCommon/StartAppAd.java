// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): only the members this app
// calls.
// An ad loads at once; showAd() plays the rewarded video to its end at once, and showAd(listener)
// is displayed and hidden at once. The splash shows nothing.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd implements Ad {
    public enum AdMode {
        REWARDED_VIDEO
    }

    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    /**
     * StartApp shows a splash screen here, but this stub shows nothing.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean loadAd(AdMode adMode, AdEventListener listener) {
        // This stub succeeds at once, unlike StartApp, which loads asynchronously.
        listener.onReceiveAd(this);
        return true;
    }

    public boolean showAd() {
        if (videoListener != null) {
            // This stub completes without playing any video.
            videoListener.onVideoCompleted();
        }
        return true;
    }

    public boolean showAd(AdDisplayListener listener) {
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
