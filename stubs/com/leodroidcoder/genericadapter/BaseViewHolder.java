/* Stand-in for the generic-adapter library (not served here): a row holder that shows one item. */
package com.leodroidcoder.genericadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T, L extends BaseRecyclerListener> extends RecyclerView.ViewHolder {

    /**
     * The app's holders wire the listener to their own views, so it is not kept here.
     */
    public BaseViewHolder(View itemView, L listener) {
        super(itemView);
    }

    public abstract void onBind(T item);
}
