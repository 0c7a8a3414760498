/*
 * Holds one float view's configuration as parsed by FloatViewManager: on/off switch, size,
 * animation type, image and action URLs, weekday and daily time-window strings, the time windows
 * converted to millis, tracking parameters and a type number. Getters and setters sit alongside
 * public fields, and the manager writes several fields directly.
 */
package com.taobao.ju.android.common.floatview;

import android.util.SparseArray;

import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 小浮层信息
 *
 */

public class FloatViewInfo {
    /**
     * The manager keeps a parsed entry only when this equals "on", ignoring case.
     */
    public String mSwitch;
    public int mFloatViewWidth;
    public int mFloatViewHeight;
    /**
     * FloatViewManager's parser leaves both pixel sizes at 0.
     */
    public int mFloatViewWidthPix;
    public int mFloatViewHeightPix;
    public String mAnimationType;
    public String mImgUrl;
    public String mActionUrl;
    /**
     * Day numbers as strings with Sunday as "0", matched by exact string equality, so "01" does
     * not match Monday.
     */
    public List<String> mWeekdays;
    /**
     * Each entry looks like "HH:mm-HH:mm", and its list position becomes its key in
     * mTimePeriodMap.
     */
    public List<String> mTimeOn;
    /**
     * Each value is {start, end} in epoch millis. Later checks use only the time of day, and
     * unparsable entries leave gaps in the keys.
     */
    public SparseArray<long[]> mTimePeriodMap;
    /**
     * Never null after construction, and the parser merges the configured tracking map into it.
     */
    public JTrackParams trackParams = new JTrackParams();

    /**
     * Taken from the configured "type", which is 0 when absent.
     */
    public int type;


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
