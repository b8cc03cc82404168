/*
 * Declares the balance item binding, which holds six view references and two bindable values: a
 * balance string and a visibility flag. A subclass implements the setters for both. The getters
 * return the stored fields, which are null and false before any set. The static factories inflate
 * R.layout.item_my_balance or wrap an existing view, falling back to the default component from
 * DataBindingUtil when none is given.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemMyBalanceBinding extends ViewDataBinding {

    /**
     * The subclass bind pass writes this value into myBalanceTV as is, so any formatting must
     * happen before setMyBalance is called.
     */
    @Bindable
    protected String mMyBalance;
    /**
     * Controls checkIconImageView in the subclass: false makes it INVISIBLE, true leaves it
     * VISIBLE.
     */
    @Bindable
    protected boolean mVisible;
    @NonNull
    public final android.widget.TextView cardNameTV;
    @NonNull
    public final android.widget.ImageView cardTypeImageView;
    @NonNull
    public final android.widget.ImageView checkIconImageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerView;
    @NonNull
    public final android.widget.LinearLayout lineView;
    @NonNull
    public final android.widget.TextView myBalanceTV;
    /**
     * The view arguments arrive in alphabetical order of field name; the subclass maps each one
     * from its array slot.
     */
    protected ItemMyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cardNameTV
        , android.widget.ImageView cardTypeImageView
        , android.widget.ImageView checkIconImageView
        , androidx.constraintlayout.widget.ConstraintLayout containerView
        , android.widget.LinearLayout lineView
        , android.widget.TextView myBalanceTV
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNameTV = cardNameTV;
        this.cardTypeImageView = cardTypeImageView;
        this.checkIconImageView = checkIconImageView;
        this.containerView = containerView;
        this.lineView = lineView;
        this.myBalanceTV = myBalanceTV;
    }
    /**
     * Implementations must mark the value dirty and request a rebind, or the text view keeps its
     * old value.
     */
    public abstract void setMyBalance(@Nullable String MyBalance);
    public abstract void setVisible(boolean Visible);
    @Nullable
    public String getMyBalance() {
        return mMyBalance;
    }
    public boolean getVisible() {
        return mVisible;
    }

    @NonNull
    public static ItemMyBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMyBalanceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_my_balance, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyBalanceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the returned root
        // wherever it is needed.
        return (ItemMyBalanceBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_my_balance, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_my_balance instead of inflating a new one.
     */
    public static ItemMyBalanceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyBalanceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemMyBalanceBinding)bind(component, view, R.layout.item_my_balance);
    }
}
