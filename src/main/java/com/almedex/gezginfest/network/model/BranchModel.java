package com.almedex.gezginfest.network.model;

import com.almedex.gezginfest.network.model.response.ClientResponse;

import java.io.Serializable;

/**
 * A client's branch (venue). Travels in Intent extras and is stored with Gson as the selected
 * branch; lat and lng are decimal strings.
 */
public class BranchModel implements Serializable {
    public int id;
    public String lat;
    public String lng;
    public String address;
    public String phoneNumber;
    public String web;
    public String map;
    public String faqAddress;
    public ClientResponse.Client client;
    public City city;

    public static class City implements Serializable {
        public EventModel.Translation translation;
    }
}
