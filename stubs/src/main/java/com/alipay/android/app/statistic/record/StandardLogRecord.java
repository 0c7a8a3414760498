// Stand-in for the Alipay cashier's log record (outside code that can't be had): the fields put into it, formatted
// as "[field,field,...]", kept in a file of the cashier's log folder named by the time it was started.
package com.alipay.android.app.statistic.record;

import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.statistic.logfield.LogField;
import com.alipay.android.app.sys.GlobalContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StandardLogRecord {

    public String logPath;
    public boolean isHappenUpload;
    private final List<LogField> fields = new ArrayList<LogField>();

    public StandardLogRecord() {
        initialize();
    }

    public void initialize() {
        fields.clear();
        isHappenUpload = false;
        logPath = new File(GlobalContext.getInstance().getConfig().getLogsPath(),
                String.format(StatisticManager.LOG_FILENAME_FORMAT, System.currentTimeMillis())).getPath();
    }

    public void initializeCommonField() {
    }

    public void putField(LogField field) {
        if (field != null) {
            fields.add(field);
        }
    }

    public String format() {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < fields.size(); i++) {
            builder.append(i == 0 ? "" : ",").append(fields.get(i).format());
        }
        return builder.append("]").toString();
    }

    public void updateLogUpdateTag(boolean uploaded) {
        isHappenUpload = uploaded;
    }
}
