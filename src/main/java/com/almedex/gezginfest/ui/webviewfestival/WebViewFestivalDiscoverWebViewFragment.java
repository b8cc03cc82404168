/*
 * Shows the client's configured web page in a WebView with JavaScript and DOM storage turned on.
 * It registers a bridge object named EventPayProWebInterface, whose two methods switch the hosting
 * WebviewFestivalHomepageActivity to its venue or wallet tab. Once the fragment becomes visible,
 * back presses are routed here and step back through the page history. The page address comes from
 * ClientSettings, so the client must be stored before the view is created.
 */
package com.almedex.gezginfest.ui.webviewfestival;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.util.ClientSettings;

/**
 * Discovery tab of the web festival home: the client's web page, whose JS bridge opens the
 * home's wallet and venue tabs.
 */
@SuppressWarnings("ConstantConditions")
public class WebViewFestivalDiscoverWebViewFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;

    public static WebViewFestivalDiscoverWebViewFragment newInstance() {
        Bundle args = new Bundle();
        WebViewFestivalDiscoverWebViewFragment fragment = new WebViewFestivalDiscoverWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // When the page has no history, this method does nothing.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps the listener from being registered while the fragment has no activity.
        if (isVisibleToUser && isAdded())
            getBaseActivity().setOnBackPressedListener(this);
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setting a WebViewClient keeps link navigation inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.loadUrl(ClientSettings.getInstance().getClient().webViewUrl);
        // Page scripts reach the two bridge methods through this name, as
        // EventPayProWebInterface.openVenue() or openWallet().
        webView.addJavascriptInterface(new EventPayProWebInterface(), "EventPayProWebInterface");
    }

    /**
     * Bridge methods run on a WebView background thread, so each one posts its work to the UI
     * thread.
     */
    public class EventPayProWebInterface {

        @JavascriptInterface
        public void openVenue() {
            // The cast requires the host to be WebviewFestivalHomepageActivity; any other host
            // throws ClassCastException.
            getActivity().runOnUiThread(() -> ((WebviewFestivalHomepageActivity) getBaseActivity()).goToVenue());
        }

        @JavascriptInterface
        public void openWallet() {
            getActivity().runOnUiThread(() -> ((WebviewFestivalHomepageActivity) getBaseActivity()).goToWallet());
        }
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cafe_discover_webview;
    }

    @Override
    protected boolean isListenBackPressed() {
        return true;
    }
}
