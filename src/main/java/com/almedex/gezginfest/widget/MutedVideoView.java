/*
 * Wraps every prepared listener so the MediaPlayer's volume is set to zero before the caller's
 * listener runs.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView whose player is always muted, for background videos.
 */
public class MutedVideoView extends VideoView {

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the muting wrapper even if no caller ever sets a listener; a later
        // setOnPreparedListener replaces it with a new wrapper that still mutes.
        setOnPreparedListener(null);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setVolume(0f, 0f);
            if (listener != null) {
                listener.onPrepared(mediaPlayer);
            }
        });
    }
}
