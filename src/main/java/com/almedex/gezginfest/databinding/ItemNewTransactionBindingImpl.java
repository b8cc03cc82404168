/*
 * Binds a list-item layout's views to fields with no data variables, so rebinding only clears a
 * dirty flag. The static table gives each id'd view an index in the bindings array; index 0 is the
 * root. The public constructor builds that array with mapBindings, and the private one casts each
 * slot and hands it to the superclass. invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings later clears the flag.
 */
package com.almedex.gezginfest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public class ItemNewTransactionBindingImpl extends ItemNewTransactionBinding {

    /**
     * Null because mapBindings gets no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these 17 ids
        // fill slots 1 to 17, which is why mapBindings is asked for 18 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.dateTextView, 3);
        sViewsWithIds.put(R.id.priceContainerCL, 4);
        sViewsWithIds.put(R.id.priceTextView, 5);
        sViewsWithIds.put(R.id.starImageView, 6);
        sViewsWithIds.put(R.id.imageView17, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.bottomLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.extraInformationCL, 11);
        sViewsWithIds.put(R.id.genericDescriptionTextView, 12);
        sViewsWithIds.put(R.id.transactionTypeNameTextView, 13);
        sViewsWithIds.put(R.id.transactionDescriptionNameTextView, 14);
        sViewsWithIds.put(R.id.additionalDescriptionTextView, 15);
        sViewsWithIds.put(R.id.transactionTypeImageView, 16);
        sViewsWithIds.put(R.id.lineView, 17);
    }
    /**
     * The root ConstraintLayout taken from slot 0; it has no public field of its own.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemNewTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 18-slot array, where each slot's index
        // comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemNewTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false. The views follow the superclass's parameter order, not slot order;
        // bindings[15] comes first, for example. Each cast must match the view type declared for
        // that id.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[10]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[14]
            , (ImageView) bindings[16]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track apart.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push to views, so a binding pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
