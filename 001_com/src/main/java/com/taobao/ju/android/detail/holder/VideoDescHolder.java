/*
 * Builds a tappable video block for the description section: a container as wide as the screen
 * whose height follows the video's aspect ratio, holding a thumbnail on a black background and a
 * centered play icon. Tapping it posts a VideoEvent through EventBus. canHandle, bindView and
 * createView cast the DescModel to VideoDescModel and hand it to acceptsVideo, bindVideoItem and
 * buildVideoView. Here acceptsVideo always returns false and bindVideoItem does nothing.
 */
package com.taobao.ju.android.detail.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.holder.desc.BaseDescHolder;
import com.taobao.android.detail.protocol.constants.DetailConstants;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.protocol.adapter.core.ImageSize;
import com.taobao.android.detail.sdk.event.basic.VideoEvent;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.desc.DescModel;
import com.taobao.android.detail.sdk.vmodel.desc.VideoDescModel;
import com.taobao.android.trade.event.EventBus;
import com.taobao.ju.android.detail.DetailResources.DrawableResource;

/**
 * 视频holder
 */
public class VideoDescHolder extends BaseDescHolder {
    /**
     * Set by each build that has a video URL, and read by the click listener as the event's view.
     */
    private RelativeLayout videoContainer;
    private ImageView playIcon;

    @Override
    protected boolean canHandle(DescModel model) {
        return acceptsVideo((VideoDescModel) model);
    }

    @Override
    protected void bindView(DescModel model) {
        bindVideoItem((VideoDescModel) model);
    }

    @Override
    protected View createView(DescModel model) {
        return buildVideoView((VideoDescModel)model);
    }

    public VideoDescHolder(Activity activity) {
        super(activity);
    }

    /**
     * 构造视频视图
     */
    protected View buildVideoView(final VideoDescModel videoModel) {
        RelativeLayout view = null;
        // A null model, or no video support reported by DetailAdapters, yields null.
        if (videoModel != null && DetailAdapters.isSupportVideo()) {
            if (!TextUtils.isEmpty(videoModel.videoUrl)) {
                // The ratio divides this model's height by the width of the holder's model field;
                // a ratio of 0.5 on a 1080px screen gives a 540px tall container.
                float sc = videoModel.height / ((VideoDescModel)model).width;
                int imageWidth = DetailConstants.screen_width;
                int imageHeight = (int) (sc * imageWidth);
                videoContainer = new RelativeLayout(context);
                // -1 is MATCH_PARENT, so the container spans its list parent's width.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                        -1, imageHeight);
                videoContainer.setLayoutParams(layoutParams);
                AliImageView placeholderImage = new AliImageView(context);
                placeholderImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RelativeLayout.LayoutParams placeholderImageLayoutParams = new RelativeLayout.LayoutParams(
                        -1, -1);
                videoContainer.addView(placeholderImage,
                        placeholderImageLayoutParams);
                // The thumbnail is requested at the container's pixel size, and only when present.
                if (!TextUtils.isEmpty(videoModel.thumbnail)) {
                    ImageSize is = new ImageSize(imageWidth, imageHeight);
                    loadImage(placeholderImage, videoModel.thumbnail, is, null, null);
                }
                // The black background shows wherever no thumbnail is drawn.
                placeholderImage.setBackgroundColor(ColorUtils.parseColor("#000000"));

                playIcon = new ImageView(context);
                playIcon.setImageResource(DrawableResource.detail_video_play);
                RelativeLayout.LayoutParams playIconLayoutParams = new RelativeLayout.LayoutParams(
                        (int) (48 * DetailConstants.screen_density),
                        (int) (48 * DetailConstants.screen_density));
                playIconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                videoContainer.addView(playIcon, playIconLayoutParams);
                videoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields are read at tap time: the spm comes from the holder's model
                        // field, the rest from the captured videoModel, and the auto-Wi-Fi flag is
                        // set to false.
                        VideoEvent videoEvent = new VideoEvent(videoModel.position, videoModel.videoUrl, videoModel.thumbnail,videoContainer, videoModel.width, videoModel.height);
                        videoEvent.setScm(videoModel.scm);
                        videoEvent.setSpm(((VideoDescModel)model).spm);
                        videoEvent.setAutoWifi(false);
                        videoEvent.setVideoId(videoModel.videoId);
                        EventBus.post(context, videoEvent);
                    }
                });
                videoContainer.setContentDescription("视频");
            }
            // With an empty URL no container is built here, so the result is whatever
            // videoContainer holds from an earlier call, or null.
            view = videoContainer;
        }
        return view;
    }

    /**
     * Binding hook; empty here.
     */
    protected void bindVideoItem(VideoDescModel model) {
    }

    protected boolean acceptsVideo(VideoDescModel model) {
        return false;
    }
}
