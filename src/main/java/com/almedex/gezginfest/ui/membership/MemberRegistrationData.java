package com.almedex.gezginfest.ui.membership;

import java.io.Serializable;

/**
 * What the sign-up screens pass on to each other: e-mail and name from Facebook (with its access
 * token) and the phone number.
 */
public class MemberRegistrationData implements Serializable {
    public String userEmail;
    public String userName;
    public String fbToken;
    public String userPhone;
}
