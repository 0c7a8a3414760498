// Stand-in for the log service's switch (com.taobao.tao.log.TLogController), shadowing the held copy that needs the missing recorder and utils; log output goes to android.util.Log, so there is nothing to steer.
package com.taobao.tao.log;

import android.content.Context;

import java.util.Map;

public class TLogController {

    private static final TLogController instance = new TLogController();

    public static TLogController getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void openLog(boolean open) {
    }

    public void setLogLevel(String logLevel) {
    }

    public void openAutoClose(boolean enable) {
    }

    public void setModuleFilter(Map<String, LogLevel> filters) {
    }
}
