/*
 * Shows a web page inside a WebView and lets that page's scripts send the user to the venue or
 * wallet screen of the hosting activity. When the view is created, the WebView gets JavaScript and
 * DOM storage turned on and loads the address from the client settings. It also gains a bridge
 * object that page scripts can reach under the name EventPayProWebInterface. Bridge calls arrive
 * off the main thread, so each one is posted to the UI thread before it calls the activity.
 */
package com.almedex.gezginfest.ui.cafe;

import android.content.Context;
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
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.util.ClientSettings;

@SuppressWarnings("ConstantConditions")
public class CafeDiscoverWebViewFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView webView;

    public static CafeDiscoverWebViewFragment newInstance() {
        Bundle args = new Bundle();
        CafeDiscoverWebViewFragment fragment = new CafeDiscoverWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Back presses step back through the WebView's own history; when there is no page to return
     * to, nothing further happens here.
     */
    @Override
    public void onBackPressed() {
        System.out.println("onBackPressed");
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    /**
     * Registers this fragment as the back-press listener only when it is both visible and
     * attached. A pager can set the hint before attachment, and then there is no activity to
     * register with.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded())
            getBaseActivity().setOnBackPressedListener(this);
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // address to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.loadUrl(ClientSettings.getInstance().getClient().webViewUrl);
        // Page scripts can call only the methods of this object that carry @JavascriptInterface.
        webView.addJavascriptInterface(new EventPayProWebInterface(getBaseActivity()), "EventPayProWebInterface");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * It is an inner, non-static class so that its methods can reach the enclosing fragment's
     * activity.
     */
    public class EventPayProWebInterface {
        public static final String TAG = "EventPayProWebInterface";

        public EventPayProWebInterface(Context c) {
        }

        /**
         * Page JavaScript calls this on a WebView background thread, so the navigation is moved
         * onto the UI thread. The cast requires the host to be a CafeHomepageActivity; any other
         * host throws ClassCastException.
         */
        @JavascriptInterface
        public void openVenue() {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    ((CafeHomepageActivity) getBaseActivity()).goToVenue();
                    System.out.println("openVenue");
                }
            });
        }

        /**
         * Follows the same UI-thread hand-off and host cast as openVenue, but opens the wallet.
         */
        @JavascriptInterface
        public void openWallet() {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    ((CafeHomepageActivity) getBaseActivity()).goToWallet();
                    System.out.println("openWallet");
                }
            });
        }
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cafe_discover_webview;
    }

    /**
     * Returning true asks for back presses, which feed the history-walking onBackPressed above.
     */
    @Override
    protected boolean isListenBackPressed() {
        return true;
    }
}
