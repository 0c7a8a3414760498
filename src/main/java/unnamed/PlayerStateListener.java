/*
 * Callback for player state changes, given the play-when-ready flag, a state code and a playing
 * flag.
 */
package unnamed;

public interface PlayerStateListener {
    void onStateChanged(boolean playWhenReady, int playbackState, boolean isPlaying);
}
