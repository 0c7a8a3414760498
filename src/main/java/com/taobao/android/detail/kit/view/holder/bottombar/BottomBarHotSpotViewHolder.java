/*
 * Drives a time-dependent bottom bar for a hot item. Each bind asks the view model for the
 * HotItemState at the corrected time. It then lets a matching IBottomState render into a
 * horizontal LinearLayout: remind, warm, seckill, or normal for any other state. Unless the bound
 * state is FINISH or NORMAL, a Timer ticks every second on its own thread and messages
 * RefreshHandler when the state changes or reaches FINISH. The handler rebinds, and on FINISH it
 * also posts a RefreshDetailEvent and stops the timer.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.bottombar.state.IBottomState;
import com.taobao.android.detail.kit.view.holder.bottombar.state.NormalState;
import com.taobao.android.detail.kit.view.holder.bottombar.state.RemindState;
import com.taobao.android.detail.kit.view.holder.bottombar.state.SeckillState;
import com.taobao.android.detail.kit.view.holder.bottombar.state.WarmState;
import com.taobao.android.detail.sdk.event.basic.RefreshDetailEvent;
import com.taobao.android.detail.sdk.model.node.HotNode;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import mtopsdk.mtop.global.SDKUtils;

public class BottomBarHotSpotViewHolder extends DetailViewHolder<BottomBarHotSpotViewModel> {

    /**
     * Clock used by the timer thread. It is set to the corrected time on start and advanced by
     * 1000 ms per tick instead of being read again.
     */
    public long mStartTimeNeedAlarm;
    /**
     * State most recently computed on the timer thread.
     */
    public HotNode.HotItemState mTimerState;
    /**
     * State last rendered, written by getBottomState and compared against by the timer.
     */
    public HotNode.HotItemState mHotSpotState;
    private Timer mStateTimer;
    /**
     * Handler() binds to the looper of the thread that constructs the holder, so rebinding runs
     * there rather than on the timer thread.
     */
    public final RefreshHandler refreshHandler = new RefreshHandler(this);

    public BottomBarHotSpotViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        LinearLayout llRootView = new LinearLayout(context);
        llRootView.setOrientation(LinearLayout.HORIZONTAL);
        return llRootView;
    }

    @Override
    protected void fillData(BottomBarHotSpotViewModel viewModel) {
        if (viewModel != null) {
            bindState(mViewModel);
            // For these two states no timer is started, so the bar stays as bound until the next
            // fillData.
            if (mHotSpotState == HotNode.HotItemState.FINISH || mHotSpotState == HotNode.HotItemState.NORMAL) {
                return;
            }
            startTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    /**
     * Static with a WeakReference, so queued messages do not keep a destroyed holder reachable;
     * once it has been collected, messages are dropped.
     */
    private static class RefreshHandler extends Handler {
        private final WeakReference<BottomBarHotSpotViewHolder> mViewHolder;

        private RefreshHandler(BottomBarHotSpotViewHolder viewHolder) {
            mViewHolder = new WeakReference<>(viewHolder);
        }

        @Override
        public void handleMessage(Message msg) {
            final BottomBarHotSpotViewHolder viewHolder = mViewHolder.get();
            if (viewHolder != null) {
                // What value 1 signals FINISH: the whole detail page is asked to refresh and
                // ticking ends. Both values then rebind the bar.
                if (msg.what == 1) {
                    RefreshDetailEvent event = new RefreshDetailEvent();
                    EventCenter.post(viewHolder.mContext, event);
                    viewHolder.stopTimer();
                }
                viewHolder.bindState(viewHolder.mViewModel);
            }
        }
    }

    private void startTimer() {
        // Stopping first means a repeated fillData replaces the running timer instead of adding a
        // second one.
        stopTimer();
        mStartTimeNeedAlarm = SDKUtils.getCorrectionTimeMillis();
        mStateTimer = new Timer();
        mStateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // On the tick started at T plus n seconds, the state is computed for
                // mStartTimeNeedAlarm, which equals T + n*1000.
                mTimerState = mViewModel.getCurState(mStartTimeNeedAlarm);
                if (mTimerState == HotNode.HotItemState.FINISH && refreshHandler != null) {
                    refreshHandler.sendEmptyMessage(1);
                } else if (mTimerState != mHotSpotState && refreshHandler != null) {
                    refreshHandler.sendEmptyMessage(0);
                }
                mStartTimeNeedAlarm = mStartTimeNeedAlarm + 1000;
            }
        }, 0, 1000);
    }

    public void stopTimer() {
        if (mStateTimer != null) {
            mStateTimer.cancel();
            // Removes messages posted before cancel so that no rebind or refresh arrives after
            // stopping.
            refreshHandler.removeCallbacksAndMessages(null);
            mStateTimer = null;
        }
    }

    public void bindState(BottomBarHotSpotViewModel hotViewModel) {
        if (mContentView != null) {
            // A new state object is created on every bind, so each rebind calls handleState again
            // on the same root ViewGroup.
            IBottomState bottomState = getBottomState(hotViewModel);
            bottomState.handleState((ViewGroup) mContentView);
        }
    }

    private IBottomState getBottomState(BottomBarHotSpotViewModel hotViewModel) {
        IBottomState state;
        long time = SDKUtils.getCorrectionTimeMillis();
        // Side effect: updating mHotSpotState here stops the timer from reporting the same change
        // twice.
        mHotSpotState = hotViewModel.getCurState(time);

        switch (mHotSpotState) {
            case REMIND:
                state = new RemindState(mContext, mViewModel);
                break;
            case WARM:
                state = new WarmState(mContext, mViewModel);
                break;
            case SECKILL:
                state = new SeckillState(mContext, mViewModel);
                break;
            // Covers NORMAL, FINISH and any other value.
            default:
                state = new NormalState(mContext, mViewModel);
                break;
        }
        return state;
    }
}
