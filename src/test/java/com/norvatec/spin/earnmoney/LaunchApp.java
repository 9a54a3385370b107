/*
 * Starts the app as a phone's home screen would: it resolves a MAIN/LAUNCHER intent limited to the
 * app's own package, builds the matching activity with that intent, and lets five seconds of fake
 * main-looper time pass. It then prints the application class, the launcher class and the class of
 * the first activity the launcher started. It asserts nothing; it only reports.
 */
package com.norvatec.spin.earnmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way a phone does: resolves the manifest's launcher intent, starts that
 * screen in the App_Screen application, lets the splash delay pass, and shows where it lands.
 * Run with: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher: " + info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                launcher).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // getNextStartedActivity gives null when nothing was started in those five seconds, so
        // this line then throws a NullPointerException instead of printing.
        System.out.println("After the splash: " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
