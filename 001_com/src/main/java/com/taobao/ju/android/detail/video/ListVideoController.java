/*
 * Plays one video over a ListView row in an overlay on the activity's decor view, and moves it
 * between inline, mini and full-screen placement. On first use, showVideoAt builds the overlay
 * through initVideoView, which also clones the given holder into a floating mini copy pinned
 * bottom-right; later calls only forward to toggleControllerView. The player's lifecycle callbacks
 * keep paused and fullScreen in step, and showMiniVideo, exitMiniVideo and scrollVideo read these
 * flags and miniMode to pick a placement. init must run before showVideoAt, and destroyVideoView
 * removes the overlay so that the next showVideoAt starts again from the beginning.
 */
package com.taobao.ju.android.detail.video;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taobao.avplayer.IDWVideoLifecycleListener;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.holder.DescFloatingHolder;

public class ListVideoController implements
        View.OnClickListener,
        IDWVideoLifecycleListener {

    private DescFloatingHolder miniHolder;
    private ScrollPopVideoView videoView;
    private Activity activity;
    /**
     * True while the player sits on the clone's video area, or is hidden there when paused;
     * showMiniVideo sets it, and exitMiniVideo and initVideoView clear it.
     */
    private boolean miniMode = false;
    private boolean inited = false;
    /**
     * pauseVideo and onVideoPause set it and onVideoPlay clears it; it makes pauseVideo act only
     * once and picks the branch in showMiniVideo and exitMiniVideo.
     */
    private boolean paused = false;
    private boolean autoPlay;

    private ListView listView;
    private int positionInListView;


    private RelativeLayout floatLayout;

    /**
     * Only onVideoFullScreen and onVideoNormalScreen change it; while it is true, mini and scroll
     * moves are ignored and destroyVideoView does nothing.
     */
    private boolean fullScreen;

    private DescFloatingHolder detailHolder;

    private int parentTop;
    private int parentLeft;
    public View mParentView;
    private int parentWidth;
    private int parentHeight;

    private String pageSpm;
    private String pageScm;

    public void setSpm(String pageSpm) {
        this.pageSpm = pageSpm;
    }

    public void setScm(String pageScm) {
        this.pageScm = pageScm;
    }

    /**
     * 初始化数据
     */
    public void init(Activity activity, ListView listView, DescFloatingHolder detailHolder) {
        // Only stores the references; it must run before showVideoAt, because initVideoView uses
        // activity and listView without checks.
        this.activity = activity;
        this.listView = listView;
        this.detailHolder = detailHolder;
    }

    /**
     * The overlay fills the space between the list's window top and the bottom bar, so a list at
     * window y 200 with a 150 px bar gives a top margin of 200 and a bottom margin of 150.
     */
    private void initVideoView() {
        videoView = new ScrollPopVideoView(activity);
        int[] location = new int[2];
        listView.getLocationInWindow(location);
        int margin = location[1];

        int dtailBarHeight = activity.getResources().getDimensionPixelSize(DetailResources.DimenResource.detail_bottom_bar_height);

        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        parent.addView(videoView);
        // The params are read after addView so that the ones assigned by the parent can be edited
        // in place.
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((ViewGroup.MarginLayoutParams) params).topMargin = margin;
        ((ViewGroup.MarginLayoutParams) params).bottomMargin = dtailBarHeight;
        videoView.setVisibility(View.VISIBLE);

        // With a holder, the page's own copy is hidden and a clone is shown in a full-window layer
        // added after the video view, so the clone is drawn above the video view.
        if (detailHolder != null) {
            detailHolder.hide();

            floatLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams fParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            parent.addView(floatLayout, fParams);

            miniHolder = detailHolder.clone();
            miniHolder.getVideoArea().setOnClickListener(this);
            miniHolder.getCloseArea().setOnClickListener(this);

            View holderView = miniHolder.getView();
            RelativeLayout.LayoutParams hParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            hParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            hParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            hParams.bottomMargin = dtailBarHeight;
            // Right and bottom padding is ten density units, which is 30 px at density 3.
            holderView.setPadding(0, 0, (int) (com.taobao.android.detail.protocol.utils.CommonUtils.screen_density * 10.0F), (int) (com.taobao.android.detail.protocol.utils.CommonUtils.screen_density * 10.0F));
            floatLayout.addView(holderView, hParams);

        }
        // Must come before showVideo, because ScrollPopVideoView passes the listener to the player
        // only when it creates the player.
        videoView.registerVideoPlayerLifecycleListener(this);
        inited = true;
        miniMode = false;
        paused = false;
    }

    /**
     * 显示视频
     *
     * @param position
     * @param parentView
     * @param videoUrl
     */
    public void showVideoAt(int position, final View parentView, final String videoUrl) {
        // A null row or an empty URL does nothing; an existing overlay is reused, so a second call
        // never builds a second player.
        if (parentView != null && !TextUtils.isEmpty(videoUrl)) {
            if (videoView != null) {
                videoView.toggleControllerView();
            } else {
                initVideoView();

                this.positionInListView = position;
                this.mParentView = parentView;
                int[] parentLocation = new int[2];
                parentView.getLocationInWindow(parentLocation);
                int rectWidth = parentView.getWidth();
                int rectHeight = parentView.getHeight();

                // The row's size and its offset inside its parent are kept; exitMiniVideo uses the size.
                parentHeight = parentView.getHeight();
                parentWidth = parentView.getWidth();
                parentLeft = parentView.getLeft();
                parentTop = parentView.getTop();

                // The rect is taken before the smooth scroll moves the row, so a row at window (0,
                // 340) sized 1080 by 608 gives Rect(0, 340, 1080, 948).
                listView.smoothScrollToPositionFromTop(this.positionInListView, 0);
                final Rect rect = new Rect(parentLocation[0], parentLocation[1], parentLocation[0] + rectWidth, parentLocation[1] + rectHeight);

                videoView.showVideo(videoUrl, rect, autoPlay);
            }
        }
    }


    /**
     * 暂停视频
     */
    public void pauseVideo() {
        // In mini mode showMiniVideo runs again, and now that paused is true it hides the overlay
        // and the clone's video area.
        if (videoView != null) {
            if (!paused) {
                videoView.pauseVideo();
                paused = true;
                if (miniMode) {
                    showMiniVideo();
                }
            }
        }
    }


    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 退出全屏
     */
    public void exitFullscreen() {
        if (videoView != null) {
            videoView.toggleFullscreen();
        }
    }

    /**
     * 小屏模式
     */
    public void showMiniVideo() {
        // Needs a prior showVideoAt with a holder given to init, since videoView and miniHolder
        // are used here without checks; when playing, the player takes the clone's video area
        // window rect and its controller is hidden.
        if (!fullScreen) {
            if (paused) {
                videoView.setVisibility(View.GONE);
                miniHolder.hideVideoArea();
                miniMode = true;
            } else {
                miniHolder.showVideoArea();
                int[] videoLocation = new int[2];
                miniHolder.getVideoArea().getLocationInWindow(videoLocation);
                int rectWidth = miniHolder.getVideoArea().getWidth();
                int rectHeight = miniHolder.getVideoArea().getHeight();
                final Rect rect = new Rect(videoLocation[0], videoLocation[1], videoLocation[0] + rectWidth, videoLocation[1] + rectHeight);
                videoView.showVideoLocation(rect);
                videoView.hideUIController();
                miniMode = true;
                videoView.setOnClickListener(this);
            }

        }
    }

    /**
     * 退出小屏
     */
    public void exitMiniVideo() {
        // Same preconditions as showMiniVideo. Target top is the row's window y, which already
        // includes its top in its parent. For example, window y 340 gives 340.
        if (!fullScreen) {
            if (paused) {
                videoView.setVisibility(View.VISIBLE);
                miniHolder.showVideoArea();
            }
            miniHolder.hideVideoArea();
            int[] parentLocation = new int[2];
            mParentView.getLocationInWindow(parentLocation);
            int left = parentLocation[0];
            int top = parentLocation[1];

            final Rect rect = new Rect(left, top, left + parentWidth, top + parentHeight);
            videoView.showVideoLocation(rect);
            miniMode = false;
            videoView.setOnClickListener(null);
        }
    }

    /**
     * 滚动小屏
     */
    public void scrollVideo() {
        // Works only inline: the player's y follows the row's current window y, and x is left
        // unchanged.
        if (!fullScreen && !miniMode) {
            int[] parentLocation = new int[2];
            mParentView.getLocationInWindow(parentLocation);
            videoView.scrollToLocationY(parentLocation[1]);
            miniMode = false;
        }
    }


    public boolean isMiniVideo() {
        return miniMode;
    }

    public boolean isInited() {
        return inited;
    }

    public int getPositionInListView() {
        return positionInListView;
    }

    /**
     * Does nothing in full screen. It resets inited but not miniMode or paused, which
     * initVideoView clears; nulling videoView is what lets showVideoAt build a new overlay.
     */
    public void destroyVideoView() {
        if (videoView != null && !fullScreen) {
            videoView.releaseVideo();
            videoView.registerVideoPlayerLifecycleListener(null);
            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
            parent.removeView(videoView);

            if (floatLayout != null) {
            }
            parent.removeView(floatLayout);

            videoView = null;

            if (detailHolder != null) {
                detailHolder.show();
            }
            inited = false;
        }
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause(boolean isScreen) {
        paused = true;
    }

    @Override
    public void onVideoPlay() {
        paused = false;
        listView.smoothScrollToPositionFromTop(positionInListView, 0);
    }

    @Override
    public void onVideoSeekTo(int ms) {


    }

    @Override
    public void onVideoPrepared(Object player) {

    }

    @Override
    public void onVideoError(Object player, int what, int extra) {


    }

    @Override
    public void onVideoInfo(Object player, int what, int extra) {

    }

    @Override
    public void onVideoComplete() {
        // Full-screen exit is requested first because destroyVideoView skips its work while
        // fullScreen is set.
        paused = true;
        if (fullScreen) {
            videoView.toggleFullscreen();
        }
        destroyVideoView();

    }

    @Override
    public void onVideoClose() {
        destroyVideoView();


    }

    @Override
    public void onVideoFullScreen() {
        fullScreen = true;
        // miniHolder exists only when a holder was given to init.
        if (miniHolder != null) {
            miniHolder.hide();
        }
        // The close view is hidden on entering full screen and again on returning to normal
        // screen.
        videoView.hideCloseView();
    }

    @Override
    public void onVideoNormalScreen() {
        fullScreen = false;
        if (miniHolder != null) {
            miniHolder.show();
        }
        videoView.hideCloseView();

    }

    @Override
    public void onVideoProgressChanged(int current, int buffered, int total) {

    }

    @Override
    public void onClick(View v) {
        // A tap on the clone's video area enters full screen only in mini mode; a tap on its close
        // area calls destroyVideoView.
        if (v == miniHolder.getVideoArea() && isMiniVideo()) {
            videoView.toggleFullscreen();
        }
        if (v == miniHolder.getCloseArea()) {
            destroyVideoView();
        }
    }

    /**
     * showVideoAt reads this only when it builds the player, so it must be set before the first
     * call.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
