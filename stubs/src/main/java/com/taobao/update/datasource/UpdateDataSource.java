// Stand-in for the self-update SDK's data source: an update plan added by a scanned dynamic-deploy code is kept;
// no update is fetched or installed.
package com.taobao.update.datasource;

import java.util.ArrayList;
import java.util.List;

public class UpdateDataSource {

    private static final UpdateDataSource instance = new UpdateDataSource();

    private final List<String> updateInfos = new ArrayList<String>();

    public static UpdateDataSource getInstance() {
        return instance;
    }

    public synchronized void addUpdateInfo(String planId) {
        updateInfos.add(planId);
    }
}
