/*
 * Works out which message sync ids are still missing between the locally confirmed sync id and the
 * messages buffered in memory, and which messages can be delivered right away. It reads the
 * process status's local sync id, memory buffer and per-id retry counts, and looks up the local
 * message store. Deliverable messages are appended to the caller's list, and the ids that still
 * need fetching are returned. When the gap is too large, it returns only the two ends of the range
 * and flags the result through fakeSize.
 */
package com.taobao.tao.amp.datasource.msgprocess.check;

import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatus;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IMMsgCheckProcessor {
    private String logTag = "amp_sdk:IMMsgCheckProcessor";
    /**
     * Largest gap between the local sync id and the upper bound that is checked id by id. A larger
     * gap gives a range-only result, which MessageCheckDataSource turns into a full sync.
     */
    public static final int MAX_CHECK_SIZE = 100;

    public IMMsgCheckProcessor(String logTag){
        this.logTag = logTag;
    }

    /**
     * Returns a CheckIdListDO of sync ids as strings and adds deliverable messages to
     * reportedMessageList. It also increments retry counts in processStatus for each id it
     * returns, so calling it repeatedly changes state.
     */
    public List<String> obtainCheckIdList(AMPMessage triggerMessage, List<AMPMessage> reportedMessageList, MsgProcessStatus processStatus) {
        CheckIdListDO checkIdList = new CheckIdListDO();

        long localSyncId = processStatus.getLocalSyncId();
        long maxSyncId = localSyncId;

        Map<Long, AMPMessage> memMsgMap = processStatus.getMemMessages();

        Iterator<Long> iterator = memMsgMap.keySet().iterator();
        while (iterator.hasNext()) {
            Long syncId = iterator.next();
            if (syncId == null) {
                continue;
            }
            // Keys above the confirmed local id are not checked here. The last such key the
            // iteration meets becomes the upper bound of the range scanned below.
            if (syncId > localSyncId) {
                maxSyncId = syncId;
                continue;
            }

            // Buffered messages at or below the local id are looked up in the local store by code
            // and type. Only the ones not found there are reported again.
            AMPMessage memMessage = memMsgMap.get(syncId);
            if (memMessage != null && AmpManager.instance().getMsgService().isMessageExistLocal(AmpManager.getParamsProvider().getUserId(),
                    memMessage.getCode(),
                    memMessage.getType())) {
                AmpLog.Logd(logTag ,"handleCheckIdList local exist, syncId=", memMessage.getSyncId());
            } else {
                AmpLog.Logd(logTag, "handleCheckIdList local missing, syncId=", memMessage.getSyncId());
                reportedMessageList.add(memMessage);
            }
        }

        AmpLog.Logd(logTag , "localSyncId: ", localSyncId ,
                " | maxSyncId: ", maxSyncId);
        // Example: localSyncId 10 and upper bound 150 give a gap of 140, so the result is
        // ["11","150"] with fakeSize 100. With an upper bound of 15, each id from 11 to 15 is
        // examined in the loop instead.
        if (maxSyncId - localSyncId > MAX_CHECK_SIZE) {
            checkIdList.fakeSize = MAX_CHECK_SIZE;
            checkIdList.add(String.valueOf(localSyncId + 1));
            checkIdList.add(String.valueOf(maxSyncId));
        } else {
            // For each id in the range, a message already in memory wins. Otherwise a locally
            // stored message with the trigger's type is converted and reported. Only when neither
            // exists does the id go to the server.
            for (long id = localSyncId + 1; id <= maxSyncId; id++) {
                if (memMsgMap.containsKey(id)) {
                    AMPMessage msg = memMsgMap.get(id);
                    reportedMessageList.add(msg);
                    continue;
                }

                ImMessage localM = AmpManager.instance().getMsgService().isMessageExistLocal(AmpManager.getParamsProvider().getUserId(), id, triggerMessage.getType());
                if (localM != null) {
                    AMPMessage localMsg = AmpSdkUtil.parseIMessageToAmpMessage(localM);
                    reportedMessageList.add(localMsg);
                    continue;
                }

                // Each id is requested at most three times (counts 0, 1 and 2 pass). After that it
                // is silently left out of the list until its count is reset.
                int tryCount = processStatus.getCheckIdTryCount(id);
                if (tryCount <= 2) {
                    processStatus.increaseCheckIdTryCount(id);
                    checkIdList.add(String.valueOf(id));
                }
            }

            AmpLog.Logd(logTag, "handleCheckIdList checkIdList= ", TextUtils.join(",", checkIdList));
            AmpLog.Logd(logTag, "handleCheckIdList reportedMessageList= ", TextUtils.join("|||", reportedMessageList));
        }

        return checkIdList;
    }

}
