package com.taobao.ju.android.common.widget.pulltorefresh;

import java.util.List;

public class AnimaConfig{
    public List<String> pics;  //动画图片数组
    /**
     * All four values, including the height, are multiplied by the screen width in
     * DefaultRefreshHeader.getW.
     */
    public float[] bgPos; //背景图的位置 因为屏幕适配问题 数组里面的值是全屏的比例 依次代表 左 下 宽 高
    public float[] animationPos; //动画图的位置 因为屏幕适配问题 数组里面的值是全屏的比例 依次代表 左 下 宽 高
    public String bgPic; //背景图名称
    /**
     * Passed to AnimationDrawable.addFrame, so it is in milliseconds.
     */
    public int duration; //每帧的播放时长
}
