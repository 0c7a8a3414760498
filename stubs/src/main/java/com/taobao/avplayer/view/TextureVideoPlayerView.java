// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the player view on a TextureView; surface texture listeners hear its surface's events.
package com.taobao.avplayer.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

public class TextureVideoPlayerView extends VideoPlayerView implements TextureView.SurfaceTextureListener {
    private final List<TextureView.SurfaceTextureListener> surfaceListeners = new ArrayList<TextureView.SurfaceTextureListener>();

    public TextureVideoPlayerView(Context context) {
        super(context);
        view.setSurfaceTextureListener(this);
    }

    public void registerSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        if (listener != null && !surfaceListeners.contains(listener)) {
            surfaceListeners.add(listener);
        }
    }

    public void unregisterSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        surfaceListeners.remove(listener);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        for (TextureView.SurfaceTextureListener l : new ArrayList<TextureView.SurfaceTextureListener>(surfaceListeners)) {
            l.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        for (TextureView.SurfaceTextureListener l : new ArrayList<TextureView.SurfaceTextureListener>(surfaceListeners)) {
            l.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        for (TextureView.SurfaceTextureListener l : new ArrayList<TextureView.SurfaceTextureListener>(surfaceListeners)) {
            l.onSurfaceTextureDestroyed(surface);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        for (TextureView.SurfaceTextureListener l : new ArrayList<TextureView.SurfaceTextureListener>(surfaceListeners)) {
            l.onSurfaceTextureUpdated(surface);
        }
    }
}
