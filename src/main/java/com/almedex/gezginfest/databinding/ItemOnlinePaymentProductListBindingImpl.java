/*
 * Builds the online-payment product row's binding: mapBindings fills a 5-slot array with the root
 * at 0 and productNameTextView, totalStarContainer, totalStarTextView and starImageView at 1 to 4.
 * The constructor hands those views to the superclass. With no variables declared, the only state
 * is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.almedex.gezginfest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

/**
 * Binding for the online-payment product row; it declares no variables, so it only caches the 4
 * views with ids.
 */
public class ItemOnlinePaymentProductListBindingImpl extends ItemOnlinePaymentProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productNameTextView, 1);
        // The container is cast to a ConstraintLayout at slot 2 below; a different view type in
        // the layout would fail that cast.
        sViewsWithIds.put(R.id.totalStarContainer, 2);
        sViewsWithIds.put(R.id.totalStarTextView, 3);
        sViewsWithIds.put(R.id.starImageView, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemOnlinePaymentProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOnlinePaymentProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 4, 2, 3, the order the superclass constructor takes, not index
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the count passed above is 0), so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
