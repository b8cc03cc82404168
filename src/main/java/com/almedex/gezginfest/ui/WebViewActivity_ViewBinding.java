/*
 * Connects WebViewActivity's fields and close icon to its layout when constructed and undoes this
 * on unbind, keeping the close view so its listener can be removed.
 */
package com.almedex.gezginfest.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

/**
 * Wires the title, the web view and the close click of WebViewActivity; unbind may run only once.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view7f09021e;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvWebViewTitle = Utils.findRequiredViewAsType(source, R.id.tvWebViewTitle, "field 'tvWebViewTitle'", TextView.class);
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wvWebView, "field 'wvWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivWebViewClose, "method 'onBackPressedEmptyBackStack'");
    // Kept in a field because unbind needs this exact view to remove the listener.
    view7f09021e = view;
    // Butter Knife's debouncing listener drops further clicks until the current one is done, so a
    // quick double tap runs the close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressedEmptyBackStack();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebViewTitle = null;
    target.wvWebView = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
  }
}
