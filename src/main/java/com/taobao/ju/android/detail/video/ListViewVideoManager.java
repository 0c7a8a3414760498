/*
 * Plays a list row's video in a ScrollPopVideoView laid over the activity's decor view, between
 * the list's top edge and the bottom bar. init stores the activity, list and floating holder, and
 * must come before showVideoAt. The first showVideoAt builds the player, records the row view and
 * its size, scrolls the row to the top and shows the video over the row's window rect; later calls
 * only toggle the controller and set the mode. scrollVideo makes the player follow the row,
 * showMiniVideo shrinks it into a cloned floating view, and exitMiniVideo moves it back. Player
 * callbacks keep isPause and fullScreen current, and destroyVideoView tears everything down.
 */
package com.taobao.ju.android.detail.video;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.holder.DescFloatingViewHolder;

public class ListViewVideoManager implements View.OnClickListener, IDWVideoPlayerLifecycleListener{
    private Activity mActivity;
    private ListView mListView;
    /**
     * Adapter position of the row that owns the video, recorded on the first showVideoAt.
     */
    private int mPositionInListView;
    /**
     * Null whenever no player exists; showVideoAt uses this to choose between building the player
     * and reusing it.
     */
    private ScrollPopVideoView spvVideoView;
    /**
     * Full-window overlay that holds the cloned floating view so it draws above the player.
     */
    private RelativeLayout lrFloatingLayout;
    private DescFloatingViewHolder mFloatingViewHolder;

    /**
     * True while the player sits in the floating view's video area instead of over its row.
     */
    public boolean miniVideo = false;
    public boolean inited = false;
    /**
     * Set by pauseVideo, onVideoPause and onVideoComplete, and cleared by onVideoPlay.
     */
    private boolean isPause = false;
    /**
     * 全屏标志位
     */
    public boolean fullScreen;
    /**
     * 是否自动播放视频
     */
    public boolean autoPlay;
    /**
     * spm
     */
    private String mSpm;
    /**
     * scm
     */
    private String mScm;
    /*
     * 视频原始Rect x轴
     */
    private int mX;
    /*
     * 视频原始Rect y轴
     */
    private int mY;
    /*
     * 视频原始宽度
     */
    private int mVideoWidth;
    /*
     * 视频原始高度
     */
    private int mVideoHeight;
    /*
     * 父容器view
     */
    public View mParentView;

    /**
     * Clone of mFloatingViewHolder shown in the overlay while the video exists; the original stays
     * hidden until destroyVideoView.
     */
    private DescFloatingViewHolder mNewFloatingViewHolder;

    public void setSpm(String mSpm) {
        this.mSpm = mSpm;
    }

    public void setScm(String scm) { this.mScm = scm;}

    /**
     * Stores references only; the player is built lazily by showVideoAt.
     */
    public void init(Activity mActivity, ListView mListView, DescFloatingViewHolder holder) {
        this.mActivity = mActivity;
        this.mListView = mListView;
        this.mFloatingViewHolder = holder;
    }

