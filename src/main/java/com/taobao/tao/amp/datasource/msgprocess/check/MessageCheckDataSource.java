/*
 * Handles offline message checking: it fills the gaps between the locally confirmed sync id and a
 * newer message that has arrived. Subclasses supply the id list, process type, status object and
 * received-message handling. checkMessage either delivers already available messages directly,
 * falls back to a full sync task when too many ids are missing, or fetches the missing ids through
 * CheckMessageBusiness. Fetched messages are checked against the current user, merged with the
 * memory buffer and passed to the success callback. Only if that callback accepts them does
 * updateSyncStatus advance the local sync id, clear the buffer and reset retry counts.
 */
package com.taobao.tao.amp.datasource.msgprocess.check;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.statistic.TBS;
import com.taobao.tao.amp.core.msgprocessthread.MsgProcessThreadPool;
import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatus;
import com.taobao.tao.amp.datasource.MessageProcessDataSource;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.eventbus.event.AmpTestCaseEvent;
import com.taobao.tao.amp.listener.MessageProcessCallBackListener;
import com.taobao.tao.amp.remote.business.CheckMessageBusiness;
import com.taobao.tao.amp.remote.mtop.ampcheck.MtopTaobaoAmpImCheckResponse;
import com.taobao.tao.amp.remote.mtop.ampcheck.MtopTaobaoAmpImCheckResponseData;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.util.AMPMessageUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

/**
 * 离线消息check数据源
 */
public abstract class MessageCheckDataSource extends MessageProcessDataSource {
    protected static final String TAG = "amp_sdk:MessageCheckDataSource";

    /**
     * Performs the blocking remote check request. checkMessage waits on its response on the
     * calling thread.
     */
    protected CheckMessageBusiness checkBusiness = new CheckMessageBusiness();


