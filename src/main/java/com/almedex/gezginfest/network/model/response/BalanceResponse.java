package com.almedex.gezginfest.network.model.response;

/**
 * Wallet balance as a decimal string and the star total as a whole-number string.
 */
public class BalanceResponse {
    public String amount;
    public String starTotal;
}
