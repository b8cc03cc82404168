/*
 * Holds final typed references to the eighteen id-carrying views of the
 * activity_payment_methods_main layout: a NestedScrollView container, a RecyclerView with its
 * container, two no-card containers, several images and lines, text views and a ProgressBar named
 * loading. Static inflate and bind factories either inflate R.layout.activity_payment_methods_main
 * or wrap a view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload, which passes the
 * layout id to ViewDataBinding. The concrete subclass looks each view up once and hands it to the
 * protected constructor.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public abstract class ActivityPaymentMethodsMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addNewCardContainer;

  @NonNull
  public final ImageView cardTypeImageView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final NestedScrollView containerLayout;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView231;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout noCardViewContainer;

  @NonNull
  public final ConstraintLayout noCardViewContainer2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout recyclerViewContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViews;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Parameters run in the alphabetical order of the field names, and a subclass must match that
   * order exactly. Same-typed neighbours such as imageView23 and imageView231, line1 and line2, or
   * the two noCardViewContainer layouts would compile if swapped yet land in the wrong field.
   */
  protected ActivityPaymentMethodsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addNewCardContainer, ImageView cardTypeImageView,
      ImageView closeImageView, NestedScrollView containerLayout, ImageView imageView20,
      ImageView imageView23, ImageView imageView231, LinearLayout line1, LinearLayout line2,
      ProgressBar loading, ConstraintLayout noCardViewContainer,
      ConstraintLayout noCardViewContainer2, RecyclerView recyclerView,
      ConstraintLayout recyclerViewContainer, TextView textView, TextView textView8,
      TextView textViews, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewCardContainer = addNewCardContainer;
    this.cardTypeImageView = cardTypeImageView;
    this.closeImageView = closeImageView;
    this.containerLayout = containerLayout;
    this.imageView20 = imageView20;
    this.imageView23 = imageView23;
    this.imageView231 = imageView231;
    this.line1 = line1;
    this.line2 = line2;
    this.loading = loading;
    this.noCardViewContainer = noCardViewContainer;
    this.noCardViewContainer2 = noCardViewContainer2;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.textView = textView;
    this.textView8 = textView8;
    this.textViews = textViews;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ActivityPaymentMethodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout becomes a child of root. When it is false,
    // root only lends layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentMethodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentMethodsMainBinding>inflateInternal(inflater, R.layout.activity_payment_methods_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentMethodsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentMethodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment false, so the inflated root view carries no layout
    // parameters from any parent.
    return ViewDataBinding.<ActivityPaymentMethodsMainBinding>inflateInternal(inflater, R.layout.activity_payment_methods_main, null, false, component);
  }

  public static ActivityPaymentMethodsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentMethodsMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a root view of activity_payment_methods_main survives this cast. DataBindingUtil hands
    // back the binding already attached to that view, or creates one.
    return (ActivityPaymentMethodsMainBinding)bind(component, view, R.layout.activity_payment_methods_main);
  }
}
