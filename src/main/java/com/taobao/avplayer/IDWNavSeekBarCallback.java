package com.taobao.avplayer;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the host adjust the seek bar once laid out and receive its touch events.
 */
public interface IDWNavSeekBarCallback {

    /**
     * 当SeekBar被创建的时候回调该方法, 用于业务层拓展事件处理等
     * 比如进度条更新时候分享数量, 时间顺移位和进度一致, 可以用进度条的MarginLeft实现
     * @param dwSeekBar 进度条
     */
    void onNavSeekBarLayout(View dwSeekBar);

    /**
     * 将SeekBar上的MotionEvent 透传出去
     */
    void onTouchEvent(MotionEvent motionEvent);
}
