/*
 * Holds the company name, date, price and line view of a transaction list item. A subclass's
 * constructor supplies these four views. The inflate overloads all reach inflateInternal with this
 * item layout, and those without a component parameter use DataBindingUtil's default one. bind
 * attaches to an existing item view instead.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout lineView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Stores the views passed in by the subclass. The fields are final, so they cannot be swapped
   * after construction.
   */
  protected ItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyNameTextView, TextView dateTextView, LinearLayout lineView,
      TextView priceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameTextView = companyNameTextView;
    this.dateTextView = dateTextView;
    this.lineView = lineView;
    this.priceTextView = priceTextView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object. Prefer #inflate(LayoutInflater, ViewGroup, boolean).
   */
  @Deprecated
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the transaction item layout. root is only added to when attachToRoot is true;
    // otherwise it just shapes the layout parameters.
    return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object. Prefer #inflate(LayoutInflater).
   */
  @Deprecated
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned view has no layout parameters from
    // a container.
    return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_transaction, null, false, component);
  }

  public static ItemTransactionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object. Prefer #bind(View).
   */
  @Deprecated
  public static ItemTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view whose layout is the transaction item; the result is cast to this binding
    // type.
    return (ItemTransactionBinding)bind(component, view, R.layout.item_transaction);
  }
}
