/*
 * Holds final typed references to the eighteen id-carrying views of the activity_online_payment
 * layout: constraint layouts, two RecyclerViews, text views, images, a pay button and two progress
 * bars. Static inflate and bind factories reach the layout either by inflating
 * R.layout.activity_online_payment or by wrapping a view already inflated from it. Each overload
 * without a component argument substitutes DataBindingUtil.getDefaultComponent() and delegates to
 * the deprecated overload with the same shape. The concrete subclass resolves each view once and
 * passes it to the protected constructor, so no lookup happens after construction.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public abstract class ActivityOnlinePaymentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final RecyclerView creditCardsList;

  @NonNull
  public final ConstraintLayout creditCardsListContainer;

  @NonNull
  public final TextView earningTextView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivCreateProfileActivityBack;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView merchantNameTextView;

  @NonNull
  public final ConstraintLayout openScanner;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView productsTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView totalAmountTV;

  @NonNull
  public final RecyclerView transactionProductsRV;

  /**
   * Parameters follow the alphabetical order of the field names, not their position in the layout,
   * and a subclass must pass views in exactly this order. Several neighbours share a type, such as
   * constraintLayout5 and constraintLayout6 or progressBar and progressBar2, so a swapped pair
   * compiles silently. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityOnlinePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      RecyclerView creditCardsList, ConstraintLayout creditCardsListContainer,
      TextView earningTextView, ImageView imageView10, ImageView ivCreateProfileActivityBack,
      LinearLayout linearLayout3, TextView merchantNameTextView, ConstraintLayout openScanner,
      Button payButton, TextView productsTextView, ProgressBar progressBar,
      ProgressBar progressBar2, TextView textView10, TextView textView12, TextView totalAmountTV,
      RecyclerView transactionProductsRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.creditCardsList = creditCardsList;
    this.creditCardsListContainer = creditCardsListContainer;
    this.earningTextView = earningTextView;
    this.imageView10 = imageView10;
    this.ivCreateProfileActivityBack = ivCreateProfileActivityBack;
    this.linearLayout3 = linearLayout3;
    this.merchantNameTextView = merchantNameTextView;
    this.openScanner = openScanner;
    this.payButton = payButton;
    this.productsTextView = productsTextView;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.totalAmountTV = totalAmountTV;
    this.transactionProductsRV = transactionProductsRV;
  }

  @NonNull
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters for the new root view, as with LayoutInflater. root may be null in either
    // case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlinePaymentBinding>inflateInternal(inflater, R.layout.activity_online_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the layout is inflated detached and no parent layout
    // parameters are applied to its root view.
    return ViewDataBinding.<ActivityOnlinePaymentBinding>inflateInternal(inflater, R.layout.activity_online_payment, null, false, component);
  }

  public static ActivityOnlinePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlinePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of activity_online_payment. DataBindingUtil
    // returns the binding already attached to that view, or builds a new one for it.
    return (ActivityOnlinePaymentBinding)bind(component, view, R.layout.activity_online_payment);
  }
}
