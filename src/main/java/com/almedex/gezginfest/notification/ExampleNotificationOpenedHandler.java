/*
 * Answers a tap on a push notification by starting SplashActivity through the context given at
 * construction, without reading anything from the open result.
 */
package com.almedex.gezginfest.notification;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.almedex.gezginfest.ui.SplashActivity;

public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private Context context;
    public ExampleNotificationOpenedHandler(Context context) {
        this.context = context;
    }

    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Intent myAction = new Intent(context, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that is
        // not itself an activity, such as an application context.
        myAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        context.startActivity(myAction);
    }
}
