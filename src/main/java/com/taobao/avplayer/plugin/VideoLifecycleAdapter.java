/*
 * Handles video player lifecycle callbacks for the plugin, acting only on close, full-screen and
 * normal-screen events while the other callbacks do nothing. Every handler that acts works through
 * the plugin's shared mDWInstance field and does nothing when that field or its view is null.
 * Closing removes the view, destroys the instance and clears the field, so later screen callbacks
 * are skipped.
 */
package com.taobao.avplayer.plugin;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.constants.StatusBarUtils;

class VideoLifecycleAdapter implements IDWVideoPlayerLifecycleListener {
    /**
     * The plugin whose mDWInstance this adapter reads and, on close, sets to null.
     */
    final DWVideoPlayerApiPlugin apiPlugin;

    VideoLifecycleAdapter(DWVideoPlayerApiPlugin plugin) {
        this.apiPlugin = plugin;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause(boolean isChangeScreen) {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoSeekTo(int position) {
    }

    @Override
    public void onVideoPrepared(Object mediaPlayer) {
    }

    @Override
    public void onVideoError(Object mediaPlayer, int what, int extra) {
    }

    @Override
    public void onVideoInfo(Object mediaPlayer, int what, int extra) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoClose() {
        // Detach the view before destroy, then null the field so later callbacks see no instance.
        if (!(this.apiPlugin.mDWInstance == null || this.apiPlugin.mDWInstance.getView() == null)) {
            ((ViewGroup) this.apiPlugin.mDWInstance.getView().getParent()).removeView(this.apiPlugin.mDWInstance.getView());
            this.apiPlugin.mDWInstance.destroy();
            this.apiPlugin.mDWInstance = null;
        }
    }

    @Override
    public void onVideoTimeChanged(int currentPosition) {
    }

    @Override
    public void onVideoFullScreen() {
        if (!(this.apiPlugin.mDWInstance == null || this.apiPlugin.mDWInstance.getView() == null)) {
            // Clears all four margins of the player view's FrameLayout parameters.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.apiPlugin.mDWInstance.getView().getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
        }
    }

    @Override
    public void onVideoNormalScreen() {
        // Only the top margin is set here; the other margins keep whatever they held, such as zero
        // after full screen.
        if (!(this.apiPlugin.mDWInstance == null || this.apiPlugin.mDWInstance.getView() == null)) {
            // keep the player below the status bar when leaving full screen
            ((FrameLayout.LayoutParams) this.apiPlugin.mDWInstance.getView().getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(this.apiPlugin.mDWInstance.getContext());
        }
    }
}
