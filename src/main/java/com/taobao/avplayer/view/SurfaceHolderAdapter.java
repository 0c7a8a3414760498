/*
 * Adapts a TextureVideoView to the SurfaceHolder interface so code that expects a holder can read
 * the surface and its size. Most methods do nothing. The ones that act read or write the view's
 * package-private fields: surface, videoWidth, videoHeight, surfaceFrame and textureView.
 */
package com.taobao.avplayer.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.taobao.avplayer.util.ApkDebugChecker;
import com.taobao.avplayer.util.DWLogUtils;

class SurfaceHolderAdapter implements SurfaceHolder {

    final TextureVideoView playerView;

    SurfaceHolderAdapter(TextureVideoView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void addCallback(Callback callback) {

    }

    @Override
    public void removeCallback(Callback callback) {

    }

    @Override
    public boolean isCreating() {
        // Reports true whenever the view holds a Surface, not only while one is being created.
        return playerView.surface != null;
    }

    @Override
    public void setType(int i) {

    }

    @Override
    public void setFixedSize(int width, int height) {
        if (ApkDebugChecker.isApkDebuggable()) {
            DWLogUtils.d(playerView.logTag, "setFixedSize >>> width:" + width + ", height:" + height);
        }

        // The passed width and height are only compared with the texture view's current layout
        // size. On a mismatch, the view's stored videoWidth and videoHeight are applied instead.
        if ((playerView.textureView.getWidth() != width || playerView.textureView.getHeight() != height)) {
            playerView.setVideoSize(playerView.videoWidth, playerView.videoHeight);
        }
    }

    @Override
    public void setSizeFromLayout() {

    }

    @Override
    public void setFormat(int i) {

    }

    @Override
    public void setKeepScreenOn(boolean b) {

    }

    @Override
    public Canvas lockCanvas() {
        return null;
    }

    @Override
    public Canvas lockCanvas(Rect rect) {
        return null;
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {

    }

    @Override
    public Rect getSurfaceFrame() {
        // Reuses the view's single surfaceFrame Rect, so every caller gets the same object and
        // sees it change on later calls.
        playerView.surfaceFrame.set(0, 0, playerView.videoWidth, playerView.videoHeight);
        return playerView.surfaceFrame;
    }

    @Override
    public Surface getSurface() {
        return playerView.surface;
    }
}
