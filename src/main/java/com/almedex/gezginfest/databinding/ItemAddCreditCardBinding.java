/*
 * Gives typed access to the two views of the add-card item layout, an image and a text view, and
 * offers static factories that inflate or bind that layout through the data binding library. The
 * overloads without a component fetch the default component from DataBindingUtil. They then
 * delegate to the component-taking overload, which passes R.layout.item_add_credit_card so the
 * library builds a binding of this type.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemAddCreditCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView11;
    @NonNull
    public final android.widget.TextView textView14;
    /**
     * Stores the views supplied by a subclass; _localFieldCount goes to ViewDataBinding, which
     * uses it for observable-field tracking.
     */
    protected ItemAddCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView11
        , android.widget.TextView textView14
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView11 = imageView11;
        this.textView14 = textView14;
    }

    @NonNull
    public static ItemAddCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the library which binding to build, and the cast narrows the result
        // to this type.
        return (ItemAddCreditCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_add_credit_card, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAddCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddCreditCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemAddCreditCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_add_credit_card, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_add_credit_card instead of inflating a new one.
     */
    public static ItemAddCreditCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddCreditCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemAddCreditCardBinding)bind(component, view, R.layout.item_add_credit_card);
    }
}