    private void initVideo() {
        spvVideoView = new ScrollPopVideoView(mActivity);
        int[] limit = new int[2];
        mListView.getLocationInWindow(limit);
        // The list's y position in the window becomes the player's top margin, so the player never
        // covers anything above the list.
        int top_limit = limit[1];
        int bottom_limit = mActivity.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
        ViewGroup overLayout = (ViewGroup)(mActivity.getWindow().getDecorView());
        overLayout.addView(spvVideoView);
        // addView has already given the player layout params from the decor view, so this returns
        // non-null params whose size and margins are then set.
        ViewGroup.LayoutParams rl = spvVideoView.getLayoutParams();
        rl.width = LayoutParams.MATCH_PARENT;
        rl.height = LayoutParams.MATCH_PARENT;
        ((ViewGroup.MarginLayoutParams)rl).topMargin = top_limit;
        ((ViewGroup.MarginLayoutParams)rl).bottomMargin = bottom_limit;
        spvVideoView.setVisibility(View.VISIBLE);
        // The original floating view is hidden and a clone is shown in its own overlay, added
        // after the player, so it stays clickable above the video.
        if(mFloatingViewHolder != null){
            mFloatingViewHolder.hide();

            lrFloatingLayout = new RelativeLayout(mActivity);
            LayoutParams rp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            overLayout.addView(lrFloatingLayout,rp);
            mNewFloatingViewHolder = mFloatingViewHolder.clone();
            mNewFloatingViewHolder.getVideoArea().setOnClickListener(this);
            mNewFloatingViewHolder.getCloseArea().setOnClickListener(this);
            View floatingView = mNewFloatingViewHolder.getView();
            // Right and bottom padding of 10 dp; at a screen density of 3.0 that is 30 px.
            floatingView.setPadding(0, 0, (int)(10 * CommonUtils.screen_density), (int)(10 * CommonUtils.screen_density));
            LayoutParams mp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Keeps the floating view above the bottom bar, matching the player's bottom margin.
            mp.bottomMargin = bottom_limit;
            lrFloatingLayout.addView(floatingView,mp);

        }
        // Registers this manager so the pause, play, fullscreen, complete and close callbacks
        // below update its flags.
        spvVideoView.registerVideoPlayerLifecycleListener(this);
        inited = true;
        miniVideo = false;
        isPause = false;
    }

