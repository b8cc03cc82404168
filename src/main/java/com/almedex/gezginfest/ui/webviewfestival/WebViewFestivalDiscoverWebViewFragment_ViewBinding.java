/*
 * Fills the fragment's webView field from the inflated view and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.almedex.gezginfest.ui.webviewfestival;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class WebViewFestivalDiscoverWebViewFragment_ViewBinding implements Unbinder {
  private WebViewFestivalDiscoverWebViewFragment target;

  public WebViewFestivalDiscoverWebViewFragment_ViewBinding(WebViewFestivalDiscoverWebViewFragment target, View source) {
    this.target = target;

    // Fails if the layout has no WebView with this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewFestivalDiscoverWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
