/*
 * Basket request body: the tickets, each a tier id and quantity.
 */
package com.almedex.gezginfest.network.model.request;

import java.util.List;

public class AddBasketRequest {
    public List<Ticket> tickets;
}
