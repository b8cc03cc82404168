/* Stand-in for the Facebook SDK (can't sign in here): the token a sign-in gives. */
package com.facebook;

public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
