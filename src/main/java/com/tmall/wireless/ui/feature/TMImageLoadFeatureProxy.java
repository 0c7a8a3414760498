/*
 * Adapts the ITMImageLoadFeature contract onto a TMBaseImageView, so code that drives a feature
 * (such as the scroll features pausing and resuming images) controls that view directly. Loading,
 * placeholder, fade-in, pause and resume calls are forwarded to the holder. Listener setters,
 * disableBrrowBitmap, enterRestoreMode, release and setManualRetry do nothing. isScroll and
 * intercepterTouch always return false.
 */
package com.tmall.wireless.ui.feature;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taobao.phenix.animate.b;
import com.tmall.wireless.ui.TMBaseImageView;

public class TMImageLoadFeatureProxy extends ITMImageLoadFeature {
    /**
     * Set once in the constructor and never checked for null; a null holder throws on the first
     * forwarded call.
     */
    final TMBaseImageView holder;

    public TMImageLoadFeatureProxy(TMBaseImageView imageholder) {
        holder = imageholder;
    }

    @Override
    public void constructor(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    /**
     * Only the URL reaches the holder; the requested width and height are dropped.
     */
    @Override
    public void setImageUrl(final String url, final int width, final int heigh) {
        holder.setImageUrl(url);
    }

    @Override
    public String getImageUrl() {
        return holder.getImageUrl();
    }

    @Override
    public void disableBrrowBitmap(boolean disableBrrowBitmap) {

    }

    @Override
    public void enterRestoreMode() {

    }

    @Override
    public void setFadeIn(boolean show) {
        holder.setFadeIn(show);
    }

    @Override
    public void setFadeInDuration(int fadeInDuration) {
        holder.setFadeInDuration(fadeInDuration);
    }

    @Override
    public void fadeInAllTime(boolean fadein) {
        holder.setFadeInAllTime(fadein);
    }

    @Override
    public void setSuccessListener(LoadSuccListener successListener) {

    }

    @Override
    public void setFailListener(LoadFailListener failListener) {

    }

    @Override
    public void setBorrowSuccListener(BorrowSuccListener borrowSuccListener) {

    }

    @Override
    public boolean isScroll() {
        return false;
    }

    @Override
    public void setPlaceHoldImageResId(int resId) {
        holder.setPlaceHoldImageResId(resId);
    }

    @Override
    public void setPlaceHoldDrawable(Drawable drawable) {
        holder.setPlaceHoldDrawable(drawable);
    }

    @Override
    public void setErrorImageResId(int errorImageResId) {
        holder.setErrorImageResId(errorImageResId);
    }

    @Override
    public void skipAutoSize(boolean skipAutoSize) {
        holder.setSkipAutoSize(skipAutoSize);
    }

    @Override
    public void resume() {
        holder.resume();
    }

    @Override
    public void pause() {
        holder.pause();
    }


    /**
     * The time is ignored, so the fling start time passed by a scroll feature's pause(View,
     * boolean) behaves like a plain pause.
     */
    @Override
    public void pause(long time) {
        holder.pause();
    }

    /**
     * Empty, so a pause followed by release still leaves the holder's own state intact.
     */
    @Override
    public void release() {
    }

    @Override
    public String getFinalLoadingUrl() {
        return holder.getFinalLoadUrl();
    }

    @Override
    public void retainBackgroundAfterLoadSuccess(boolean retain) {
        holder.retainBackgroundAfterLoadSuccess(retain);
    }

    @Override
    public void setManualRetry(Boolean manualRetry) {
    }


    @Override
    public boolean intercepterTouch(MotionEvent ev) {
        return false;
    }

    @Override
    public void setPlaceholderRawUrl(String placeholderRawUrl) {
        holder.setPlaceholderRawUrl(placeholderRawUrl);
    }


    /**
     * A null drawable fails the instanceof test, so an empty view reports false.
     */
    @Override
    public boolean isAnimatedDrawable() {
        Drawable draw = holder.getDrawable();
        return draw instanceof b;
    }
}
