/*
 * Box that shows a cover image and plays a video inline when it is tapped. load inflates a
 * container with the cover and registers a RefreshLooperListener with the handler. Each click adds
 * a new JuVideoLayout filling the container, starts the video, hooks up screen-change, close and
 * back-press callbacks, and sends two tracking clicks. The helper listeners share the
 * package-private fields container, videoLayout, windowManager and videoData. They use these to
 * move the layout between the container and a fullscreen window, and to remove it on close,
 * refresh, pause or stop.
 */
package com.taobao.ju.android.common.box.extra;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.extension.listener.IBoxListener;
import com.taobao.ju.android.common.box.extra.listener.IRefreshLooperBoxListener;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.video.JuVideoLayout;
import com.taobao.ju.android.common.video.callback.OnFixedScreenChangeCallback;
import com.taobao.ju.android.common.video.callback.OnVideoCloseCallback;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.builder.TrackBuilder;

/**
 * 视频Box，点击封面后播放视频
 *
 */
public class VideoBox extends Box implements View.OnClickListener {
    static final String TAG = VideoBox.class.getSimpleName();
    VideoBoxData videoData;
    RelativeLayout container;
    /**
     * Null while no video is shown; the listeners replace or clear it.
     */
    JuVideoLayout videoLayout;
    private JuImageView coverImage;
    /**
     * Used by VideoScreenChangeListener to host the video layout as a window in fullscreen.
     */
    WindowManager windowManager;

    /**
     * Package-private so VideoScreenChangeListener can attach it to each layout it builds again.
     */
    OnFixedScreenChangeCallback screenChangeCallback = new VideoScreenChangeListener(this);
    private JuActivity.OnBackPressedListener backPressedListener = new VideoBackPressedListener(this);
    private IRefreshLooperBoxListener refreshListener = new RefreshLooperListener(this);

    @Override
    public boolean load(double x, double y, double width, double height,
            IBoxSysHandler handler, BoxModel boxModel) {
        boolean ret = false;
        if (super.load(x, y, width, height, handler, boxModel)) {
            // The cast assumes the box system passed a VideoBoxData.
            videoData = (VideoBoxData) boxModel;
            // Without a data map the load fails and no view is created.
            if (videoData != null && videoData.dataMap != null) {
                container = (RelativeLayout) LayoutInflater.from(handler.getContext())
                        .inflate(R.layout.jhs_video_container_layout, null);
                boxView = container;

                coverImage = (JuImageView) container.findViewById(R.id.jhs_video_cover);
                coverImage.setImageUrl(videoData.getImageUrl());

                // The whole box is clickable, not only the cover image.
                boxView.setOnClickListener(this);
                windowManager = (WindowManager) handler.getContext().getSystemService(Context.WINDOW_SERVICE);
                // Registers through the handler field of the base class, which super.load fills
                // in.
                this.handler.registerBoxListener(refreshListener);
                ret = true;
            }
        }

        return ret;
    }

    @Override
    public void onClick(View v) {
        // A click before a successful load, or after the handler lost its context, does nothing.
        if (handler == null || handler.getContext() == null) {
            return;
        }

        // The layout is centred and fills the container, covering the cover image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        videoLayout = new JuVideoLayout(handler.getContext());
        // The screen callback is set before the layout is shown, so switching to fullscreen can
        // move it to a window.
        videoLayout.setOnFixedScreenChangeCallback(screenChangeCallback);
        container.addView(videoLayout, params);
        videoLayout.startPlayVideo(videoData.getVideoUrl());
        videoLayout.setOnVideoCloseCallback(videoCloseCallback);
        // The back-press hook is registered only when the context is a JuActivity.
        if (handler.getContext() instanceof JuActivity) {
            ((JuActivity)handler.getContext()).registerOnBackPressedListener(backPressedListener);
        }

        // This default page name is used when the box view's context is not an Activity.
        String page = "{.*}";
        if (boxView != null && boxView.getContext() instanceof Activity) {
            page = JTrack.Page.getPageName((Activity) boxView.getContext());
        }

        // First event: a box-system click carrying the video URL, the handler's location, the page
        // and the box's spm parameters.
        TrackBuilder traceInfo = TrackBuilder.make(page, UTCtrlParam.BOXSYS)
                .add(ParamType.PARAM_URL.getName(), videoData.getVideoUrl())
                .add(ParamType.PARAM_TYPE.getName(), handler.getLocation())
                .add(ParamType.PARAM_PAGE.getName(), page).add(UserTrack.getBoxsysSpmValidParam(UserTrack.updateNextAndGetClickParams(trackParams)));
        UserTrack.click(v, traceInfo, false);

        // Second event records the first play with the same fields; each event calls
        // updateNextAndGetClickParams on its own.
        traceInfo = TrackBuilder.make(UTCtrlParam.VIDEO_FIRST_PLAY)
                .add(ParamType.PARAM_URL.getName(), videoData.getVideoUrl())
                .add(ParamType.PARAM_TYPE.getName(), handler.getLocation())
                .add(ParamType.PARAM_PAGE.getName(), page).add(UserTrack.updateNextAndGetClickParams(trackParams));
        UserTrack.click(v, traceInfo, false);
    }

    @Override
    public void onDestroy() {
        // After the base teardown the listeners are dropped, so getBoxListener returns null from
        // then on.
        super.onDestroy();
        videoLayout = null;
        screenChangeCallback = null;
        backPressedListener = null;
        refreshListener = null;
    }

    @Override
    public IBoxListener getBoxListener() {
        return refreshListener;
    }

    /**
     * Package-private so the screen-change listener can attach it to a layout it builds again.
     */
    OnVideoCloseCallback videoCloseCallback = new VideoCloseListener(this);

}
