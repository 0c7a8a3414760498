/*
 * Shows a bold, centered bottom-bar reminder text whose wording and enabled state follow a view
 * model and later update events. The constructor subscribes to event 29908, and onDestroy
 * unsubscribes with the same id. Event handling reuses the TextView built in getView and the
 * stored view model, so both must be in place before an event arrives.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.bottom.UpdateRemindEvent;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarReminderViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

public class BottomBarReminderViewHolder extends BottomBarWgtViewHolder<BottomBarReminderViewModel> implements EventSubscriber<UpdateRemindEvent> {

    /**
     * Built in getView, then rewritten by both fillData and handleEvent.
     */
    private TextView mTvContentView;

    public BottomBarReminderViewHolder(Context context) {
        super(context);
        EventCenter.getInstance(context).register(29908, this);
    }

    @Override
    protected View getView(Context context) {
        mTvContentView = new TextView(mContext);
        mTvContentView.setGravity(Gravity.CENTER);
        //字体加粗
        mTvContentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return mTvContentView;
    }

    @Override
    protected void fillData(BottomBarReminderViewModel data) {
        super.fillData(data);
        // A null model leaves the view's previous text and enabled state untouched.
        if (data == null) {
            return;
        }

        //设置按钮title
        if (!data.disabled) {
            // An enabled button shows the title and a disabled one shows the supplement; in both
            // branches the enabled flag is the inverse of disabled.
            mTvContentView.setText(data.title);
            mTvContentView.setEnabled(!data.disabled);
        } else {
            mTvContentView.setText(data.supplement);
            mTvContentView.setEnabled(!data.disabled);
        }

        //使用主题渲染Text
        ThemeEngine.renderView(mTvContentView, data, "BtmBarRmd");
    }

    @Override
    public EventResult handleEvent(final UpdateRemindEvent event) {
        if (event == null || event.param == null) {
            return DetailEventResult.SUCCESS;
        }

        // Only the enabled state follows the event; the text switches to the supplement whatever
        // btnDisable is.
        mTvContentView.setEnabled(!event.param.btnDisable);
        mTvContentView.setText(this.mViewModel.supplement);

        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        // Events arrive on the main thread, where the TextView may be changed.
        return ThreadMode.MainThread;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance(mContext).unregister(29908, this);
    }
}
