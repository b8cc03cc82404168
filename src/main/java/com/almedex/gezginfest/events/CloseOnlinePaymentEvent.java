package com.almedex.gezginfest.events;

/**
 * Posted when the user's open online transaction is closed, so the payment screen finishes and
 * the home screen asks for the transaction's result.
 */
public class CloseOnlinePaymentEvent {
    public int transactionId;

    public CloseOnlinePaymentEvent(int transactionId) {
        this.transactionId = transactionId;
    }
}
