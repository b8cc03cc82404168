/*
 * Connects AddCreditActivity's annotated fields and click methods to the views of its layout, and
 * releases them again. The constructor looks up each id in source, which defaults to the window's
 * decor view, casts it to the field's type and assigns it to the target. It then installs
 * debouncing click listeners: openScanner calls makePayment, the four price buttons call
 * onViewClicked(View), and backButton calls onViewClicked(). The clickable views are also kept in
 * fields, so unbind can detach their listeners after nulling the target's fields. unbind may run
 * only once per instance.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class AddCreditActivity_ViewBinding implements Unbinder {
  private AddCreditActivity target;

  /**
   * Kept because unbind needs these views to remove their listeners after the target's fields have
   * been cleared.
   */
  private View viewOpenScanner;

  private View viewPriceTierOther;

  private View viewPriceTier3;

  private View viewPriceTier2;

  private View viewPriceTier1;

  /**
   * backButton is bound only to a method, not to a field, so this is the one place its view is
   * held.
   */
  private View viewBackButton;

  public AddCreditActivity_ViewBinding(AddCreditActivity target) {
    // Using the decor view means the activity's content must already be set, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddCreditActivity_ViewBinding(final AddCreditActivity target, View source) {
    this.target = target;

    View view;
    target.currentCredit = Utils.findRequiredViewAsType(source, R.id.balanceTextView, "field 'currentCredit'", TextView.class);
    target.latestDate = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'latestDate'", TextView.class);
    target.creditCardsList = Utils.findRequiredViewAsType(source, R.id.creditCardsList, "field 'creditCardsList'", RecyclerView.class);
    // findRequiredView fails with an exception that names this description if the id is absent, so
    // every bound id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.openScanner, "field 'openScanner' and method 'makePayment'");
    target.openScanner = Utils.castView(view, R.id.openScanner, "field 'openScanner'", ConstraintLayout.class);
    viewOpenScanner = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // dispatched; taps during the network call are handled by makePayment's paying flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePayment();
      }
    });
    target.addNewCardContainer = Utils.findRequiredViewAsType(source, R.id.addNewCardContainer, "field 'addNewCardContainer'", ConstraintLayout.class);
    target.creditCardsListContainer = Utils.findRequiredViewAsType(source, R.id.creditCardsListContainer, "field 'creditCardsListContainer'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.addCreditTextView = Utils.findRequiredViewAsType(source, R.id.addCreditTextView, "field 'addCreditTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.priceTierOther, "field 'priceTierOther' and method 'onViewClicked'");
    target.priceTierOther = Utils.castView(view, R.id.priceTierOther, "field 'priceTierOther'", Button.class);
    viewPriceTierOther = view;
    // All four price buttons forward the clicked view, and onViewClicked(View) picks the tier by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier3, "field 'priceTier3' and method 'onViewClicked'");
    target.priceTier3 = Utils.castView(view, R.id.priceTier3, "field 'priceTier3'", Button.class);
    viewPriceTier3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier2, "field 'priceTier2' and method 'onViewClicked'");
    target.priceTier2 = Utils.castView(view, R.id.priceTier2, "field 'priceTier2'", Button.class);
    viewPriceTier2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTier1, "field 'priceTier1' and method 'onViewClicked'");
    target.priceTier1 = Utils.castView(view, R.id.priceTier1, "field 'priceTier1'", Button.class);
    viewPriceTier1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCreditActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.currentCredit = null;
    target.latestDate = null;
    target.creditCardsList = null;
    target.openScanner = null;
    target.addNewCardContainer = null;
    target.creditCardsListContainer = null;
    target.progressBar = null;
    target.addCreditTextView = null;
    target.priceTierOther = null;
    target.priceTier3 = null;
    target.priceTier2 = null;
    target.priceTier1 = null;
    target.progressBar2 = null;

    // Removing the listeners drops the anonymous classes' hold on the target activity.
    viewOpenScanner.setOnClickListener(null);
    viewOpenScanner = null;
    viewPriceTierOther.setOnClickListener(null);
    viewPriceTierOther = null;
    viewPriceTier3.setOnClickListener(null);
    viewPriceTier3 = null;
    viewPriceTier2.setOnClickListener(null);
    viewPriceTier2 = null;
    viewPriceTier1.setOnClickListener(null);
    viewPriceTier1 = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
