/*
 * On a tap, shows the test activity's loading dialog, then hands a DataChannelReadTask to a
 * background thread; the task is built with this listener so it can reach the activity.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.util.ThreadUtil;

/**
 * 数据源读取监听器
 */
class DataChannelBackgroundClickListener implements View.OnClickListener {

    final DataChannelTestActivity activity;

    DataChannelBackgroundClickListener(DataChannelTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 显示loading
        activity.showLoadingDialog();

        // 在后台线程执行读取任务
        DataChannelReadTask task = new DataChannelReadTask(this);
        ThreadUtil.executeBackground(task);

    }

}
