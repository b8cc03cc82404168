package com.almedex.gezginfest.network.model.response;

/**
 * A saved card. association is "visa", "master_card", "amex" or "troy"; token identifies the card
 * in payments. isSelected, isAddCard and isBalance are list state set by the app only.
 */
public class CardModel {
    public String name;
    public String card_number;
    public String association;
    public String token;

    public boolean isSelected;
    public boolean isAddCard;
    public boolean isBalance;
}
