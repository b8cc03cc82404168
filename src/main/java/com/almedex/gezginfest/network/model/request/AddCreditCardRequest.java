/*
 * Card details sent to save a new card; every field is a string.
 */
package com.almedex.gezginfest.network.model.request;

public class AddCreditCardRequest {
    public String cardHolderName;
    public String cardNumber;
    public String expireMonth;
    public String expireYear;
    public String cvc;
}
