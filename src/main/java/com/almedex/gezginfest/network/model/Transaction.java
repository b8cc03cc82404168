package com.almedex.gezginfest.network.model;

import com.almedex.gezginfest.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A wallet transaction. type is "Payment" (top-up), "Refund" or "Transaction" (a purchase);
 * amounts and star totals are numeric strings. isExpanded is list state set by the app only.
 */
public class Transaction implements Serializable {
    public int id;
    public String date;
    public String type;
    public String totalAmount;
    public String totalStar;
    public Merchant merchant;
    public String description;
    public int paymentType;
    public int transactionSourceId;
    public int transaction_type;
    public String online_payment_card_name;
    public String online_payment_card;
    public String card_name;
    public String card_masked;
    public List<TransactionProduct> transactionProducts = new ArrayList<>();

    public boolean isExpanded = false;

    /**
     * The day of the transaction, e.g. "05 Mart 2020", used as its list section title.
     */
    public String parseDate() {
        return DateUtil.getFormattedDate(DateUtil.DatePatternEnums.generalDateFormat.getPattern(),
                DateUtil.DatePatternEnums.dd_MMMM_yyyy.getPattern(), date);
    }

    public static class Merchant implements Serializable {
        public String name;
    }
}
