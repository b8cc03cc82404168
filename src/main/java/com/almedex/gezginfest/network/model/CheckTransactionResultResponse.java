package com.almedex.gezginfest.network.model;

/**
 * Outcome of a closed online transaction: status is "success", "canceled" or "rejected".
 */
public class CheckTransactionResultResponse {
    public String status;
    public String transactionEarnedStar;
}
