/*
 * Binds a balance string and a visibility flag to the balance item views using a dirty bitmask.
 * setVisible sets 0x1 and setMyBalance sets 0x2; each notifies listeners and schedules a rebind,
 * while invalidateAll sets 0x4 to refresh both. executeBindings takes and clears the mask under
 * the lock. It then writes the balance into myBalanceTV and sets the check icon's visibility,
 * touching only the views whose bits are set.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.BR;
import com.almedex.gezginfest.R;

public class ItemMyBalanceBindingImpl extends ItemMyBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views 3 to 5 are found by id; 0 to 2 are the bound views, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineView, 3);
        sViewsWithIds.put(R.id.cardNameTV, 4);
        sViewsWithIds.put(R.id.cardTypeImageView, 5);
    }

    public ItemMyBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, with index 0 being the root ConstraintLayout, which is passed on as
        // containerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.checkIconImageView.setTag(null);
        this.containerView.setTag(null);
        this.myBalanceTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks checked in executeBindings (0x5 and 0x6), so it
                // refreshes the icon and the text.
                mDirtyFlags = 0x4L;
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
        // Bits in this class are visible 0x1 and balance 0x2, and they must match the masks used
        // in executeBindings.
        if (BR.visible == variableId) {
            setVisible((boolean) variable);
        }
        else if (BR.myBalance == variableId) {
            // The casts are unchecked: a non-String value throws ClassCastException, and a null
            // for visible throws NullPointerException on unboxing.
            setMyBalance((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // The mask shares this lock with executeBindings, so a bit set mid-pass is either used
            // by that pass or kept for the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setMyBalance(@Nullable String MyBalance) {
        this.mMyBalance = MyBalance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myBalance);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then reset: bits set after this point start a new pass instead of being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visible = mVisible;
        java.lang.String myBalance = mMyBalance;
        int visibleCheckIconImageViewInvisible = 0;

        // 0x5 is the visible bit 0x1 plus 0x4. For example, setMyBalance alone gives 0x2, so the
        // icon is untouched and only the text is written.
        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                dirtyFlags |= visible ? 0x10L : 0x8L;
            }
            // The value starts at 0, which is View.VISIBLE; false switches it to INVISIBLE, hiding
            // the icon but keeping its layout space.
            if(!visible) {
                visibleCheckIconImageViewInvisible = android.view.View.INVISIBLE;
            }
        }

            if ((dirtyFlags & 0x5L) != 0) {

                this.checkIconImageView.setVisibility(visibleCheckIconImageViewInvisible);
            }
        // 0x6 is the balance bit 0x2 plus 0x4; a null balance is handed to the adapter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myBalanceTV, myBalance);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so there are no observed fields to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
