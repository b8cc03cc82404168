package com.almedex.gezginfest.network.model.response;

import com.almedex.gezginfest.network.model.TicketPricesModel;

/**
 * Reply to adding tickets to the basket.
 */
public class BasketResponse {

    /**
     * A basket line: the price tier and how many tickets of it.
     */
    public static class BasketTicket {
        public TicketPricesModel ticket;
        public int quantity;
    }
}
