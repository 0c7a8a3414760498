/*
 * Processes one pull response against the shared pull configuration held by PullTimerAction. It
 * first clears the in-flight flag, reads role and period, and commits the pullCost statistic. On
 * success it updates the offset and pull type, decodes each returned message and passes it
 * downstream, then drops the sent reports and marks the pull healthy. On failure it counts the
 * error, notifies the router at intervals, and sets pull_status according to the error kind: 2 for
 * a timeout, -2 with a longer interval for a flow limit, and 1 otherwise. It then queues a failure
 * report.
 */
package com.taobao.tao.powermsg;

import android.util.Base64;

import com.taobao.tao.messagekit.base.AccsReceiverService;
import com.taobao.tao.messagekit.base.ConfigManager;
import com.taobao.tao.messagekit.base.monitor.MonitorManager;
import com.taobao.tao.messagekit.base.monitor.monitorthread.MonitorThreadPool;
import com.taobao.tao.messagekit.core.MsgEnvironment;
import com.taobao.tao.messagekit.core.model.ErrorMessage;
import com.taobao.tao.messagekit.core.utils.MsgLog;
import com.taobao.tao.messagekit.core.utils.MsgMonitor;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

import org.json.JSONArray;

import rx.functions.Action1;

class PullResponseAction implements Action1<MtopResponse> {
    final PullFinishListener listener;

