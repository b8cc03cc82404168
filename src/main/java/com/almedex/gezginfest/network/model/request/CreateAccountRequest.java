package com.almedex.gezginfest.network.model.request;

/**
 * Sign-up data; birthday is "yyyy-MM-dd". gender and birthday are left out when not given.
 */
public class CreateAccountRequest {
    public String phoneNumber;
    public int clientId;
    public String email;
    public String name;
    public String password;
    public String surname;
    public String pushId;
    public String deviceUid;
    public String gender;
    public String birthday;
}
