/*
 * Draws the hot-sale marker in the bottom bar and keeps it current with a countdown that ticks
 * once a second. Binding reads the item's state from the corrected clock, picks a matching
 * renderer and draws into a horizontal layout. Unless that state is FINISH or NORMAL, a Timer then
 * starts. Each CountdownTask tick posts to RefreshHandler, which redraws on the handler's thread.
 * On FINISH it also posts a page RefreshEvent and stops the timer. mHotSpotState is shared: the
 * renderer choice sets it, and each tick compares against it.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.holder.bottombar.hotspot.DefaultStateRenderer;
import com.taobao.android.detail.kit.view.holder.bottombar.hotspot.RemindHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.hotspot.SeckillHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.hotspot.StateRenderer;
import com.taobao.android.detail.kit.view.holder.bottombar.hotspot.WarmHolder;
import com.taobao.android.detail.sdk.event.basic.RefreshEvent;
import com.taobao.android.detail.sdk.model.node.HotNode;
import com.taobao.android.detail.sdk.vmodel.hot.HotNodeViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.lang.ref.WeakReference;
import java.util.Timer;

import mtopsdk.mtop.global.SDKUtils;

/**
 * 底部条上的大促标志
 */
public class BottomBarHotNodeViewHolder extends BaseViewHolder2<HotNodeViewModel> {


    /**
     * 大促按钮在底部条中的状态
     */
    public HotNode.HotItemState mHotSpotState;

    /**
     * 倒计时器需要记录的闹钟时间
     */
    public long mStartTimeNeedAlarm;

    /**
     * 倒计时器计算的状态
     */
    public HotNode.HotItemState mTimerState;

    /**
     * 倒计时器
     */
    private Timer refreshTimer;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the holder, so
     * handleMessage runs there and not on the Timer thread.
     */
    public final RefreshHandler refreshHandler = new RefreshHandler(this);

    static class RefreshHandler extends Handler {

        /**
         * Held weakly so queued messages don't keep a destroyed holder reachable; once it is
         * collected, messages are simply dropped.
         */
        private final WeakReference<BottomBarHotNodeViewHolder> ownerRef;

        private RefreshHandler(BottomBarHotNodeViewHolder owner) {
            ownerRef = new WeakReference<BottomBarHotNodeViewHolder>(owner);
        }

        @Override
        public void handleMessage(Message what) {
            BottomBarHotNodeViewHolder owner = ownerRef.get();
            if (owner != null) {
                // Message 1 means the countdown reached FINISH: the page is asked to refresh and
                // ticking stops before the final redraw. Any other message code only redraws.
                if (what.what == 1) {
                    RefreshEvent refreshEvent = new RefreshEvent();
                    EventCenter.post(owner.mContext, refreshEvent);
                    owner.stopTimer();
                }
                owner.bindState(owner.mViewModel);
            }
        }
    }

    public BottomBarHotNodeViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    @Override
    protected void bindViewModel(HotNodeViewModel data) {
        if (data == null) {
            return;
        }
        bindState(mViewModel);
        // bindState has just set mHotSpotState, so no timer starts for FINISH or NORMAL.
        if (mHotSpotState != HotNode.HotItemState.FINISH && mHotSpotState != HotNode.HotItemState.NORMAL) {
            startTimer();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    /**
     * 开始倒计时
     */
    private void startTimer() {
        // Cancels any earlier timer first, so rebinding never leaves two timers ticking.
        stopTimer();
        // The task advances this base by 1000 ms per tick instead of reading the clock again. For
        // example, starting at T, the ticks evaluate T, T+1000, T+2000 and so on.
        mStartTimeNeedAlarm = SDKUtils.getCorrectionTimeMillis();
        refreshTimer = new Timer();
        refreshTimer.schedule(new CountdownTask(this), 0, 1000);
    }

    /**
     * 终止倒计时
     */
    public void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            // Drops messages already queued by the last tick, so no redraw or refresh arrives
            // after stopping. The null check makes repeated calls harmless.
            refreshHandler.removeCallbacksAndMessages(null);
            refreshTimer = null;
        }

    }


    public void bindState(HotNodeViewModel model) {
        if (view == null) {
            return;
        }
        StateRenderer stateRenderer = createStateRenderer(model);
        stateRenderer.handleState((ViewGroup) view);
    }

    /**
     * 根据当前状态创建对应的状态控制器
     */
    private StateRenderer createStateRenderer(HotNodeViewModel model) {
        StateRenderer holder;
        // As a side effect this updates mHotSpotState, the value each countdown tick compares
        // against to detect a change.
        mHotSpotState = model.getCurState(SDKUtils.getCorrectionTimeMillis());
        switch (mHotSpotState) {
            //提醒
            case REMIND:
                holder = new RemindHolder(mContext, mViewModel);
                break;
            //预热
            case WARM:
                holder = new WarmHolder(mContext, mViewModel);
                break;
            //秒杀
            case SECKILL:
                holder = new SeckillHolder(mContext, mViewModel);
                break;
            case FINISH:
            case NORMAL:
            default:
                holder = new DefaultStateRenderer(mContext, mViewModel);
        }
        return holder;
    }

}
