package com.almedex.gezginfest.network.model.response;

import com.almedex.gezginfest.network.model.BaseResponse;

/**
 * Reply to phone login and registration: the login token that the SMS code is verified against.
 */
public class GlobalLoginResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public String loginToken;
    }
}
