package com.almedex.gezginfest.network.model;

import android.graphics.drawable.Drawable;

/**
 * A box of the wallet grid; total is the count shown on its badge.
 */
public class WalletBoxItemModel {
    public int id;
    public String typeName;
    public int typeIconId;
    public Drawable backgroundDrawable;
    private int total;

    public WalletBoxItemModel(int id, String typeName, int typeIconId, Drawable backgroundDrawable) {
        this.id = id;
        this.typeName = typeName;
        this.typeIconId = typeIconId;
        this.backgroundDrawable = backgroundDrawable;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
