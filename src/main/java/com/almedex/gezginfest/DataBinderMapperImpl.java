/*
 * Turns an inflated layout into its generated binding object. A static table maps each of the 11
 * R.layout ids to a local number from 1 to 11. getDataBinder looks up the layout id and requires
 * the root view to carry a tag. For a known layout it builds the matching BindingImpl only if the
 * tag equals that layout's "layout/<name>_0" string. Unknown layouts give null and wrong tags an
 * exception; the table is filled in the static initializer, so it is complete before any lookup.
 */
package com.almedex.gezginfest;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.databinding.ActivityBarcodeViewBindingImpl;
import com.almedex.gezginfest.databinding.ActivityOnlinePaymentBindingImpl;
import com.almedex.gezginfest.databinding.ActivityPaymentMethodsMainBindingImpl;
import com.almedex.gezginfest.databinding.FragmentWalletBindingImpl;
import com.almedex.gezginfest.databinding.ItemAddCreditCardBindingImpl;
import com.almedex.gezginfest.databinding.ItemCreditCardBindingImpl;
import com.almedex.gezginfest.databinding.ItemMyBalanceBindingImpl;
import com.almedex.gezginfest.databinding.ItemNewTransactionBindingImpl;
import com.almedex.gezginfest.databinding.ItemOnlinePaymentProductListBindingImpl;
import com.almedex.gezginfest.databinding.ItemTransactionBindingImpl;
import com.almedex.gezginfest.databinding.ItemTransactionDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBARCODEVIEW = 1;

  private static final int LAYOUT_ACTIVITYONLINEPAYMENT = 2;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODSMAIN = 3;

  private static final int LAYOUT_FRAGMENTWALLET = 4;

  private static final int LAYOUT_ITEMADDCREDITCARD = 5;

  private static final int LAYOUT_ITEMCREDITCARD = 6;

  private static final int LAYOUT_ITEMMYBALANCE = 7;

  private static final int LAYOUT_ITEMNEWTRANSACTION = 8;

  private static final int LAYOUT_ITEMONLINEPAYMENTPRODUCTLIST = 9;

  private static final int LAYOUT_ITEMTRANSACTION = 10;

  private static final int LAYOUT_ITEMTRANSACTIONDETAIL = 11;

  /**
   * Sized for the 11 entries put below; keys are R.layout ids and values are the LAYOUT_
   * constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each layout needs both a put here and a case in getDataBinder; a layout put here without a
    // case would fall out of the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.activity_barcode_view, LAYOUT_ACTIVITYBARCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.activity_online_payment, LAYOUT_ACTIVITYONLINEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.activity_payment_methods_main, LAYOUT_ACTIVITYPAYMENTMETHODSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.item_add_credit_card, LAYOUT_ITEMADDCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.item_credit_card, LAYOUT_ITEMCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.item_my_balance, LAYOUT_ITEMMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.item_new_transaction, LAYOUT_ITEMNEWTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.item_online_payment_product_list, LAYOUT_ITEMONLINEPAYMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.almedex.gezginfest.R.layout.item_transaction_detail, LAYOUT_ITEMTRANSACTIONDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_credit_card gives 6, while any id not put above gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognised, so views of unknown layouts never
      // need one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks its own tag string and builds its own binding class; the cases differ
      // only in those two.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODEVIEW: {
          // The tag is compared with equals, so a tag of another type or with another suffix fails
          // and reaches the throw below.
          if ("layout/activity_barcode_view_0".equals(tag)) {
            return new ActivityBarcodeViewBindingImpl(component, view);
          }
          // For instance, a view tagged "layout/item_transaction_0" passed with the
          // activity_barcode_view id fails here, and the message shows the tag it received.
          throw new IllegalArgumentException("The tag for activity_barcode_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEPAYMENT: {
          if ("layout/activity_online_payment_0".equals(tag)) {
            return new ActivityOnlinePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTMETHODSMAIN: {
          if ("layout/activity_payment_methods_main_0".equals(tag)) {
            return new ActivityPaymentMethodsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_methods_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new FragmentWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDCREDITCARD: {
          if ("layout/item_add_credit_card_0".equals(tag)) {
            return new ItemAddCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITCARD: {
          if ("layout/item_credit_card_0".equals(tag)) {
            return new ItemCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBALANCE: {
          if ("layout/item_my_balance_0".equals(tag)) {
            return new ItemMyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWTRANSACTION: {
          if ("layout/item_new_transaction_0".equals(tag)) {
            return new ItemNewTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINEPAYMENTPRODUCTLIST: {
          if ("layout/item_online_payment_product_list_0".equals(tag)) {
            return new ItemOnlinePaymentProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_payment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTION: {
          if ("layout/item_transaction_0".equals(tag)) {
            return new ItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONDETAIL: {
          if ("layout/item_transaction_detail_0".equals(tag)) {
            return new ItemTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every value in the table has a case that
    // returns or throws; null lets a merged mapper try its other mappers.
    return null;
  }
}
