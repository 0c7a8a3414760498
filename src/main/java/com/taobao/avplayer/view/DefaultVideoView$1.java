/*
 * Adapts the enclosing video view to the SurfaceHolder interface, so code that expects a holder
 * reads the view's current surface and video dimensions. Canvas locking yields null, and the
 * callback, format, type and keep-screen-on methods do nothing; only setFixedSize can trigger a
 * resize of the view.
 */
package com.taobao.avplayer.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.verify.Verifier;

class DefaultVideoView$1 implements SurfaceHolder
{
    final DefaultVideoView videoView;
    
     DefaultVideoView$1(final DefaultVideoView videoView1) {
    	videoView = videoView1;
    	if (Boolean.FALSE)
    		String.valueOf(Verifier.class);
    }
    
    public void addCallback(final SurfaceHolder.Callback callback) {
    
    }
    
    public Surface getSurface() {
        return videoView.mSurface;
    }
    
    public Rect getSurfaceFrame() {
    	// Rebuilds the view's shared Rect from the current video size on each call, e.g. 1280x720
    	// gives (0, 0, 1280, 720).
    	videoView.mSurfaceFrame.set(0, 0, videoView.mVideoWidth, videoView.mVideoHeight);
        return videoView.mSurfaceFrame;
    }
    
    public boolean isCreating() {
        // True whenever the view holds a surface.
        return videoView.mSurface != null;
    }
    
    public Canvas lockCanvas() {
        return null;
    }
    
    public Canvas lockCanvas(final Rect rect) {
        return null;
    }
    
    public void removeCallback(final SurfaceHolder.Callback callback) {
    }
    
    public void setFixedSize(final int width, final int height) {
        if (DWSystemUtils.isApkDebuggable()) {
            DWLogUtils.d(videoView.mTag, "setFixedSize >>> width:" + width + ", height:" + height);
        }
        // The arguments are only compared with the view's size; the resize uses the stored video
        // dimensions instead.
        if (videoView.getWidth() != width || videoView.getHeight() != height) {
        	videoView.setVideoSize(videoView.mVideoWidth, videoView.mVideoHeight);
        }
    }
    
    public void setFormat(final int n) {
    }
    
    public void setKeepScreenOn(final boolean b) {
    }
    
    public void setSizeFromLayout() {
    }
    
    public void setType(final int n) {
    }
    
    public void unlockCanvasAndPost(final Canvas canvas) {
    }
}
