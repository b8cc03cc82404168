/*
 * Reply wrapping a single event's details.
 */
package com.almedex.gezginfest.network.model.response;

import com.almedex.gezginfest.network.model.EventModel;

public class EventDetailResponse {
    public EventModel eventModel;
}
