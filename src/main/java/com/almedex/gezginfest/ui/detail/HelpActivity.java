package com.almedex.gezginfest.ui.detail;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

/**
 * Shows the branch's help (FAQ) page passed in the launching intent under FAQ_ADDRESS_TAG, with a
 * cancel icon that closes the screen.
 */
public class HelpActivity extends BaseActivity {
    public static final String FAQ_ADDRESS_TAG = "faqAddress";
    @BindView(R.id.wvHelp)
    WebView wvHelp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Links open inside this WebView instead of leaving the app for a browser.
        wvHelp.setWebViewClient(new WebViewClient());
        wvHelp.getSettings().setJavaScriptEnabled(true);
        wvHelp.loadUrl(getIntent().getStringExtra(FAQ_ADDRESS_TAG));
    }

    @OnClick(R.id.ivHelpCancel)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }
}
