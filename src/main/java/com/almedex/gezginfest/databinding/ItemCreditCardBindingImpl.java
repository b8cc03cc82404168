/*
 * Binds card name, card number and a visibility flag to the credit card item views through a
 * bitmask of dirty flags. Each setter stores its value, sets its bit (0x1 name, 0x2 number, 0x4
 * visible), notifies listeners and requests a rebind. invalidateAll sets 0x8 to force all three.
 * executeBindings snapshots and clears the mask under the lock, then updates only the views whose
 * bits are set: the name text at index 1, textView9 for the number, and the check icon's
 * visibility.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.BR;
import com.almedex.gezginfest.R;

public class ItemCreditCardBindingImpl extends ItemCreditCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only lineView and cardTypeImageView are found by id; the views at indices 0 to 3 are the
        // bound ones and are picked up by their layout tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineView, 4);
        sViewsWithIds.put(R.id.cardTypeImageView, 5);
    }
    @NonNull
    private final TextView mboundView1;

    public ItemCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 3 for bound views, plus 4 and 5 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the bound views once they have been mapped into the array.
        this.checkIconImageView.setTag(null);
        this.containerView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask checked in executeBindings (0xc, 0x9, 0xa), so setting
                // it alone refreshes all three views.
                mDirtyFlags = 0x8L;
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
        // The casts are unchecked: a value of the wrong type throws ClassCastException, and a null
        // for BR.visible throws NullPointerException when unboxed.
        if (BR.cardName == variableId) {
            setCardName((String) variable);
        }
        else if (BR.cardNumber == variableId) {
            setCardNumber((String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((boolean) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and are reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardName(@Nullable String CardName) {
        this.mCardName = CardName;
        synchronized(this) {
            // The mask shares this lock with executeBindings, which swaps it to zero, so a bit set
            // during a bind pass lands either in that pass or in the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.cardName);
        super.requestRebind();
    }
    @Override
    public void setCardNumber(@Nullable String CardNumber) {
        this.mCardNumber = CardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardNumber);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying then zeroing under the lock means bits set afterwards trigger a fresh pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardName = mCardName;
        boolean visible = mVisible;
        java.lang.String cardNumber = mCardNumber;
        int visibleCheckIconImageViewInvisible = 0;

        // 0xc is the visible bit 0x4 plus the invalidate-all bit 0x8. For example, after
        // setVisible(false) the mask is 0x4, so the icon becomes INVISIBLE; after setCardName
        // alone it is 0x1, 0x1 & 0xc is 0, and the icon is left alone.
        if ((dirtyFlags & 0xcL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                dirtyFlags |= visible ? 0x20L : 0x10L;
            }
            // The default 0 is View.VISIBLE, so true shows the icon and false hides it while
            // keeping its layout space.
            if(!visible) {
                visibleCheckIconImageViewInvisible = android.view.View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.checkIconImageView.setVisibility(visibleCheckIconImageViewInvisible);
        }
        // 0x9 is the name bit 0x1 plus 0x8. For example, setCardNumber alone gives 0x2, which
        // fails this check but passes the 0xa check below.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cardName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, cardNumber);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so there is nothing to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
