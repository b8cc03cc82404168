package com.almedex.gezginfest.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

/**
 * Shows a page whose address and title come in the launching intent under "url" and "title", with
 * a close icon that ends the screen.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tvWebViewTitle)
    TextView tvWebViewTitle;
    @BindView(R.id.wvWebView)
    WebView wvWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvWebViewTitle.setText(getIntent().getStringExtra("title"));
        // Links open inside this WebView instead of leaving the app for a browser.
        wvWebView.setWebViewClient(new WebViewClient());
        wvWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.ivWebViewClose)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }
}
