package com.almedex.gezginfest.network.model.response;

import com.almedex.gezginfest.network.model.BaseResponse;

/**
 * Payment reply: html is the Base64 bank verification page when the bank asks for one, otherwise
 * null and message says the payment is done.
 */
public class PaymentResponse extends BaseResponse {
    public String html;
}
