/*
 * Implements ITMImageLoadFeature and the layout callback as a no-op feature: each public method
 * has an empty body or returns a fixed value (false, 0 or an empty string), so attaching it to an
 * ImageView neither loads images nor reacts to layout, scroll or touch. Only the private
 * setBackgroundInner contains logic.
 */
package com.tmall.wireless.ui.feature;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tmall.uikit.feature.callback.LayoutCallback;
import com.tmall.wireless.ui.widget.ImageOptions;

public class TMImageLoadFeature extends ITMImageLoadFeature implements LayoutCallback {

    private boolean hasRetryDown = false;

    public void setHost(ImageView host) {
    }

    @Override
    public void constructor(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    public void setFadeInDuration(int fadeInDuration) {
    }


    public void fadeInAllTime(boolean fadein) {
    }

    public void setSuccessListener(LoadSuccListener successListener) {
    }

    public void setFailListener(ITMImageLoadFeature.LoadFailListener failListener) {

    }

    public void setBorrowSuccListener(ITMImageLoadFeature.BorrowSuccListener borrowSuccListener) {

    }


    /**
     * Layout callback hooks run around the host's onLayout; both are empty, so layout changes
     * trigger nothing.
     */
    public void beforeOnLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void afterOnLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void skipAutoSize(boolean skipAutoSize) {
    }

    public void disableBrrowBitmap(boolean disableBrrowBitmap) {
    }

    public void retainBackgroundAfterLoadSuccess(boolean retain) {
    }

    public void setManualRetry(Boolean manualRetry) {
    }

    public void enterRestoreMode() {
    }

    public void setImageUrl(String url, int width, int height) {
    }


    /**
     * Extra overload not declared in the base contract; it is empty too, so options passed here
     * are discarded.
     */
    public void setImageUrl(ImageOptions options) {
    }

    public void setPlaceHoldImageResId(int resId) {
    }

    public void setPlaceHoldDrawable(Drawable drawable) {
    }

    public void setErrorImageResId(int errorImageResId) {
    }

    /**
     * Always false, so callers see this feature as never scrolling.
     */
    public boolean isScroll() {
        return false;
    }


    public void pause() {
    }

    public void pause(long time) {
    }

    public void resume() {
    }

    public void fillImageDrawable(Drawable drawable, boolean immediate) {
    }


    /**
     * setBackground exists only from API 16, so older releases use setBackgroundDrawable; with no
     * host attached, nothing happens.
     */
    private void setBackgroundInner(Drawable drawable) {
        final ImageView host = getHost();
        if (host != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                host.setBackground(drawable);
            } else {
                host.setBackgroundDrawable(drawable);
            }
        }
    }

    public void clearCache() {
    }

    /**
     * Returns a fixed 0 with no measurement behind it.
     */
    public int getConsume() {
        return 0;
    }


    public boolean isFadeIn() {
        return false;
    }

    public boolean isRetainBackgroundAfterLoadSuccess() {
        return false;
    }

    public void setFadeIn(boolean show) {
    }

    public String getImageUrl() {
        return "";
    }


    public String getFinalLoadingUrl() {
        return "";
    }

    public void release() {
    }

    /**
     * Returning false means this feature never consumes a touch event.
     */
    public boolean intercepterTouch(MotionEvent ev) {
        return false;
    }

    public void setPlaceholderRawUrl(String placeholderRawUrl) {
    }

    @Override
    public boolean isAnimatedDrawable() {
        return false;
    }

   
}
