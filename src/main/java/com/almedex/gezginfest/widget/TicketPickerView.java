/*
 * A ticket row where the user picks how many tickets of one price to buy, using plus and minus
 * controls. A cap is taken from the stock and per-user limits. setData must run before any click,
 * because the click handlers read the price model and the cap it sets. A listener must also be
 * set, since every click calls it without a null check. Each click changes ticketCount, reports it
 * to the listener and calls updateView, which shows an inactive look at zero and an active look
 * with the count otherwise.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.TicketPricesModel;
import com.almedex.gezginfest.util.DateUtil;

import java.util.Calendar;

public class TicketPickerView extends ConstraintLayout {

    @BindView(R.id.tvTicketPickerActivatedTitle)
    TextView tvTicketPickerActivatedTitle;
    @BindView(R.id.tvTicketPickerCount)
    TextView tvTicketPickerCount;
    @BindView(R.id.ivTicketPickerPlus)
    ImageView ivTicketPickerPlus;
    @BindView(R.id.ivTicketPickerMinus)
    ImageView ivTicketPickerMinus;
    @BindView(R.id.tvTicketPickerPrice)
    TextView tvTicketPickerPrice;
    @BindView(R.id.tvTicketReleaseDate)
    TextView tvTicketReleaseDate;
    @BindView(R.id.tvTicketTitleInactive)
    TextView tvTicketTitleInactive;
    @BindString(R.string.released_on)
    String strReleasedOn;

    private TicketListener ticketListener;

    private int maxTicketPerUser;
    /**
     * The effective cap, the smaller of stock and per-user limit. It stays 0 until setData runs.
     */
    int maxTicketCount;
    private int ticketCount = 0;
    private TicketPricesModel mTicketPricesModel;

    public TicketPickerView(Context context) {
        super(context);
        init();
    }

    public TicketPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTicketListener(TicketListener ticketListener) {
        this.ticketListener = ticketListener;
    }

    private void init() {
        View view = inflate(getContext(), R.layout.widget_ticket_picker_view, this);
        ButterKnife.bind(view);
    }

    public void setData(TicketPricesModel ticketPricesModel) {

        int maxAvailableStock = ticketPricesModel.maxAvailableStock;
        int maxAvailablePerUser = ticketPricesModel.maxAvailablePerUser;

        // Example: stock 3 and per-user 5 give a cap of 3. Equal values, such as 4 and 4, give 4,
        // and hitting that cap counts as the per-user case.
        if (maxAvailableStock < maxAvailablePerUser) maxTicketCount = maxAvailableStock;
        else maxTicketCount = maxAvailablePerUser;

        maxTicketPerUser = maxAvailablePerUser;

        mTicketPricesModel = ticketPricesModel;

        String groupName;

        // A group name is added in brackets with a trailing space, so type A with group B shows "A
        // (B) ".
        if (mTicketPricesModel.ticketPriceGroup.name != null)
            groupName = mTicketPricesModel.ticket.ticketType.name + " (" + mTicketPricesModel.ticketPriceGroup.name + ") ";
        else
            groupName = mTicketPricesModel.ticket.ticketType.name;

        String releaseDate;
        // When DateUtil.isBeforeDay returns false for the start time against now, the release text
        // is shown. Otherwise the sale-over text is set, but the date view is hidden, so it is not
        // seen.
        if (!DateUtil.isBeforeDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.generalDateFormat.getPattern(), mTicketPricesModel.ticket.startTime), Calendar.getInstance())) {
            releaseDate = strReleasedOn + " " + DateUtil.getFormattedDate(DateUtil.DatePatternEnums.generalDateFormat.getPattern(), DateUtil.DatePatternEnums.dd_MMM.getPattern(), mTicketPricesModel.ticket.startTime);
        } else {
            releaseDate = getContext().getResources().getString(R.string.sale_is_over);
            tvTicketReleaseDate.setVisibility(GONE);
        }

        tvTicketReleaseDate.setText(releaseDate);
        tvTicketPickerActivatedTitle.setText(groupName);
        tvTicketTitleInactive.setText(groupName);

        // Casting to long drops the fraction, so a price of 49.99 shows as 49 followed by the
        // currency code.
        String price = (long) mTicketPricesModel.price + " " + mTicketPricesModel.priceType.currencyCode;
        tvTicketPickerPrice.setText(price);

    }

    @OnClick(R.id.ivTicketPickerPlus)
    public void onIvTicketPickerPlusClicked() {
        ticketCount++;
        // Incrementing first and then clamping means a click at the cap leaves the count
        // unchanged, yet onPlusClicked still fires. With a cap of 2, a third click reports an
        // error and then calls onPlusClicked with 2.
        if (ticketCount > maxTicketCount) {
            ticketCount = maxTicketCount;

            // Limit reached: per-user maximum or remaining stock
            if (maxTicketCount == maxTicketPerUser)
                ticketListener.maxTicketCountError(maxTicketCount);
            else {
                ticketListener.lastAvailableTicketsError(maxTicketCount);
            }
        }

        updateView();
        ticketListener.onPlusClicked(mTicketPricesModel, ticketCount);
    }

    private void updateView() {
        if (ticketCount > 0) {
            tvTicketPickerActivatedTitle.setVisibility(VISIBLE);
            tvTicketPickerCount.setVisibility(VISIBLE);
            ivTicketPickerMinus.setVisibility(VISIBLE);
            tvTicketReleaseDate.setVisibility(GONE);
            tvTicketTitleInactive.setVisibility(GONE);
        } else {
            tvTicketPickerActivatedTitle.setVisibility(GONE);
            tvTicketPickerCount.setVisibility(GONE);
            ivTicketPickerMinus.setVisibility(GONE);
            // Repeats the date check from setData, so when the count drops back to zero the
            // release date reappears only if it was shown at first.
            if (!DateUtil.isBeforeDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.generalDateFormat.getPattern(), mTicketPricesModel.ticket.startTime), Calendar.getInstance())) {
                tvTicketReleaseDate.setVisibility(VISIBLE);
            } else {
                tvTicketReleaseDate.setVisibility(GONE);
            }
            tvTicketTitleInactive.setVisibility(VISIBLE);
        }
        // String.valueOf keeps the int from being read as a string resource id.
        tvTicketPickerCount.setText(String.valueOf(ticketCount));
    }

    @OnClick(R.id.ivTicketPickerMinus)
    public void onIvTicketPickerMinusClicked() {

        // The count never drops below 0, yet the listener is still told on every click, before the
        // view refreshes.
        if (ticketCount > 0)
            ticketCount--;

        ticketListener.onMinusClicked(mTicketPricesModel, ticketCount);

        updateView();
    }

    public interface TicketListener {
        void maxTicketCountError(int maxTicketCount);

        void lastAvailableTicketsError(int maxTicketCount);

        void onPlusClicked(TicketPricesModel ticketPricesModel, int ticketCount);

        void onMinusClicked(TicketPricesModel ticketPricesModel, int ticketCount);

    }
}
