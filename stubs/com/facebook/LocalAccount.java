/* Stand-in for the Facebook account behind sign-in (none can be had here): the one local account that
 * LoginManager signs in and GraphRequest.newMeRequest describes. Tests may set another. */
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalAccount {

    private static String id = "1000000000000001";
    private static String name = "Deniz Yılmaz";
    private static String email = "deniz.yilmaz@example.com";
    private static String token = "local-facebook-token";

    private LocalAccount() {
    }

    public static synchronized void set(String id, String name, String email, String token) {
        LocalAccount.id = id;
        LocalAccount.name = name;
        LocalAccount.email = email;
        LocalAccount.token = token;
    }

    public static synchronized String getToken() {
        return token;
    }

    /**
     * The account's fields named in the comma-separated list, or null when the token is not the
     * account's.
     */
    static synchronized JSONObject me(AccessToken accessToken, String fields) {
        if (!token.equals(accessToken.getToken())) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                switch (field.trim()) {
                    case "id":
                        object.put("id", id);
                        break;
                    case "name":
                        object.put("name", name);
                        break;
                    case "email":
                        object.put("email", email);
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }
}
