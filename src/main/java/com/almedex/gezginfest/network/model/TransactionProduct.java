package com.almedex.gezginfest.network.model;

import java.io.Serializable;

/**
 * One product line of a transaction; starTotal is a signed whole number as a string, or null.
 */
public class TransactionProduct implements Serializable {
    public int quantity;
    public Product product;
    public String starTotal;

    public static class Product implements Serializable {
        public String name;
    }
}
