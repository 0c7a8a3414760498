/*
 * Reserves a full-width container for a video and asks the event system to play it, without
 * creating a player itself. getContentView builds the container and stores the model, and onResume
 * posts one VideoPlayEvent for that container and then a view-resume event. onPause and onDestroy
 * forward the matching view events before calling super. onResume does nothing unless
 * getContentView has stored video data.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.VideoPlayEvent;
import com.taobao.android.detail.sdk.event.video.ViewEvents;
import com.taobao.android.detail.sdk.vmodel.desc.VideoViewModel;
import com.taobao.android.trade.event.EventCenter;

/**
 * 视频播放的holder，只触发视频播放事件
 */
public class VideoHolder extends AbstractDescHolder<VideoViewModel> {
    /**
     * Set only by getContentView when a video URL is present.
     */
    private VideoViewModel videoData;
    /**
     * Ensures the play event is posted once per holder.
     */
    private boolean playStarted;

    private RelativeLayout videoContainer;

    @Override
    protected void fillData(VideoViewModel data) {

    }

    public VideoHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View getContentView(VideoViewModel data) {
        View videoView = null;
        if (data != null && DetailAdapterManager.supportVideo) {
            if (!TextUtils.isEmpty(data.videoUrl)) {
                int videoHeight;
                // The height follows the video's aspect ratio across the full screen width, e.g.
                // 1080 × 0.5625 = 607.
                float videoRatio = data.height / this.data.width;
                videoHeight = (int) (CommonUtils.screen_width * videoRatio);
                videoContainer = new RelativeLayout(activity);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
                videoContainer.setLayoutParams(lp);
                videoContainer.setContentDescription("视频");
                this.videoData = data;
            }
            // With an empty URL, any earlier container, or null, is returned.
            videoView = videoContainer;
        }

        return videoView;
    }

    @Override
    protected boolean isInvalid(VideoViewModel data) {
        return false;
    }

    @Override
    public void onResume() {
        // super.onResume runs only for a model with a video URL.
        if (data != null && !TextUtils.isEmpty(data.videoUrl)) {
            // Needs videoData from getContentView, and posts the event only once.
            if (!playStarted && videoData != null) {
                VideoPlayEvent videoEvent = new VideoPlayEvent(videoData.position, videoData.videoUrl, videoData.thumbnail, videoContainer, videoData.width, videoData.height);
                videoEvent.setScm(videoData.scm);
                // The spm comes from the bound data, while the other fields come from videoData.
                videoEvent.setSpm(data.spm);
                videoEvent.setAutoWifi(false);
                videoEvent.setVideoId(videoData.videoId);
                EventCenter.post(activity, videoEvent);
                playStarted = true;
            }
            ViewEvents.postViewOnResumeEvent(activity, null);
            super.onResume();
        }
    }

    @Override
    public void onPause(boolean a, boolean b) {
        // Both pause flags are passed on unchanged.
        ViewEvents.postViewOnPauseEvent(activity, a, b, null);
        super.onPause(a, b);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Posts the destroy event before the base cleanup.
        ViewEvents.postViewOnDestroyEvent(activity, null);
        super.onDestroy();
    }
}
