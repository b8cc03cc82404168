package com.almedex.gezginfest.network.model.request;

/**
 * Pays an online transaction; card_token is left out when paying from the balance.
 */
public class OnlinePaymentRequest {
    public int transactionId;
    public String card_token;
    public int branch_id;
}
