/*
 * Binds the fragment's WebView from the given root view and releases it on unbind.
 */
package com.almedex.gezginfest.ui.cafe;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class CafeDiscoverWebViewFragment_ViewBinding implements Unbinder {
  private CafeDiscoverWebViewFragment target;

  /**
   * This is the only constructor, so the fragment must pass its root view.
   */
  public CafeDiscoverWebViewFragment_ViewBinding(CafeDiscoverWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CafeDiscoverWebViewFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
