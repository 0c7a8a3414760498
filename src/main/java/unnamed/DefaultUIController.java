/*
 * Drives a video player's on-screen controls. It gets its views from a ControllerGenerator and
 * adds them at the bottom of a container. It forwards play, pause, seek and fullscreen taps to the
 * IPlayerController and keeps the seek bar and time labels current. A MessageHandler carries two
 * kinds of message: one hides the controls after a delay, the other refreshes progress each
 * second. The paused flag, set through updatePlayIcon, is the shared state that both auto-hide
 * scheduling and the refresh loop check. setMediaPlayer and attachTo must run before the tap
 * handlers or updateProgress, which call the player without checking it for null.
 */
package unnamed;

import com.taobao.ju.android.common.video.interf.IPlayerController;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class DefaultUIController implements MediaController {

    public IPlayerController mediaPlayer;
    public TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar seekBar;
    private ImageView playButton;
    private ImageView fullscreenButton;
    private View controlsView;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * True while the controls are shown: attachTo sets it, hide clears it, and updateProgress
     * checks it so hidden labels are not refreshed.
     */
    private boolean controlsVisible;
    /**
     * Mirrors the last updatePlayIcon call and starts true at attachTo. While it is true,
     * showWithTimeout schedules no auto-hide and the refresh loop stops.
     */
    private boolean paused;
    private int pauseIconRes;
    private int playIconRes;
    private int fullscreenIconRes;
    private int exitFullscreenIconRes;
    /**
     * Created lazily on first use. Handler's no-argument constructor binds to the calling thread's
     * looper, so that first use should come from the UI thread, where the views are changed.
     */
    private Handler handler;
    private ControllerGenerator generator;

    public DefaultUIController(ControllerGenerator controllerGenerator) {
        super();
        if (controllerGenerator == null) {
            throw new IllegalArgumentException("DefaultUIController() generator == null");
        }
        generator = controllerGenerator;
    }

    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onPlayPauseClick();
        }
    };

    private View.OnClickListener fullscreenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onFullScreenClick();
        }
    };

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        // Target position in milliseconds for the current drag. A value of -1 means this touch has
        // not moved the bar, so no seek is issued when it ends.
        private int newPosition;
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // disable the control auto hide(handler)
            showWithTimeout(-1);
            newPosition = -1;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mediaPlayer != null && fromUser) {
                int duration = mediaPlayer.getDuration();
                // Maps the 0..1000 bar scale set in bindViews to milliseconds: progress 250 with a
                // duration of 120000 gives 30000. The label shows this at once, while the player
                // keeps its old position until the drag ends.
                newPosition = (int) (duration * (progress / 1000.0f));
                if (currentTimeView != null) currentTimeView.setText(formatTime(newPosition));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only when the drag ends, and only if this touch moved the position.
            if (mediaPlayer != null && newPosition >= 0) mediaPlayer.seekTo(newPosition);
            // enable the auto hide and reset the hide timer
            showWithTimeout(5000);
        }
    };

    @Override
    public void setMediaPlayer(IPlayerController player) {
        this.mediaPlayer = player;
    }

    @Override
    public void attachTo(ViewGroup root) {
        // Views, listeners and the formatter are bound before the view is added, since formatTime
        // and every listener depend on them.
        View rootView = bindViews(root);
        // Spans the root's full width at the controller's own height, docked to the bottom edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(rootView, params);
        controlsVisible = true;
        // Starts as paused, so a show() before playback begins leaves the controls up with no
        // auto-hide timer.
        paused = true;
    }

    private View bindViews(ViewGroup root) {
        // Icon ids and views are copied out of the holder. Any view the generator left null stays
        // null here and is skipped by the null checks below.
        ControllerHolder holder = generator.generateController(root);
        pauseIconRes = holder.pauseIconRes;
        playIconRes = holder.playIconRes;
        fullscreenIconRes = holder.fullscreenIconRes;
        exitFullscreenIconRes = holder.exitFullscreenIconRes;
        controlsView = holder.controlsLayout;

        playButton = holder.playButton;
        if (playButton != null) {
            playButton.setOnClickListener(playClickListener);
        }

        fullscreenButton = holder.fullscreenButton;
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(fullscreenClickListener);
        }

        seekBar = holder.seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(seekListener);
            // 1000 steps is the scale that the seek listener and updateProgress convert positions
            // to and from.
            seekBar.setMax(1000);
        }

        totalTimeView = holder.totalTimeText;
        currentTimeView = holder.currentTimeText;
        formatBuilder = new StringBuilder();
        // The Formatter appends into formatBuilder, which formatTime empties before each use so
        // one result never carries the previous one.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        return holder.rootView;
    }

    /**
     * Show the controller on screen. It will go away automatically after 5 seconds of
     * inactivity.
     */
    @Override
    public void show() {
        showWithTimeout(5000);
    }


    /**
     * Show the controller on screen. It will go away automatically after 'timeout'
     * milliseconds of inactivity.
     *
     * @param timeout The timeout in milliseconds. Use 0 to show the controller until hide()
     *                is called.
     */
    public void showWithTimeout(int timeout) {
        // set the flags
        if (!controlsVisible) {
            controlsVisible = true;
            if (controlsView!=null) controlsView.setVisibility(View.VISIBLE);
        }
        // make sure init the handler before set the handler's messages
        if (handler == null) {
            handler = new MessageHandler(this);
        }
        // Only a positive timeout while playing schedules anything: message 2 restarts the
        // per-second refresh and message 1 hides after the delay. A zero or negative timeout, or a
        // paused player, cancels both, which is how a drag keeps the controls up.
        if (timeout > 0 && !paused) {
            handler.sendEmptyMessage(2);
            // The hide message is obtained before removeMessages(1) and is not yet queued, so only
            // older pending hides are dropped before it is sent.
            Message msg = handler.obtainMessage(1);
            handler.removeMessages(1);
            handler.sendMessageDelayed(msg, timeout);
        } else {
            handler.removeMessages(2);
            handler.removeMessages(1);
        }
    }

    /**
     * Hide the controller on screen.
     */
    @Override
    public void hide() {
        // Pending refresh messages are left alone. updateProgress keeps polling the player but
        // skips the views while controlsVisible is false.
        controlsVisible = false;
        if (controlsView!=null) controlsView.setVisibility(View.GONE);
    }

    @Override
    public void toggleVisibility() {
        if (!controlsVisible) {
            showWithTimeout(5000);
        } else {
            hide();
        }
    }

    /**
     * Format time value into hh:mm:ss
     *
     * @param timeMs Time value in milliseconds
     * @return the formated time string
     */
    public String formatTime(int timeMs) {
        // Needs bindViews to have run, since formatBuilder and formatter are created there. Hours
        // are not wrapped at 24. For example, 3725000 ms gives 3725 s: 1 hour, 125 s left, then 2
        // minutes and 5 seconds, so "01:02:05".
        int totalSeconds = timeMs / 1000;
        int hours = totalSeconds / (60 * 60);
        int tempMint = totalSeconds - hours * 60 * 60;
        int minutes = tempMint / 60;
        int seconds = totalSeconds % 60;
        formatBuilder.setLength(0);
        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * Update the seekbar and time view UI
     */
    public void updateProgress() {
        final int position = mediaPlayer.getCurrentPosition();
        final int duration = mediaPlayer.getDuration();
        int progress = 0;
        int bufferProgress = 0;
        // With a zero or unknown duration both bars stay at 0 and no division happens. Otherwise
        // position 30000 of 120000 gives 0.25, so progress is 250.
        if (duration > 0) {
            float progressValue = 1.0f * position / duration;
            progress = (int) (1000 * progressValue);
            bufferProgress = mediaPlayer.getBufferPercentage();
        }
        if (controlsVisible) {
            if (totalTimeView != null) {
                // The total label counts down the remaining time behind a minus sign: 120000 minus
                // 30000 shows "-00:01:30".
                totalTimeView.setText("-" + formatTime(duration - position));
            }
            if (currentTimeView != null) {
                currentTimeView.setText(formatTime(position));
            }
            if (seekBar != null) {
                seekBar.setProgress(progress);
                // Buffer percentage 0..100 times 10 lands on the same 0..1000 scale, so 40 percent
                // becomes 400.
                seekBar.setSecondaryProgress(bufferProgress * 10);
            }
        }
    }

    public void onFullScreenClick() {
        // switch the current video to fullscreen
        mediaPlayer.toggleFullScreen();
        // make sure init the handler before set the handler's messages
        if (handler == null) {
            handler = new MessageHandler(this);
        }
        // then start delay message to hide the controller
        Message msg = handler.obtainMessage(1);
        handler.removeMessages(1);
        handler.sendMessageDelayed(msg, 5000);
    }

    @Override
    public void updateFullScreenIcon(boolean fullscreen) {
        // Assumes the generator supplied a fullscreen button. The icon ids are the ones copied in
        // bindViews.
        if (fullscreen) {
            fullscreenButton.setImageResource(exitFullscreenIconRes);
        } else {
            fullscreenButton.setImageResource(fullscreenIconRes);
        }
    }

    public void onPlayPauseClick() {
        // The icon follows the state before the tap. updatePlayIcon also sets paused and starts or
        // stops the refresh loop.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            updatePlayIcon(false);
        } else {
            mediaPlayer.start();
            updatePlayIcon(true);
        }
        // make sure init the handler before set the handler's messages
        if (handler == null) {
            handler = new MessageHandler(this);
        }
        // Any pending hide is dropped first, so pausing keeps the controls visible. A new hide is
        // scheduled only if the player reports playing after start().
        handler.removeMessages(1);
        if (mediaPlayer.isPlaying()) {
            // then start delay message to hide the controller
            Message msg = handler.obtainMessage(1);
            handler.sendMessageDelayed(msg, 5000);
        }
    }

    @Override
    public void updatePlayIcon(boolean isPlaying) {
        // paused changes before the handler is touched, so a refresh message already queued sees
        // the new state and ends the loop. With no handler yet, nothing starts until the next
        // showWithTimeout.
        paused = !isPlaying;
        if (playButton != null) {
            if (paused) {
                playButton.setImageResource(playIconRes);
            } else {
                playButton.setImageResource(pauseIconRes);
            }
        }
        // update the progress every second
        if (handler != null) {
            if (paused) {
                handler.removeMessages(2);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void reset() {
        if (currentTimeView != null) {
            // formatTime(0) shows "00:00:00", and marking the icon as paused also stops the
            // refresh loop.
            currentTimeView.setText(formatTime(0));
        }
        if (seekBar != null) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }
        updatePlayIcon(false);
    }

    @Override
    public void setControlsVisibility(int visible) {
        // Applies only when both time labels exist, so the two labels never differ in visibility.
        if (currentTimeView != null && totalTimeView != null) {
            currentTimeView.setVisibility(visible);
            totalTimeView.setVisibility(visible);
        }
    }

    // message 1 hides the controller, message 2 refreshes the progress
    static class MessageHandler extends Handler {
        /**
         * Weak so that queued messages do not keep a detached controller alive. Once the
         * controller is collected, messages are ignored.
         */
        private final WeakReference<DefaultUIController> viewRef;

        MessageHandler(DefaultUIController view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            DefaultUIController view = viewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    view.hide();
                    break;
                case 2:
                    // Re-posts itself every 1000 ms while playing. Once paused, it removes any
                    // remaining refresh messages and stops.
                    if (!view.isPaused()) {
                        view.updateProgress();
                        msg = obtainMessage(2);
                        sendMessageDelayed(msg, 1000);
                    } else {
                        removeMessages(2);
                    }
                    break;
            }
        }
    }
}
