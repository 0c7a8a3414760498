/*
 * Bottom-bar button that only shows text: the title when enabled, the supplement when disabled. It
 * also reacts to recommend-update events. It subscribes to event id 29908 in the constructor and
 * unsubscribes in onDestroy, so the subscription lasts until the holder is destroyed.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.render.DetailRenderer;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.action.UpdateRecommendEvent;
import com.taobao.android.detail.sdk.vmodel.hot.ButtonViewModel;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;

/**
 * 底部按钮，仅显示title，不响应点击事件
 */
public class BottomBarTitleViewHolder extends BottomBarItemHolder<ButtonViewModel> implements EventSubscriber<UpdateRecommendEvent> {


    private TextView titleView;

    public BottomBarTitleViewHolder(Context activity) {
        super(activity);
        EventCenter.getInstance(activity).register(29908, this);
    }

    @Override
    protected View createView(Context context) {
        titleView = new TextView(mContext);
        titleView.setGravity(Gravity.CENTER);
        return titleView;
    }

    @Override
    protected void bindViewModel(ButtonViewModel buttonViewModel) {
        super.bindViewModel(buttonViewModel);
        if (buttonViewModel == null) {
            return;
        }

        // The enabled flag is set the same way in both branches; only the displayed text differs.
        if (!buttonViewModel.disabled) {
            titleView.setText(buttonViewModel.title);
            titleView.setEnabled(!buttonViewModel.disabled);
        } else {
            titleView.setText(buttonViewModel.supplement);
            titleView.setEnabled(!buttonViewModel.disabled);

        }
        // Rendering runs after the text and enabled state are set.
        DetailRenderer.renderView(titleView, buttonViewModel, "BtmBarRmd");
    }

    @Override
    public EventResult handleEvent(final UpdateRecommendEvent event) {

        // A null event or param leaves the view unchanged but still reports SUCCESS. Otherwise the
        // text becomes the supplement, whatever btnDisable says.
        if (event != null && event.param != null) {
            titleView.setEnabled(!event.param.btnDisable);
            titleView.setText(mViewModel.supplement);
        }
        return DetailEventResult.SUCCESS;
    }

    /**
     * Tells the event center to deliver handleEvent on the main thread, since the method changes
     * the TextView.
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance(mContext).unregister(29908, this);
    }
}
