/*
 * Places bubbles on a NavSeekBar at the times given by interactive timeline entries of type "1".
 * Each entry's start time becomes a fraction of the video duration, and the resulting list is
 * handed to the seek bar through a NavBubbleAdapter. Loading waits until the duration is known. It
 * is triggered by the seek bar's layout callback or by showAnchorAndBubbleViews, and it is redone
 * when the duration changes. The loaded flag keeps the entries from being read more than once per
 * duration.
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
import com.taobao.avplayer.dataobject.IDWNavAdapter;
import com.taobao.avplayer.dataobject.ProgressBubble;
import com.taobao.avplayer.widget.NavSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class NavBubbleController implements IDWNavSeekBarCallback, IDWInteractive {
    private DWInteractiveVideoObject interactiveObject;
    private IDWNavAdapter adapter;
    private int duration;
    private boolean navVisible = true;
    protected DWInstance instance;
    /**
     * Created only when the instance has a video container.
     */
    private AtomicBoolean loaded;
    private NavSeekBar seekBar;

    public NavBubbleController(DWInstance inst) {
        this.instance = inst;
        if (this.instance != null && this.instance.getVideoContainer() != null) {
            this.loaded = new AtomicBoolean(false);
            // The seek bar is bound, and this registered as its callback, only when the holder's
            // seekBar is a NavSeekBar. Otherwise seekBar stays null.
            if (!(this.instance.getVideoContainer().getPlayControllerHolder() == null || this.instance.getVideoContainer().getPlayControllerHolder().seekBar == null || !(this.instance.getVideoContainer().getPlayControllerHolder().seekBar instanceof NavSeekBar))) {
                this.seekBar = (NavSeekBar) this.instance.getVideoContainer().getPlayControllerHolder().seekBar;
                this.seekBar.setNavSeekBarCallback(this);
            }
        }
    }

    public void setInteractiveVideoObject(DWInteractiveVideoObject interactive) {
        this.interactiveObject = interactive;
    }

    private void loadBubbles() {
        if (this.interactiveObject != null) {
            JSONArray bubbleInteractives = this.interactiveObject.getInteractive(type());
            if (bubbleInteractives != null) {
                int size = bubbleInteractives.size();
                if (size > 0) {
                    List<ProgressBubble> ls = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        DWTimelineObject bubbleObj = new DWTimelineObject((JSONObject) bubbleInteractives.get(i));
                        int startTime = bubbleObj.getStartTime();
                        String source = bubbleObj.getSource();
                        // Entries with an empty source or a negative start are skipped, and so are
                        // all entries while the duration is unknown. Example: a start of 30000
                        // with a duration of 120000 places the bubble at 0.25 of the bar.
                        if (!(TextUtils.isEmpty(source) || startTime < 0 || this.duration <= 0)) {
                            Drawable drawable = NavBubbleResources.getBubbleDrawable(source, this.instance.getContext());
                            // A source that matches no DWNavBubbleEnum value gives a null
                            // drawable, so that entry is dropped.
                            if (drawable != null) {
                                ls.add(new ProgressBubble(((float) startTime) / ((float) this.duration), source, drawable));
                            }
                        }
                    }
                    // The adapter is replaced as a whole, so a reload after a duration change does
                    // not duplicate bubbles.
                    this.adapter = new NavBubbleAdapter(ls);
                    this.seekBar.setAdapter(this.adapter);
                }
                // Marked loaded whenever the entry array exists, even if it is empty, so it is not
                // re-read. When getInteractive returns null, loaded stays false and the next
                // trigger tries again.
                this.loaded.compareAndSet(false, true);
            }
        }
    }

    public void showAnchorAndBubbleViews() {
        this.navVisible = true;
        if (this.seekBar != null) {
            this.seekBar.setNavVisible(this.navVisible);
        }
        // Also loads here if the duration is already known, so showing the bar does not have to
        // wait for another layout pass.
        if (!this.loaded.get() && this.duration > 0) {
            loadBubbles();
        }
    }

    public void hideAnchorAndBubbleViews() {
        this.navVisible = false;
        if (this.seekBar != null) {
            this.seekBar.setNavVisible(this.navVisible);
        }
    }

    @Override
    public String type() {
        // The key passed to getInteractive to select the bubble entries.
        return "1";
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
    }

    @Override
    public void onNavSeekBarLayout(View view) {
        if (this.instance != null && this.instance.getVideoContainer() != null) {
            // A known duration that differs from the container's clears loaded to force a reload.
            // Example: going from 60000 to 120000 moves a bubble at 30000 from 0.5 to 0.25.
            if (!(this.duration == 0 || this.duration == this.instance.getVideoContainer().getDuration())) {
                this.loaded.compareAndSet(true, false);
            }
            this.duration = this.instance.getVideoContainer().getDuration();
            if (!this.loaded.get() && this.duration > 0) {
                loadBubbles();
            }
        }
    }
}
