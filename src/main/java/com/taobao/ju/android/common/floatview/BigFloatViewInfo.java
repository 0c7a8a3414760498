/*
 * Holds settings for a large float view on top of the FloatViewInfo fields. BigFloatViewBase
 * copies mLayoutId, hideWhenClickOutOfImageZone and hideAfterClickImage once, when it is
 * constructed. It reads the two click listeners and scm each time a click is handled, so only
 * those later changes reach an existing view.
 */
package com.taobao.ju.android.common.floatview;

import android.view.View;

/**
 *
 * 大图浮层信息类
 *
 */
public class BigFloatViewInfo extends FloatViewInfo {

    public boolean showAfterImageLoaded = false;
    public boolean adjustWithImageSizeFixWidth = false;

    /**
     * Defaults to true, so touches outside the view hide it unless this is turned off before the
     * view is built.
     */
    public boolean hideWhenClickOutOfImageZone = true;

    /**
     * 是否点击图片后就隐藏
     */
    public boolean hideAfterClickImage = false;

    /**
     * These are package-private, so code outside this package reaches them only through the
     * accessors below.
     */
    int timesInOneDay;
    int showInterval;

    /**
     * When set, replaces the built-in tracking and navigation for image clicks.
     */
    public View.OnClickListener imageClickListener;
    /**
     * When set, runs after the window is hidden and replaces the built-in close tracking.
     */
    public View.OnClickListener closeClickListener;

    /**
     * Zero or negative selects the default layout. A positive id must name a layout holding the
     * two ids that BigFloatViewBase looks up.
     */
    public int mLayoutId;

    /**
     * Sent as the SCM parameter in click tracking.
     */
    public String scm;

    public int getTimesInOneDay() {
        return timesInOneDay;
    }

    public void setTimesInOneDay(int timesInOneDay) {
        this.timesInOneDay = timesInOneDay;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public int getmLayoutId() {
        return mLayoutId;
    }

    public void setmLayoutId(int mLayoutId) {
        this.mLayoutId = mLayoutId;
    }

    public boolean isShowAfterImageLoaded() {
        return showAfterImageLoaded;
    }

    public void setShowAfterImageLoaded(boolean showAfterImageLoaded) {
        this.showAfterImageLoaded = showAfterImageLoaded;
    }

    public boolean isAdjustWithImageSizeFixWidth() {
        return adjustWithImageSizeFixWidth;
    }

    public void setAdjustWithImageSizeFixWidth(boolean adjustWithImageSizeFixWidth) {
        this.adjustWithImageSizeFixWidth = adjustWithImageSizeFixWidth;
    }

    public boolean isHideWhenClickOutOfImageZone() {
        return hideWhenClickOutOfImageZone;
    }

    public void setHideWhenClickOutOfImageZone(boolean hideWhenClickOutOfImageZone) {
        this.hideWhenClickOutOfImageZone = hideWhenClickOutOfImageZone;
    }

    public View.OnClickListener getImageClickListener() {
        return imageClickListener;
    }

    public void setImageClickListener(View.OnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public View.OnClickListener getCloseClickListener() {
        return closeClickListener;
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public boolean isHideAfterClickImage() {
        return hideAfterClickImage;
    }

    public void setHideAfterClickImage(boolean hideAfterClickImage) {
        this.hideAfterClickImage = hideAfterClickImage;
    }

}
