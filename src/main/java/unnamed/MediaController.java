package unnamed;

import com.taobao.ju.android.common.video.interf.IPlayerController;
import android.view.ViewGroup;

/**
 * Controller UI for a video player.
 */
public interface MediaController {
    // show the controller view
    void show();

    /**
     * Implementations build their controls and add them to parentView here. DefaultUIController
     * has no views until this runs.
     */
    void attachTo(ViewGroup parentView);

    // set the player being controlled
    void setMediaPlayer(IPlayerController player);

    // call when the fullscreen icon need to be updates
    void updateFullScreenIcon(boolean fullscreen);

    // call when the controller need to be hide
    void hide();

    // call when play/pause icon need to be updates
    void updatePlayIcon(boolean playing);

    // set the controller visibility state
    void toggleVisibility();

    // when hide the controller, you can set which controller view need to be invisible here, like time.
    void setControlsVisibility(int visible);

    /**
     * reactive the control status
     */
    void reset();
}
