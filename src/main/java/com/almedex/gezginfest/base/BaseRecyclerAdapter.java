package com.almedex.gezginfest.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose rows are items of type T.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public abstract void setData(List<T> data);

    public abstract T getItemData(int position);
}
