// Stand-in for the animation kit's view (the maker's vector-animation renderer, not in the tree): it keeps the
// animation's data, image source and progress that its callers set, and renders no frame.
package com.taobao.android.animationkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import org.json.JSONObject;

public class AnimationView extends View {

    public interface BitmapFetcher {
        Bitmap fetchBitmap(String assetsFileName);
    }

    private boolean autoPlay;
    private String imageAssetsFolder;
    private JSONObject animation;
    private BitmapFetcher bitmapFetcher;
    private float progress;

    public AnimationView(Context context) {
        super(context);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setImageAssetsFolder(String folder) {
        this.imageAssetsFolder = folder;
    }

    public void setAnimation(JSONObject animation) {
        this.animation = animation;
    }

    public void setBitmapFetcher(BitmapFetcher fetcher) {
        this.bitmapFetcher = fetcher;
    }

    /** Progress from 0 to 1, clamped. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }
}
