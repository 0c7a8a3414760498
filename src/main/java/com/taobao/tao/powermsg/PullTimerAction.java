/*
 * Runs on each timer tick and decides whether to start a pull request for one topic, sharing the
 * mutable PullConf with the PullFinishListener and PullResponseAction it creates. The pull fires
 * every currentDuration ticks. It is skipped while a request is in flight (pull_ing -1), and it
 * resets instead of pulling when a type 3 pull was flagged. Pending monitor reports are serialized
 * as the request body, and nanoTime is stamped as the request context that responses must match.
 * Once the pull is stopped, it unsubscribes the timer and sends one last request without a
 * listener.
 */
package com.taobao.tao.powermsg;

import android.text.TextUtils;

import com.taobao.tao.messagekit.base.monitor.MonitorManager;
import com.taobao.tao.messagekit.core.utils.MsgLog;
import com.taobao.tao.messagekit.core.utils.MsgMonitor;
import com.uc.webview.export.internal.d;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.functions.Action1;

class PullTimerAction implements Action1<Long> {

    /**
     * Passed unchanged to each pull request as its timeout.
     */
    final int defaultTimeout;

    /**
     * Divisor PullResponseAction uses to decide on which failures to notify the router.
     */
    final int errorLine;

    //直播连接时间片内，同步错误重试次数
    int retry = 0;
    //直播连接累计同步错误次数
    int error = 0;

    /**
     * Shared pull state, read and changed both here and by the response handler on a computation
     * thread.
     */
    final PowerMsgRouter.PullConf pull ;

    final PowerMsgRouter router;

    PullTimerAction(PowerMsgRouter router,PowerMsgRouter.PullConf pull, int defaultTimeout, int errorLine) {
        this.router = router;
        this.pull = pull;
        this.defaultTimeout = defaultTimeout;
        this.errorLine = errorLine;
    }

    @Override
    public void call(Long aLong) {
        try {
            // Post-increment gate: with currentDuration 5, after the reset below the ticks see 1
            // to 4 and return, and the fifth tick fires. A duration of 0 or less never pulls.
            if (pull.currentDuration <= 0 || pull.currentDurationIndex++ % pull.currentDuration != 0) {
                return;
            }

            pull.currentDurationIndex = 1;

            // -1: a pull request is still running
            if (-1 == pull.pull_ing.get()) {
                return;
            }

            // Status 0 cancels the outstanding request before a new one replaces it; other
            // statuses only overwrite the reference when a new request is made.
            if (0 == pull.pull_status.get()) {
                if (null != pull.asyncPullRequest) {
                    pull.asyncPullRequest.cancelApiCall();
                }

                pull.asyncPullRequest = null;
            }

            // A flagged type 3 pull is consumed here: the offset and retry count reset and this
            // tick sends nothing.
            if (pull.pullType == 3 && 1 == pull.flagPull.get()) {
                pull.flagPull.set(0);
                pull.index = 0;
                retry = 0;
                return;
            }


            // The reports taken here are kept in the listener, so PullResponseAction can remove
            // them after a successful pull.
            List<MonitorManager.ReportInfo> list = MonitorManager.getReportList4Pull();
            JSONArray jArray = new JSONArray();
            try {
                for (MonitorManager.ReportInfo info : list) {
                    jArray.put(info.toJson());
                }
            }catch (JSONException e){
                e.printStackTrace();
            }

            String json = jArray.toString();
            // Stamped before both request paths; PullFinishListener drops any response whose Long
            // context differs from it.
            pull.reqContext = System.nanoTime();

            if (pull.isStop()) {
                MsgLog.i("PowerMsgRouter", "last pull");
                if (null != pull.pullSubscription) {
                    pull.pullSubscription.unsubscribe();
                }
                // The final request gets a null listener and an interval of -1, so its response
                // does not return to PullResponseAction.
                pull.listener = null;
                if (!TextUtils.isEmpty(json)){
                    pull.asyncPullRequest =  router.asyncPullMsgRequest(pull.topic, pull.index, -1, pull.bizCode, pull.currentBizTag, pull.pullType, defaultTimeout, pull.listener,json,pull.reqContext);
                }

                return;
            }

            pull.listener = new PullFinishListener(this,list);
            // Marked in flight before the request starts; PullResponseAction clears it when the
            // response arrives.
            pull.pull_ing.set(-1);
            pull.asyncPullRequest = router.asyncPullMsgRequest(pull.topic, pull.index, pull.currentDuration, pull.bizCode, pull.currentBizTag, pull.pullType, defaultTimeout, pull.listener,json,pull.reqContext);

        } catch (Throwable t) {
            // Any throwable in a tick is logged and counted here instead of leaving the timer
            // callback.
            MsgLog.e("PowerMsgRouter", d.e,"pull_interval_error");
            MsgMonitor.commitCount("MKT","pull_interval_error",t.getMessage(),0.0);
        }
    }
}
