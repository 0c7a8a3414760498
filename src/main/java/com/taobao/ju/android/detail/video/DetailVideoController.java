/*
 * Plays a video in an overlay that sits on top of a list item in the activity's decor view. init
 * stores the activity, list and floating view, and must run before anything else. showVideoAt
 * builds the overlay on its first call, saves the item's size, scrolls the item to the top and
 * starts the video in the item's window rect. scrollVideo keeps the overlay over the item as the
 * list scrolls. showMiniVideo moves the overlay onto the video area of a copy of the floating
 * view, and exitMiniVideo moves it back. The player callbacks set the paused and fullScreen flags
 * that the other methods check, and completion, close or a click on the copy's close area end in
 * destroyVideoView.
 */
package com.taobao.ju.android.detail.video;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.ju.android.detail.sections.DescFloatingView;

/**
 * 详情视频，包含显示，小窗显示，全屏，播放，暂停，释放资源等功能
 */
public class DetailVideoController implements View.OnClickListener, IDWVideoPlayerLifecycleListener {
    /**
     * Set only by onVideoFullScreen and onVideoNormalScreen; while true, showMiniVideo,
     * exitMiniVideo, scrollVideo and destroyVideoView return at once.
     */
    public boolean fullScreen;

    /**
     * True while the overlay is shown on the copy's video area, or hidden there because playback
     * is paused; onClick enters fullscreen only in this state.
     */
    public boolean miniVideo = false;
    public boolean inited = false;
    /**
     * Passed to showVideo on the first showVideoAt, and picks video mode 2 (true) or 0 (false) on
     * later calls.
     */
    public boolean autoPlay;

    /**
     * detailHolder is the floating view on the page; clonedDetail is the copy shown in
     * miniContainer while the overlay exists.
     */
    private DescFloatingView detailHolder;
    private DescFloatingView clonedDetail;
    private String spm;
    private String scm;
    /**
     * Width and height are saved so exitMiniVideo can rebuild the overlay rect from the parent's
     * current window position.
     */
    private int parentWidth;
    private int parentHeight;
    private int parentLeft;
    private int parentTop;

    private int listPosition;
    private Activity activity;
    private ListView listView;
    private RelativeLayout miniContainer;

    private ScrollPopVideoView popVideoView;
    public View mParentView;// 视频所在的parent view
    private boolean paused = false;

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    /**
     * Only stores references; no views are created until showVideoAt.
     */
    public void init(Activity activity, ListView listView, DescFloatingView detailHolder) {
        this.activity = activity;
        this.listView = listView;
        this.detailHolder = detailHolder;

    }

    private void attachPopView() {
        popVideoView = new ScrollPopVideoView(activity);

        // The list's y position in the window becomes the overlay's top margin, so the overlay
        // starts at the list's top edge.
        int[] listLocation = new int[2];
        listView.getLocationInWindow(listLocation);

        int top = listLocation[1];
        int bottom = activity.getResources().getDimensionPixelSize(
                R.dimen.detail_bottom_bar_height);

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(popVideoView);

        // The params are read after addView because the decor view supplies them at that point;
        // the cast below relies on them being margin params.
        ViewGroup.LayoutParams lp = popVideoView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        ((ViewGroup.MarginLayoutParams) lp).bottomMargin = bottom;

        popVideoView.setVisibility(View.VISIBLE);

        // With a floating view, the original is hidden and a copy is placed in a full-window
        // RelativeLayout, so its clicks come to this controller.
        if (detailHolder != null) {
            detailHolder.hide();
            miniContainer = new RelativeLayout(activity);
            RelativeLayout.LayoutParams miniLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            decorView.addView(miniContainer, miniLp);

            clonedDetail = detailHolder.clone();
            clonedDetail.getVideoArea().setOnClickListener(this);
            clonedDetail.getCloseArea().setOnClickListener(this);

            View clonedDetailView = clonedDetail.getView();

            RelativeLayout.LayoutParams clonedLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            clonedLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            clonedLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Keeps the copy above the bottom bar, in the bottom-right corner.
            clonedLp.bottomMargin = bottom;

            // Padding of 10 density units; at a density of 3.0 that is 30 px on the right and
            // bottom.
            clonedDetailView.setPadding(0, 0, (int) (com.taobao.android.detail.protocol.utils.CommonUtils.screen_density * 10.0F),
                    (int) (com.taobao.android.detail.protocol.utils.CommonUtils.screen_density * 10.0F));
            miniContainer.addView(clonedDetailView, clonedLp);
        }
        popVideoView.registerVideoPlayerLifecycleListener(this);

        inited = true;
        miniVideo = false;
        paused = false;
    }

