/*
 * Mutable holder of data shared by float views: switch, sizes, animation type, image and action
 * URLs, weekday and time-on lists, a time period map and tracking params. Accessors only get and
 * set fields; none copies lists or validates values.
 */
package com.taobao.ju.android.common.floatview;

import android.util.SparseArray;

import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;

public class FloatViewData {
	public String mSwitch;
	public int mFloatViewWidth;
	/**
	 * The pixel sizes are separate fields, and nothing here converts between them and
	 * mFloatViewWidth or mFloatViewHeight.
	 */
	public int mFloatViewWidthPix;
	public int mFloatViewHeightPix;
	public int mFloatViewHeight;
	public String mAnimationType;
	public String mImgUrl;
	public String mActionUrl;
	public List<String> mWeekdays;
	/**
	 * Keys are ints and each value is a long array, filled and read only through the public field
	 * or its accessors.
	 */
	public SparseArray<long[]> mTimePeriodMap;
	public List<String> mTimeOn;
	public int type;
	/**
	 * trackParams is the only field created eagerly, so it is non-null unless reassigned; every
	 * other object field starts null.
	 */
	public JTrackParams trackParams = new JTrackParams();

	public String getSwitch() {
		return mSwitch;
	}

	public void setSwitch(String mSwitch) {
		this.mSwitch = mSwitch;
	}

	public int getFloatViewWidth() {
		return mFloatViewWidth;
	}

	public void setFloatViewWidth(int mFloatViewWidth) {
		this.mFloatViewWidth = mFloatViewWidth;
	}

	public int getmFloatViewWidthPix() {
		return mFloatViewWidthPix;
	}

	public void setmFloatViewWidthPix(int mFloatViewWidthPix) {
		this.mFloatViewWidthPix = mFloatViewWidthPix;
	}

	public int getmFloatViewHeightPix() {
		return mFloatViewHeightPix;
	}

	public void setmFloatViewHeightPix(int mFloatViewHeightPix) {
		this.mFloatViewHeightPix = mFloatViewHeightPix;
	}

	public int getFloatViewHeight() {
		return mFloatViewHeight;
	}

	public void setFloatViewHeight(int mFloatViewHeight) {
		this.mFloatViewHeight = mFloatViewHeight;
	}

	public String getAnimationType() {
		return mAnimationType;
	}

	public void setAnimationType(String mAnimationType) {
		this.mAnimationType = mAnimationType;
	}

	public String getImgUrl() {
		return mImgUrl;
	}

	public void setImgUrl(String mImgUrl) {
		this.mImgUrl = mImgUrl;
	}

	public String getActionUrl() {
		return mActionUrl;
	}

	public void setActionUrl(String mActionUrl) {
		this.mActionUrl = mActionUrl;
	}

	public List<String> getWeekday() {
		return mWeekdays;
	}

	/**
	 * The setter requires an ArrayList, though the field and getter use List; the same holds for
	 * setTimeOn.
	 */
	public void setWeekday(ArrayList<String> mWeekdays) {
		this.mWeekdays = mWeekdays;
	}

	public List<String> getTimeOn() {
		return mTimeOn;
	}

	public void setTimeOn(ArrayList<String> mTimeOn) {
		this.mTimeOn = mTimeOn;
	}

	public SparseArray<long[]> getTimePeriodMap() {
		return mTimePeriodMap;
	}

	public void setTimePeriodMap(SparseArray<long[]> mTimePeriodMap) {
		this.mTimePeriodMap = mTimePeriodMap;
	}

}
