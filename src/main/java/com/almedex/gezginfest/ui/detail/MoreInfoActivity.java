/*
 * Shows a block of HTML-formatted text taken from the launching intent under MORE_INFO_TAG, in a
 * non-fullscreen screen whose cancel icon closes it the same way the back key does.
 */
package com.almedex.gezginfest.ui.detail;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

public class MoreInfoActivity extends BaseActivity {
    public static final String MORE_INFO_TAG = "more_info";
    @BindView(R.id.tvMoreInfoText)
    TextView tvMoreInfoText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_info;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(MORE_INFO_TAG);
        // The extra is parsed as HTML, so markup in it shows as styled text rather than raw tags.
        tvMoreInfoText.setText(Html.fromHtml(text));
    }

    /**
     * Bound to the cancel icon, so a tap on it and a back press both end in superOnBackPressed.
     */
    @OnClick(R.id.ivMoreInfoCancel)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }
}
