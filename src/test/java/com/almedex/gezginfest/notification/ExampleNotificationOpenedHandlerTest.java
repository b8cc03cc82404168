/*
 * Checks that opening a OneSignal notification starts SplashActivity with the new-task, clear-top
 * and reorder-to-front flags. The flags are compared for equality, so any extra flag fails the
 * test.
 */
package com.almedex.gezginfest.notification;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.SplashActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleNotificationOpenedHandlerTest {

    @Test
    public void anOpenedNotificationBringsTheSplashToTheFront() {
        // An empty OSNotificationOpenResult is passed; the test depends only on which activity
        // starts and with which flags.
        OneSignal.notificationOpened(new OSNotificationOpenResult());
        Intent intent = TestHost.started(SplashActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.getFlags());
    }
}
