/*
 * Mutable holder of float view display settings, layered on FloatViewData. Its accessors only read
 * and write fields, with no validation and no defaults beyond the field initialisers.
 */
package com.taobao.ju.android.common.floatview;

import android.view.View;

public class FloatViewConfig extends FloatViewData {

	/**
	 * These two fields are package-private, so code outside this package reaches them only through
	 * their accessors.
	 */
	int timesInOneDay;
	int showInterval;
	public int mLayoutId;
	/**
	 * Defaults: showAfterImageLoaded, adjustWithImageSizeFixWidth and hideAfterClickImage start
	 * false, hideWhenClickOutOfImageZone starts true, and both listeners start null.
	 */
	public boolean showAfterImageLoaded = false;

	public boolean adjustWithImageSizeFixWidth = false;
	public boolean hideWhenClickOutOfImageZone = true;
	public boolean hideAfterClickImage = false;
	public View.OnClickListener imageClickListener;
	public View.OnClickListener closeClickListener;

	/**
	 * scm has no accessor and is reachable only as a public field.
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

	/**
	 * getmLayoutId and setmLayoutId do the same as direct access to the public mLayoutId.
	 */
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
