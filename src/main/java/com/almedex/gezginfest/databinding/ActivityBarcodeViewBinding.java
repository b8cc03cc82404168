/*
 * Holds typed references to the four views of the activity_barcode_view layout (an ImageView, two
 * TextViews and a ProgressBar) and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands
 * R.layout.activity_barcode_view to ViewDataBinding. A concrete subclass supplies the view
 * references through the protected constructor.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ActivityBarcodeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView13;

  /**
   * Views arrive already looked up, so a subclass must pass them in this parameter order, which
   * follows the field names alphabetically. Swapping the two TextView arguments would still
   * compile but would put each widget in the other's field.
   */
  protected ActivityBarcodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImageView, TextView barcodeText, ProgressBar progressBar,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImageView = barcodeImageView;
    this.barcodeText = barcodeText;
    this.progressBar = progressBar;
    this.textView13 = textView13;
  }

  @NonNull
  public static ActivityBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBarcodeViewBinding>inflateInternal(inflater, R.layout.activity_barcode_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBarcodeViewBinding>inflateInternal(inflater, R.layout.activity_barcode_view, null, false, component);
  }

  /**
   * The view must be the root of activity_barcode_view for the cast below to hold. DataBindingUtil
   * returns the binding already attached to that root or creates one.
   */
  public static ActivityBarcodeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarcodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBarcodeViewBinding)bind(component, view, R.layout.activity_barcode_view);
  }
}
