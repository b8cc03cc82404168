/*
 * Holds the image, item title and star count views of a transaction detail item. The concrete
 * subclass passes these three views to the constructor. The inflate overloads all lead to
 * inflateInternal with the detail item layout, and the ones without a component parameter add
 * DataBindingUtil's default. bind covers views that are already inflated.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemTransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final TextView itemTitleTextView;

  @NonNull
  public final TextView starCountTextView;

  /**
   * The three final fields are assigned once from the views the subclass resolves.
   */
  protected ItemTransactionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView18, TextView itemTitleTextView,
      TextView starCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView18 = imageView18;
    this.itemTitleTextView = itemTitleTextView;
    this.starCountTextView = starCountTextView;
  }

  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object. Prefer #inflate(LayoutInflater, ViewGroup, boolean).
   */
  @Deprecated
  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the detail item layout and returns its binding. When attachToRoot is false the view
    // is returned unattached and root only informs its layout parameters.
    return ViewDataBinding.<ItemTransactionDetailBinding>inflateInternal(inflater, R.layout.item_transaction_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object. Prefer #inflate(LayoutInflater).
   */
  @Deprecated
  @NonNull
  public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both the parent and attaching are left out, so the caller is responsible for placing the
    // returned view.
    return ViewDataBinding.<ItemTransactionDetailBinding>inflateInternal(inflater, R.layout.item_transaction_detail, null, false, component);
  }

  public static ItemTransactionDetailBinding bind(@NonNull View view) {
    // Binding path for existing views, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object. Prefer #bind(View).
   */
  @Deprecated
  public static ItemTransactionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from the detail item layout and casts it to this type.
    return (ItemTransactionDetailBinding)bind(component, view, R.layout.item_transaction_detail);
  }
}
