/*
 * Sign-up reply: the session token and the created user.
 */
package com.almedex.gezginfest.network.model.response;

public class CreateUserResponse {
    public String token;
    public LoginResponse.User user;
}
