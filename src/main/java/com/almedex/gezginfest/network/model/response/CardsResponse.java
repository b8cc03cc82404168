/*
 * Reply listing the user's saved cards.
 */
package com.almedex.gezginfest.network.model.response;

import java.util.List;

public class CardsResponse {
    public List<CardModel> cards;
}
