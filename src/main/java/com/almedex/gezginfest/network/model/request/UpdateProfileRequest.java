/*
 * Request body with the editable profile fields: name, email and phone.
 */
package com.almedex.gezginfest.network.model.request;

public class UpdateProfileRequest {
    public String name;
    public String email;
    public String phoneNumber;
}
