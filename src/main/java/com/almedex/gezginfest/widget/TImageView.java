/*
 * AppCompatImageView with two helpers that hand a url to Glide, tying the request to this view
 * through Glide.with(this). loadImageWithCrop adds centerCrop so the picture fills the view.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Image view that loads its picture from a url with Glide.
 */
public class TImageView extends AppCompatImageView {

    public TImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url) {
        Glide.with(this).load(url).into(this);
    }

    public void loadImageWithCrop(String url) {
        Glide.with(this).load(url).centerCrop().into(this);
    }
}