    @Override
    public void checkMessage(final long userId, final AMPMessage cursor, boolean forceLoginUI, final MessageProcessCallBackListener callBackListener) {
        AmpLog.Logd(TAG, "start checkMessage;uid=", userId, ";ampMessage=", cursor,
                ";showLoginUI=", forceLoginUI, ";processType=", getProcessType());

        //埋点
        Properties props = new Properties();
        props.put("syncId", cursor == null ? "null" : cursor.getSyncId());
        props.put("uid", userId);
        TBS.Ext.commitEvent("checkMessage", props);
        AppMonitor.Counter.commit("amp", "checkMessage", 1);

        // A null cursor is reported as a failure with user id 0 and sync id -1. This happens after
        // the event and counter above have already been committed.
        if(cursor == null){
            AmpLog.Loge(TAG, "checkMessage cursor ampMessage is null");
            handleMessageProcessFailed("cursor ampMessage is null", 0, -1, getProcessType(), callBackListener);
            return;
        }

        List<AMPMessage> reportedMsgList = new ArrayList<AMPMessage>();
        List<String> checkIdList = obtainCheckIdList(cursor, reportedMsgList);

        AmpLog.Logd(TAG, "checkMessage checkIdList size=", checkIdList == null ? "null" : checkIdList.size(), "reportedMsgList size=", reportedMsgList.size());

        CheckIdListDO checkIdListDO = null;
        // Only a CheckIdListDO carries fakeSize. Any other list type leaves checkIdListDO null and
        // is treated as having nothing to fetch.
        if (checkIdList instanceof CheckIdListDO) {
            checkIdListDO = (CheckIdListDO) checkIdList;
        }
        // Nothing to fetch and nothing deliverable means the trigger is dropped without any
        // callback. If messages are deliverable, they are passed on with the first one's sync id.
        // Sync status advances only when the callback accepts them.
        if (checkIdListDO == null || !(checkIdListDO.size() > 0 || checkIdListDO.fakeSize > 0)) {
            if (reportedMsgList.size() <= 0) {
                AmpLog.Logd(TAG, "checkMessage discard message: ", cursor);
                return;
            }

            //直接接收回调数据
            if (handleMessageProcessSuccess(reportedMsgList.get(0).getSyncId(), reportedMsgList, true, getProcessType(), callBackListener)) {
                updateSyncStatus(getProcessStatus(), cursor.getSyncId(), reportedMsgList);
            }
            return;
        }

        // A range-only result holds two entries, so the start and end ids logged here are the
        // range bounds.
        AmpEventPostHelper.postTestEvent(AmpTestCaseEvent.TestCaseType.MESSAGE_CHECK_OCCURED, "check size=" + checkIdList.size() + " | startId="
                + checkIdList.get(0) + " | endId=" + checkIdList.get(checkIdList.size() - 1));

        // A range-only list from IMMsgCheckProcessor always takes this branch, because its
        // fakeSize equals MAX_CHECK_SIZE. A per-id list takes it only when it holds exactly
        // MAX_CHECK_SIZE ids. Process type 4 queues task type 2, and any other type queues task
        // type 1. No callback is invoked on this path.
        if ( checkIdList.size() >= IMMsgCheckProcessor.MAX_CHECK_SIZE || checkIdListDO.fakeSize >= IMMsgCheckProcessor.MAX_CHECK_SIZE) {//degrade to sync message
            AmpLog.Logd(TAG, "checkMessage: missing checkId larger than " + IMMsgCheckProcessor.MAX_CHECK_SIZE + ",so degrade to sync task. syncid=", getProcessStatus().getLocalSyncId());
            int taskType = 1;
            if(getProcessType() == 4){
                taskType = 2;
            } else if(getProcessType() == 3){
                taskType = 1;
            }
            MsgProcessThreadPool.getMessageProcessor().putMessageSyncTask(userId, -1 , false, taskType, true);
            return;
        }

        // Captured before the network call. It is the baseline for failure reports, for the
        // duplicate count and for the success callback.
        final long oldSyncId = getProcessStatus().getLocalSyncId();
        MtopResponse mtopResonse = checkBusiness.syncAmpIMMessageCheck(checkIdList, getProcessType(), forceLoginUI);
        //对接收到的消息进行验证并且进行消息解析入库回调
        if (mtopResonse != null && mtopResonse.isApiSuccess()) {
            try {
                AmpLog.Logd(TAG, "checkMessage:Success|", mtopResonse.getRetMsg());
                MtopTaobaoAmpImCheckResponse result = (MtopTaobaoAmpImCheckResponse) MtopConvert.jsonToOutputDO(mtopResonse.getBytedata(), MtopTaobaoAmpImCheckResponse.class);

                if (result != null) {
                    MtopTaobaoAmpImCheckResponseData data = result.getData();
                    final MsgProcessStatus processStatus = getProcessStatus();
                    // A successful call with no user id or an empty message map still counts as a
                    // failure, reported with the requesting user id.
                    if (data == null || data.getUserId() == null || data.getMsgMap() == null || data.getMsgMap().size() == 0) {
                        AmpLog.Loge(TAG, "checkMessage:result or data is null");
                        AppMonitor.Alarm.commitFail("messageBox", "check_receive_msg", "-5", "check成功,response or data is null");
                        handleMessageProcessFailed("check成功,response is null", userId, oldSyncId, getProcessType(), callBackListener);
                        return;
                    }

                    long oldUserId = data.getUserId();
                    // Data is discarded if the returned user id differs from either the requesting
                    // user or the currently logged-in user. This keeps messages from being stored
                    // under another account.
                    if (oldUserId != userId || oldUserId != getCurrentLoginUserId()) {//判断请求syncMessage的参数uid和userId是否等于当前shell的uid
                        AmpLog.Loge(TAG, "checkMessage:Sucess|user change,Abandonment data");
                        AppMonitor.Alarm.commitFail("messageBox", "check_receive_msg", "-2", "数据归属不正确");
                        handleMessageProcessFailed("数据归属不正确", oldUserId, oldSyncId, getProcessType(), callBackListener);
                        AmpLog.Logd(TAG, "checkMessage:end");
                        return;
                    }

                    final Map<String, Map<String, Object>> msgMap = data.getMsgMap();
                    final List<AMPMessage> msgList = new ArrayList<AMPMessage>();
                    AmpLog.Logd(TAG, "checkMessage:data size=", msgMap.size());
                    Iterator<Map.Entry<String, Map<String, Object>>> iterator = msgMap.entrySet().iterator();

                    // Starts at oldSyncId, so minSyncId drops only when the server returns ids at
                    // or below the local id. Empty entries in the map are skipped.
                    long minSyncId = oldSyncId;
                    long maxSyncId = cursor.getSyncId();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Map<String, Object>> item = iterator.next();
                        if (item.getValue() == null || item.getValue().isEmpty()) {
                            continue;
                        }

                        AMPMessage msg = AMPMessageUtil.convertToAMPMessage(item.getValue());
                        minSyncId = minSyncId > msg.getSyncId()?msg.getSyncId() : minSyncId;
                        maxSyncId = maxSyncId < msg.getSyncId()?msg.getSyncId() : maxSyncId;

                        if (msg != null) {
                            msgList.add(msg);
                            AmpLog.Logd(TAG, "checkMessage:", msgList.size(), ":item=", msg);
                        }
                    }

                    AmpLog.Logd(TAG, "checkMessage:invoke success call back");
                    if (minSyncId < oldSyncId) {
                        // Example: oldSyncId 10 and a smallest returned id of 7 add 3 to the
                        // duplicate counter.
                        AppMonitor.Counter.commit("messageBox", "duplicateMessageFromCheck", oldSyncId - minSyncId);
                    }
                    AppMonitor.Alarm.commitSuccess("amp", "checkMessage");

                    //记录数据错误情况
                    int needSize = msgList.size();
                    // Example: 5 ids requested and 3 messages returned record 2 lost messages.
                    // Receiving more than was requested records nothing.
                    if(checkIdList.size() > needSize) {
                        props = new Properties();
                        props.put("syncid", oldSyncId);
                        props.put("remoteSyncId", cursor.getSyncId());
                        props.put("requestIdSize", checkIdList.size());
                        props.put("resultDataSize", needSize);
                        props.put("lost", checkIdList.size() - needSize);
                        TBS.Ext.commitEvent("checkLostMessage", props);
                        AmpLog.Loge(TAG, "checkMessage:lostmessage size=", "" + (checkIdList.size() - needSize), ";syncid=", "" + oldSyncId, ";remoteSyncid=", "" + cursor.getSyncId(), ";requestIdSize=", checkIdList.size(), ";resultDataSize=", needSize);
                        AppMonitor.Counter.commit("amp", "checkLostMessage", checkIdList.size() - needSize);
                    }

                    AmpLog.Logd(TAG, "checkMessage:update syncstatus");
                    // Buffered memory messages are appended, so the callback receives the fetched
                    // gap together with the newer messages that triggered it.
                    if (processStatus.getMemMessages() != null) {
                        msgList.addAll(processStatus.getMemMessages().values());
                    }

                    boolean passProcess = handleMessageProcessSuccess(oldSyncId, msgList, true, getProcessType(), callBackListener);
                    AppMonitor.Alarm.commitSuccess("messageBox", "check_receive_msg");

                    // If the callback rejects the messages, the local id, the buffer and the retry
                    // counts stay unchanged. The same gap can then be checked again on a later
                    // trigger.
                    if (!passProcess) {//callback返回false，不能更新状态
                        AmpLog.Loge(TAG, "checkMessage:return false,so over callback");
                        return;
                    }

                    updateSyncStatus(processStatus, cursor.getSyncId(), msgList);
                    AmpLog.Logd(TAG, "checkMessage:invoke success call back over");
                } else {
                    AmpLog.Logd(TAG, "checkMessage:Sucess|data is null");
                    AppMonitor.Alarm.commitFail("messageBox", "check_receive_msg", "-3", "check成功但是没有数据返回");
                    handleMessageProcessFailed("check成功但是没有数据返回", userId, oldSyncId, getProcessType(), callBackListener);
                }

                AmpLog.Logd(TAG, "checkMessage:end");
            } catch (Exception e) {
                // Any exception during parsing or processing is reported as a failure with user id
                // 0.
                AmpLog.Loge(TAG, e, new Object[]{"checkMessage:success but have some wrong:"});
                handleMessageProcessFailed("syncMessage:success but have some wrong:" + e.getMessage(), 0, oldSyncId, getProcessType(), callBackListener);
            }
        } else {
            try {
                String errorMsg = null;
                if (mtopResonse == null) {
                    errorMsg = "unkonwn error";
                } else {
                    errorMsg = mtopResonse.getRetMsg();
                }
                AmpLog.Loge(TAG, "checkMessage:Error|", errorMsg);
                AppMonitor.Alarm.commitFail("amp", "checkMessage", "-4", errorMsg);

                handleMessageProcessFailed(errorMsg, userId, oldSyncId, getProcessType(), callBackListener);
            } catch (Exception e) {
                AmpLog.Loge(TAG, "checkMessage:error but have some wrong:", e.getMessage());
            }
        }
    }

    /**
     * syncNum restarts at 1 when the local id moves to a new reported maximum. It grows by one
     * when the same maximum is reported again.
     */
    private static void updateSyncStatus(MsgProcessStatus processStatus, long reportedMaxSyncId, List<AMPMessage> reportedMessageList) {
        if (processStatus.getLocalSyncId() != reportedMaxSyncId) {
            processStatus.setSyncNum(1);
        } else {
            processStatus.setSyncNum(processStatus.getSyncNum() + 1);
        }

        //取内存消息中最大的syncId
        long currentDBMaxSyncId = reportedMaxSyncId;
        for (AMPMessage m : processStatus.getMemMessages().values()) {
            if (currentDBMaxSyncId < m.getSyncId()) {
                currentDBMaxSyncId = m.getSyncId();
            }
        }
        processStatus.setLocalSyncId(currentDBMaxSyncId);
        processStatus.clearMemMessages();

        // Retry counts are reset only for ids of delivered messages. Ids that were never returned
        // keep their counts.
        for (AMPMessage m : reportedMessageList) {
            if (m != null) {
                processStatus.resetCheckIdTryCount(m.getSyncId());
            }
        }

    }

    /**
     * Must return the ids to fetch and fill reportedMessageList with messages deliverable without
     * a request. Returning a CheckIdListDO is what lets the fetch and full-sync paths run.
     */
    public abstract List<String> obtainCheckIdList(AMPMessage triggerMessage, List<AMPMessage> reportedMessageList);
}
