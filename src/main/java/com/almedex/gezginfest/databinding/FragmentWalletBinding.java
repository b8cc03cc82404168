/*
 * Holds final typed references to the twenty id-carrying views of the fragment_wallet layout.
 * These include balance, date and name text views, two RecyclerViews for box items and
 * transactions, a noDataLayout container, and several images and lines. Static factories either
 * inflate R.layout.fragment_wallet or attach to a view already inflated from it. Overloads without
 * a component argument substitute DataBindingUtil.getDefaultComponent() and delegate to their
 * deprecated twins, which hand the layout id to ViewDataBinding. A subclass supplies every view
 * reference through the protected constructor, so fields are fixed once construction ends.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView allTransactionsTextView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final RecyclerView boxItemsRecyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView191;

  @NonNull
  public final ImageView imageView192;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView latestTransactionsTextView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView nameSurname;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final RecyclerView transactionsRecyclerView;

  /**
   * The parameter order follows the alphabetical order of the field names, and a subclass has to
   * pass views in that same order. Same-typed runs such as imageView19, imageView191 and
   * imageView192, or textView15, textView17 and textView18, would compile in any order but bind
   * the wrong widget.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allTransactionsTextView, TextView balanceTextView,
      RecyclerView boxItemsRecyclerView, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout8, TextView dateTextView, ImageView imageView15,
      ImageView imageView19, ImageView imageView191, ImageView imageView192, ImageView imageView9,
      TextView latestTransactionsTextView, LinearLayout line1, LinearLayout line2,
      TextView nameSurname, ConstraintLayout noDataLayout, TextView textView15, TextView textView17,
      TextView textView18, RecyclerView transactionsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTransactionsTextView = allTransactionsTextView;
    this.balanceTextView = balanceTextView;
    this.boxItemsRecyclerView = boxItemsRecyclerView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout8 = constraintLayout8;
    this.dateTextView = dateTextView;
    this.imageView15 = imageView15;
    this.imageView19 = imageView19;
    this.imageView191 = imageView191;
    this.imageView192 = imageView192;
    this.imageView9 = imageView9;
    this.latestTransactionsTextView = latestTransactionsTextView;
    this.line1 = line1;
    this.line2 = line2;
    this.nameSurname = nameSurname;
    this.noDataLayout = noDataLayout;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.transactionsRecyclerView = transactionsRecyclerView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated wallet layout is added to root. With false, root only
    // provides layout parameters for the new root view. For a fragment view, false with the
    // container as root keeps those parameters without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  public static FragmentWalletBinding bind(@NonNull View view) {
    // view must be the root of a fragment_wallet layout for the cast in the overload below to
    // succeed. DataBindingUtil returns an existing binding for that view or creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed through to ViewDataBinding.bind alongside the layout id. The result
    // is cast because that call returns the general ViewDataBinding type.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
