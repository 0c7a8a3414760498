/*
 * Wraps four chat-room message queries as blocking MTOP calls. Each method fills a request object
 * from its arguments and builds a RemoteBusiness with the TTID from AmpManager's params provider.
 * It allows the login UI, tags the call with Constants.WX_BIZ_ID and returns the raw MtopResponse
 * from syncRequest without inspecting it. The methods share no state and can be called in any
 * order, so callers parse and check each response themselves.
 */
package com.taobao.tao.amp.remote.business;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgByIdListRequest;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgIdListRequest;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgListByTimeRequest;
import com.taobao.tao.amp.remote.mtop.chatroom.MtopTaobaoAmpImGetChatRoomMsgListRequest;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class ChatRoomBusiness {
    /**
     * 获取聊天室最新的消息id列表
     */
    public MtopResponse getMsgIdList(String ccode, long msgId, int pageSize, boolean isOld) {
        // All four arguments are copied straight into the request with no range or null check, so
        // a null ccode or a non-positive pageSize is sent exactly as given.
        MtopTaobaoAmpImGetChatRoomMsgIdListRequest request = new MtopTaobaoAmpImGetChatRoomMsgIdListRequest();
        request.ccode = ccode;
        request.msgId = msgId;
        request.pageSize = pageSize;
        request.isOld = isOld;
        // syncRequest below hands the response back directly instead of notifying a listener,
        // which is why no listener is registered on this RemoteBusiness.
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID()).showLoginUI(true);
        remoteBusiness.setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        MtopResponse mtopResponse = remoteBusiness.syncRequest();
        return mtopResponse;
    }

    /**
     * 根据聊天室消息ID获取消息数据
     */
    public MtopResponse getMsgByIdList(String ccode, List<String> msgIdList) {
        MtopTaobaoAmpImGetChatRoomMsgByIdListRequest request = new MtopTaobaoAmpImGetChatRoomMsgByIdListRequest();
        // A null or empty msgIdList is not rejected here; it goes into the request as given.
        request.msgIdList = msgIdList;
        request.ccode = ccode;
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID()).showLoginUI(true);
        remoteBusiness.setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        MtopResponse mtopResponse = remoteBusiness.syncRequest();
        return mtopResponse;
    }

    /**
     * 同步获取聊天室最新的消息列表
     */
    public MtopResponse getMsgList(String ccode, long msgId, int pageSize, boolean isOld) {
        // Filled the same way as getMsgIdList; only the request class differs, so a parameter
        // change in one usually needs the same change in the other.
        MtopTaobaoAmpImGetChatRoomMsgListRequest request = new MtopTaobaoAmpImGetChatRoomMsgListRequest();
        request.ccode = ccode;
        request.msgId = msgId;
        request.pageSize = pageSize;
        request.isOld = isOld;
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID()).showLoginUI(true);
        remoteBusiness.setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        MtopResponse mtopResponse = remoteBusiness.syncRequest();
        return mtopResponse;
    }


    /**
     * 根据时间获取聊天室消息列表
     */
    public MtopResponse syncGetMsgListByTime(long uid, String ccode, long timestamp, int pageSize, boolean isOld) {
        MtopTaobaoAmpImGetChatRoomMsgListByTimeRequest request = new MtopTaobaoAmpImGetChatRoomMsgListByTimeRequest();
        // The uid argument goes into the request's own bizId field, which is separate from the
        // WX_BIZ_ID set on the RemoteBusiness further down.
        request.setBizId(uid);
        request.setCcode(ccode);
        request.setTime(timestamp);
        request.setPageSize(pageSize);
        request.setIsOld(isOld);
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID()).showLoginUI(true);
        remoteBusiness.setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        MtopResponse mtopResponse = remoteBusiness.syncRequest();
        return mtopResponse;
    }
}
