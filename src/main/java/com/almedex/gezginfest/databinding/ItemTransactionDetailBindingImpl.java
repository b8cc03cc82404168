/*
 * Builds a transaction product row's binding: mapBindings fills a 4-slot array with the root at 0
 * and itemTitleTextView, starCountTextView and imageView18 at 1 to 3, which the constructor casts
 * for the superclass. The layout has no variables, so the dirty flag set by invalidateAll is the
 * only state, and executeBindings just clears it.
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
 * Binding for a transaction's product row; it declares no variables, so it only caches the 3 views
 * with ids.
 */
public class ItemTransactionDetailBindingImpl extends ItemTransactionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemTitleTextView, 1);
        sViewsWithIds.put(R.id.starCountTextView, 2);
        sViewsWithIds.put(R.id.imageView18, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemTransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus ids 1 to 3; a new id in sViewsWithIds needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView at slot 3 comes first, then slots 1 and 2, matching the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
                // Any nonzero flag counts, so both the all-ones start and the 1 from invalidateAll
                // report pending work.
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
        // Returns false because the 0 passed to the superclass means no field is ever observed.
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
