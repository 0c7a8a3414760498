/*
 * Reads new live-room chat messages synchronously from AmpManager's studio service, drops the ones
 * the current user sent, and converts the rest into ChatMessage objects through MsgUtil.
 */
package com.taobao.ju.android.live.model;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.live.utils.MsgUtil;
import com.taobao.tao.amp.AmpManager;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.ArrayList;
import java.util.List;

public class LiveDataProvider implements IDataProvider {
    private static final String logTag = LiveDataProvider.class.getSimpleName();

    @Override
    public void asyncGetMessages(long messageId, int count, IGetMessagesCallBack callBack) {
    }

    @Override
    public ArrayList<ChatMessage> syncGetMessages(long messageId, int count) {
        // Returns null when the service yields null or an empty list. If every message is the
        // user's own, an empty list comes back instead.
        List<AMPMessage> result = AmpManager.instance().getStudioService().getNewMessage(messageId, count);
        if (result != null && result.size() > 0) {
            ArrayList<ChatMessage> msgs = new ArrayList<ChatMessage>();
            for (AMPMessage m : result) {
                //如果发送者不是自己
                if (!String.valueOf(m.getSenderId()).equals(LoginHelper.getUserId())) {
                    ChatMessage msg = MsgUtil.AMPMessageToChatMessage(m);
                    msgs.add(msg);
                }
            }
            return msgs;
        }
        return null;
    }
}
