/*
 * Builds an empty full-width container sized to the video's aspect ratio, then hands it to a
 * player through a PlayVideoEvent on the first resume, and forwards resume, pause and destroy as
 * view lifecycle events. getView must run before onResume, because it stores the model copy and
 * the container that the event carries. playEventPosted keeps the play event to one post per
 * holder.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.basic.PlayVideoEvent;
import com.taobao.android.detail.sdk.event.video.ViewLifeCycleEventPoster;
import com.taobao.android.detail.sdk.vmodel.desc.NBVideoModel;
import com.taobao.android.trade.event.EventCenter;

public class NBVideoViewHolder extends DescViewHolder<NBVideoModel> {
    private RelativeLayout mContainer;
    private boolean playEventPosted;

    private NBVideoModel viewModel;

    public NBVideoViewHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View getView(NBVideoModel viewModel) {
        // Returns null when the model is missing or the adapter reports no video support, so no
        // container is built.
        if (viewModel == null || !DetailAdapterManager.supportVideo) {
            return null;
        }
        boolean availableData = !TextUtils.isEmpty(viewModel.videoUrl);
        if (availableData) {
            // The height follows the aspect ratio: height 800 and width 400 give a ratio of 2, so
            // on a 1080-pixel screen width the container is 2160 pixels tall.
            float videoRatio = viewModel.height / mViewModel.width;
            int height = (int) (videoRatio * CommonUtils.screen_width);
            mContainer = new RelativeLayout(mContext);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            mContainer.setLayoutParams(lp);
            mContainer.setContentDescription("视频");

            // The model is kept only when a container was built, and onResume needs it to post the
            // play event.
            this.viewModel = viewModel;
        }
        // With an empty URL this returns whatever mContainer already holds, which is null if
        // nothing was built before.
        return mContainer;
    }

    @Override
    protected void fillData(NBVideoModel viewModel) {}

    @Override
    protected boolean isInValid(NBVideoModel viewModel) {
        return false;
    }

    @Override
    public void onResume() {
        if (null != mViewModel && !TextUtils.isEmpty(mViewModel.videoUrl)) {
            // The flag is set after posting, so later resumes skip the play event but still post
            // the resume event below.
            if (!playEventPosted && null != viewModel) {
                PlayVideoEvent event = new PlayVideoEvent(viewModel.position, viewModel.videoUrl,
                        viewModel.thumbnail, mContainer, viewModel.width, viewModel.height);
                event.setScm(viewModel.scm);
                event.setSpm(mViewModel.spm);
                event.setAutoWifi(false);
                event.setVideoId(viewModel.videoId);
                EventCenter.post(mContext, event);
                playEventPosted = true;
            }
            ViewLifeCycleEventPoster.postViewOnResumeEvent(mContext, null);
            super.onResume();
        }
    }

    @Override
    public void onPause(boolean isScrollPause, boolean arrowTop) {
        // Pause is posted with no URL check, unlike resume.
        ViewLifeCycleEventPoster.postViewOnPauseEvent(mContext, isScrollPause, arrowTop, null);
        super.onPause(isScrollPause, arrowTop);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ViewLifeCycleEventPoster.postViewOnDestroyEvent(mContext, null);
        super.onDestroy();
    }
}
