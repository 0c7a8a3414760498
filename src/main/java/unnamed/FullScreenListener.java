/*
 * Callback told when a player enters or leaves full screen.
 */
package unnamed;

public interface FullScreenListener {

    void onFullScreenChanged(boolean fullScreen);
}
