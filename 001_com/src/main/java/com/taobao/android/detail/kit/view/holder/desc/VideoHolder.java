/*
 * Reserves a full-width container for a description video, sized to the model's aspect ratio. The
 * video itself is requested by posting a VideoEvent that carries the container. createVideoView
 * builds the container and remembers the model, and onResume needs both before it posts that
 * event, which it does once per holder. The resume, pause and destroy callbacks are forwarded
 * through VideoViewEventPoster.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.protocol.utils.DetailConstants;
import com.taobao.android.detail.sdk.event.basic.VideoEvent;
import com.taobao.android.detail.sdk.event.video.VideoViewEventPoster;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.VideoViewModel;
import com.taobao.android.trade.event.EventBus;

public class VideoHolder extends BaseDescHolder {

    private RelativeLayout videoContainer;
    private VideoViewModel videoModel;
    /**
     * Set after the first VideoEvent is posted, so later resumes do not request the video again.
     */
    private boolean videoEventSent = false;

    @Override
    protected boolean isInvalid(DescViewModel data) {
        return isVideoEmpty((VideoViewModel) data);
    }

    @Override
    protected void onBindData(DescViewModel data) {
        bindVideo((VideoViewModel) data);
    }

    @Override
    protected View onCreateView(DescViewModel data) {
        return createVideoView((VideoViewModel) data);
    }

    public VideoHolder(Activity activity) {
        super(activity);
    }

    /**
     * 视频
     */
    protected View createVideoView(VideoViewModel data){
        View contentView=null;
        // Returns null when the model is null or DetailAdapters reports that video is not
        // supported.
        if(data!=null && DetailAdapters.isSupportVideo()){
            if(!TextUtils.isEmpty(data.videoUrl)) {
                //根据服务器数据显示比例来显示视频区域
                float scale=data.height/((VideoViewModel) this.data).width;
                int videoWidth=DetailConstants.screen_width;
                int videoHeight=(int)(videoWidth*scale);
                videoContainer=new RelativeLayout(activity);
                AbsListView.LayoutParams lp=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,videoHeight);
                videoContainer.setLayoutParams(lp);
                contentView=videoContainer;
                contentView.setContentDescription("视频");
                videoModel=data;
            }else{
                // With an empty URL, this returns whatever container an earlier call built, or
                // null if there was none.
                contentView=videoContainer;
            }
        }
        return contentView;
    }

    protected boolean isVideoEmpty(VideoViewModel data) {
        return false;
    }

    protected void bindVideo(VideoViewModel data) {
    }

    @Override
    public void onResume() {
        // Everything here, including super.onResume, runs only when the holder's current model has
        // a non-empty video URL.
        if (data != null && !TextUtils.isEmpty(((VideoViewModel) data).videoUrl)) {
            // videoModel is non-null only after createVideoView has handled a model with a URL, so
            // the event can be posted only after that.
            if (!videoEventSent && videoModel != null) {
                VideoEvent videoEvent = new VideoEvent(videoModel.position, videoModel.videoUrl,
                        videoModel.thumbnail, videoContainer, videoModel.width,
                        videoModel.height);
                videoEvent.setScm(videoModel.scm);
                videoEvent.setSpm(((VideoViewModel) data).spm);
                videoEvent.setAutoWifi(false);
                videoEvent.setVideoId(videoModel.videoId);
                EventBus.post(activity, videoEvent);
                videoEventSent = true;
            }

            VideoViewEventPoster.postViewOnResumeEvent(activity, null);
            super.onResume();
        }
    }

    @Override
    public void onPause(boolean isMultiWindow, boolean isInMultiWindowMode) {
        // Unlike resume, pause is forwarded unconditionally, before the base class handles it.
        VideoViewEventPoster.postViewOnPauseEvent(activity, isMultiWindow, isInMultiWindowMode, null);
        super.onPause(isMultiWindow, isInMultiWindowMode);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // Destroy is posted before the base class tears down.
        VideoViewEventPoster.postViewOnDestroyEvent(activity, null);

        super.onDestroy();
    }
}
