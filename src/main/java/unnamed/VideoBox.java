/*
 * Box that shows a video cover image; tapping it plays the video inline in a newly created
 * JuVideoLayout. Switching to full screen moves that layout from the inline container into a
 * window added through WindowManager. Leaving full screen removes that window and rebuilds an
 * inline player that resumes from the reported time. Back presses, host refresh and pause, and the
 * player's close callback all drop the current player, so the next tap starts a fresh one. load
 * must succeed before any of these paths run, because it sets the model, container and window
 * manager that they use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.video.JuVideoLayout;
import com.taobao.ju.android.common.widget.JuImageView;

public class VideoBox extends Box implements View.OnClickListener {
    public static final String tag = VideoBox.class.getSimpleName();
    private JuImageView coverImage;
    /**
     * Inflated in load and used as boxView; inline players are added to it and removed from it.
     */
    public RelativeLayout videoContainer;
    /**
     * The player currently shown, inline or full screen; null when nothing is playing.
     */
    public JuVideoLayout videoLayout;
    public WindowManager windowManager;
    public VideoModel model;

    @Override
    public boolean load(double x, double y, double width, double height, BoxHost handler, BoxModel model) {
        if (!super.load(x, y, width, height, handler, model)) {
            return false;
        }
        this.model = (VideoModel) model;

        // A model that is not a VideoModel fails the cast, and a null model or one without data
        // makes load report failure.
        if (this.model == null || this.model.dataMap == null) {
            return false;
        }

        videoContainer = (RelativeLayout) LayoutInflater.from(handler.getContext()).inflate(
                R2.Layout.jhs_video_container_layout, null);
        boxView = videoContainer;
        coverImage = (JuImageView) videoContainer.findViewById(R2.Id.jhs_video_cover);
        coverImage.setImageUrl(this.model.getImageUrl());
        // The listener is on the whole box view, so a tap anywhere on the cover starts playback.
        boxView.setOnClickListener(this);
        windowManager = (WindowManager) handler.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The host keeps this listener because RefreshPauseListener extends ResumeStopListener2;
        // this lets host refresh and pause events stop the video.
        this.handler.addListener(refreshPauseListener);

        return true;
    }

    /**
     * 全屏切换回调
     */
    public PlayerStateListener fullScreenCallback = new PlayerStateListener() {

        @Override
        public void onStateChanged(boolean isFullScreen, int currentTime, boolean isPlaying) {
            // Ignores state changes when no player exists, for example after a close or a host
            // pause.
            if (videoLayout == null) {
                return;
            }
            try {
                // Leaving full screen does not move the old layout back. It removes the window,
                // then builds a new inline player that starts the video again.
                if (!isFullScreen) {
                    videoLayout.setFullScreen(false);
                    windowManager.removeView(videoLayout);
                    videoLayout = null;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    videoLayout = new JuVideoLayout(handler.getContext());
                    videoLayout.setOnFixedScreenChangeCallback(fullScreenCallback);
                    videoContainer.addView(videoLayout, layoutParams);
                    videoLayout.startPlayVideo(model.getVideoUrl());
                    // Resumes at the time the full-screen player reported. The target state is
                    // chosen by whether that player was still playing.
                    videoLayout.seekTo(currentTime);
                    if (!isPlaying) {
                        videoLayout.setTargetState(4);
                    } else {
                        videoLayout.setTargetState(3);
                    }
                    videoLayout.setOnVideoCloseCallback(closeCallback);
                } else {
                    // Entering full screen detaches the layout from the inline container first,
                    // because a view cannot be added to the window while it still has a parent.
                    ViewGroup viewGroup = (ViewGroup) videoLayout.getParent();
                    viewGroup.removeView(videoLayout);
                    WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
                    layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    /* 部分小米、HTC机型使用TYPE_TOAST窗口类型，其余使用TYPE_PHONE */
                    if ((Build.BRAND.equalsIgnoreCase("Xiaomi") && TextUtils.equals(Build.VERSION.RELEASE, "4.4.4")) ||
                    		(Build.BRAND.equalsIgnoreCase("HTC") && TextUtils.equals(Build.VERSION.RELEASE, "6.0")) || 
                    		(Build.BRAND.equalsIgnoreCase("Xiaomi") && TextUtils.equals(Build.VERSION.RELEASE, "5.1.1"))) {
                        // A short list of device brand and OS release combinations gets a
                        // TYPE_TOAST window; every other device gets TYPE_PHONE.
                        layoutParams1.type = WindowManager.LayoutParams.TYPE_TOAST;
                    } else {
                        layoutParams1.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                    // Without focus the overlay does not take key events, so Back still reaches
                    // the activity and backPressListener. NOT_TOUCH_MODAL lets touches outside the
                    // overlay pass to windows behind it.
                    layoutParams1.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | 
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                    windowManager.addView(videoLayout, layoutParams1);
                    videoLayout.setFullScreen(true);
                }
            } catch (Exception e) {
                // A failure while adding or removing the window is only logged, and videoLayout
                // keeps whatever state it had reached.
                LogUtil3.logError(tag, e);
            }
        }
    };

    private JuActivity.OnBackPressedListener backPressListener = new JuActivity.OnBackPressedListener() {

        @Override
        public boolean handleBackPressed() {
            // Returns true only while the player is full screen; it toggles full screen and
            // consumes the press. Otherwise Back is left to other handlers.
            boolean back = false;
            // 判断全屏视频播放时点击返回按钮，视频退出全屏
            if (videoLayout != null && videoLayout.isFullScreen()) {
                videoLayout.toggleFullScreen();
                back = true;
            } else {
                back = false;
            }
            return back;
        }
    };

    @Override
    public void onClick(View view) {
        // Taps after the host has lost its context are ignored.
        if (handler == null || handler.getContext() == null) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Each tap builds and adds a new player, so a tap while one is already shown leaves two in
        // the container.
        videoLayout = new JuVideoLayout(handler.getContext());
        videoLayout.setOnFixedScreenChangeCallback(fullScreenCallback);
        videoContainer.addView(videoLayout, layoutParams);
        videoLayout.startPlayVideo(model.getVideoUrl());
        // The close callback removes the inline player, and the next tap builds a new one.
        videoLayout.setOnVideoCloseCallback(closeCallback);

        if (handler.getContext() instanceof JuActivity) {
            ((JuActivity) handler.getContext()).registerOnBackPressedListener(backPressListener);
        }
        // 统计视频点击
        String page = "{.*}";
        // Falls back to the default page string when the box view's context is not an Activity.
        if (this.boxView != null && this.boxView.getContext() instanceof Activity) {
            page = TrackingManager.PageTrackerHolder.getPageName((Activity) this.boxView.getContext());
        }
        // 装修点击
        TrackHelper.trackViewClick(
                view,
                TrackBuilder.createWithPage(page, UTCtrlParam.BOXSYS).addParam(ParamType.PARAM_URL.name, model.getVideoUrl())
                        .addParam(ParamType.PARAM_TYPE.name, this.handler.getName()).addParam(ParamType.PARAM_PAGE.name, page)
                        .addParams(TrackHelper.fixSpmUrl(TrackHelper.trackDetailClick(trackParams))), false);

        // 视频首次播放采集
        TrackHelper.trackViewClick(
                view,
                TrackBuilder.create(UTCtrlParam.VIDEO_FIRST_PLAY).addParam(ParamType.PARAM_URL.name, model.getVideoUrl())
                        .addParam(ParamType.PARAM_TYPE.name, this.handler.getName()).addParam(ParamType.PARAM_PAGE.name, page)
                        .addParams(TrackHelper.trackDetailClick(trackParams)), false);

    }

    /**
     * Registered with the host in load. Refresh and pause both tear down the player, while resume
     * and stop do nothing.
     */
    private RefreshPauseListener refreshPauseListener = new RefreshPauseListener() {

        @Override
        public void onRefresh() {
            // Like onPause, this leaves full screen first and then drops the inline player.
            if (videoContainer != null) {
                if (videoLayout == null) {
                    return;
                }
                if (videoLayout.isFullScreen()) {
                    videoLayout.toggleFullScreen();
                }
                videoContainer.removeView(videoLayout);
                videoLayout = null;
            }

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onStop() {

        }

        // Host pause, relayed through BoxsysBlock.onRefresh2, ends playback.
        @Override
        public void onPause() {
            if (videoContainer != null) {
                if (videoLayout == null) {
                    return;
                }
              //如果正处于全屏模式,页面离开的情况,全屏模式需要先退出来
                if(videoLayout.isFullScreen()){
                    videoLayout.toggleFullScreen();
                }
                
                // Once the player is removed and the reference cleared, the next tap starts a
                // fresh player.
                videoContainer.removeView(videoLayout);
                videoLayout = null;
            }

        }

    };

    /**
     * 视频关闭回调
     */
    public FullScreenListener closeCallback = new FullScreenListener() {

        @Override
        public void onFullScreenChanged(boolean isFullScreen) {
            // The player is removed whatever isFullScreen the callback reports.
            if (videoContainer != null) {
                if (videoLayout == null) {
                    return;
                }
                videoContainer.removeView(videoLayout);
                videoLayout = null;
            }
        }
    };

    @Override
    public void onDestroy() {
        // The base teardown runs first; the player and listener references are cleared afterwards.
        super.onDestroy();
        videoLayout = null;
        fullScreenCallback = null;
        backPressListener = null;
        refreshPauseListener = null;
    }

}
