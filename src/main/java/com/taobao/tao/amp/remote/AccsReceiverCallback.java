/*
 * Receives data pushed over the ACCS channel and routes it into the messaging SDK. onData moves
 * the work to a background task, records tracking events and counters, then passes the raw bytes
 * to AMPProtocoServicelUtil.invokeNotify with a NotifyCallback that has one overload per decoded
 * notification type. Most overloads first check the owner against the logged-in user
 * (isReceiverMatched) and the conversation type of the ccode (isSupportedCcode), then invalidate
 * cached data, start a sync or post an event through AmpManager's services. Single pushed messages
 * and message lists both go through handleReceivedMessage. onResponse handles replies for the "im"
 * id and clears pending request bookkeeping through StudioBusiness before decoding.
 */
package com.taobao.tao.amp.remote;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.statistic.TBS;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.eventbus.event.AmpChatRoomOperationEvent;
import com.taobao.tao.amp.remote.business.StudioBusiness;
import com.taobao.tao.amp.utils.AmpBroadcastHelper;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.wireless.amp.im.api.callback.NotifyCallback;
import com.taobao.wireless.amp.im.api.callback.RpcCallback;
import com.taobao.wireless.amp.im.api.enu.GroupUpdateType;
import com.taobao.wireless.amp.im.api.enu.GroupUserUpdateType;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.enu.MessageDirection;
import com.taobao.wireless.amp.im.api.enu.MessageType;
import com.taobao.wireless.amp.im.api.enu.NotifyError;
import com.taobao.wireless.amp.im.api.enu.UpdateType;
import com.taobao.wireless.amp.im.api.model.AMPBizNotify;
import com.taobao.wireless.amp.im.api.model.AMPMessage;
import com.taobao.wireless.amp.im.api.model.AMPMessageList;
import com.taobao.wireless.amp.im.api.model.AMPNotifyAddFriend;
import com.taobao.wireless.amp.im.api.model.AMPNotifyBizCount;
import com.taobao.wireless.amp.im.api.model.AMPNotifyCheck;
import com.taobao.wireless.amp.im.api.model.AMPNotifyContent;
import com.taobao.wireless.amp.im.api.model.AMPNotifyGroupSync;
import com.taobao.wireless.amp.im.api.model.AMPNotifyGroupUpdate;
import com.taobao.wireless.amp.im.api.model.AMPNotifyGroupUserUpdate;
import com.taobao.wireless.amp.im.api.model.AMPNotifySync;
import com.taobao.wireless.amp.im.api.model.AMPNotifyTrigger;
import com.taobao.wireless.amp.im.api.model.AMPNotifyUpdate;
import com.taobao.wireless.amp.im.api.model.AMPProtocolHead;
import com.taobao.wireless.amp.im.api.model.BizAck;
import com.taobao.wireless.amp.im.api.model.RPCData;
import com.taobao.wireless.amp.im.api.util.AMPMessageUtil;
import com.taobao.wireless.amp.im.api.util.AMPProtocoServicelUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps no fields of its own; all shared state is reached through AmpManager singletons and the
 * params provider, so every callback reads the current logged-in user at the time it runs.
 */
public class AccsReceiverCallback extends TaoBaseService {

