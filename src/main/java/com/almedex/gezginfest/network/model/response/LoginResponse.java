package com.almedex.gezginfest.network.model.response;

/**
 * A session token with its user; getProfile and updateProfile answer with it too.
 */
public class LoginResponse {
    public String token;
    public User user;

    public static class User {
        public int id;
        public String webToken;
        public String name;
        public String email;
        public String phoneNumber;
    }
}
