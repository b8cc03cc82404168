/*
 * Product lines of one transaction, as returned for its detail.
 */
package com.almedex.gezginfest.network.model;

import java.util.List;

public class TransactionDetailResponse {
    public List<TransactionProduct> transactionProducts;
}
