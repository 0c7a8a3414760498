/*
 * Timer task that ticks once a second for the hot-node holder. Each run evaluates the item's state
 * at a simulated time and posts to the holder's handler when the state has finished or changed. It
 * then advances that time by one second.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import com.taobao.android.detail.sdk.model.node.HotNode;

import java.util.TimerTask;

/**
 * 倒计时任务
 */
class CountdownTask extends TimerTask {
    final BottomBarHotNodeViewHolder holder;

    CountdownTask(BottomBarHotNodeViewHolder bottomBarHotNodeViewHolder) {
        holder = bottomBarHotNodeViewHolder;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, so all view work is left to the handler's messages.
        holder.mTimerState = holder.mViewModel.getCurState(holder.mStartTimeNeedAlarm);
        //倒计时结束，通知页面做刷新
        if (holder.mTimerState == HotNode.HotItemState.FINISH) {
            if (holder.refreshHandler != null) {
                holder.refreshHandler.sendEmptyMessage(1);
            }
            //状态发生变化了，通知进行刷新
        } else if (holder.mTimerState != holder.mHotSpotState) {
            if (holder.refreshHandler != null) {
                holder.refreshHandler.sendEmptyMessage(0);
            }

        }
        holder.mStartTimeNeedAlarm += 1000;
    }
}
