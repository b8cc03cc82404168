/*
 * A single basket line that inflates its own layout and shows a ticket's name, line price and
 * quantity, with a divider under it that can be hidden. setData must come after construction,
 * because it writes to the views bound in init.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.response.BasketResponse;

public class OrderRow extends ConstraintLayout {
  @BindView(R.id.nameTextView) TextView nameTextView;
  @BindView(R.id.priceTextView) TextView priceTextView;
  @BindView(R.id.quantityTextView) TextView quantityTextView;
  @BindView(R.id.bottomLine) LinearLayout bottomLine;

  public OrderRow(Context context) {
    super(context);
    init();
  }

  public OrderRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public OrderRow(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    View view = inflate(getContext(), R.layout.order_row, this);
    ButterKnife.bind(view);
  }

  public void setData(BasketResponse.BasketTicket data) {
    // The basket ticket and its nested ticket, ticket type and price type must all be non-null, or
    // these chains throw.
    nameTextView.setText(data.ticket.ticket.ticketType.name);
    // The line total is truncated after multiplying, so 12.9 x 3 shows 38.
    priceTextView.setText(data.ticket.priceType.currencyCode + " " + (int) (data.ticket.price * data.quantity));
    // Concatenating with an empty string passes text. setText with a bare int would be read as a
    // string resource id.
    quantityTextView.setText(data.quantity + "");
  }

  public void setInvisibleBottomLine() {
    bottomLine.setVisibility(GONE);
  }
}
