/*
 * Places type-specific bubbles along the player's navigation seek bar from the video's timeline
 * interactives. The constructor registers this object as the seek bar's callback when the bar is a
 * NavSeekBar. Each layout pass then reads the container's duration; once that duration is
 * positive, initData builds the bubble list and hands it to the bar through a DWNavAdapter. A flag
 * stops the list from being rebuilt for the same video, and it is cleared when the duration
 * changes, so a new video gets fresh bubbles. Show and hide toggle bubble visibility, and show can
 * also trigger the first build.
 */
package com.taobao.avplayer.interactive.navigation;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWNavSeekBarCallback;
import com.taobao.avplayer.core.IDWInteractive;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.core.protocol.DWTimelineObject;
import com.taobao.avplayer.dataobject.ProgressBubble;
import com.taobao.avplayer.dataobject.IDWNavAdapter;
import com.taobao.avplayer.widget.NavSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DWNavController implements IDWNavSeekBarCallback, IDWInteractive {

    protected DWInstance mDWInstance;
    private NavSeekBar mNavSeekBar;
    //同一个视频，首次加载数据
    private AtomicBoolean mFirstInit;
    private IDWNavAdapter mDWNavAdapter;
    private DWInteractiveVideoObject mInteractiveVideoObject;
    //视频长度
    private int mDuration;
    private boolean mBubblevisible = true;

    public DWNavController(DWInstance dwInstance) {
        this.mDWInstance = dwInstance;
        if (mDWInstance != null && mDWInstance.getVideoContainer() != null) {
            mFirstInit = new AtomicBoolean(false);
            if (mDWInstance.getVideoContainer().getPlayControllerHolder() != null
                    && mDWInstance.getVideoContainer().getPlayControllerHolder().seekBar != null
                    && mDWInstance.getVideoContainer().getPlayControllerHolder().seekBar instanceof NavSeekBar) {
                mNavSeekBar = ((NavSeekBar) mDWInstance.getVideoContainer().getPlayControllerHolder().seekBar);
                mNavSeekBar.setNavSeekBarCallback(this);
            }
        }
    }

    public void setInteractiveVideoObject(DWInteractiveVideoObject interactiveVideoObject) {
        this.mInteractiveVideoObject = interactiveVideoObject;
    }

    /**
     * No bubble is created unless mDuration > 0; an entry is also skipped when its source is
     * empty, its start time is negative, or the factory has no drawable for its source.
     */
    private void initData() {
        if (mInteractiveVideoObject != null) {
            JSONArray timeline = mInteractiveVideoObject.getInteractive(type());
            if (timeline != null) {
                int size = timeline.size();
                if (size > 0) {
                    List<ProgressBubble> mLists = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        DWTimelineObject dwTimelineObject = new DWTimelineObject((JSONObject) timeline.get(i));
                        int startTime = dwTimelineObject.getStartTime();
                        String type = dwTimelineObject.getSource();
                        if (!TextUtils.isEmpty(type) && startTime >= 0 && mDuration > 0) {
                            Drawable bubbleDrawable = DWNavBubbleFactory.getBubbleDrawable(type, mDWInstance.getContext());
                            if (bubbleDrawable != null) {
                                // The position is the start time as a fraction of the duration,
                                // e.g. 15000 over 60000 gives 0.25.
                                ProgressBubble dwNavInfo = new ProgressBubble((float) startTime / mDuration, type, bubbleDrawable);
                                mLists.add(dwNavInfo);
                            }
                        }
                    }
                    mDWNavAdapter = new DWNavAdapter(mLists);
                    mNavSeekBar.setAdapter(mDWNavAdapter);
                }
                // The flag is set whenever a timeline array exists, even an empty one, so only a
                // missing timeline leaves it clear and lets the next layout or show retry.
                mFirstInit.compareAndSet(false, true);
            }
        }
    }


    public void showAnchorAndBubbleViews() {
        mBubblevisible = true;
        if (mNavSeekBar != null) {
            mNavSeekBar.setNavVisible(mBubblevisible);
        }
        if (!mFirstInit.get() && mDuration > 0) {
            initData();
        }
    }

    public void hideAnchorAndBubbleViews() {
        mBubblevisible = false;
        if (mNavSeekBar != null) {
            mNavSeekBar.setNavVisible(mBubblevisible);
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {

    }

    @Override
    public void onNavSeekBarLayout(View view) {
        if (mDWInstance != null && mDWInstance.getVideoContainer() != null) {
            // An earlier nonzero duration that differs from the current one means a different
            // video, e.g. 60000 then 30000, so the flag is cleared and the bubbles are rebuilt at
            // the new scale.
            if (mDuration != 0 && mDuration != mDWInstance.getVideoContainer().getDuration()) {
                mFirstInit.compareAndSet(true, false);
            }
            mDuration = mDWInstance.getVideoContainer().getDuration();
            if (!mFirstInit.get() && mDuration > 0) {
                initData();
            }
        }
    }

    @Override
    public String type() {
        return "1";
    }

}
