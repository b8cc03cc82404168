/*
 * Fills a TicketPickerView's child-view fields and its released-on string, and routes taps on the
 * minus and plus images to the view's click handlers through debouncing listeners. The constructor
 * looks up each id under the source view and fails if a view is absent or of the wrong type.
 * unbind then clears those fields and detaches both listeners. It may succeed only once per
 * binding.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class TicketPickerView_ViewBinding implements Unbinder {
  private TicketPickerView target;

  /**
   * Held here so unbind can still reach both views after the target's fields are cleared.
   */
  private View ivTicketPickerMinusView;
  private View ivTicketPickerPlusView;

  public TicketPickerView_ViewBinding(TicketPickerView target) {
    // The picker view serves as its own root for every id lookup.
    this(target, target);
  }

  public TicketPickerView_ViewBinding(final TicketPickerView target, View source) {
    this.target = target;

    target.tvTicketPickerActivatedTitle = Utils.findRequiredViewAsType(source, R.id.tvTicketPickerActivatedTitle, "field 'tvTicketPickerActivatedTitle'", TextView.class);
    target.tvTicketPickerCount = Utils.findRequiredViewAsType(source, R.id.tvTicketPickerCount, "field 'tvTicketPickerCount'", TextView.class);
    View view;
    // Looked up as a plain View so the same reference can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ivTicketPickerMinus, "field 'ivTicketPickerMinus' and method 'onIvTicketPickerMinusClicked'");
    target.ivTicketPickerMinus = Utils.castView(view, R.id.ivTicketPickerMinus, "field 'ivTicketPickerMinus'", ImageView.class);
    ivTicketPickerMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTicketPickerMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTicketPickerPlus, "field 'ivTicketPickerPlus' and method 'onIvTicketPickerPlusClicked'");
    target.ivTicketPickerPlus = Utils.castView(view, R.id.ivTicketPickerPlus, "field 'ivTicketPickerPlus'", ImageView.class);
    ivTicketPickerPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTicketPickerPlusClicked();
      }
    });
    target.tvTicketTitleInactive = Utils.findRequiredViewAsType(source, R.id.tvTicketTitleInactive, "field 'tvTicketTitleInactive'", TextView.class);
    target.tvTicketReleaseDate = Utils.findRequiredViewAsType(source, R.id.tvTicketReleaseDate, "field 'tvTicketReleaseDate'", TextView.class);
    target.tvTicketPickerPrice = Utils.findRequiredViewAsType(source, R.id.tvTicketPickerPrice, "field 'tvTicketPickerPrice'", TextView.class);

    // Read from the source view's context, so the text follows that context's resources.
    Context context = source.getContext();
    target.strReleasedOn = context.getResources().getString(R.string.released_on);
  }

  @Override
  public void unbind() {
    TicketPickerView target = this.target;
    // Because target is nulled just below, any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTicketPickerActivatedTitle = null;
    target.tvTicketPickerCount = null;
    target.ivTicketPickerMinus = null;
    target.ivTicketPickerPlus = null;
    target.tvTicketTitleInactive = null;
    target.tvTicketReleaseDate = null;
    target.tvTicketPickerPrice = null;

    // Detaching the listeners releases their references to the target, since each anonymous
    // listener captures it.
    ivTicketPickerMinusView.setOnClickListener(null);
    ivTicketPickerMinusView = null;
    ivTicketPickerPlusView.setOnClickListener(null);
    ivTicketPickerPlusView = null;
  }
}
