package com.almedex.gezginfest.network.model.response;

import com.almedex.gezginfest.network.model.TicketPricesModel;

public class WalletDetailResponse {

    /**
     * A bought ticket with the barcode that admits it.
     */
    public static class WalletItem {
        public String barcode;
        public TicketPricesModel ticket;
    }
}
