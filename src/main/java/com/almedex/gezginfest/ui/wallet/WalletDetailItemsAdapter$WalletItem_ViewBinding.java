/*
 * Connects a WalletDetailItemsAdapter.WalletItem holder to its row views. The constructor looks up
 * walletItemTitle and walletQrCode by id in the row and assigns them to the holder's fields,
 * failing if either view is missing or of the wrong type. unbind sets both fields back to null.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class WalletDetailItemsAdapter$WalletItem_ViewBinding implements Unbinder {
  private WalletDetailItemsAdapter.WalletItem target;

  public WalletDetailItemsAdapter$WalletItem_ViewBinding(WalletDetailItemsAdapter.WalletItem target,
      View source) {
    this.target = target;

    target.walletItemTitle = Utils.findRequiredViewAsType(source, R.id.walletItemTitle, "field 'walletItemTitle'", TextView.class);
    target.walletQrCode = Utils.findRequiredViewAsType(source, R.id.walletQrCode, "field 'walletQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    WalletDetailItemsAdapter.WalletItem target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletItemTitle = null;
    target.walletQrCode = null;
  }
}
