/*
 * Holds one player view inside a FrameLayout and positions it absolutely. Rects arrive in window
 * coordinates and are turned into local ones by subtracting mMarginTop, the frame's own window
 * top. showVideo creates the player once through the n.a builder and starts it; the other methods
 * forward to it and do nothing after releaseVideo has cleared it. The listener is handed over only
 * at creation, so registerVideoPlayerLifecycleListener must come before the first showVideo.
 */
package com.taobao.ju.android.detail.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.avplayer.IDWVideoLifecycleListener;
import com.taobao.avplayer.util.h;
import com.taobao.avplayer.n;

/**
 * AVSDK 的UIView的封装
 */
public class ScrollPopVideoView extends FrameLayout {
    private n mVideoView;
    private IDWVideoLifecycleListener mLifecycleListener;
    private ImageView mCloseImgV;
    /**
     * Window y of this frame, 0 until the first layout; with the frame at window y 200, a rect top
     * of 340 becomes setY(140).
     */
    private int mMarginTop = 0;


    public ScrollPopVideoView(Context context) {
        super(context);
        // Only this constructor sets the static field on h; the attribute constructors do not.
        h.sApplication = (Application) context.getApplicationContext();
    }

    public ScrollPopVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollPopVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Captured once; a frame that really sits at window y 0 keeps 0 and is simply measured
        // again on each layout.
        if (mMarginTop == 0) {
            int[] location = new int[2];
            getLocationInWindow(location);
            mMarginTop = location[1];
        }
    }

    // 点击事件不生效
    @Override
    public void setOnClickListener(final OnClickListener l) {
    }


    public void showVideo(final String videoUrl, final Rect rect, boolean autoShow) {
        if (mVideoView == null) {
            mVideoView = new n.a((Activity) getContext()).
                    setNeedVideoCache(false)
                    .create();
            mVideoView.hideCloseView();
            mVideoView.setVideoBackgroundColor(Color.BLACK);
            mVideoView.setVideoLifecycleListener(mLifecycleListener);
            addView(mVideoView.getView(), new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        }
        LayoutParams params = (LayoutParams) mVideoView.getView().getLayoutParams();
        params.width = rect.right - rect.left;
        params.height = rect.bottom - rect.top;

        // Before the first layout the offset is unknown, so positioning and start wait for the
        // next pre-draw. That listener removes itself so it runs once, and it returns false to
        // cancel that frame; its null check covers a releaseVideo call in between.
        if (mMarginTop == 0) {
            final ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    observer.removeOnPreDrawListener(this);
                    scrollToLocation(rect.left, rect.top);
                    if (mVideoView != null) {
                        mVideoView.setVideoUrl(videoUrl);
                        mVideoView.start();
                    }
                    return false;
                }
            });
        } else {
            scrollToLocation(rect.left, rect.top);
            if (mVideoView != null) {
                mVideoView.setVideoUrl(videoUrl);
                mVideoView.start();
            }
        }
    }

    /**
     * 暂停视频
     */
    public void pauseVideo() {
        if (mVideoView != null) {
            mVideoView.pauseVideo();
        }

        // Pausing also brings up the controller.
        showUIController();
    }

    /**
     * 显示控制条
     */
    public void showUIController() {
        if (mVideoView != null) {
            mVideoView.showController();
        }
    }

    /**
     * 隐藏控制条
     */
    public void hideUIController() {
        if (mVideoView != null) {
            mVideoView.hideController();
        }
    }

    /**
     * 显示播放器关闭按钮
     */
    public void showCloseView() {
        if (mVideoView != null) {
            mVideoView.showCloseView();
        }
    }

    /**
     * 隐藏播放器关闭按钮
     */
    public void hideCloseView() {
        if (mVideoView != null) {
            mVideoView.hideCloseView();
        }
    }

    /**
     * 释放播放器
     */
    public void releaseVideo() {
        if (mVideoView != null) {
            mVideoView.destroy();
            removeView(mVideoView.getView());
            // With the field cleared, the next showVideo creates a new player.
            mVideoView = null;
        }
    }

    public void scrollToLocation(int x, int y) {
        if (mVideoView != null) {
            mVideoView.getView().setX(x);
            mVideoView.getView().setY(y - mMarginTop);
        }
    }

    public void scrollToLocationY(int y) {
        if (mVideoView != null) {
            mVideoView.getView().setY(y - mMarginTop);
        }
    }


    /**
     * 显示视频画面
     *
     * @param rect
     */
    public void showVideoLocation(Rect rect) {
        if (mVideoView != null) {
            LayoutParams params = (LayoutParams) mVideoView.getView().getLayoutParams();
            params.width = rect.right - rect.left;
            params.height = rect.bottom - rect.top;
            scrollToLocation(rect.left, rect.top);
            // Width and height are held in the layout params, so a layout pass is needed before
            // the new size shows.
            requestLayout();
        }

    }

    /**
     * 切换视频控制条
     */
    public void toggleControllerView() {
        if (mVideoView != null) {
            mVideoView.showController();
        }

    }

    public void toggleFullscreen() {
        if (mVideoView != null) {
            mVideoView.toggleScreen();
        }
    }


    public void registerVideoPlayerLifecycleListener(IDWVideoLifecycleListener l) {
        // Only stores the listener; an existing player keeps the one it was created with.
        mLifecycleListener = l;
    }
}
