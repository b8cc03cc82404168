/*
 * Keeps the signed-in user's session data in a private SharedPreferences file. The stored items
 * are tokens, user id, phone and dial code, selected branch, client and latest event id. The
 * token, web token, user id, branch and client are also cached in static fields. Each setter
 * writes to the file with apply and updates the cache at once, so later reads in the same process
 * see the new value. Each getter reads from the file only while its cache is null. The branch and
 * client are stored as Gson JSON strings. App.getInstance must be usable before the first read or
 * write.
 */
package com.almedex.gezginfest.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.response.ClientResponse;

public final class UserDefault {

    /**
     * Created on the first getInstance call. Every instance shares the same static state, so the
     * instance itself holds nothing.
     */
    private static UserDefault userDefault = null;

    private static String USER_DEFAULT = "user_default";

    private static final String TOKEN_TAG = "token";

    private static final String WEBTOKEN_TAG = "web_token";

    private static final String USERID_TAG = "user_id";

    private static final String BRANCH_TAG = "branch";

    private static final String CLIENT_TAG = "client";

    private static final String PHONE_TAG = "phone";

    private static final String CODE_TAG = "code";

    private static final String EVENT_ID_TAG = "event_id";

    /**
     * Static caches filled by the setters or by the first getter call that finds a stored value.
     */
    private static String token;

    private static String webToken;

    private static String userId;

    private static BranchModel mBranchModel;

    private static ClientResponse.Client client;

    /**
     * Looked up once and reused for every later read and write.
     */
    private static SharedPreferences sharedPreferences;

    private UserDefault() { }

    public static UserDefault getInstance() {
        if (userDefault == null)
            userDefault = new UserDefault();
        return userDefault;
    }

    private SharedPreferences getSharedPref() {
        if (sharedPreferences == null) {
            // MODE_PRIVATE keeps the user_default file private to this app.
            sharedPreferences = App.getInstance().getSharedPreferences(USER_DEFAULT, Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    public void setToken(String token) {
        System.out.println("SetToken");
        SharedPreferences.Editor editor = getSharedPref().edit();
        // A null token removes the key rather than storing it, so getToken later returns null and
        // isLoggedIn reports false.
        if (token != null) {
            editor.putString(TOKEN_TAG, token);
        } else {
            editor.remove(TOKEN_TAG);
        }
        // apply writes to disk asynchronously, and the cache line after it makes the value visible
        // at once.
        editor.apply();

        UserDefault.token = token;
    }

    public void setWebToken(String token) {
        SharedPreferences.Editor editor = getSharedPref().edit();
        if (token != null) {
            editor.putString(WEBTOKEN_TAG, token);
        } else {
            editor.remove(WEBTOKEN_TAG);
        }
        editor.apply();

        UserDefault.webToken = token;
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor editor = getSharedPref().edit();
        if (userId != null) {
            editor.putString(USERID_TAG, userId);
        } else {
            editor.remove(USERID_TAG);
        }
        editor.apply();

        UserDefault.userId = userId;
    }

    public void setPhone(String phone, String code) {
        SharedPreferences.Editor editor = getSharedPref().edit();

        // Unlike the other setters, the phone and code are only stored in the file, with no cache.
        editor.putString(PHONE_TAG, phone);
        editor.putString(CODE_TAG, code );
        editor.apply();
    }

    public String getPhone() {
        return getSharedPref().getString(PHONE_TAG,"");
    }

    public String getCode() {
        // Falls back to "+90" when no code has been saved; the phone falls back to an empty
        // string.
        return getSharedPref().getString(CODE_TAG,"+90");
    }

    public boolean isLoggedIn() {
        // True once a token is cached or found in the file.
        return getToken() != null;
    }

    public String getToken() {
        // A missing key leaves token null, so the file is read again on every call until a token
        // is set.
        if (token == null) {
            token = getSharedPref().getString(TOKEN_TAG, null);
        }
        return token ;
    }

    public String getWebToken() {
        if (webToken == null) {
            webToken = getSharedPref().getString(WEBTOKEN_TAG, null);
        }
        return webToken ;
    }

    public String getUserId() {
        if (userId == null) {
            userId = getSharedPref().getString(USERID_TAG, null);
        }
        return userId ;
    }

    public void setSelectedBranch(BranchModel placeModel) {
        mBranchModel = placeModel ;
        // The cache is set before writing, so getSelectedBranch returns this object and never
        // deserializes it again in this process.
        String placeString = new Gson().toJson(mBranchModel);
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(BRANCH_TAG, placeString);
        editor.apply();
    }

    public BranchModel getSelectedBranch() {
        if (mBranchModel == null) {
            // When nothing is stored, the string passed to Gson is null and the result is null, so
            // the read repeats on later calls.
            mBranchModel = new Gson().fromJson(getSharedPref().getString(BRANCH_TAG, null), BranchModel.class);
        }
        return mBranchModel;
    }

    public void setClient(ClientResponse.Client clientModel) {
        client = clientModel ;
        String clientString = new Gson().toJson(clientModel);
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(CLIENT_TAG, clientString);
        editor.apply();
    }

    public ClientResponse.Client getClient() {
        if (client == null) {
            // Deserializes the stored client JSON only while the cache is empty, as for the
            // branch.
            client = new Gson().fromJson(getSharedPref().getString(CLIENT_TAG,null), ClientResponse.Client.class);
        }
        return client;
    }

    public String getLatestEventId() {
        // Not cached, so each call reads the file and returns null if no event id was saved.
        return getSharedPref().getString(EVENT_ID_TAG, null);
    }

    public void setLatestEventId(String eventId) {
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(EVENT_ID_TAG, eventId);
        editor.apply();
    }
}
