/*
 * Check data source for group messages, process type 4. It hands id selection to a shared
 * IMMsgCheckProcessor and received-message handling to IMGroupMsgProcessor. Both are tagged with
 * this class's log tag. Its status object comes from MsgProcessStatusFactory for type 4, so the
 * memory buffer, local sync id and retry counts are those of the group process.
 */
package com.taobao.tao.amp.datasource.msgprocess.check;

import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatus;
import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatusFactory;
import com.taobao.tao.amp.datasource.msgprocess.IMGroupMsgProcessor;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.List;

public class MessageGroupCheckDataSource extends MessageCheckDataSource{
    private IMGroupMsgProcessor groupProcessor = new IMGroupMsgProcessor("amp_sdk:MessageGroupCheckDataSource");
    private IMMsgCheckProcessor checkProcessor = new IMMsgCheckProcessor("amp_sdk:MessageGroupCheckDataSource");


    @Override
    public List<String> obtainCheckIdList(AMPMessage triggerMessage, List<AMPMessage> reportMessageList) {
        return checkProcessor.obtainCheckIdList(triggerMessage, reportMessageList, getProcessStatus());
    }

    @Override
    public boolean handleReceivedMessage(List<AMPMessage> msgList, boolean passValidate) {
        return groupProcessor.handleReceivedMessage(msgList, passValidate);
    }

    @Override
    public int getProcessType() {
        // Type 4 also makes a too-large gap in MessageCheckDataSource queue sync task type 2.
        return 4;
    }

    @Override
    public MsgProcessStatus getProcessStatus() {
        // Looked up on every call rather than cached, so each use goes through the factory's entry
        // for this type.
        return MsgProcessStatusFactory.getProcessStatus(getProcessType());
    }
}
