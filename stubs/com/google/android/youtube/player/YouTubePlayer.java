/* Stand-in for the YouTube Android Player API (not served here): a player that plays nothing but
 * keeps the video cued in it, which tests can read. */
package com.google.android.youtube.player;

public final class YouTubePlayer {

    public enum PlayerStyle {
        DEFAULT
    }

    /**
     * What hands out players; the player fragment is one.
     */
    public interface Provider {
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    private String cuedVideoId;

    YouTubePlayer() {
    }

    /**
     * The player shows nothing, so the style is not kept.
     */
    public void setPlayerStyle(PlayerStyle style) {
    }

    /**
     * Loads the video's id without playing it.
     */
    public void cueVideo(String videoId) {
        cuedVideoId = videoId;
    }

    public String getCuedVideoId() {
        return cuedVideoId;
    }
}