    /**
     * 视频浮窗显示
     */
    public void showVideoAt(int position, View parent, String videoUrl) {
        // A null parent or empty URL does nothing and creates no overlay.
        if (parent == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // A non-null overlay means it already exists: a repeat call neither moves it nor changes
        // the URL.
        if (popVideoView != null) { // inited
            popVideoView.toggleControllerView();
            popVideoView.setVideoMode(autoPlay ? 2 : 0);
        } else {
            attachPopView();

            listPosition = position;
            mParentView = parent;
            // Window coordinates match the overlay's space; getLeft and getTop below are only
            // relative to the parent's own parent.
            int[] location = new int[2];

            // 计算图的位置
            parent.getLocationInWindow(location);
            int w = parent.getWidth();
            int h = parent.getHeight();

            parentHeight = parent.getHeight();
            parentWidth = parent.getWidth();
            parentLeft = parent.getLeft();
            parentTop = parent.getTop();

            // 滚动到对应的位置
            listView.smoothScrollToPositionFromTop(listPosition, 0);
            // Example: location (0, 500) with w 1080 and h 600 gives the rect (0, 500, 1080,
            // 1100).
            Rect rect = new Rect(location[0], location[1], location[0] + w, location[1] + h);
            popVideoView.showVideo(videoUrl, rect, autoPlay);
        }
    }

    public void pauseVideo() {
        // The paused flag makes repeated calls do nothing; in mini mode showMiniVideo runs again
        // and takes its paused branch to hide the overlay.
        if (popVideoView != null && !paused) {
            popVideoView.pauseVideo();
            paused = true;
            if (miniVideo) {//当前是浮窗模式
                showMiniVideo();
            }
        }
    }

    public void exitFullscreen() {
        if (popVideoView != null) {
            popVideoView.toggleFullscreen();
        }
    }

    public void showMiniVideo() {
        if (fullScreen) {
            return;
        }
        int y = 0;
        int x = 0;
        int w = 0;
        int h = 0;
        Rect locateRect;
        int[] location = new int[2];

        // Both branches need the overlay and the copy to exist, so showVideoAt must have run with
        // a floating view.
        if (paused) {//暂停状态就隐藏小窗口
            popVideoView.setVisibility(View.GONE);
            clonedDetail.hideVideoArea();
            miniVideo = true;
        } else {
            clonedDetail.showVideoArea();
            // Places the overlay exactly over the copy's video area, in window coordinates.
            clonedDetail.getVideoArea().getLocationInWindow(location);
            w = clonedDetail.getVideoArea().getWidth();
            h = clonedDetail.getVideoArea().getHeight();

            x = location[0];
            y = location[1];

            locateRect = new Rect(x, y, x + w, y + h);
            popVideoView.showVideoLocation(locateRect);

            popVideoView.hideUIController();
            miniVideo = true;
            popVideoView.setOnClickListener(this);
        }
    }

    public void exitMiniVideo() {
        if (fullScreen) {
            return;
        }

        // A paused mini overlay was set to GONE, so it is made visible again before moving back to
        // the item.
        if (paused) {
            popVideoView.setVisibility(View.VISIBLE);
            clonedDetail.showVideoArea();
        }

        clonedDetail.hideVideoArea();

        int[] location = new int[2];
        // Uses the parent's current window position, so the rect also covers scrolling done while
        // the overlay was small.
        mParentView.getLocationInWindow(location);

        int x = location[0];
        int y = location[1];
        Rect rect = new Rect(x, y, x + parentWidth, y + parentHeight);
        popVideoView.showVideoLocation(rect);
        miniVideo = false;

        popVideoView.setOnClickListener(null);
    }

    /**
     * 滚动列表时
     */
    public void scrollVideo() {
        if (fullScreen) {
            return;
        }
        // Only the y position is passed, so the overlay follows the item vertically and keeps its
        // horizontal place.
        if (!miniVideo) {
            // 视频在大窗口时随着列表滚动而滚动
            int[] location = new int[2];
            mParentView.getLocationInWindow(location);
            popVideoView.scrollToLocationY(location[1]);
            miniVideo = false;
        }
    }


    public int getPositionInListView() {
        return listPosition;
    }

    /**
     * 销毁视频浮窗
     */
    public void destroyVideoView() {
        // The null check makes repeat calls harmless; in fullscreen nothing is torn down and the
        // flags stay as they are.
        if (popVideoView != null) {
            if (fullScreen) { // 全屏不处理
                return;
            }

            popVideoView.releaseVideo();
            // The listener is removed before the views are detached so no more callbacks reach
            // this controller.
            popVideoView.registerVideoPlayerLifecycleListener(null);

            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.removeView(popVideoView);
            decorView.removeView(miniContainer);

            // Clearing the overlay makes the next showVideoAt build everything again.
            popVideoView = null;
            if(detailHolder != null) {
                detailHolder.show();
            }
            inited = false;
        }
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoSeekTo(int pos) {
    }

    @Override
    public void onVideoPrepared(Object obj) {
    }

    @Override
    public void onVideoError(Object obj, int err, int arg) {
    }

    @Override
    public void onVideoInfo(Object obj, int error, int arg) {
    }

    @Override
    public void onVideoPause(boolean userClick) {
        paused = true;
    }

    @Override
    public void onVideoPlay() {
        paused = false;
        // Each time playback resumes, the list is scrolled so the item is at the top again.
        listView.smoothScrollToPositionFromTop(listPosition, 0);
    }

    @Override
    public void onVideoComplete() {
        paused = true;
        // fullScreen is still true at this point, so fullscreen is toggled first; destroyVideoView
        // returns early while the flag stays set.
        if (fullScreen) {
            popVideoView.toggleFullscreen();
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
        if (clonedDetail != null) {
            clonedDetail.hide();
        }
        popVideoView.hideCloseView();
    }

    @Override
    public void onVideoNormalScreen() {
        fullScreen = false;
        if (clonedDetail != null) {
            clonedDetail.show();
        }
        popVideoView.hideCloseView();
    }

    @Override
    public void onVideoTimeChanged(int arg) {
    }

    @Override
    public void onClick(View v) {
        // A tap on the video area in mini mode switches to mode 0 and fullscreen; a tap on the
        // close area tears everything down.
        if (v == clonedDetail.getVideoArea() && miniVideo) {
            popVideoView.setVideoMode(0);
            popVideoView.toggleFullscreen();
        }
        if (v == clonedDetail.getCloseArea()) {
            destroyVideoView();
        }
    }

}
