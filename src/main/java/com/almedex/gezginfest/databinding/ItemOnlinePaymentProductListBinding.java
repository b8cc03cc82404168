/*
 * Holds the product name text, star image, total-star container and total-star text of the online
 * payment product list item. A subclass's constructor supplies these four views. Each inflate
 * overload ends in inflateInternal with this item layout's id, and the non-deprecated overloads
 * fill in DataBindingUtil's default component. bind wraps a view that has already been inflated
 * instead of creating one.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemOnlinePaymentProductListBinding extends ViewDataBinding {
  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final ImageView starImageView;

  @NonNull
  public final ConstraintLayout totalStarContainer;

  @NonNull
  public final TextView totalStarTextView;

  /**
   * The fields are final and set once here, so the view references stay fixed for the binding's
   * lifetime.
   */
  protected ItemOnlinePaymentProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView productNameTextView, ImageView starImageView,
      ConstraintLayout totalStarContainer, TextView totalStarTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productNameTextView = productNameTextView;
    this.starImageView = starImageView;
    this.totalStarContainer = totalStarContainer;
    this.totalStarTextView = totalStarTextView;
  }

  @NonNull
  public static ItemOnlinePaymentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers without a custom DataBindingComponent can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object. Prefer #inflate(LayoutInflater, ViewGroup, boolean).
   */
  @Deprecated
  @NonNull
  public static ItemOnlinePaymentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the product list item layout and returns its binding cast to this type. With
    // attachToRoot false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ItemOnlinePaymentProductListBinding>inflateInternal(inflater, R.layout.item_online_payment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOnlinePaymentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object. Prefer #inflate(LayoutInflater).
   */
  @Deprecated
  @NonNull
  public static ItemOnlinePaymentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached with no parent layout parameters, so the
    // caller must add it somewhere.
    return ViewDataBinding.<ItemOnlinePaymentProductListBinding>inflateInternal(inflater, R.layout.item_online_payment_product_list, null, false, component);
  }

  public static ItemOnlinePaymentProductListBinding bind(@NonNull View view) {
    // Uses the default component for a view that already exists, such as one a list adapter
    // recycled.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object. Prefer #bind(View).
   */
  @Deprecated
  public static ItemOnlinePaymentProductListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from the product list item layout; the
    // cast returns it as this type.
    return (ItemOnlinePaymentProductListBinding)bind(component, view, R.layout.item_online_payment_product_list);
  }
}
