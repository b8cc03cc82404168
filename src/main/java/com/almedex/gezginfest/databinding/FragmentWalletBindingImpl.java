/*
 * Connects the wallet screen layout to twenty named views and hands them to the
 * FragmentWalletBinding superclass. Each layout id is mapped to a slot in a 21-entry array. Slot 0
 * holds the root NestedScrollView, and slots 1 to 20 come from the id table in the static block.
 * No variables are bound, so the dirty-flag cycle only records that a first pass is pending, and
 * executeBindings clears that record when it runs.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array. Index 0 is reserved for
        // the root, which is why the numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.textView17, 2);
        sViewsWithIds.put(R.id.nameSurname, 3);
        sViewsWithIds.put(R.id.constraintLayout8, 4);
        sViewsWithIds.put(R.id.textView18, 5);
        sViewsWithIds.put(R.id.balanceTextView, 6);
        sViewsWithIds.put(R.id.dateTextView, 7);
        sViewsWithIds.put(R.id.imageView9, 8);
        sViewsWithIds.put(R.id.boxItemsRecyclerView, 9);
        sViewsWithIds.put(R.id.latestTransactionsTextView, 10);
        sViewsWithIds.put(R.id.transactionsRecyclerView, 11);
        sViewsWithIds.put(R.id.noDataLayout, 12);
        sViewsWithIds.put(R.id.textView15, 13);
        sViewsWithIds.put(R.id.imageView19, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.imageView191, 16);
        sViewsWithIds.put(R.id.line2, 17);
        sViewsWithIds.put(R.id.imageView192, 18);
        sViewsWithIds.put(R.id.allTransactionsTextView, 19);
        sViewsWithIds.put(R.id.imageView15, 20);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * The count 21 is the root plus the twenty ids in sViewsWithIds. It must be at least one more
     * than the largest index, 20, for every view to get a slot.
     */
    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange returning false. The slots are picked out of order to follow the
        // superclass parameter order, for example bindings[19] comes first and bindings[6] second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // Slot 0 is the root itself, kept privately because the superclass takes no parameter for
        // it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks the first bind as pending so executeBindings runs once even though nothing is
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here, standing for a full rebind; there are no per-variable
                // bits to combine with it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value without storing anything; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 there are no observed fields, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so a bind pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
