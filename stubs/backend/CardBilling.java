/* Stand-in for the app's backend (which can't be had): the bank that charges a saved card. The
 * stand-in has no bank behind it, so by default every charge is declined; tests may set their own. */
package backend;

public interface CardBilling {

    /**
     * Charges amount (TL) to the card; returns null when paid, otherwise the bank's reason.
     */
    String charge(String cardToken, String maskedNumber, double amount);

    CardBilling DECLINE_ALL = (cardToken, maskedNumber, amount) -> "İşlem bankanız tarafından onaylanmadı.";
}
