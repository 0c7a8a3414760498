/*
 * Lets MediaPlayer.setDisplay draw into the Surface that DefaultVideoView built from its
 * SurfaceTexture. Only getSurface, getSurfaceFrame, isCreating and setFixedSize read or act on the
 * view. The callback, format, type and keep-screen-on methods do nothing, and both lockCanvas
 * methods return null.
 */
package com.taobao.avplayer.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.verify.Verifier;

/**
 * 供MediaPlayer.setDisplay使用的SurfaceHolder，提供DefaultVideoView的Surface与视频尺寸。
 */
class VideoSurfaceHolder implements SurfaceHolder {

    /**
     * Read on every call, so results follow the view's current fields rather than a snapshot.
     */
    final DefaultVideoView videoView;

    VideoSurfaceHolder(final DefaultVideoView videoView) {
        this.videoView = videoView;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void addCallback(final Callback callback) {
        // 不需要实现
    }

    @Override
    public void removeCallback(final Callback callback) {
        // 不需要实现
    }

    @Override
    public boolean isCreating() {
        // True whenever the view holds a Surface.
        return this.videoView.mSurface != null;
    }

    @Override
    public void setType(final int type) {
        // 不需要实现
    }

    @Override
    public void setFixedSize(final int width, final int height) {
        if (DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d(videoView.mTag, "setFixedSize >>> width:" + width + ", height:" + height);
        }

        // The arguments are only compared with the view's size; the view's own video size is what
        // gets applied. For example, a 640x360 video in a 1080x608 view leads to setVideoSize(640,
        // 360) and a new layout pass.
        if (videoView.getWidth() != width || videoView.getHeight() != height) {
            videoView.setVideoSize(videoView.mVideoWidth, videoView.mVideoHeight);//提供给texturevie调用requestlayout 方法 进行onmeasure方法调用
        }

    }

    @Override
    public void setSizeFromLayout() {
        // 不需要实现
    }

    @Override
    public void setFormat(int format) {
        // 不需要实现
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        // 不需要实现
    }

    @Override
    public Canvas lockCanvas() {
        return null;
    }

    @Override
    public Canvas lockCanvas(final Rect dirty) {
        return null;
    }

    @Override
    public void unlockCanvasAndPost(final Canvas canvas) {
        // 不需要实现
    }

    @Override
    public Rect getSurfaceFrame() {
        // Reports the video size, not the view size, in the view's shared Rect, so callers see
        // later changes to it.
        this.videoView.mSurfaceFrame.set(0, 0, videoView.mVideoWidth, videoView.mVideoHeight);
        return this.videoView.mSurfaceFrame;
    }

    @Override
    public Surface getSurface() {
        return this.videoView.mSurface;
    }
}
