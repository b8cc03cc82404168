package com.almedex.gezginfest.network.model.response;

import java.io.Serializable;

public class ClientResponse {
    public Client client;

    /**
     * The app's client (festival, venue or cafe chain). ageSexMandatory is non-empty when sign-up
     * asks for birthday and gender; starPaymentStatus 1 turns the wallet's stars on.
     */
    public static class Client implements Serializable {
        public String name;
        public String webViewUrl;
        public String coverImage;
        public String logoUrl;
        public String ageSexMandatory;
        public String userAggrementUrl;
        public String userKvkkUrl;
        public int starPaymentStatus;
    }
}
