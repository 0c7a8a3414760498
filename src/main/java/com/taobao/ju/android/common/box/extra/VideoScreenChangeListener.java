/*
 * Moves VideoBox's player between inline and fullscreen. Going fullscreen takes the layout from
 * its parent and adds it to the WindowManager as a full-size window. Leaving fullscreen removes
 * that window and builds a fresh inline layout in the container, resuming at the reported position
 * and play state. An exception anywhere in the swap is only logged.
 */
package com.taobao.ju.android.common.box.extra;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.video.JuVideoLayout;
import com.taobao.ju.android.common.video.callback.OnFixedScreenChangeCallback;
import com.taobao.ju.android.sdk.util.LogUtil;

class VideoScreenChangeListener implements OnFixedScreenChangeCallback {
    final VideoBox videoBox;

    VideoScreenChangeListener(VideoBox videoBox) {
        this.videoBox = videoBox;
    }

    @Override
    public void onScreenChanged(boolean fullscreen, int position, boolean isPlaying) {
        // Nothing is moved when the video was already closed or removed.
        if (videoBox.videoLayout == null) {
            return;
        }

        try {
            if (!fullscreen) {
                videoBox.videoLayout.setFullScreen(false);
                // In fullscreen the window manager, not the container, holds the layout, so it is
                // removed there.
                videoBox.windowManager.removeView(videoBox.videoLayout);
                videoBox.videoLayout = null;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // A new layout is built rather than reattaching the old one, so the screen and
                // close callbacks are set on it again.
                videoBox.videoLayout = new JuVideoLayout(videoBox.handler.getContext());
                videoBox.videoLayout.setOnFixedScreenChangeCallback(videoBox.screenChangeCallback);
                videoBox.container.addView(videoBox.videoLayout, params);
                videoBox.videoLayout.startPlayVideo(videoBox.videoData.getVideoUrl());
                // Playback resumes at the position reported by the fullscreen player.
                videoBox.videoLayout.seekTo(position);
                // 4: 暂停, 3: 播放
                if (!isPlaying) {
                    videoBox.videoLayout.setTargetState(4);
                }else {
                    videoBox.videoLayout.setTargetState(3);
                }
                videoBox.videoLayout.setOnVideoCloseCallback(videoBox.videoCloseCallback);
            }else {
                ((ViewGroup)videoBox.videoLayout.getParent()).removeView(videoBox.videoLayout);
                // The window covers the whole screen in both directions.
                WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
                windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // API level 21 and below uses the system-alert window type, except the one brand
                // checked here on release 4.4.4; that case and newer API levels use the toast
                // type. For example, API 19 on any other device gets system-alert, and API 23 gets
                // toast.
                if (Build.VERSION.SDK_INT <= 21 && !(Build.BRAND.equalsIgnoreCase("Xiaomi") && TextUtils.equals(Build.VERSION.RELEASE, "4.4.4"))) {
                    windowLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }else{
                    windowLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
                // The window never takes key focus, and touches outside its area go to the windows
                // behind it.
                windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                videoBox.windowManager.addView(videoBox.videoLayout, windowLayoutParams);
                // The fullscreen flag is set only after the window has been added.
                videoBox.videoLayout.setFullScreen(true);
            }
        } catch (Exception e) {
            // A failure such as the window manager refusing the window is logged, and the layout
            // is left at whatever step the swap reached.
            LogUtil.e(VideoBox.TAG, e);
        }
    }
}