     PullResponseAction(PullFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(MtopResponse mtopResponse) {
        // Cleared first so the next timer tick may start a request; while it is -1,
        // PullTimerAction skips each tick.
        listener.task.pull.pull_ing.set(0);
        int role = 0;
        int period = -1;
        try {
            // optInt yields 0 for a missing key; if the data can't be read, role stays 0 and
            // period stays -1.
            role = mtopResponse.getDataJsonObject().optInt("role");
            period = mtopResponse.getDataJsonObject().optInt("period");
        } catch (Exception e) {
            MsgLog.e("PowerMsgRouter", "parse role error");
        }
        // Committed before the success check, so both successful and failed responses are
        // measured.
        MsgMonitor.commitStat("POWERMSG", "pullCost", new PullCostDimensions(this,mtopResponse), new PullCostMeasures(this));

        if (mtopResponse.isApiSuccess()) {
            listener.task.error = 0;
            try {
                // getLong throws on a missing offset, which skips the rest of the block, including
                // message delivery.
                long rIndex = mtopResponse.getDataJsonObject().getLong("offset");
                // A zero or negative offset leaves the stored index unchanged, so the next request
                // resumes from the old position.
                if (rIndex > 0) {
                    listener.task.pull.index = rIndex;
                }
                listener.task.pull.setType(role, period);
                JSONArray array = mtopResponse.getDataJsonObject()
                        .getJSONArray("timestampList");
                MsgLog.i("PowerMsgRouter", "receivePullMsg >",
                        listener.task.pull.pullType, "role:", role,"period",period,
                        "offset:",
                        listener.task.pull.index, "pull.topic:", listener.task.pull.topic);
                // An exception on any entry aborts the remaining entries, but the code after the
                // try block still runs.
                for (int i = 0; i < array.length(); i++) {
                    String data = array.getJSONObject(i)
                            .getString("data");
                    long rtIndex = array.getJSONObject(i)
                            .getLong("offset");
                    // Each message is Base64-decoded and given the id "pull" plus its offset, so
                    // offset 42 gives "pull42".
                    if (data != null) {
                        AccsReceiverService.pourToDownStream("pull" + rtIndex, MsgEnvironment.serviceMap.get(1), rtIndex + "",
                                Base64.decode(data, Base64.DEFAULT), 2);
                    }
                }
            } catch (Exception e) {
                MsgLog.e("PowerMsgRouter", "parsePullMsg Error >",
                        listener.task.pull.pullType, "offset:", listener.task.pull.index,
                        "pull.topic:", listener.task.pull.topic);
                e.printStackTrace();
            }

            // Removes the report entries that PullTimerAction serialized into this request's body,
            // now that the request has succeeded.
            MonitorManager.remove(listener.list,true);

            // -2: pulling was flow limited
            if (-2 == listener.task.pull.pull_status.get()) {
                listener.task.pull.setType(listener.task.pull.pullType, period);
            }
            // Set after the flow-limit check above, so a recovered pull leaves the -2 state here.
            listener.task.pull.pull_status.set(1);

            MsgMonitor.commitCount("MKT", "pac", listener.list.size());
            MsgMonitor.commitCount("MKT", "pcs", 1.0);
            MsgMonitor.commitSuccess("MKT", "pull");

        } else {
            // Cumulative error count kept on the task; a success resets it to 0.
            listener.task.error++;
            // Notifies only on every errorLine-th error: with errorLine 3, errors 3, 6 and 9
            // notify. errorLine must be non-zero.
            if (listener.task.error % listener.task.errorLine == 0) {
                // A notification is sent for pull type 2, or when flagPull is not 1.
                if (listener.task.pull.pullType == 2 || 1 != listener.task.pull.flagPull.get()) {
                    // notify message Error
                    ErrorMessage error = ErrorMessage.create();
                    error.bizCode = listener.task.pull.bizCode;
                    error.header.topic = listener.task.pull.topic;
                    error.header.statusCode = -3006;
                    MsgLog.d("PowerMsgRouter", "notify pull Error >",
                            mtopResponse.responseCode,
                            "type", listener.task.pull.pullType);

                    listener.task.router.distribute(error);

                }
            }

            // Cleared on every failure, so the pull type 3 reset in PullTimerAction does not fire
            // after a failed pull.
            listener.task.pull.flagPull.set(0);

            MsgMonitor.commitCount("MKT", "pcf", 1.0);

            // mtop error
            MsgMonitor.commitFail("MKT", "pull", mtopResponse.responseCode + "",
                    mtopResponse.retCode);

            // This branch applies only to pull types other than 3 and is logged as a timeout;
            // status 2 keeps any in-flight request, because PullTimerAction cancels only at status
            // 0.
            if (3 != listener.task.pull.pullType && -2510 == ErrorConstant
                    .getIntErrCodeByStrErrorCode(mtopResponse.retCode)) {
                listener.task.pull.pull_status.set(2);

                MsgMonitor.commitCount("MKT", "pcft", 1.0);

                MsgLog.e("PowerMsgRouter", "PullMsg Timeout >",
                        listener.task.pull.pullType, "offset:", listener.task.pull.index,
                        "pull.topic:", listener.task.pull.topic);
            } else if (String.valueOf(4001).equals(mtopResponse.retCode)) {
                // A repeated flow-limit response while already at -2 returns here, which skips the
                // interval growth, the error-count cap and the failure report.
                if (-2 == listener.task.pull.pull_status.get()){
                    return ;
                }

                listener.task.pull.pull_status.set(-2);
                MsgLog.e("PowerMsgRouter", "PullMsg flow limit >",
                        listener.task.pull.pullType, "offset:", listener.task.pull.index,
                        "pull.topic:", listener.task.pull.topic);

                final int limitTime = ConfigManager.getRemoteInt("pull_time_limit",20);
                // Grows the interval in ticks: with a limit of 20, an interval of 5 becomes 20, 20
                // stays 20 because it is not greater, and 30 becomes 45.
                listener.task.pull.currentDuration = (listener.task.pull.currentDuration > limitTime ? (int)(listener.task.pull.currentDuration *1.5) : limitTime);
            } else {

                listener.task.pull.pull_status.set(1);
                MsgLog.e("PowerMsgRouter", "pullMsg Mtop Error >",
                        mtopResponse.responseCode, mtopResponse.retCode, "type",
                        listener.task.pull.pullType, "offset:", listener.task.pull.index,
                        "duration:", listener.task.pull.currentDuration, "pull.topic:", listener.task.pull.topic);

                // Recomputes the pull type from this response's role and period; without data
                // these are 0 and -1.
                listener.task.pull.setType(role, period);
            }

            // Past 600 errors the count restarts at 0, and the failure report for this response is
            // skipped.
            if (listener.task.error > 600) {
                listener.task.error = 0;
            }else {
                MonitorThreadPool.getReportProcessor().putMonitorReturnTask(new PullFailReports(this,mtopResponse));
            }
        }
    }
}
