/*
 * Assigns an OrderRow's name, price and quantity text views and its bottom divider from views
 * found by id under a source view, which defaults to the row itself. findRequiredViewAsType throws
 * if any of them is missing or of another type.
 */
package com.almedex.gezginfest.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class OrderRow_ViewBinding implements Unbinder {
  private OrderRow target;

  public OrderRow_ViewBinding(OrderRow target) {
    this(target, target);
  }

  public OrderRow_ViewBinding(OrderRow target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantityTextView, "field 'quantityTextView'", TextView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderRow target = this.target;
    // The binding clears once: target is set to null before the fields, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.priceTextView = null;
    target.quantityTextView = null;
    target.bottomLine = null;
  }
}
