/*
 * Writes one fixed record into the data channel on each tap. It shows the loading dialog, builds
 * an update request and passes it to the data channel service with a WriteDataCallback, which
 * later closes the dialog and reports the elapsed time.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.datachannel.DataChannelRequest;

/**
 * 数据源写入监听器
 */
class DataChannelWriteClickListener implements View.OnClickListener {

    final DataChannelTestActivity activity;

    DataChannelWriteClickListener(DataChannelTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示loading
        activity.showLoadingDialog();

        // 写入API数据源
        DataChannelRequest request = new DataChannelRequest();
        request.modelName = "detail_predict";
        request.source = 1;
        request.command = "update";
        request.arg1 = "user_item_willing_score_table_realtime_v2";
        request.arg2 = "demo_user";
        request.arg3 = "44469114601";
        // The ti_stamp value is the current time in milliseconds, so each tap writes a record that
        // differs from the last one only in that field.
        request.arg4 = "cat_id=3333&cate1_id=2&ext_info=1&item_id=44469114601&score=1&seller_id=3&ti_stamp=" + System
                .currentTimeMillis() + "&user_nick=demo_user";

        // 写入数据源
        long start = System.currentTimeMillis();
        DaiEnvironment.getInstance().getDataChannelService().writeData(request, new WriteDataCallback(this, start));
    }
}
