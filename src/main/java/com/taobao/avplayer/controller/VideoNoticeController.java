/*
 * Builds a full-size notice overlay inside a video container and switches it between three states:
 * a spinning loading indicator, a text notice with a refresh icon, and hidden. It registers as a
 * lifecycle listener of the container, so start, play and prepared events hide the overlay. On an
 * error it shows a no-network notice at once, or, when a network is available, posts an IO-error
 * check two seconds later. The helper runnables and the refresh listener reach back into its
 * context and container fields, which destroy clears to null. Delayed work goes through a Handler
 * bound to the calling thread's looper.
 */
package com.taobao.avplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.avplayer.util.NetworkUtils;
import com.taobao.avplayer.view.DWContainer;
import com.taobao.ju.android.R;

/**
 * 自定义loading等提示页
 */

public class VideoNoticeController implements IDWVideoPlayerLifecycleListener {

    /**
     * Protected so the same-package refresh listener and IO-error runnable can read it together
     * with container; both fields are null after destroy.
     */
    protected Context context;
    private ProgressBar loadingProgressBar;
    private TextView noticeTextView;
    private ViewGroup noticeRootView;
    private ImageView refreshImageView;
    protected DWContainer container;
    private Animation loadingAnimation;

    public VideoNoticeController(Context context, DWContainer container) {
        this.context = context;
        this.container = container;
        initView();
    }

    /**
     * Runs from the constructor, so context and container must be non-null by then. It inflates
     * the overlay, wires the refresh icon, adds the overlay to fill the container, and only then
     * registers for lifecycle events.
     */
    protected void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context.getApplicationContext());
        noticeRootView = (ViewGroup) mInflater.inflate(R.layout.tbavsdk_video_notice, null, false);
        loadingProgressBar = (ProgressBar) noticeRootView.findViewById(R.id.tbavsdk_video_loading);
        loadingProgressBar.setIndeterminateDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.tbavsdk_video_loading));
        // One full turn around the view's own centre every 600 ms; a repeat count of -1
        // (Animation.INFINITE) keeps it spinning until clearAnimation.
        loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setDuration(600);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        loadingAnimation.setInterpolator(linearInterpolator);
        loadingAnimation.setRepeatCount(-1);
        refreshImageView = (ImageView) noticeRootView.findViewById(R.id.tbavsdk_video_refresh_img);
        refreshImageView.setOnClickListener(new RefreshClickListener(this));
        noticeTextView = (TextView) noticeRootView.findViewById(R.id.tbavsdk_video_notice_tv);
        container.addView(noticeRootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        container.registerIVideoPlayerLifeListener(this);
    }

    /**
     * Lifts the overlay above any views added to the container after it.
     */
    public void bringToFront() {
        container.bringChildToFront(noticeRootView);
    }

    /**
     * Hides the refresh icon and text and starts the spinner. It does nothing once destroy has
     * nulled the context, and it never resets the background, so the colour from the last message
     * notice stays.
     */
    public void showLoadingProgress() {
        if (noticeRootView != null && context != null) {
            refreshImageView.setVisibility(View.GONE);
            noticeTextView.setVisibility(View.GONE);
            if( loadingAnimation != null) {
                loadingProgressBar.setAnimation(loadingAnimation);
                loadingAnimation.start();
            }
            loadingProgressBar.setVisibility(View.VISIBLE);
            noticeRootView.setVisibility(View.VISIBLE);
        }
    }

    public void hideVideoNotice() {
        if (noticeRootView != null && noticeRootView.getVisibility() != View.GONE) {
            noticeRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Message state: dark background, refresh icon and text visible, spinner stopped and removed
     * so its endless animation does not keep running.
     */
    public void showRefreshNotice(String text) {
        if (noticeRootView != null && context != null) {
            noticeRootView.setBackgroundColor(context.getResources().getColor(R.color.tbavsdk_black_a));
            refreshImageView.setVisibility(View.VISIBLE);
            noticeTextView.setText(text);
            loadingProgressBar.clearAnimation();
            loadingProgressBar.setVisibility(View.GONE);
            noticeRootView.setVisibility(View.VISIBLE);
            noticeTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses showRefreshNotice for the network-tips text, then replaces its background with
     * transparent and hides the refresh icon. After 3000 ms HideNoticeRunnable hides the overlay
     * whatever notice is showing by then.
     */
    public void showNoWifiNotice() {
        if (noticeRootView != null && context != null) {
            showRefreshNotice(context.getResources().getString(R.string.tbavsdk_networktips));
            noticeRootView.setBackgroundColor(context.getResources().getColor(R.color.tbavsdk_transparent));
            refreshImageView.setVisibility(View.GONE);
            Handler handler = new Handler();
            handler.postDelayed(new HideNoticeRunnable(this), 3000);
        }
    }

    /**
     * Clears the click listener, container and context; from then on the show methods and
     * IoErrorRunnable find the context null and do nothing.
     */
    public void destroy() {
        if (refreshImageView != null) {
            refreshImageView.setOnClickListener(null);
            container = null;
            context = null;
        }
    }


    /**
     * Start, play and prepared events all hide whatever notice is showing.
     */
    @Override
    public void onVideoStart() {
        hideVideoNotice();
    }

    /**
     * Pause and seek events leave the overlay as it is.
     */
    @Override
    public void onVideoPause(boolean isLoop) {

    }

    @Override
    public void onVideoPlay() {
        hideVideoNotice();
    }

    @Override
    public void onVideoSeekTo(int position) {

    }

    @Override
    public void onVideoPrepared(Object mediaPlayer) {
        hideVideoNotice();
    }

    /**
     * With a network it waits 2000 ms and lets IoErrorRunnable decide from the play state whether
     * to show the IO error. Without one it shows the no-network notice at once. The context must
     * be an Activity because of the cast.
     */
    @Override
    public void onVideoError(Object mediaPlayer, int errorType, int errorExtra) {
        if (context == null) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable((Activity) context)) {
            Handler handler = new Handler();
            handler.postDelayed(new IoErrorRunnable(this), 2000);
        } else {
            showRefreshNotice(context.getString(R.string.tbavsdk_nonetwork_state));
        }
    }

    /**
     * Info, completion, close, screen-mode and time events leave the overlay unchanged.
     */
    @Override
    public void onVideoInfo(Object mediaPlayer, int infoType, int errorExtra) {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoClose() {

    }

    @Override
    public void onVideoFullScreen() {

    }

    @Override
    public void onVideoNormalScreen() {

    }

    @Override
    public void onVideoTimeChanged(int time) {

    }
}
