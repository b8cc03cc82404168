/*
 * Reply listing the events the user marked as favorites.
 */
package com.almedex.gezginfest.network.model.response;

import com.almedex.gezginfest.network.model.EventModel;

import java.util.List;

public class FavoritesResponse {
    public List<EventModel> favorites;
}
