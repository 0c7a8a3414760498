/*
 * Check data source for private messages, process type 3. It hands id selection to a shared
 * IMMsgCheckProcessor and received-message handling to IMPrivateMsgProcessor. Both are tagged with
 * this class's log tag. Its status object comes from MsgProcessStatusFactory for type 3, so the
 * memory buffer, local sync id and retry counts are those of the private process.
 */
package com.taobao.tao.amp.datasource.msgprocess.check;

import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatus;
import com.taobao.tao.amp.core.msgprocessthread.status.MsgProcessStatusFactory;
import com.taobao.tao.amp.datasource.msgprocess.IMPrivateMsgProcessor;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.List;

public class MessagePrivateCheckDataSource extends MessageCheckDataSource{
    private IMPrivateMsgProcessor privateProcessor = new IMPrivateMsgProcessor("amp_sdk:MessagePrivateCheckDataSource");
    private IMMsgCheckProcessor checkProcessor = new IMMsgCheckProcessor("amp_sdk:MessagePrivateCheckDataSource");


    @Override
    public List<String> obtainCheckIdList(AMPMessage triggerMessage, List<AMPMessage> reportMessageList) {
        return checkProcessor.obtainCheckIdList(triggerMessage, reportMessageList, getProcessStatus());
    }

    @Override
    public boolean handleReceivedMessage(List<AMPMessage> msgList, boolean passValidate) {
        return privateProcessor.handleReceivedMessage(msgList, passValidate);
    }

    @Override
    public int getProcessType() {
        // Type 3 makes a too-large gap in MessageCheckDataSource queue sync task type 1.
        return 3;
    }

    @Override
    public MsgProcessStatus getProcessStatus() {
        // Looked up on every call rather than cached, so each use goes through the factory's entry
        // for this type.
        return MsgProcessStatusFactory.getProcessStatus(getProcessType());
    }
}
