/*
 * Click handler for the order detail back button: it logs a tracking click on the view, then runs
 * the activity's usual back handling through onBackPressed.
 */
package com.taobao.ju.android.order.detail.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.JParamBuilder;

class BackClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    BackClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JUT.click(v, JParamBuilder.make(UTCtrlParam.ORDERDETAIL_BACK), false);
        activity.onBackPressed();
    }
}
