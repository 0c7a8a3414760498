// Stand-in for the video player's instance (com.taobao.avplayer, its obfuscated DWInstance): there is no player, so the
// view is a frame that shows the picture view or the background colour, and play/pause do nothing.
package com.taobao.avplayer;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ah {
    private final FrameLayout view;

    ah(Activity activity) {
        view = new FrameLayout(activity);
    }

    public FrameLayout getView() {
        return view;
    }

    public void setVideoLifecycleListener(IDWVideoLifecycleListener listener) {
    }

    public void start() {
    }

    public void playVideo() {
    }

    public void pauseVideo() {
    }

    public void closeVideo() {
    }

    public void destroy() {
        view.removeAllViews();
    }

    public long getDuration() {
        return 0;
    }

    public void setVideoBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public void setPicImageView(ImageView imageView) {
        view.removeAllViews();
        if (imageView != null) {
            view.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public static class a {
        private final Activity activity;

        public a(Activity activity) {
            this.activity = activity;
        }

        public a setVideoUrl(String url) {
            return this;
        }

        public a setVideoId(String id) {
            return this;
        }

        public a setWidth(int width) {
            return this;
        }

        public a setHeight(int height) {
            return this;
        }

        public a setBizCode(String bizCode) {
            return this;
        }

        public a setVideoLoop(boolean loop) {
            return this;
        }

        public a setMute(boolean mute) {
            return this;
        }

        public a setDWInstanceType(DWInstanceType type) {
            return this;
        }

        public ah create() {
            return new ah(activity);
        }
    }
}
