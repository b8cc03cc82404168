/*
 * Gives typed references to the seventeen views of the transaction item layout, including a nested
 * RecyclerView, a ProgressBar and several ConstraintLayout sections. The binding has no bindable
 * variables, so values must be set on the views directly through the public final fields. Static
 * inflate and bind overloads resolve R.layout.item_new_transaction through the library, using the
 * default component when none is supplied.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemNewTransactionBinding extends ViewDataBinding {

    /**
     * Each field is final and set once by the constructor, so it refers to the same view for the
     * whole life of the binding.
     */
    @NonNull
    public final android.widget.TextView additionalDescriptionTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.TextView dateTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout extraInformationCL;
    @NonNull
    public final android.widget.TextView genericDescriptionTextView;
    @NonNull
    public final android.widget.ImageView imageView17;
    @NonNull
    public final android.widget.LinearLayout lineView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout priceContainerCL;
    @NonNull
    public final android.widget.TextView priceTextView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * A nested list inside the item; nothing here sets its adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView starImageView;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final android.widget.TextView transactionDescriptionNameTextView;
    @NonNull
    public final android.widget.ImageView transactionTypeImageView;
    @NonNull
    public final android.widget.TextView transactionTypeNameTextView;
    /**
     * Parameter order must match the order a subclass passes views in; swapping two views of the
     * same type still compiles but wires the wrong view.
     */
    protected ItemNewTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView additionalDescriptionTextView
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.TextView dateTextView
        , androidx.constraintlayout.widget.ConstraintLayout extraInformationCL
        , android.widget.TextView genericDescriptionTextView
        , android.widget.ImageView imageView17
        , android.widget.LinearLayout lineView
        , androidx.constraintlayout.widget.ConstraintLayout priceContainerCL
        , android.widget.TextView priceTextView
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView starImageView
        , android.widget.TextView titleTextView
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , android.widget.TextView transactionDescriptionNameTextView
        , android.widget.ImageView transactionTypeImageView
        , android.widget.TextView transactionTypeNameTextView
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalDescriptionTextView = additionalDescriptionTextView;
        this.bottomLayout = bottomLayout;
        this.dateTextView = dateTextView;
        this.extraInformationCL = extraInformationCL;
        this.genericDescriptionTextView = genericDescriptionTextView;
        this.imageView17 = imageView17;
        this.lineView = lineView;
        this.priceContainerCL = priceContainerCL;
        this.priceTextView = priceTextView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.starImageView = starImageView;
        this.titleTextView = titleTextView;
        this.topLayout = topLayout;
        this.transactionDescriptionNameTextView = transactionDescriptionNameTextView;
        this.transactionTypeImageView = transactionTypeImageView;
        this.transactionTypeNameTextView = transactionTypeNameTextView;
    }

    @NonNull
    public static ItemNewTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding the library builds, and the cast narrows the result
        // to this type.
        return (ItemNewTransactionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_new_transaction, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNewTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so root layout attributes that depend on a parent are not
        // applied.
        return (ItemNewTransactionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_new_transaction, null, false, component);
    }
    public static ItemNewTransactionBinding bind(@NonNull android.view.View view) {
        // Binds an existing view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemNewTransactionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemNewTransactionBinding)bind(component, view, R.layout.item_new_transaction);
    }
}
