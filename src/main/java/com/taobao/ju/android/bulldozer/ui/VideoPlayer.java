/*
 * Builds an `ah` instance through `ah.a` from the values collected in VideoPlayerBuilder, and
 * starts it as soon as build() is called. The VIDEO instance type gets the video setup with mute
 * and a lifecycle listener; any other type, null included, gets the picture setup with a cover
 * image. play and pause act only for VIDEO. The remaining public methods forward to the same-named
 * calls on `player`, so they depend on construction having finished.
 */
package com.taobao.ju.android.bulldozer.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.taobao.avplayer.DWInstanceType;
import com.taobao.avplayer.IDWVideoLifecycleListener;
import com.taobao.avplayer.ah;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.widget.JuImageView;

public class VideoPlayer {

    private String url;
    private String videoId;
    private String cover;
    private int height;
    private int width;
    private String bizCode;
    /**
     * Assigned during construction by one of the two create methods; each public method after that
     * calls it directly.
     */
    ah player;
    /**
     * Only VIDEO selects the video path; every other value, null included, selects the picture
     * path.
     */
    DWInstanceType type;
    private Context context;
    private boolean loop;
    private boolean mute;
    private IDWVideoLifecycleListener lifecycleListener;

    /**
     * Reachable only through build(); it copies the builder values, so later builder calls do not
     * affect this instance.
     */
    private VideoPlayer(VideoPlayerBuilder builder) {
        this.videoId = builder.id;
        this.url = builder.url;
        this.cover = builder.cover;
        this.height = builder.height;
        this.width = builder.width;
        this.bizCode = builder.bizCode;
        this.context = builder.context;
        this.loop = builder.loop;
        this.type = builder.type;
        this.mute = builder.mute;
        this.lifecycleListener = builder.lifecycleListener;
        initPlayer();

    }

    private void initPlayer() {
        if(type == DWInstanceType.VIDEO) {
            createVideoPlayer();
        } else {
            createPicPlayer();
        }

    }

    /**
     * Does nothing unless the type is VIDEO; pause follows the same rule.
     */
    public void play() {
        if(type == DWInstanceType.VIDEO) {
            player.playVideo();
        }

    }

    public void pause() {
        if(type == DWInstanceType.VIDEO) {
            player.pauseVideo();
        }
    }

    public View getView() {
        return player.getView();
    }

    public void setBackgroundColor(int color) {
        player.setVideoBackgroundColor(color);
    }

    public void close() {
        player.closeVideo();
    }

    public void destroy() {
        player.destroy();
    }

    public long getDuration() {
        return this.player.getDuration();
    }

    private void createVideoPlayer() {
        // The context must be an Activity, or this cast throws; createPicPlayer has the same
        // requirement.
        ah.a builder = new ah.a((Activity) context);
        builder.setVideoUrl(this.url);
        builder.setVideoId(this.videoId);
        builder.setWidth(width);
        builder.setHeight(height);
        builder.setBizCode(bizCode);
        builder.setVideoLoop(loop);
        // Mute and the lifecycle listener are applied only on this video path; the picture path
        // ignores both.
        builder.setMute(mute);
        builder.setDWInstanceType(DWInstanceType.VIDEO);
        player = builder.create();
        player.setVideoLifecycleListener(lifecycleListener);
        // The instance is started right after creation, independently of any later play() call.
        player.start();

    }

    private void createPicPlayer() {
        ah.a builder = new ah.a((Activity) context);
        builder.setVideoUrl(this.url);
        builder.setVideoId(this.videoId);
        builder.setWidth(width);
        builder.setHeight(height);
        builder.setBizCode(bizCode);
        builder.setVideoLoop(loop);
        builder.setDWInstanceType(DWInstanceType.PIC);
        player = builder.create();
        player.start();
        // The cover must be non-null here; a protocol-relative cover starting with // gets the
        // http: scheme added in front.
        String coverUrl = cover.startsWith("//") ? "http:" + cover : cover;
        JuBaseImageView jImageView = JuImageView.loadDrawableByUrl(context, coverUrl, null);
        // The loaded image view is handed to the instance after start() has been called.
        player.setPicImageView(jImageView);
    }



    /**
     * Every setter is optional: unset ints stay 0, booleans stay false, and an unset type leads to
     * the picture path.
     */
    public static class VideoPlayerBuilder {
        private String id;
        private String url;
        private String cover;
        private int height;
        private int width;
        private String bizCode;
        private Context context;
        private boolean loop;
        private DWInstanceType type;
        private boolean mute;
        private IDWVideoLifecycleListener lifecycleListener;


        public VideoPlayerBuilder type(DWInstanceType type) {
            this.type = type;
            return this;
        }

        public VideoPlayerBuilder id(String id) {
            this.id = id;
            return this;
        }

        public VideoPlayerBuilder url(String url) {
            this.url = url;
            return this;
        }

        public VideoPlayerBuilder cover(String cover) {
            this.cover = cover;
            return this;
        }

        public VideoPlayerBuilder height(int height) {
            this.height = height;
            return this;
        }

        public VideoPlayerBuilder width(int width) {
            this.width = width;
            return this;
        }

        public VideoPlayerBuilder bizCode(String bizCode) {
            this.bizCode = bizCode;
            return this;
        }

        public VideoPlayerBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public VideoPlayerBuilder loop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public VideoPlayerBuilder mute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public VideoPlayerBuilder lifecycleListener(IDWVideoLifecycleListener listener) {
            this.lifecycleListener = listener;
            return this;
        }

        /**
         * Creates and starts the underlying instance immediately, so it also needs a context that
         * is an Activity.
         */
        public VideoPlayer build() {
            return new VideoPlayer(this);
        }

    }



}
