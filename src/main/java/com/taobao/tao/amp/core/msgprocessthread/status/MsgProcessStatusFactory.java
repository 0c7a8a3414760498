/*
 * Hands out one cached status object per chat category for the current user and rebuilds it when
 * the user id it was built for no longer matches. Types 2 and 4 share the group status, types 1
 * and 3 share the private status, and any other type yields null. The method is synchronized so
 * concurrent callers cannot build two instances for the same category.
 */
package com.taobao.tao.amp.core.msgprocessthread.status;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.core.msgprocessthread.status.imgroupmsg.IMGroupMsgStatus;
import com.taobao.tao.amp.core.msgprocessthread.status.imprivatemsg.IMPrivateMsgStatus;
import com.taobao.tao.amp.utils.AmpLog;

public class MsgProcessStatusFactory {
	private static IMPrivateMsgStatus privateStatus;
	private static IMGroupMsgStatus groupStatus;

	public synchronized static MsgProcessStatus getProcessStatus(int chatType) {
        AmpLog.Logd("amp_sdk:MsgProcessStatusFactory", "getProcessStatus type= ", chatType);
		MsgProcessStatus status = null;
		switch (chatType) {
		case 2:
		case 4:
            // A user switch replaces the cached group status, and the new status reloads its sync
            // id from its store.
            if(groupStatus == null || !groupStatus.getTag().equals(AmpManager.getParamsProvider().getUserId())){
                AmpLog.Logd("amp_sdk:MsgProcessStatusFactory", "getProcessStatus group new instance");
                groupStatus = new IMGroupMsgStatus(AmpManager.getParamsProvider().getUserId());
            }
			status = groupStatus;
			break;
		case 1:
		case 3:
            if(privateStatus == null || !privateStatus.getTag().equals(AmpManager.getParamsProvider().getUserId())){
                AmpLog.Logd("amp_sdk:MsgProcessStatusFactory", "getProcessStatus private new instance");
                privateStatus = new IMPrivateMsgStatus(AmpManager.getParamsProvider().getUserId());
            }
			status = privateStatus;
			break;
		}
		return status;
	}
}
