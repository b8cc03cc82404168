/*
 * Looks up the three row views of a WalletListAdapter.WalletItem by id and assigns them to its
 * fields. The lookup fails with an error naming the field when a view is missing or has the wrong
 * type. unbind clears the fields again.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.widget.TImageView;

public class WalletListAdapter$WalletItem_ViewBinding implements Unbinder {
  private WalletListAdapter.WalletItem target;

  public WalletListAdapter$WalletItem_ViewBinding(WalletListAdapter.WalletItem target, View source) {
    this.target = target;

    target.favoriteItemName = Utils.findRequiredViewAsType(source, R.id.favoriteItemName, "field 'favoriteItemName'", TextView.class);
    target.favoriteItemDate = Utils.findRequiredViewAsType(source, R.id.favoriteItemDate, "field 'favoriteItemDate'", TextView.class);
    target.favoriteItemImage = Utils.findRequiredViewAsType(source, R.id.favoriteImage, "field 'favoriteItemImage'", TImageView.class);
  }

  @Override
  public void unbind() {
    WalletListAdapter.WalletItem target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteItemName = null;
    target.favoriteItemDate = null;
    target.favoriteItemImage = null;
  }
}
