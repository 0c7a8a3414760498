/*
 * Sends conversation requests: it reads conversation data for one or many conversation codes,
 * changes a conversation's remind setting and creates a conversation with a target user. The
 * listener-based methods validate their inputs, and on bad input they log and return early without
 * calling the listener. Otherwise they start an asynchronous request tagged with
 * Constants.WX_BIZ_ID. The two batch readers run synchronously through
 * AmpSdkUtil.syncProcessMtopResponse and return the result list from the parsed response data, or
 * null. No state is kept between calls.
 */
package com.taobao.tao.amp.remote.business;

import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.db.model.Conversation;
import com.taobao.tao.amp.remote.mtop.conversation.RemoteConversationData;
import com.taobao.tao.amp.remote.mtop.conversation.RemoteFullConversationData;
import com.taobao.tao.amp.remote.mtop.conversation.createcvs.MtopTaobaoAmpImCreateConversationRequest;
import com.taobao.tao.amp.remote.mtop.conversation.createcvs.MtopTaobaoAmpImCreateConversationResponse;
import com.taobao.tao.amp.remote.mtop.conversation.getBatchConversation.MtopTaobaoAmpImGetBatchConversationRequest;
import com.taobao.tao.amp.remote.mtop.conversation.getBatchConversation.MtopTaobaoAmpImGetBatchConversationResponse;
import com.taobao.tao.amp.remote.mtop.conversation.getBatchConversation.MtopTaobaoAmpImGetBatchConversationResponseData;
import com.taobao.tao.amp.remote.mtop.conversation.getBatchFullConversation.MtopTaobaoAmpImGetBatchFullConversationRequest;
import com.taobao.tao.amp.remote.mtop.conversation.getBatchFullConversation.MtopTaobaoAmpImGetBatchFullConversationResponse;
import com.taobao.tao.amp.remote.mtop.conversation.getBatchFullConversation.MtopTaobaoAmpImGetBatchFullConversationResponseData;
import com.taobao.tao.amp.remote.mtop.conversation.setconversation.MtopTaobaoAmpImSetConversationRequest;
import com.taobao.tao.amp.remote.mtop.conversation.setconversation.MtopTaobaoAmpImSetConversationResponse;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.amp.im.api.util.MapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会话业务
 *
 */
