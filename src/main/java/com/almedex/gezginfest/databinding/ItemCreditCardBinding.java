/*
 * Declares the credit card item binding, which holds five view references and three bindable
 * values: card name, card number and a visibility flag. A subclass implements the setters, which
 * store a value and schedule a rebind. The getters read the protected fields directly, so they
 * return the last value set, or null and false before any set. Static inflate and bind overloads
 * resolve R.layout.item_credit_card through the library, using the default component when none is
 * given.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemCreditCardBinding extends ViewDataBinding {

    /**
     * Written by the subclass setters, which also mark the value dirty so the next bind pass
     * updates the views.
     */
    @Bindable
    protected String mCardName;
    @Bindable
    protected String mCardNumber;
    /**
     * Drives checkIconImageView in the subclass: false sets the icon to INVISIBLE, true leaves it
     * at 0, which is View.VISIBLE.
     */
    @Bindable
    protected boolean mVisible;
    @NonNull
    public final android.widget.ImageView cardTypeImageView;
    @NonNull
    public final android.widget.ImageView checkIconImageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerView;
    @NonNull
    public final android.widget.LinearLayout lineView;
    @NonNull
    public final android.widget.TextView textView9;
    /**
     * The view arguments arrive in alphabetical order of field name, and a subclass must pass them
     * in that same order.
     */
    protected ItemCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cardTypeImageView
        , android.widget.ImageView checkIconImageView
        , androidx.constraintlayout.widget.ConstraintLayout containerView
        , android.widget.LinearLayout lineView
        , android.widget.TextView textView9
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTypeImageView = cardTypeImageView;
        this.checkIconImageView = checkIconImageView;
        this.containerView = containerView;
        this.lineView = lineView;
        this.textView9 = textView9;
    }
    /**
     * Implementations must store the value and request a rebind; assigning mCardName directly
     * skips the dirty bit, and the views keep their old text.
     */
    public abstract void setCardName(@Nullable String CardName);
    public abstract void setCardNumber(@Nullable String CardNumber);
    public abstract void setVisible(boolean Visible);
    @Nullable
    public String getCardName() {
        return mCardName;
    }
    @Nullable
    public String getCardNumber() {
        return mCardNumber;
    }
    /**
     * Returns false until setVisible is called, since a boolean field defaults to false.
     */
    public boolean getVisible() {
        return mVisible;
    }

    @NonNull
    public static ItemCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Narrows the library result to this abstract type; the layout id decides which concrete
        // binding is created.
        return (ItemCreditCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_credit_card, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemCreditCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_credit_card, null, false, component);
    }
    /**
     * Returns a binding for a view that already exists, without inflating again.
     */
    public static ItemCreditCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCreditCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemCreditCardBinding)bind(component, view, R.layout.item_credit_card);
    }
}
