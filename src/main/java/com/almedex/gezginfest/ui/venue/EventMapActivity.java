/*
 * Shows an event map image from a URL in a zoomable view, closed by its close button or back.
 * onCreate loads the "mapUrl" extra with Glide into the ZoomageView, which must already be bound
 * by then.
 */
package com.almedex.gezginfest.ui.venue;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

public class EventMapActivity extends BaseActivity {
    @BindView(R.id.imageViewZoom)
    ZoomageView imageViewZoom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Key must match the one VenueFragment.onClickMap sets; without the extra, load receives
        // null.
        String eventMapUrl = getIntent().getStringExtra("mapUrl");
        Glide.with(this).load(eventMapUrl).into(imageViewZoom);
    }

    @Override
    @OnClick(R.id.closeButton)
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_map;
    }

    @Override
    protected boolean isFullScreenActivity() {
        // Unlike the venue screens, this one reports false to BaseActivity.
        return false;
    }
}
