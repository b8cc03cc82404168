package com.almedex.gezginfest.base;

/**
 * Takes over the activity's back button once registered with BaseActivity.setOnBackPressedListener.
 */
public interface OnBackPressListener {
    void onBackPressed();
}
