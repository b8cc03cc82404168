package com.almedex.gezginfest.widget;

import static org.junit.Assert.assertEquals;

import com.almedex.gezginfest.network.model.TicketPricesModel;
import com.almedex.gezginfest.network.model.response.BasketResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderRowTest {

    @Test
    public void theLineTotalIsTruncatedAfterMultiplying() {
        BasketResponse.BasketTicket line = new BasketResponse.BasketTicket();
        line.ticket = new TicketPricesModel();
        line.ticket.price = 12.9;
        line.ticket.priceType = new TicketPricesModel.PriceType();
        line.ticket.priceType.currencyCode = "TL";
        line.ticket.ticket = new TicketPricesModel.Ticket();
        line.ticket.ticket.ticketType = new TicketPricesModel.TicketType();
        line.ticket.ticket.ticketType.name = "Genel Giriş";
        line.quantity = 3;
        OrderRow row = new OrderRow(RuntimeEnvironment.getApplication());
        row.setData(line);
        assertEquals("TL 38", row.priceTextView.getText().toString());
    }
}
