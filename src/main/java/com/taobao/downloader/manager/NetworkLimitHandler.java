/*
 * Receives a listener's answer about changed network parameters and, only when the answer is true,
 * asks the task manager to schedule a refresh; false is ignored.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.util.LogUtil;

class NetworkLimitHandler implements DownloadListener.NetworkLimitCallback{
    final TaskManager manager;
    NetworkLimitHandler(TaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void hasChangeParams(boolean value) {
        if(value){//has changed params, need to re-schedule
            LogUtil.debug("tm", " ask result is {}" , value);
            manager.scheduleRefresh();
        }
    }
}
