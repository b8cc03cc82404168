package com.almedex.gezginfest.network.model;

import java.util.List;

/**
 * One page of wallet transactions, newest first.
 */
public class Transactions {
    public List<Transaction> transactions;
}
