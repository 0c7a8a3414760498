/*
 * Carries the inflated controller views and the drawable ids for the play, pause and fullscreen
 * states from a ControllerGenerator to the controller that wires them up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ControllerHolder {
    public View rootView;
    public View controlsLayout;
    public ImageView playButton;
    public TextView totalTimeText;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public ImageView fullscreenButton;
    public int pauseIconRes;
    public int playIconRes;
    public int fullscreenIconRes;
    public int exitFullscreenIconRes;
}
