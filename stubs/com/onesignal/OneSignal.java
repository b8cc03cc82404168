/* Stand-in for the OneSignal push SDK (not served here): no push service runs, so init only keeps
 * the opened handler, the install's push id is a UUID made once per process, and
 * notificationOpened plays the service's part of delivering a tapped notification. */
package com.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    private static NotificationOpenedHandler openedHandler;
    private static String userId;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * Hands the handler this install's push id on the main looper, as the push service answers
     * later; there is no device registration id here, so it is null.
     */
    public static void idsAvailable(IdsAvailableHandler handler) {
        String id = pushId();
        new Handler(Looper.getMainLooper()).post(() -> handler.idsAvailable(id, null));
    }

    private static synchronized String pushId() {
        if (userId == null) {
            userId = UUID.randomUUID().toString();
        }
        return userId;
    }

    /**
     * What the push service does when the user taps a notification: tells the handler set at
     * init, if any.
     */
    public static void notificationOpened(OSNotificationOpenResult result) {
        NotificationOpenedHandler handler = openedHandler;
        if (handler != null) {
            handler.notificationOpened(result);
        }
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        /**
         * Nothing is shown while the app is open, as no notification arrives here.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * There is no subscription to end when notifications are disabled.
         */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }
}
