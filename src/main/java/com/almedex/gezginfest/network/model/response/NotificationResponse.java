/*
 * One notification message with its title, text and creation time.
 */
package com.almedex.gezginfest.network.model.response;

public class NotificationResponse {
    public String messageTitle;
    public String messageText;
    public String createdAt;
}
