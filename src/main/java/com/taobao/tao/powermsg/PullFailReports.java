/*
 * Wraps one failure report for a failed pull, which PullResponseAction hands to the monitor report
 * processor; the report carries the response code, pull type and current offset.
 */
package com.taobao.tao.powermsg;

import com.taobao.tao.messagekit.base.monitor.MonitorManager;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MtopResponse;

class PullFailReports extends ArrayList<MonitorManager.ReportInfo> {
    final PullResponseAction callback;

    final MtopResponse mtopResponse;

    PullFailReports(PullResponseAction callback,MtopResponse mtopResponse) {
        super();
        this.callback = callback;
        this.mtopResponse = mtopResponse;
        // The report's fields come from the response code and from the pull configuration as it
        // stands after this failure was handled.
        add(new MonitorManager.ReportInfo(MonitorManager.generateMonitorId(null,
                null), -3006, 2,
                999, mtopResponse.responseCode+"", callback.listener.task.pull.pullType, callback.listener.task.pull.index));


    }


}