    /**
     * Only logs the send result; a failing code is visible in the log and is not acted on here.
     */
    public void onSendData(String serviceId, String dataId, int code, ExtraInfo extraInfo){
        AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.onSendData|serviceId=", serviceId,
            ";dataId=", dataId, ";errorCode=", code, ";extrainfo=", JSON.toJSONString(extraInfo));
    }

    /**
     * Bind results are only logged, whatever the code.
     */
    public void onBind(String serviceId, int code, ExtraInfo extraInfo){
        AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.onBind|serviceId=", serviceId, ";errorCode=", code
            , ";extrainfo=", JSON.toJSONString(extraInfo));
    }

    /**
     * Unbind results are only logged, whatever the code.
     */
    public void onUnbind(String serviceId, int code, ExtraInfo extraInfo){
        AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.onUnbind|serviceId=", serviceId, ";errorCode="
            , code, ";extrainfo=", JSON.toJSONString(extraInfo));
    }

    /**
     * Returns at once and does all parsing and dispatch inside AmpSdkUtil.doBackGroundTask, so the
     * receiving callback is not held up by decoding or by the service calls below.
     */
    @Override
    public void onData(final String serviceId, final String userId, final String dataId, final byte[] data, final ExtraInfo extraInfo) {
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                // The payload is turned into text with the platform default charset for logging
                // only; a null payload is logged as an empty string.
                AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.onData|userId=", userId, ";dataId=", dataId,
                    ";serviceId=", serviceId, ";data=", data == null ? "" : new String(data), ";extrainfo=", JSON.toJSONString(extraInfo));

                // Properties is a Hashtable and rejects null values, which is why each field below
                // is replaced with an empty string when null.
                Properties properties = new Properties();
                properties.put("serverId", serviceId == null ? "" : serviceId);
                properties.put("userId", userId == null ? "" : userId);
                properties.put("dataId", dataId == null ? "" : dataId);
                properties.put("data", data == null ? "" : new String(data));
                TBS.Ext.commitEvent("receive_data", properties);

                // The counter key is the hour value from AmpSdkUtil.getHourTime of the current
                // timestamp, so received pushes are counted per hour bucket.
                AppMonitor.Counter.commit("amp","accs-sdk-R",""+AmpSdkUtil.getHourTime(AmpTimeStampManager.instance().getCurrentTimeStamp()), 1);

                // The callback overloads below receive the decoded notifications; onException
                // receives the NotifyError and protocol head when decoding reports a problem.
                AMPProtocoServicelUtil.invokeNotify(data, new NotifyCallback() {

                    @Override
                    public void notify(AMPNotifySync n) {
                        // A null notification passes this guard and is skipped by the null check
                        // further down; a non-null one is dropped when its owner does not match
                        // the logged-in user.
                        if(n != null && !isReceiverMatched(extraInfo, String.valueOf(n.getOwnerUserId()))){
                            return;
                        }

                        AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifySync="
                                , n != null ? JSONObject.toJSONString(n) : "");
                        if (n != null){
                            AppMonitor.Counter.commit("amp","accs-R",""+AmpSdkUtil.getHourTime(n.getTime()), 1);
                            // Long.parseLong on the provider's user id throws
                            // NumberFormatException if that id is null or not numeric. The final
                            // argument is 1 here and 2 in the group-sync overload; the other
                            // arguments are the same.
                            AmpManager.instance().getSyncService().messageSync(Long.parseLong(AmpManager.getParamsProvider().getUserId()),-1,false,1);
                        }
                    }

                    @Override
                    public void notify(AMPNotifyGroupSync n) {
                        // The || short-circuits, so the ccode check (and its log line) only runs
                        // when the receiver matched.
                        if(n != null && (!isReceiverMatched(extraInfo, String.valueOf(n.getOwnerUserId())) || !isSupportedCcode(n.getCcode()))){
                            return;
                        }
                        AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyGroupSync="
                                , n != null ? n.getCcode() : "");
                        if (n != null){
                            AmpManager.instance().getSyncService().messageSync(Long.parseLong(AmpManager.getParamsProvider().getUserId()), -1, false, 2);
                        }

                    }

                    @Override
                    public void onException(NotifyError error, AMPProtocolHead head) {

                        // The head fields are appended to the detail text only when a head is
                        // present, and the alarm is committed only when there is an error, since
                        // error.name() is used as its code.
                        AmpLog.Loge("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|onException=",
                                error);
                        StringBuilder sb = new StringBuilder();
                        if (head != null){
                            sb.append("|getEnvelopeId=").append(head.getEnvelopeId());
                            sb.append("|getTypeId=").append(head.getTypeId());
                            sb.append("|getVersionId=").append(head.getVersionId());
                        }
                        if (error != null) {
                            AppMonitor.Alarm.commitFail("amp", "parse message error", error.name(), sb.toString());
                        }

                    }

                    @Override
                    public void notify(AMPNotifyAddFriend n) {
                        if(n != null && (!isReceiverMatched(extraInfo, String.valueOf(n.getOwnerUserId())) || !isSupportedCcode(n.getCcode()))){
                            return;
                        }
                        AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyAddFriend="
                                , n != null ? JSONObject.toJSONString(n) : "");
                        if (n != null){
                            AppMonitor.Counter.commit("amp","accs-R",""+AmpSdkUtil.getHourTime(n.getSendTime()), 1);
                            // The cached contact for the sender is invalidated first and then
                            // requested again with a null callback, so the refetch result isn't
                            // consumed here; the conversation is then created from the
                            // notification itself.
                            AmpManager.instance().getAccountInfoServie().inValidContactInfoByUserId(n.getSenderId(),Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
                            AmpManager.instance().getAccountInfoServie().getContactsInfoByUserId(n.getSenderId(),
                                        AmpManager.getParamsProvider().getUserId(),Constants.ChannelType.SYNIC_CHANNEL_ID,null);
                            AmpManager.instance().getConversationService().addConversationByAddFriendNotify(n);

                        }
                    }

                    @Override
                    public void notify(final AMPNotifyTrigger n) {
                        if(n != null && !isReceiverMatched(extraInfo, String.valueOf(n.getOwnerUserId()))){
                            return;
                        }
                        if (n != null){
                            // Any exception from the contact refresh or the event post ends this
                            // handler without logging, so a failure in an earlier call skips the
                            // later ones.
                            try{
                                AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyTrigger="
                                        , n.getTriggerType());
                                AmpManager.instance().getAccountInfoServie().inValidContactInfoByUserId(n.getTriggerUserId(),Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
                                AmpManager.instance().getAccountInfoServie().getContactsInfoByUserId(n.getTriggerUserId(),
                                        AmpManager.getParamsProvider().getUserId(),Constants.ChannelType.SYNIC_CHANNEL_ID,null);
                                // The event is keyed by the private ccode built from the relation
                                // user id and the trigger user id.
                                AmpEventPostHelper.postSystemTriggerEvent(AmpSdkUtil.createPrivateCcode(n.getRelationUserId(), n.getTriggerUserId()), n.getTriggerType());
                            }catch (Exception e){

                            }
                        }else{
                            AmpLog.Loge("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyTrigger is null");
                        }

                    }

                    @Override
                    public void notify(final AMPNotifyGroupUpdate n) {
                        if(n != null && (!isReceiverMatched(extraInfo, String.valueOf(n.getOwnerUserId())) || !isSupportedCcode(n.getCcode()))){
                            return;
                        }
                        if (n != null){
                            AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyGroupUpdate="
                                    , n.getCcode());
                            // Branches on the update type. Add changes no cache and only records
                            // the system message; modify invalidates the cached group info; an
                            // unknown type is logged but still recorded as a system message below.
                            if(isSupportedCcode(n.getCcode())){
                                //群基本信息。。或修改群组用户信息
                                if (GroupUpdateType.add.code().equals(n.getType())){

                                }else if(GroupUpdateType.delete.code().equals(n.getType())){
                                    // The null test comes first because comparing the Long with
                                    // the parsed long unboxes it. If the logged-in user deleted
                                    // the group, the handler returns before the system message is
                                    // added; example: operator 1001 and logged-in user "1001"
                                    // returns.
                                    if(n.getOperatorUserId() != null && n.getOperatorUserId() == Long.parseLong(AmpManager.getParamsProvider().getUserId())){
                                        //自己操作的自己，不处理
                                        return;
                                    }else{
                                        // A delete done by another user drops the local group and
                                        // its cached member list.
                                        AmpManager.instance().getGroupService().inValidGroupLocalAndClearUserList(n.getCcode());
                                    }
                                }else if(GroupUpdateType.modify.code().equals(n.getType())){
                                    AmpManager.instance().getGroupService().inValidGroupInfoLocal(n.getCcode());

                                }else{
                                    AmpLog.Loge("amp_sdk:AccsReceiverCallback", "unsupported GroupUpdateType: ", n.getType());
                                }
                                AmpManager.instance().getMsgService().syncAddGroupUpdateSystemMsg(n);
                            }

                        }else{
                            AmpLog.Loge("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyGroupUpdate is null");
                        }
                    }

                    @Override
                    public void notify(final AMPNotifyGroupUserUpdate n) {

                        // Studio ccodes skip the receiver and ccode checks entirely; every other
                        // type must pass both to go on.
                        if(n != null && !MessageType.studio.code().equals(AmpSdkUtil.getMessageTypeFromCcode(n.getCcode()))){
                            if(!isReceiverMatched(extraInfo, String.valueOf(n.getOwnerUserId())) || !isSupportedCcode(n.getCcode())){
                                return;
                            }
                        }

                        if (n != null){
                            AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyGroupUserUpdate="
                                    , n.getCcode(), ";", n.getUserIdList(), ";", n.getUpdateType());
                            // Studio updates are handed to the studio service as a whole; all
                            // other types invalidate cached group info first and then the cached
                            // info of the affected members.
                            if(isSupportedCcode(n.getCcode())){
                                //群基本信息。。或修改群组用户信息
                                if (MessageType.studio.code().equals(AmpSdkUtil.getMessageTypeFromCcode(n.getCcode()))){
                                    AmpManager.instance().getStudioService().handleSystemMessage(n);
                                }else{
                                    AmpManager.instance().getGroupService().inValidGroupInfoLocal(n.getCcode());
                                    // Collects the members whose cached info is invalidated. For a
                                    // leave done by someone else the logged-in user comes first,
                                    // then the notification's list is appended; example: operator
                                    // 2002, user "1001", list [3003] gives [1001, 3003]. The ids
                                    // are not deduplicated.
                                    List<Long> useridList=new ArrayList<Long>();
                                    if (GroupUserUpdateType.add.code().equals(n.getUpdateType())){

                                    }else if(GroupUserUpdateType.delete.code().equals(n.getUpdateType())){

                                    }else if(GroupUserUpdateType.leave.code().equals(n.getUpdateType())){
                                        // When the logged-in user left by their own action, the
                                        // handler returns without touching member info or adding a
                                        // system message, although the group info at the top of
                                        // this branch was already invalidated.
                                        if(n.getOperatorUserId() != null && n.getOperatorUserId() == Long.parseLong(AmpManager.getParamsProvider().getUserId())){
                                            //自己操作的自己，不处理
                                            return;
                                        }else{
                                            useridList.add(Long.parseLong(AmpManager.getParamsProvider().getUserId()));
                                        }
                                    }else if(GroupUserUpdateType.modify.code().equals(n.getUpdateType())){

                                    }else{
                                        AmpLog.Loge("amp_sdk:AccsReceiverCallback", "unsupported GroupUserUpdateType: ", n.getUpdateType());
                                    }
                                    if (n.getUserIdList() != null && n.getUserIdList().size() > 0){
                                        useridList.addAll(n.getUserIdList());
                                    }
                                    // Invalidation runs before the system message is added, and
                                    // runs with an empty list for add, delete and modify updates
                                    // that carry no user ids.
                                    AmpManager.instance().getGroupService().inValidGroupUserInfoListLocal(n.getCcode(), useridList);
                                    AmpManager.instance().getMsgService().syncAddGroupMemberUpdateSystemMsg(n);
                                }
                            }

                        }else{
                            AmpLog.Loge("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyGroupUserUpdate is null");
                        }

                    }

                    @Override
                    public void notify(final AMPNotifyUpdate n) {
                        if(n != null && (!isReceiverMatched(extraInfo, String.valueOf(n.getOwnerUserId())) || !isSupportedCcode(n.getCcode()))){
                            return;
                        }
                        if (n != null){
                            AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyUpdate="
                                    , n.getCcode(), " ; ", n.getType());
                            // A cvs update reloads the conversation by ccode and a user update
                            // reloads the target contact; any other type passes the checks but
                            // does nothing.
                            if (UpdateType.cvs.code().equals(n.getType())){
                                AmpManager.instance().getConversationService().handleConversationOperation(n.getCcode(),Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
                            }else if (UpdateType.user.code().equals(n.getType())){
                                AmpManager.instance().getAccountInfoServie().handleContactOperation(n.getTargetUserId(),Constants.ChannelType.SYNIC_CHANNEL_ID);
                            }
                        }else{
                            AmpLog.Loge("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyUpdate is null");
                        }

                    }

                    @Override
                    public void notify(AMPNotifyCheck n) {
                        if(n != null && (!isReceiverMatched(extraInfo, String.valueOf(n.getOwnerUserId())) || !isSupportedCcode(n.getCcode()))){
                            return;
                        }
                        if (n != null){
                            // A check notification becomes a CHECK chat room operation event for
                            // the ccode with no extra data.
                            AmpEventPostHelper.postChatroomOperationEvent(n.getCcode(), AmpChatRoomOperationEvent.AmpChatRoomOperationType.CHECK, null);
                        }

                    }

                    @Override
                    public void notify(AMPNotifyContent n) {
                        if(n != null && (!isReceiverMatched(extraInfo, String.valueOf(n.getOwnerUserId())) || !isSupportedCcode(n.getCcode()))){
                            return;
                        }
                        AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPNotifyContent="
                                , n.getCcode(), ";", n.getContent());
                        // Adds the content as a system message in the conversation named by the
                        // notification's ccode.
                        AmpManager.instance().getMsgService().syncAddNotifySystemMsg(n);
                    }

                    @Override
                    public void notify(AMPNotifyBizCount notify) {
                        // Business counts are not filtered by receiver or ccode; the ccode and
                        // count are broadcast through the provider's context.
                        if(notify != null){
                            long count = notify.getCount();
                            String ccode = notify.getCcode();
                            AmpBroadcastHelper.sendAmpBizCountBroadcast(AmpManager.getParamsProvider().getContext(), ccode, count);
                        }
                    }

                    @Override
                    public void notify(AMPBizNotify bizNotify) {
                        if(bizNotify != null){
                            // Business notifications are also forwarded without receiver or ccode
                            // checks.
                            AmpEventPostHelper.postPowerMsgEvent(bizNotify);
                        }
                    }

                    @Override
                    public void notify(AMPMessage n) {
                    	AmpLog.Logi("amp_sdk:AccsReceiverCallback", "notify---- direct push message");
                        if (n != null){
                            AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPMessage="
                                    , n.getCcode(), "|type=", n.getType());
                        }

                        // Receiver, ccode and null checks for pushed messages all happen inside
                        // handleReceivedMessage.
                        handleReceivedMessage(n, extraInfo);
                    }

					@Override
                    public void notify(AMPMessageList messageList) {
                        AmpLog.Logd("amp_sdk:AccsReceiverCallback", "IServiceReceiver.AMPProtocoServicelUtil.invokeNotify|AMPMessageList="
                        );
                        // Each list entry is a map converted to an AMPMessage and handled on its
                        // own, so one entry failing the receiver check doesn't stop the rest; a
                        // null or empty list does nothing.
                        if (messageList != null && messageList.getList() != null){
                            for (int i = 0; i < messageList.getList().size(); i++) {
                                handleReceivedMessage(AMPMessageUtil.convertToAMPMessage((Map) messageList.getList().get(i)), extraInfo);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Here the first parameter is compared with "im" and logged as the service id. Both branches
     * run the pending request bookkeeping in the background; only a 200 response goes on to decode
     * the payload.
     */
    @Override
    public void onResponse(final String userId, final String dataId, final int resCode, final byte[] data, final ExtraInfo extraInfo){
        AmpLog.Logd("amp_sdk:AccsReceiverCallback", "onResponse|serviceId=", userId, ";dataId=", dataId,
            ";errorCode=", resCode, ";data=", data == null ? "" : new String(data), ";extrainfo=", JSON.toJSONString(extraInfo));

        if (resCode == 200){
            if("im".equals(userId)){
                AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                    @Override
                    public void execute() {

                        // Judging from the log text, a false result means the dataId was not among
                        // the pending requests, in which case the payload is not decoded.
                        if (!StudioBusiness.handleRpcRequestInfoAfter(dataId)) {
                            AmpLog.Loge("amp_sdk:AccsReceiverCallback", "onResponse can not find dataId in rpcRequestInfoMap, break");
                            return;
                        }

                        // The decoded RPC data and acknowledgements are passed to these callbacks,
                        // and decode problems are only logged.
                        AMPProtocoServicelUtil.invokeNotify(data, new RpcCallback() {
                            @Override
                            public void callback(RPCData n) {

                            }

                            @Override
                            public void callback(BizAck n) {

                            }

                            @Override
                            public void onException(NotifyError error, AMPProtocolHead head) {

                                AmpLog.Logd("amp_sdk:AccsReceiverCallback", "invokeRpc onException: " + error);
                            }

                        });
                    }
                });
            }
        }else {
            if("im".equals(userId)){
                AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                    @Override
                    public void execute() {
                        // For non-200 codes the pending entry is processed the same way, but the
                        // payload is never decoded.
                        if (!StudioBusiness.handleRpcRequestInfoAfter(dataId)) {
                            AmpLog.Loge("amp_sdk:AccsReceiverCallback", "onResponse can not find dataId in rpcRequestInfoMap, break");
                            return;
                        }
                    }
                });
            }
        }

    }


    /**
     * Accepts a ccode only when its message type is group, user, chatroom or studio; any other
     * type, including whatever getMessageTypeFromCcode returns for a malformed ccode, is rejected.
     * Each result is logged at debug level.
     */
    static boolean isSupportedCcode(String ccode){
        String type = AmpSdkUtil.getMessageTypeFromCcode(ccode);
        if (MessageType.group.code().equals(type) ||
                MessageType.user.code().equals(type) ||
                MessageType.chatroom.code().equals(type) ||
                MessageType.studio.code().equals(type)){
            AmpLog.Logd("amp_sdk:AccsReceiverCallback", "amp notify supported, ccode=", ccode);
            return true;
        }else{
            AmpLog.Logd("amp_sdk:AccsReceiverCallback", "amp notify not supported, ccode=", ccode);
            return false;
        }
    }

    /**
     * Returns true only when the id is non-empty and equal to the provider's user id string;
     * example: "1001" against "1001" is true. An empty id and a mismatch both add one to the
     * messageBox accsWrongPack counter, and every call is logged at error level.
     */
    private static boolean isReceiverIdMatched(String userId){
        /**
         * 检查是否匹配本地userid
         */
        boolean ret = false;
        AmpLog.Loge("amp_sdk:AccsReceiverCallback", "isReceiverIdMatched, receiverId="
                    , userId, ", loginUserId=", AmpManager.getParamsProvider().getUserId());
        if(TextUtils.isEmpty(userId)){
            AppMonitor.Counter.commit("messageBox", "accsWrongPack", 1);
        }else if (userId.equals(AmpManager.getParamsProvider().getUserId())){
            ret = true;
        }else{
            AppMonitor.Counter.commit("messageBox", "accsWrongPack", 1);
        }
        return ret;
    }

    /**
     * A TYPE_USERID entry in the extension header takes precedence over the owner id passed in;
     * without that entry, or without extraInfo or its header, the owner id is checked. A header id
     * that fails adds to accsWrongPack twice, once inside isReceiverIdMatched and once here. The
     * initial true is always overwritten.
     */
    static boolean isReceiverMatched(ExtraInfo extraInfo, String userId){
        /**
         * 检查是否匹配本地userid
         */
        boolean ret = true;
        AmpLog.Logd("amp_sdk:AccsReceiverCallback", " isReceiverMatched extra=", JSON.toJSONString(extraInfo));
        if (extraInfo != null && extraInfo.extHeader != null){
            Object obj = extraInfo.extHeader.get("TYPE_USERID");
            if(obj != null){
                String str = obj.toString();
                AmpLog.Logd("amp_sdk:AccsReceiverCallback", "isReceiverMatched ExtraInfo userid=",str);
                ret = isReceiverIdMatched(str);
                if (!ret){
                    AppMonitor.Counter.commit("messageBox", "accsWrongPack", 1);
                }
            }else{
                ret = isReceiverIdMatched(userId);
            }
        }else{
            ret = isReceiverIdMatched(userId);
        }
        return ret;
    }


    /**
     * Null and studio messages skip the receiver and ccode checks; a null message then returns
     * right after.
     */
    static void handleReceivedMessage(AMPMessage apMessage, ExtraInfo extraInfo){

        if(apMessage == null || MessageType.studio.code().equals(apMessage.getType())){
        	// studio messages skip the receiver and ccode check
        }else{
        	if(!isReceiverMatched(extraInfo, String.valueOf(apMessage.getOwnerUserId())) || !isSupportedCcode(apMessage.getCcode())){
                return ;
            }
        }
        if (apMessage == null){
            return ;
        }
        // A pushed message whose sender is the logged-in user is marked with the send direction
        // before dispatch; the comparison is between the sender id as a string and the provider's
        // user id.
        if (apMessage.getSenderId().toString().equals(AmpManager.getParamsProvider().getUserId())){
            apMessage.setDirection(MessageDirection.send.code());
        }
        if (MessageType.studio.code().equals(apMessage.getType()) ){
            // Studio messages split by content type: shares are broadcast, system and studio
            // content are broadcast and also posted as a system message arrival event, and all
            // other content is queued through the studio service in order.
            if (MessageContentType.share.code().equals(apMessage.getContentType())){//分享消息
                AmpBroadcastHelper.sendStudioMessageBroadcast(AmpManager.getParamsProvider().getContext(), apMessage.getCcode(),apMessage);
            }else if (MessageContentType.system.code().equals(apMessage.getContentType()) || MessageContentType.studio.code().equals(apMessage.getContentType())){
                AmpBroadcastHelper.sendStudioSystemMsgBroadcast(AmpManager.getParamsProvider().getContext(), apMessage.getCcode(), apMessage);
                AmpEventPostHelper.postSystemMsgArriveEvent(apMessage.getCcode(), apMessage, null, true);
            }else{
                AmpManager.instance().getStudioService().pushMesaageInOrder(apMessage);
            }
        }else if(MessageType.chatroom.code().equals(apMessage.getType())){
            // Chat room messages go straight to the message service one at a time.
            AmpManager.instance().getMsgService().handleChatRoomSingleMessageReceived(apMessage);
        }else if(MessageType.user.code().equals(apMessage.getType()) || MessageType.group.code().equals(apMessage.getType())){
            // Private and group messages go to the check service with the logged-in user id;
            // messages of any other type are dropped.
            AmpManager.instance().getCheckService().messageCheck(Long.parseLong(AmpManager.getParamsProvider().getUserId()),
                apMessage, false);
        }else{
            //do nothing
        }


    }


}
