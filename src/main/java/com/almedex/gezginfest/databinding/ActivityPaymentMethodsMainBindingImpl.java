/*
 * Builds the payment methods binding by resolving every view of the layout in a single mapBindings
 * pass and passing them to ActivityPaymentMethodsMainBinding. It then tags the root so a later
 * bind call finds this instance. The layout has no variables or observable fields, so the only
 * state is a dirty flag. invalidateAll raises the flag and schedules a rebind, and executeBindings
 * lowers it without changing any view.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.gezginfest.R;

public class ActivityPaymentMethodsMainBindingImpl extends ActivityPaymentMethodsMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id the slot it takes in the mapBindings array. Slot 0 is the root,
        // leaving slots 1 to 18 for these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.textView8, 2);
        sViewsWithIds.put(R.id.closeImageView, 3);
        sViewsWithIds.put(R.id.containerLayout, 4);
        sViewsWithIds.put(R.id.recyclerViewContainer, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.noCardViewContainer, 7);
        sViewsWithIds.put(R.id.textViews, 8);
        sViewsWithIds.put(R.id.noCardViewContainer2, 9);
        sViewsWithIds.put(R.id.imageView20, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.imageView23, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.imageView231, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.addNewCardContainer, 16);
        sViewsWithIds.put(R.id.cardTypeImageView, 17);
        sViewsWithIds.put(R.id.loading, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPaymentMethodsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 19 covers the eighteen id slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentMethodsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. topLayout,
        // put at slot 1 above, is passed last, while addNewCardContainer from slot 16 is passed
        // first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that mapBindings used to identify the root. setRootTag then
        // stores this binding there, so bind(view) returns it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // The layout declares no variables, so nothing is stored and every id reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock that invalidateAll uses, so hasPendingBindings turns false
            // until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
