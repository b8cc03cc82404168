/*
 * Robolectric test that runs SplashActivity, then picks the expected home activity from
 * Constants.ClientType: 2 gives CafeHomepageActivity, 3 gives WebviewFestivalHomepageActivity, and
 * any other value gives PlaceSelectionActivity. TestHost.next returns the started instance of that
 * class. The test waits for its content to show texts, prints them and saves a screenshot.
 */
package com.almedex.gezginfest;

import android.app.Activity;
import android.view.View;

import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: the backend stand-in on loopback, then the app from its launcher activity to the
 * home screen its config's clientType chooses; prints what that screen shows and pictures it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // TestHost.server() is called before the splash activity starts.
        System.out.println("Backend stand-in at " + TestHost.server().baseUrl());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // ClientType is read only after setup(), because the splash run is what loads it from the
        // config.
        Class<? extends Activity> home = Constants.ClientType == 2 ? CafeHomepageActivity.class
                : Constants.ClientType == 3 ? WebviewFestivalHomepageActivity.class : PlaceSelectionActivity.class;
        Activity activity = TestHost.next(home);
        View content = activity.findViewById(android.R.id.content);
        // One text is not enough; the home screen must show at least two before anything is
        // printed.
        TestHost.waitUntil(() -> TestHost.texts(content).size() > 1);
        System.out.println("Home screen: " + home.getSimpleName());
        for (String text : TestHost.texts(content)) {
            System.out.println("  " + text);
        }
        File png = TestHost.screenshot(activity, "start");
        System.out.println("Picture: " + png.getPath());
    }
}
