/*
 * Performs a blocking read from the data channel and times it. It turns the result list into JSON,
 * or a failure into a message, then closes the loading dialog and shows that text through the test
 * activity, which it reaches via the click listener it holds.
 */
package com.tmall.android.dai.internal.test;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.datachannel.DataChannelRequest;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;

import java.util.List;

/**
 * 模拟调用获取数据源
 */
class ReadDataChannelRunnable implements Runnable {
    /**
     * Holds the click listener, not an activity; activity.activity reaches the
     * DataChannelTestActivity.
     */
    final DataChannelReadClickListener activity;

    ReadDataChannelRunnable(DataChannelReadClickListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();

        try {
            // 构建数据结构
            DataChannelRequest request = new DataChannelRequest();
            request.modelName = "detail_predict";
            request.source = 1;
            // A search on the same table, user and item that DataChannelWriteClickListener
            // updates, asking for the ti_stamp field.
            request.command = "search";
            request.arg1 = "user_item_willing_score_table_realtime_v2";
            request.arg2 = "demo_user";
            request.arg3 = "44469114601";
            request.arg4 = "ti_stamp";
            long start = System.currentTimeMillis();

            // Elapsed time spans only this synchronous call.
            List<String> result = DaiEnvironment.getInstance().getDataChannelService().syncReadData(request);

            long time = System.currentTimeMillis() - start;

            sb.append("读取成功，耗时：").append(time).append("毫秒\n查询结果：\n").append(JsonUtil.toJson(result));
        } catch (Exception e) {
            LogUtils.logE("DataChannelTestActivity", e.getMessage(), e);

            sb.append("读取失败。\n").append(e.getMessage());
        }

        // 关闭loading
        activity.activity.dismissLoadingDialog();

        // 显示结果
        activity.activity.showResultDialog(sb.toString());
    }
}
