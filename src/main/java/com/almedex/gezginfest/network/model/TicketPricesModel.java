/*
 * Holds one ticket price tier as read from the server and passed between screens; the nested types
 * carry the group name, ticket type, sale start and currency.
 */
package com.almedex.gezginfest.network.model;

import java.io.Serializable;

/**
 * One price tier of an event's ticket.
 */
public class TicketPricesModel implements Serializable {
    public int id;
    /**
     * Amount in the currency named by priceType.currencyCode.
     */
    public double price;
    public int maxAvailableStock;
    /**
     * Per-user cap as the server gives it; this class does not check it.
     */
    public int maxAvailablePerUser;
    public TicketPriceGroup ticketPriceGroup;
    public Ticket ticket;
    public PriceType priceType;

    public static class TicketPriceGroup implements Serializable {
        public String name;
    }

    public static class Ticket implements Serializable {
        public TicketType ticketType;
        /**
         * Sale start, in the server's "yyyy-MM-dd HH:mm:ss" form.
         */
        public String startTime;
    }

    public static class TicketType implements Serializable {
        public String name;
    }

    public static class PriceType implements Serializable {
        public String currencyCode;
    }
}
