/* Stand-in for the Facebook SDK (can't sign in here): the Graph "me" request, answered from the local
 * account. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers on the main looper with the fields asked for ("id,name" when none are); the object
     * is null when the token is not the local account's.
     */
    public void executeAsync() {
        String fields = parameters.getString("fields", "id,name");
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onCompleted(LocalAccount.me(accessToken, fields), new GraphResponse()));
    }
}
