package com.almedex.gezginfest.network.model.request;

/**
 * A basket line: a ticket price tier id and how many of it.
 */
public class Ticket {
    public int id;
    public int quantity;
}
