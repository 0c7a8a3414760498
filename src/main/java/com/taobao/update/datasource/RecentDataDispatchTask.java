/*
 * Reloads the most recent update data, passing getRecentData the negation of isAccs, and
 * dispatches it if any exists. It then clears the data source's updating flag whether or not
 * anything was dispatched.
 */
package com.taobao.update.datasource;

import com.taobao.update.datasource.local.UpdateInfo;

class RecentDataDispatchTask implements Runnable {
    final UpdateDataSource dataSource;
    final boolean isAccs;

    RecentDataDispatchTask(UpdateDataSource dataSource, boolean isAccs) {
        this.dataSource = dataSource;
        this.isAccs = isAccs;
    }

    @Override
    public void run() {
        DataResult<UpdateInfo> result = dataSource.getRecentData(!isAccs);
        if (result != null && result.data != null) {
            dataSource.dispatchUpdate(result.data, isAccs);
        }
        dataSource.updating = false;
    }
}
