/*
 * Creates video player builders and timeline controllers for an activity. A controller is set up
 * with a DWInstance plus a video id, token and video URL, is given a bottom view, and exposes a
 * view of its own. It reports scrolls, request failures and progress through an
 * onBlackLightTimelineCallback registered with setIctCallback, and it offers pause, resume and
 * destroy calls for the page to drive.
 */
package com.taobao.android.detail.protocol.adapter.optional;

import android.app.Activity;
import android.view.View;

import com.taobao.avplayer.DWInstance;

import java.util.Map;

public interface IDWVideoAdapter {

    /**
     * Hands out a DWInstance.Builder for the given activity.
     */
    DWInstance.Builder newBuilder(Activity activity);

    /**
     * new 一个新的视频精彩片段控制器实例
     */
    CustomizedTimelineControllerAdapter newTLControllerInstance(Activity activity);

    /**
     * 视频精彩片段控制
     */
    public interface CustomizedTimelineControllerAdapter {

        /**
         * 初始化DWInstance 实例
         */
        void initWithDWInstance(DWInstance dwInstance, String videoId, String token, String vodUrl, boolean isSilent, Map<String, String> options);

        /**
         * 初始化精彩片段底部控制视图内容
         */
        void setBottomView(View bottomView);

        /**
         * 精彩片段视图容器
         */
        View getView();

        /**
         * 精彩片段视图状态回调
         */
        void setIctCallback(onBlackLightTimelineCallback l);

        /**
         * TL进行暂停
         */
        void onPause();

        /**
         * TL进行恢复
         */
        void onResume();

        /**
         * TL数据销毁
         */
        void onDestroy();

    }

    /**
     * Implementations receive timeline events only after being registered on a controller through
     * setIctCallback.
     */
    public interface onBlackLightTimelineCallback {
        /**
         * 精彩片段，播放模块加载事件
         */
        void onTimelineScroll(int x, int y);

        /**
         * 精彩片段请求失败，隐藏精彩片段视图
         */
        void onTimelineRequestFailure();

        /**
         * 精彩片段，进度已发生变化事件
         *
         * @param currTime 当前播放时间
         * @param total    总的播放时间
         * @param newProg  播放进度
         */
        abstract void onProgressChangedListener(int currTime, int total, int newProg);

    }
}
