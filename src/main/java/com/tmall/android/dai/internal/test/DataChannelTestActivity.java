/*
 * Debug screen with four buttons that send fixed read and write requests through the data channel
 * service, then show the elapsed time and result in a dialog. Reads call syncReadData, which
 * returns its result directly, so they run on a background thread. Writes call writeData with a
 * callback and start from the click handler. Each button shows the shared loading dialog first and
 * dismisses it before the result dialog, which BaseTestActivity moves to the main thread when
 * needed. The first pair of buttons uses source 1 with four arguments; the second pair uses source
 * 2 with two or three.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.DAICallback;
import com.tmall.android.dai.DAIError;
import com.tmall.android.dai.R;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.datachannel.DataChannelRequest;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

import java.util.List;

public class DataChannelTestActivity extends BaseTestActivity {

    @Override
    protected void initViews() {
        super.initViews();

        findViewById(R.id.igraph_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown on the main thread before the blocking read is handed to the
                // background executor.
                showLoadingDialog();
                ThreadUtil.executeBackground(new Runnable() {
                    @Override
                    public void run() {
                        // Built inside the runnable so that both the success text and the failure
                        // text end up in the same single dialog.
                        StringBuilder dataBuilder = new StringBuilder();
                        try {
                            DataChannelRequest dataChannelRequest = new DataChannelRequest();
                            dataChannelRequest.modelName = "detail_predict";
                            dataChannelRequest.source = 1;
                            dataChannelRequest.command = "search";
                            dataChannelRequest.arg1 = "user_item_willing_score_table_realtime_v2";
                            dataChannelRequest.arg2 = "sampleuser";
                            dataChannelRequest.arg3 = "44469114601";
                            dataChannelRequest.arg4 = "ti_stamp";

                            // Only the syncReadData call is timed. Building the request and
                            // converting the result to JSON fall outside the measurement.
                            long startTime = System.currentTimeMillis();
                            List<String> igraphResult = DaiEnvironment.getInstance().getDataChannelService().syncReadData(dataChannelRequest);
                            long cost = System.currentTimeMillis() - startTime;
                            dataBuilder.append("读取成功，耗时：").append(cost).append("毫秒\n查询结果：\n").append(JsonUtil.toJson(igraphResult));
                        } catch (Exception e) {
                            // Any Exception is logged and its message appended, and StringBuilder
                            // appends a null message as the text null.
                            LogUtils.logE("DataChannelTestActivity", e.getMessage(), e);
                            dataBuilder.append("读取失败。\n").append(e.getMessage());
                        }
                        // Reached after both the success path and the Exception path.
                        dismissLoadingDialog();
                        showResultDialog(dataBuilder.toString());
                    }
                });
            }
        });

        findViewById(R.id.igraph_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                DataChannelRequest dataChannelRequest = new DataChannelRequest();
                dataChannelRequest.modelName = "detail_predict";
                dataChannelRequest.source = 1;
                dataChannelRequest.command = "update";
                dataChannelRequest.arg1 = "user_item_willing_score_table_realtime_v2";
                dataChannelRequest.arg2 = "sampleuser";
                dataChannelRequest.arg3 = "44469114601";
                // arg4 is a query string of fields. ti_stamp takes the current time, so each write
                // carries a new value, and the read button's arg4 names that same field.
                dataChannelRequest.arg4 = "cat_id=3333&cate1_id=2&ext_info=1&item_id=44469114601&score=1&seller_id=3&ti_stamp=" + System.currentTimeMillis() + "&user_nick=sampleuser";

                // Declared final so the anonymous callback can compute the elapsed time. Timing
                // starts just before writeData, not at the click.
                final long startTime = System.currentTimeMillis();
                // Unlike the reads, writeData is called on the main thread and reports back
                // through the callback. Both callback paths dismiss the loading dialog and show
                // the elapsed time.
                DaiEnvironment.getInstance().getDataChannelService().writeData(dataChannelRequest, new DAICallback() {
                    @Override
                    public void onError(DAIError error) {
                        dismissLoadingDialog();
                        long cost = System.currentTimeMillis() - startTime;
                        showResultDialog("写入失败。耗时：" + cost + "毫秒\n错误信息：\n" + error.getMessage());
                    }

                    @Override
                    public void onSuccess(Object... objs) {
                        dismissLoadingDialog();
                        long cost = System.currentTimeMillis() - startTime;
                        showResultDialog("写入成功。耗时：" + cost + "毫秒");
                    }
                });
            }
        });

        findViewById(R.id.tair_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                ThreadUtil.executeBackground(new Runnable() {
                    @Override
                    public void run() {
                        StringBuilder dataBuilder = new StringBuilder();
                        try {
                            DataChannelRequest dataChannelRequest = new DataChannelRequest();
                            dataChannelRequest.modelName = "detail_predict";
                            // Same shape as the first read, but source 2 takes only arg1 and arg2.
                            dataChannelRequest.source = 2;
                            dataChannelRequest.command = "search";
                            dataChannelRequest.arg1 = "4025";
                            dataChannelRequest.arg2 = "538396253895";

                            long startTime = System.currentTimeMillis();
                            List<String> igraphResult = DaiEnvironment.getInstance().getDataChannelService().syncReadData(dataChannelRequest);
                            long cost = System.currentTimeMillis() - startTime;
                            dataBuilder.append("读取成功。\n耗时：").append(cost).append("毫秒\n查询结果：\n").append(JsonUtil.toJson(igraphResult));
                        } catch (Exception e) {
                            LogUtils.logE("DataChannelTestActivity", e.getMessage(), e);
                            dataBuilder.append("读取失败。\n").append(e.getMessage());
                        }
                        dismissLoadingDialog();
                        showResultDialog(dataBuilder.toString());
                    }
                });
            }
        });

        findViewById(R.id.tair_write).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                DataChannelRequest dataChannelRequest = new DataChannelRequest();
                dataChannelRequest.modelName = "detail_predict";
                dataChannelRequest.source = 2;
                dataChannelRequest.command = "update";
                dataChannelRequest.arg1 = "4025";
                dataChannelRequest.arg2 = "538396253895";
                // arg3 gets the current time, so repeated presses write different values unless
                // they fall in the same millisecond.
                dataChannelRequest.arg3 = String.valueOf(System.currentTimeMillis());


                final long startTime = System.currentTimeMillis();
                // Handles the callback the same way as the first write button.
                DaiEnvironment.getInstance().getDataChannelService().writeData(dataChannelRequest, new DAICallback() {
                    @Override
                    public void onError(DAIError error) {
                        dismissLoadingDialog();
                        long cost = System.currentTimeMillis() - startTime;
                        showResultDialog("写入失败。耗时：" + cost + "毫秒\n错误信息：\n" + error.getMessage());
                    }

                    @Override
                    public void onSuccess(Object... objs) {
                        dismissLoadingDialog();
                        long cost = System.currentTimeMillis() - startTime;
                        showResultDialog("写入成功。耗时：" + cost + "毫秒");
                    }
                });
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that holds the four button ids used in initViews.
        return R.layout.dai_activity_test_datachannel;
    }

}
