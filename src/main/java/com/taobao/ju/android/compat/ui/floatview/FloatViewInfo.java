/*
 * Holds a floating view's settings as public fields, each with a getter and setter. The settings
 * are an on/off switch string, width and height, animation type, image URL, action URL, weekday
 * list, daily on/off times and a map from integers to long arrays. No method validates or copies
 * its input, so callers share the lists and map with this object.
 */
package com.taobao.ju.android.compat.ui.floatview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FloatViewInfo {

    /**
     * 是否打开悬浮窗
     */
    public String mSwitch;

    /**
     * 悬浮窗宽度
     */
    public int mFloatViewWidth;

    /**
     * 悬浮窗高度
     */
    public int mFloatViewHeight;

    /**
     * 悬浮窗动画
     */
    public String mAnimationType;

    /**
     * 悬浮窗图片url
     */
    public String mImgUrl;

    /**
     * 悬浮窗加载url
     */
    public String mActionUrl;

    /**
     * 星期几弹悬浮
     */
    public List<String> mWeekdays;

    /**
     * 每天开关悬浮的时间
     */
    public List<String> mTimeOn;
    /**
     * Maps an integer key to an array of longs. Nothing here fixes what the key means or how long
     * the array is, and the field stays null until it is set.
     */
    public HashMap<Integer, long[]> mTimePeriodMap;

    public String getSwitch() {
        return mSwitch;
    }

    public void setSwitch(String aSwitch) {
        mSwitch = aSwitch;
    }

    public int getFloatViewWidth() {
        return mFloatViewWidth;
    }

    public void setFloatViewWidth(int floatViewWidth) {
        mFloatViewWidth = floatViewWidth;
    }

    public int getFloatViewHeight() {
        return mFloatViewHeight;
    }

    public void setFloatViewHeight(int floatViewHeight) {
        mFloatViewHeight = floatViewHeight;
    }

    public String getAnimationType() {
        return mAnimationType;
    }

    public void setAnimationType(String animationType) {
        mAnimationType = animationType;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        mImgUrl = imgUrl;
    }

    public String getActionUrl() {
        return mActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        mActionUrl = actionUrl;
    }

    public List<String> getWeekday() {
        return mWeekdays;
    }

    /**
     * Takes only an ArrayList although the field is a List. Assigning the public field directly
     * still accepts any List.
     */
    public void setWeekday(ArrayList<String> weekday) {
        mWeekdays = weekday;
    }

    public List<String> getTimeOn() {
        return mTimeOn;
    }

    public void setTimeOn(ArrayList<String> timeOn) {
        mTimeOn = timeOn;
    }

    public HashMap<Integer, long[]> getTimePeriodMap() {
        return mTimePeriodMap;
    }

    public void setTimePeriodMap(HashMap<Integer, long[]> timePeriodMap) {
        mTimePeriodMap = timePeriodMap;
    }


}
