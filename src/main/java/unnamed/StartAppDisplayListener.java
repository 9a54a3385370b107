/*
 * Display listener whose two callbacks are empty, for calls that need a StartApp listener but no
 * follow-up.
 */
package unnamed;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/** The listener of a full-screen StartApp ad; the app has nothing to do when it shows or hides. */
public final class StartAppDisplayListener implements AdDisplayListener {

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
    }
}
