package com.almedex.gezginfest.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's open point-of-sale transaction; status is "success" when there is one. Passed to
 * OnlinePaymentActivity as an Intent extra.
 */
public class OnlineTransactionResponse implements Serializable {
    public String status;
    public Transaction transaction;
    public List<TransactionProduct> transactionProducts;
}
