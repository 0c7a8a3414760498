/*
 * Shows a full-size overlay on top of a DWContainer video view: a spinning loading indicator, or a
 * message with a tap-to-retry icon. The constructor inflates the overlay, adds it to the container
 * and registers for player lifecycle callbacks. The overlay hides itself when the video starts,
 * plays or is prepared. On a player error, it shows a no-network message at once, or an I/O error
 * message after a delay. Calling destroy() clears the context and root, so later show calls and
 * any pending delayed tasks do nothing.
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

public class DWNoticeViewController implements IDWVideoPlayerLifecycleListener {
    protected Context mContext;
    protected DWContainer mRootView;
    private TextView mNoticeTv;
    private ProgressBar mLoadingProgress;
    private ImageView mFreshImg;
    private Animation mAnimation;
    private ViewGroup mVideoNoticeView;

    public DWNoticeViewController(Context context, DWContainer root) {
        mContext = context;
        mRootView = root;
        initView();
    }

    /**
     * Runs from the constructor after mRootView is assigned, because the overlay is added to the
     * root and registered with it at the end of this method.
     */
    protected void initView() {
        mVideoNoticeView = (ViewGroup) LayoutInflater.from(mContext.getApplicationContext())
                .inflate(R.layout.tbavsdk_video_notice, null, false);
        mLoadingProgress = (ProgressBar) mVideoNoticeView.findViewById(R.id.tbavsdk_video_loading);
        mLoadingProgress.setIndeterminateDrawable(mContext.getApplicationContext().getResources()
                .getDrawable(R.drawable.tbavsdk_video_loading));
        // Pivots on the view's centre and makes one full turn every 600 ms, repeating until
        // showRefreshNotice clears it.
        mAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(600);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);
        mFreshImg = (ImageView) mVideoNoticeView.findViewById(R.id.tbavsdk_video_refresh_img);
        mFreshImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mRootView != null) {
                    // The context is cast to Activity here, so the controller must be built with
                    // an Activity context.
                    boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable((Activity) mContext);
                    if (!isNetworkAvailable) {
                        showRefreshNotice(mContext.getString(R.string.tbavsdk_nonetwork_state));
                        return;
                    }
                    // Retries only when a network is present; otherwise the message is replaced
                    // and the overlay stays in refresh mode.
                    mRootView.retryVideo();
                }
            }
        });
        mNoticeTv = (TextView) mVideoNoticeView.findViewById(R.id.tbavsdk_video_notice_tv);
        // Fills the container and is added last, so it starts above the children added before it;
        // call bringToFront if more views are added later.
        mRootView.addView(mVideoNoticeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mRootView.registerIVideoPlayerLifeListener(this);
    }

    public void bringToFront() {
        mRootView.bringChildToFront(mVideoNoticeView);
    }

    public void showLoadingProgress() {
        if (mVideoNoticeView == null || mContext == null) {
            return;
        }
        // Loading mode hides the retry icon and text but keeps the current background colour,
        // whether it is the dark one from showRefreshNotice or the transparent one from
        // showNoWifiNotice.
        mFreshImg.setVisibility(View.GONE);
        mNoticeTv.setVisibility(View.GONE);
        if (mAnimation != null) {
            mLoadingProgress.setAnimation(mAnimation);
            mAnimation.start();
        }
        mLoadingProgress.setVisibility(View.VISIBLE);
        mVideoNoticeView.setVisibility(View.VISIBLE);

    }

    public void hideVideoNotice() {
        if (mVideoNoticeView != null && mVideoNoticeView.getVisibility() != View.GONE) {
            mVideoNoticeView.setVisibility(View.GONE);
        }
    }

    public void showRefreshNotice(String msg) {
        if (mVideoNoticeView == null || mContext == null) {
            return;
        }
        // Refresh mode uses a dark background, while showNoWifiNotice switches it to transparent
        // after calling this method.
        mVideoNoticeView.setBackgroundColor(mContext.getResources().getColor(R.color.tbavsdk_black_a));
        mFreshImg.setVisibility(View.VISIBLE);
        mNoticeTv.setText(msg);
        mLoadingProgress.clearAnimation();
        mLoadingProgress.setVisibility(View.GONE);
        mVideoNoticeView.setVisibility(View.VISIBLE);
        mNoticeTv.setVisibility(View.VISIBLE);
    }

    public void showNoWifiNotice() {
        if (mVideoNoticeView == null || mContext == null) {
            return;
        }
        String mesaage = mContext.getResources().getString(R.string.tbavsdk_networktips);
        // Reuses refresh mode for the text and visibility, then overrides the background and hides
        // the retry icon, so the tip shows as a plain caption.
        showRefreshNotice(mesaage);
        mVideoNoticeView.setBackgroundColor(mContext.getResources().getColor(R.color.tbavsdk_transparent));
        mFreshImg.setVisibility(View.GONE);
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the UI thread; the notice hides itself 3000 ms later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                hideVideoNotice();
            }
        }, 3000);
    }

    /**
     * Returns early if initView never set mFreshImg; otherwise it unhooks the click listener and
     * drops the context, which makes the null checks in the show methods and delayed tasks stop
     * all later work.
     */
    public void destroy() {
        if (mFreshImg == null) {
            return;
        }
        mFreshImg.setOnClickListener(null);
        mRootView = null;
        mContext = null;
    }

    @Override
    public void onVideoNormalScreen() {

    }

    @Override
    public void onVideoFullScreen() {

    }

    @Override
    public void onVideoStart() {
        hideVideoNotice();
    }

    @Override
    public void onVideoPause(boolean abandonFocus) {

    }

    @Override
    public void onVideoClose() {

    }

    @Override
    public void onVideoPlay() {
        hideVideoNotice();

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoSeekTo(int pos) {

    }

    @Override
    public void onVideoTimeChanged(int time) {

    }

    @Override
    public void onVideoPrepared(Object player) {
        hideVideoNotice();
    }

    @Override
    public void onVideoError(Object player, final int errorCode, int extra) {
        if (mContext == null) {
            return;
        }
        Activity activity = (Activity) mContext;
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(activity);
        // With a network present, it waits 2000 ms before deciding whether to show anything, so an
        // error that clears by then shows no message.
        if (isNetworkAvailable) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Shows the I/O error only if the root is gone or still reports play state 3,
                    // and only while the controller has not been destroyed.
                    if ((mRootView == null || mRootView.getPlayState() == 3) && mContext != null) {
                        showRefreshNotice(mContext.getString(R.string.tbavsdk_error_io));
                    }
                }
            }, 2000);
        } else {
            showRefreshNotice(mContext.getString(R.string.tbavsdk_nonetwork_state));
        }
    }


    @Override
    public void onVideoInfo(Object player, int stateCode, int extra) {

    }
}
