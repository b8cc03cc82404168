/*
 * Singleton front for the stored client record: setClient writes it to UserDefault and getClient
 * reads it back on every call. Apart from the lazily created instance, it holds no state of its
 * own.
 */
package com.almedex.gezginfest.util;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.response.ClientResponse;

/**
 * The client's settings loaded at start; kept in UserDefault so they outlive the process.
 */
public class ClientSettings {

    private static ClientSettings clientSettings;

    private ClientSettings() {
    }

    public static ClientSettings getInstance() {
        if (clientSettings == null) {
            clientSettings = new ClientSettings();
        }
        return clientSettings;
    }

    public void setClient(ClientResponse.Client client) {
        UserDefault.getInstance().setClient(client);
    }

    public ClientResponse.Client getClient() {
        return UserDefault.getInstance().getClient();
    }
}
