/* Stand-in for the Facebook SDK (can't sign in here): sign-in. No Facebook screen runs here; the local
 * account (com.facebook.LocalAccount) signs in, and its result comes back the way the sign-in
 * screen's activity result would, through the registered CallbackManager. */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.LocalAccount;

import java.util.Collection;

public class LoginManager {

    public static final int REQUEST_CODE = 64206;
    private static final String EXTRA_TOKEN = "token";

    private static LoginManager instance;
    private CallbackManager callbackManager;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_TOKEN))));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    /**
     * Signs the local account in and delivers the result on the main looper to the
     * CallbackManager registered last.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        CallbackManager target = callbackManager;
        if (target == null) {
            return;
        }
        Intent data = new Intent().putExtra(EXTRA_TOKEN, LocalAccount.getToken());
        new Handler(Looper.getMainLooper()).post(
                () -> target.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, data));
    }
}
