/*
 * Request body carrying only the new password.
 */
package com.almedex.gezginfest.network.model.request;

public class UpdatePasswordRequest {
    public String password;
}
