/* Stand-in for the YouTube Android Player API (not served here): why a player could not start.
 * The stand-in player always starts, so no reason is ever given. */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