    public void showVideoAt(int position,View parentView,String videoUrl) {
        // A null row view, or a null or empty URL, leaves everything unchanged.
        if (parentView == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (spvVideoView != null) {
            spvVideoView.toggleControllerView();
            // autoPlay selects mode 2, otherwise mode 0.
            spvVideoView.setVideoMode(autoPlay ? 2 : 0);
        } else {
            initVideo();
            mPositionInListView = position;
            mParentView = parentView;
            int location[] = new int[2];
            parentView.getLocationInWindow(location);
            int width = parentView.getWidth();
            int height = parentView.getHeight();

            // Saved so exitMiniVideo can rebuild the row's rect without measuring again.
            mVideoHeight = parentView.getHeight();
            mVideoWidth  = parentView.getWidth();

            // getLeft and getTop are relative to the row's own parent, not the window.
            // exitMiniVideo uses the row's current window location instead.
            mX = parentView.getLeft();
            mY = parentView.getTop();

            // Brings the row to the top of the list so the video starts in full view.
            mListView.smoothScrollToPositionFromTop(mPositionInListView, 0);
            // For example, a row at window (0, 300) measuring 1080 x 608 gives Rect(0, 300, 1080,
            // 908).
            Rect rect = new Rect(location[0], location[1], location[0] + width, location[1] + height);
            spvVideoView.showVideo(videoUrl, rect, autoPlay);
        }
    }

    public void pauseVideo() {
        // Acts once per pause; a repeat call does nothing until onVideoPlay clears isPause.
        if (spvVideoView != null && !isPause) {
            spvVideoView.pauseVideo();
            isPause = true;
            if (miniVideo) {
                // When the player is already mini, this re-runs showMiniVideo, which now takes its
                // paused branch and hides the player.
                showMiniVideo();
            }
        }
    }

    public void exitFullscreen() {
        if (spvVideoView != null) {
            spvVideoView.toggleFullscreen();
        }
    }

    public void showMiniVideo() {
        // Does nothing in fullscreen.
        if (!fullScreen) {
            int[] location = new int[2];
            if (isPause) {
                // A paused mini video is hidden entirely, along with the floating video area.
                spvVideoView.setVisibility(View.GONE);
                mNewFloatingViewHolder.hideVideoArea();
                miniVideo = true;
            } else {
                mNewFloatingViewHolder.showVideoArea();
                mNewFloatingViewHolder.getVideoArea().getLocationInWindow(location);
                int width = mNewFloatingViewHolder.getVideoArea().getWidth();
                int height = mNewFloatingViewHolder.getVideoArea().getHeight();
                Rect rect = new Rect(location[0], location[1], location[0] + width, location[1] + height);
                // Moves the player onto the floating video area's window rect and hides its
                // controls.
                spvVideoView.showVideoLocation(rect);
                spvVideoView.hideUIController();
                miniVideo = true;
                // Taps on the mini player reach onClick.
                spvVideoView.setOnClickListener(this);
            }
        }
    }

    /**
     * Returns the player to its row. The target rect is the row's current window location,
     * using the saved width and height.
     */
    public void exitMiniVideo() {
        if(!fullScreen) {
            // A paused mini video was hidden by showMiniVideo, so it is made visible again before
            // it moves back.
            if(isPause) {
                spvVideoView.setVisibility(View.VISIBLE);
                mNewFloatingViewHolder.showVideoArea();
            }

            mNewFloatingViewHolder.hideVideoArea();
            int location[] = new int[2];
            mParentView.getLocationInWindow(location);

            int X = location[0];
            int Y = location[1];
            // For example, a row now at window y = 120, with a saved size of 1080 x 608, gives
            // Rect(0, 120, 1080, 728).
            Rect r = new Rect(X, Y, mVideoWidth + X, mVideoHeight + Y);
            spvVideoView.showVideoLocation(r);

            miniVideo = false;
            // Clears the tap handler set by showMiniVideo.
            spvVideoView.setOnClickListener(null);
        }
    }

    public void scrollVideo() {
        // Runs only while the player sits over its row; in mini or fullscreen mode scrolling
        // leaves it in place.
        if (!fullScreen && !miniVideo) {
            int[] location = new int[2];
            mParentView.getLocationInWindow(location);
            spvVideoView.scrollToLocationY(location[1]);
            miniVideo = false;
        }
    }

    public int getPositionInListView() {
        return mPositionInListView;
    }

    public void destroyVideoView() {
        // Does nothing while fullscreen, so the player survives until normal screen returns.
        if (spvVideoView != null && !fullScreen) {
            spvVideoView.releaseVideo();
            spvVideoView.registerVideoPlayerLifecycleListener(null);
            ViewGroup overLayout = (ViewGroup)(mActivity.getWindow().getDecorView());
            overLayout.removeView(spvVideoView);
            overLayout.removeView(lrFloatingLayout);
            // Clearing the player lets the next showVideoAt build a fresh one; the original
            // floating view is shown again.
            spvVideoView = null;
            if(mFloatingViewHolder != null) {
                mFloatingViewHolder.show();
            }
            inited = false;

        }
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause(boolean auto) {
        isPause = true;
    }

    @Override
    public void onVideoPlay() {
        isPause = false;
        // Each time playback resumes, the owning row is scrolled back to the top.
        mListView.smoothScrollToPositionFromTop(mPositionInListView, 0);
    }

    @Override
    public void onVideoSeekTo(int percent) {
    }

    @Override
    public void onVideoPrepared(Object mp) {
    }

    @Override
    public void onVideoError(Object mp, int what, int extra) {
    }

    @Override
    public void onVideoInfo(Object mp, int what, int extra) {
    }

    @Override
    public void onVideoComplete() {
        isPause = true;
        // Asks the player to leave fullscreen before teardown, because destroyVideoView returns
        // without acting while fullScreen is true.
        if (fullScreen) {
            spvVideoView.toggleFullscreen();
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
        // The floating clone is hidden in fullscreen and shown again on normal screen.
        mNewFloatingViewHolder.hide();
        spvVideoView.hideCloseView();
    }

    @Override
    public void onVideoNormalScreen() {
        fullScreen = false;
        mNewFloatingViewHolder.show();
        spvVideoView.hideCloseView();
    }

    @Override
    public void onVideoTimeChanged(int currentPosition) {
    }

    @Override
    public void onClick(View v) {
        // A tap on the floating video area while mini sets mode 0 and switches the player to
        // fullscreen.
        if (v == mNewFloatingViewHolder.getVideoArea() && miniVideo) {
            spvVideoView.setVideoMode(0);
            spvVideoView.toggleFullscreen();
        }
        // The floating close area removes the player and both overlays.
        if(v == mNewFloatingViewHolder.getCloseArea()) {
            destroyVideoView();
        }
    }
}
