package com.almedex.gezginfest.network.model.request;

/**
 * Tops up the wallet balance from a saved card; branch_id is only sent for ClientType 1.
 */
public class PaymentRequest {
    public double amount;
    public String card_token;
    public Integer branch_id;
}
