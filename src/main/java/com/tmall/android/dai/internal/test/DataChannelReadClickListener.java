/*
 * On a tap, shows the loading dialog and runs ReadDataChannelRunnable in the background; that
 * runnable reaches the activity through this listener's field to close the dialog and show the
 * result.
 */
package com.tmall.android.dai.internal.test;

import android.view.View;

import com.tmall.android.dai.internal.util.ThreadUtil;

/**
 * 数据源读取监听器
 */
class DataChannelReadClickListener implements View.OnClickListener {

    final DataChannelTestActivity activity;

    DataChannelReadClickListener(DataChannelTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 显示loading
        activity.showLoadingDialog();

        // 在后台线程读取数据源
        ThreadUtil.executeBackground(new ReadDataChannelRunnable(this));

    }
}
