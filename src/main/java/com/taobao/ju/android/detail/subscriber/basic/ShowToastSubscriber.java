/*
 * Shows an event's message as a custom toast. handleEvent builds a styled TextView with
 * createDisplayTextView and shows it in a JuToast placed at the centre with zero offsets.
 */
package com.taobao.ju.android.detail.subscriber.basic;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.jui.toast.JuToast;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.event.ShowToastEvent;

public class ShowToastSubscriber implements EventSubscriber<ShowToastEvent> {

    public ItemDetailActivity mActivity;

    public ShowToastSubscriber(ItemDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public EventResult handleEvent(ShowToastEvent showToastEvent) {

        // A null or empty message returns SUCCESS with nothing shown, so senders never get FAILURE
        // for it.
        if (TextUtils.isEmpty(showToastEvent.msg)) {
            return DetailEventResult.SUCCESS;
        }

        JuToast toast = new JuToast(mActivity);
        toast.setView(createDisplayTextView(mActivity, showToastEvent.msg));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return DetailEventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /**
     * Static and takes any Context. It builds a new view on each call and keeps no state.
     */
    public static TextView createDisplayTextView(Context activity, String str) {
        TextView textView = new TextView(activity);
        textView.setText(str);
        textView.setGravity(Gravity.CENTER);
        // The horizontal padding is 50 raw pixels and is not scaled. The minimum height is 100 dp
        // converted with the display density, for example 300 px at density 3.0.
        textView.setPadding(50, 0, 50, 0);
        textView.setMinHeight((int) (100 * activity.getResources().getDisplayMetrics().density));
        textView.setTextColor(Color.WHITE);
        // #dd000000 is black with alpha 0xdd (221 of 255), a mostly opaque dark background behind
        // the white text.
        textView.setBackgroundColor(Color.parseColor("#dd000000"));
        return textView;
    }

}