public class ConversationBusiness {
    /**
     * 获取会话信息
     *
     * @param ccode 会话ID
     * @param listener 监听回调
     *
     */
    public void getConversationInfo(String ccode, IRemoteBaseListener listener) {
        AmpLog.Logd("amp_sdk:ConversationBusiness", "getGroupUserInfo ccode= ", ccode);
        // TextUtils.isEmpty treats both null and an empty string as missing, and the early return
        // skips the listener.
        if (TextUtils.isEmpty(ccode)) {
            AmpLog.Loge("amp_sdk:ConversationBusiness", "ccode is null");
            return;
        }

        MtopTaobaoAmpImGetBatchConversationRequest request = new MtopTaobaoAmpImGetBatchConversationRequest();
        // A single code is wrapped in a one-element list because only the batch request type is
        // used, so the listener receives a MtopTaobaoAmpImGetBatchConversationResponse even for
        // one code.
        List<String> ccodes=new ArrayList<>();
        ccodes.add(ccode);
        request.setCcodeList(ccodes);

        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID()).registeListener(listener).showLoginUI(true);
        remoteBusiness.setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        remoteBusiness.startRequest(MtopTaobaoAmpImGetBatchConversationResponse.class);
    }

    /**
     * 批量获取完整会话信息
     */
    public List<RemoteFullConversationData> syncGetFullConversationInfoBatchFromRemote(List<String> conversationsCode){
        // Null and empty input both return null, the same value as an empty response, so callers
        // cannot tell the two cases apart.
        if(conversationsCode==null||conversationsCode.size()==0){
            AmpLog.Loge("amp_sdk:ConversationBusiness", "syncGetFullConversationInfoBatchFromRemote:param error");
            return null;
        }
        AmpLog.Logd("amp_sdk:ConversationBusiness", "syncGetFullConversationInfoBatchFromRemote:uids=", conversationsCode);
        MtopTaobaoAmpImGetBatchFullConversationRequest request = new MtopTaobaoAmpImGetBatchFullConversationRequest();
        request.setCcodeList(conversationsCode);
        // The helper is given both the response class and its data class; whatever it returns is
        // checked for null together with its result list below.
        MtopTaobaoAmpImGetBatchFullConversationResponseData mtopBaseResultData= AmpSdkUtil.syncProcessMtopResponse(request,
                MtopTaobaoAmpImGetBatchFullConversationResponse.class, MtopTaobaoAmpImGetBatchFullConversationResponseData.class,true,null);
        if(mtopBaseResultData==null||mtopBaseResultData.getResult()==null){
            //获取数据为空
            return null;
        }
        List<RemoteFullConversationData> result = mtopBaseResultData.getResult();
        return result;
    }

    /**
     * 同步获取会话信息
     *
     * @param syncIdList 会话ID列表
     *
     */
    public List<RemoteConversationData> syncGetConversationInfoBatchFromRemote(List<String> syncIdList) {

        // Same contract as the full variant: null for a null or empty id list, and null when the
        // data or its result is missing.
        if(syncIdList==null||syncIdList.size()==0){
            AmpLog.Loge("amp_sdk:ConversationBusiness", "syncGetConversationInfoBatchFromRemote:param error");
            return null;
        }
        MtopTaobaoAmpImGetBatchConversationRequest request=null;
        AmpLog.Logd("amp_sdk:ConversationBusiness", "syncGetConversationInfoBatchFromRemote:uids=", syncIdList);
        request = new MtopTaobaoAmpImGetBatchConversationRequest();
        request.setCcodeList(syncIdList);
        MtopTaobaoAmpImGetBatchConversationResponseData mtopBaseResultData= AmpSdkUtil.syncProcessMtopResponse(request,
                MtopTaobaoAmpImGetBatchConversationResponse.class, MtopTaobaoAmpImGetBatchConversationResponseData.class,true,null);
        if(mtopBaseResultData==null||mtopBaseResultData.getResult()==null){
            //获取数据为空
            return null;
        }
        List<RemoteConversationData> result = mtopBaseResultData.getResult();
        return result;
    }

    /**
     * 更新会话信息
     *
     * @param conversationInfo 修改或要创建会话
     * @param listener 回调
     */
    public void updateConversation(final Conversation conversationInfo, IRemoteBaseListener listener) {

        AmpLog.Logd("amp_sdk:ConversationBusiness", "updateConversation conversationInfo= ", conversationInfo == null ? "null" : conversationInfo.toString());

        // Both checks log and return without calling the listener, so a null conversation or one
        // with an empty ccode never reaches the server.
        if (conversationInfo == null) {
            AmpLog.Loge("amp_sdk:ConversationBusiness", "conversationInfo is null");
            return;
        }
        if (TextUtils.isEmpty(conversationInfo.getCcode())) {
            AmpLog.Loge("amp_sdk:ConversationBusiness", "conversation ccode is null");
            return;
        }
        MtopTaobaoAmpImSetConversationRequest request = new MtopTaobaoAmpImSetConversationRequest();
        // Only the remind flag is copied from the Conversation; its other fields are not sent, so
        // this update carries nothing else.
        RemoteConversationData remoteConversationData=new RemoteConversationData();
        // "1" 表示开启提醒
        remoteConversationData.setIsRemind("1".equals(conversationInfo.getRemindType()));
        request.setCcode(conversationInfo.getCcode());
        // The bean is converted by MapUtil.beanToMap and sent as the request's map together with
        // the ccode.
        request.setMap(MapUtil.beanToMap(remoteConversationData));
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID()).registeListener(listener).showLoginUI(true);
        remoteBusiness.setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        remoteBusiness.startRequest(MtopTaobaoAmpImSetConversationResponse.class);
    }

    /**
     * 创建会话
     *
     * @param targetUserId 目标用户ID
     * @param name 会话名字
     * @param type 会话类型
     * @param extMap 扩展字段
     * @param listener 回调
     */
    public void createConversation(final long targetUserId, String name, final String type, Map<String, String> extMap, IRemoteBaseListener listener) {
        AmpLog.Logd("amp_sdk:ConversationBusiness", "createConversation");
        // Zero and negative ids are rejected; for example, targetUserId 0 logs an error and
        // returns without calling the listener.
        if (targetUserId <= 0) {
            AmpLog.Loge("amp_sdk:ConversationBusiness", "targetUserId is null");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            AmpLog.Loge("amp_sdk:ConversationBusiness", "type is null");
            return;
        }
        // name and extMap are not validated and are set on the request even when they are null.
        MtopTaobaoAmpImCreateConversationRequest request = new MtopTaobaoAmpImCreateConversationRequest();
        request.setTargetUserId(targetUserId);
        request.setName(name);
        request.setType(type);
        request.setExt(extMap);
        RemoteBusiness remoteBusiness = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID()).registeListener(listener).showLoginUI(true);
        remoteBusiness.setBizId(Constants.WX_BIZ_ID);//设置发送的顶级api
        remoteBusiness.startRequest(MtopTaobaoAmpImCreateConversationResponse.class);
    }

}
