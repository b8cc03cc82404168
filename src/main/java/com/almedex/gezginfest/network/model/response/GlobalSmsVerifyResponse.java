package com.almedex.gezginfest.network.model.response;

/**
 * Reply to a verified SMS code: the session token and the user.
 */
public class GlobalSmsVerifyResponse {
    public Data data;

    public static class Data {
        public String token;
        public LoginResponse.User user;
    }
}
