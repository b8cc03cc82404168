/* Stand-in for the OneSignal push SDK (not served here): a tapped notification, handed to the
 * opened handler; the app's handler reads nothing of it. */
package com.onesignal;

public class OSNotificationOpenResult {
}
