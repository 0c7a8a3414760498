/*
 * Keeps the local conversation table in step with the server and with incoming messages. Every
 * database read and write goes through the DAO built in the constructor, using a Conversation
 * object that carries only the fields to match or change. Remote calls go through the business
 * object and finish in anonymous listeners. Those listeners turn server data into rows via
 * setConversationRelation, which either updates the stored row through updateConversationLocal or
 * inserts one through addConversation. Cached rows count only while isValidate holds,
 * inValidConversationLocal writes a zero cache time to mark a row stale, and failed network
 * lookups fall back to any stored row.
 */
package com.taobao.tao.amp.datasource;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.loopthread.IndexedLinkedHashMap;
import com.taobao.tao.amp.core.requestmanager.RequestManager;
import com.taobao.tao.amp.datasource.innerlistener.AmpMtopRemoteListener;
import com.taobao.tao.amp.datasource.innerlistener.InnerConversationOperationRemoteListener;
import com.taobao.tao.amp.db.ConversationDao;
import com.taobao.tao.amp.db.model.Contact;
import com.taobao.tao.amp.db.model.Conversation;
import com.taobao.tao.amp.db.model.ConversationExtra;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.emu.MessageStatusEx;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.listener.conversation.MessageConversationInfoListener;
import com.taobao.tao.amp.listener.conversation.MessageConversationOperationListener;
import com.taobao.tao.amp.listener.group.MessageGroupInfoHook;
import com.taobao.tao.amp.model.MessageConversationOperation;
import com.taobao.tao.amp.remote.business.ConversationBusiness;
import com.taobao.tao.amp.remote.mtop.conversation.RemoteConversationData;
import com.taobao.tao.amp.remote.mtop.conversation.RemoteFullConversationData;
import com.taobao.tao.amp.remote.mtop.conversation.createcvs.MtopTaobaoAmpImCreateConversationResponse;
import com.taobao.tao.amp.remote.mtop.conversation.getBatchConversation.MtopTaobaoAmpImGetBatchConversationResponse;
import com.taobao.tao.amp.remote.mtop.conversation.getBatchConversation.MtopTaobaoAmpImGetBatchConversationResponseData;
import com.taobao.tao.amp.remote.mtop.conversation.setconversation.MtopTaobaoAmpImSetConversationResponse;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.enu.MessageDirection;
import com.taobao.wireless.amp.im.api.enu.MessageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 会话datasource<br>
 */
public class MessageConversationDataSource {
    /**
     * Log tag used by most log calls in this class, built from the simple class name.
     */
    String                 logTag = "amp_sdk:"+MessageConversationDataSource.class.getSimpleName();
    /**
     * DAO shared by all database access in this class, created once in the constructor.
     */
    private ConversationDao conversationDao;
    /**
     * Remote client for create, fetch and update requests; the asynchronous calls take listener
     * callbacks, while the batch calls return their lists directly.
     */
    private ConversationBusiness conversationBusiness;
    public MessageConversationDataSource(){
        conversationDao = new ConversationDao();
        conversationBusiness = new ConversationBusiness();
    }

    /**
     * 本地数据库查询逻辑;按照会话id、所有者id和会话渠道查询<br>
     * 
     * @param key
     *            会话编码
     * @return
     */
    public Conversation getConversationByConvIdFromDB(String key,String ownerId, int channelId) {
        AmpLog.Logd(logTag, "getConversationByConvIdFromDB ccode=",key);
        Conversation conversation = null;
        
        // An empty or null code short-circuits to null without touching the database; owner id and
        // channel are not checked and are set on the condition as given.
        if(!TextUtils.isEmpty(key)){
            Conversation condition = new Conversation();
            condition.setOwnerId(ownerId);
            condition.setCcode(key);
            condition.setChannelID(channelId);
            List<Conversation> datas = this.conversationDao.query(condition, 1);
            // Only a list of exactly one row is accepted; a null or empty result yields null.
            if(datas != null && datas.size() == 1)
                conversation = datas.get(0);
        }

        return conversation;
    }

    /**
     * 获取指定数目的最新会话记录 <br>
     * <br>
     * 
     * @param ownerId
     * @param openId
     * @param channelId
     * @param number
     * @return
     */
    public IndexedLinkedHashMap<Contact, Conversation> getRecentConversationsContactsInfoFromDB(String ownerId, String openId,
                                                                                                int channelId, int number) {

        IndexedLinkedHashMap<Contact, Conversation> datas = null;
        // At least one of ownerId and openId must be non-empty, otherwise null is returned rather
        // than an empty map. An empty value is left unset on the condition instead of being
        // matched.
        if (!TextUtils.isEmpty(ownerId) || !TextUtils.isEmpty(openId)) {

            Conversation condition = new Conversation();
            if (!TextUtils.isEmpty(ownerId))
                condition.setOwnerId(ownerId);

            if (!TextUtils.isEmpty(openId)) {
                condition.setOwner(openId);
            }
            condition.setChannelID(channelId);

            // 增加对会话是否有消息的判断
            condition.setHasMsg("1");

            // Only rows with hasMsg "1" qualify, so rows created from server data (hasMsg "0") and
            // logically deleted rows stay out of the recent list. The number argument is passed
            // through to the DAO unchanged.
            datas = this.conversationDao.queryJoinContacts(condition, number);

        }
        return datas;
    }

    /**
     * 获取指定数目的最新群组会话记录 <br>
     * <br>
     * 
     * @param ownerId
     * @param openId
     * @param channelId
     * @param number
     * @return
     */
    public IndexedLinkedHashMap<Group, Conversation> getRecentConversationGroupInfoFromDB(String ownerId, String openId,
                                                                                          int channelId, int number) {

        IndexedLinkedHashMap<Group, Conversation> datas = null;
        if (!TextUtils.isEmpty(ownerId) || !TextUtils.isEmpty(openId)) {

            Conversation condition = new Conversation();
            if (!TextUtils.isEmpty(ownerId))
                condition.setOwnerId(ownerId);

            if (!TextUtils.isEmpty(openId)) {
                condition.setOwner(openId);
            }
            condition.setChannelID(channelId);

            // 增加对会话是否有消息的判断
            condition.setHasMsg("1");

            // Same filtering as the contact variant, but here the DAO joins group rows instead of
            // contacts.
            datas = this.conversationDao.queryJoinGroups(condition, number);

        }
        return datas;
    }

    /**
     * 创建会话 <br>
     * 通过网络请求创建，结果写入本地 <br>
     * 
     * @param loginId
     * @param loginNick
     * @param subConvId
     * @param tianjiData
     * @param channelId
     * @param listener
     */
    public void createConversation(long loginId, String loginNick, String subConvId, Map<String, String> tianjiData, final int channelId,
                                   final MessageConversationInfoListener listener) {
        // Only the sync channel is handled; any other channel is logged and the listener is never
        // called, so a caller waiting on it gets no result.
        if (channelId == Constants.ChannelType.SYNIC_CHANNEL_ID.getValue()) {
            if (listener != null) {
                // Invalid input (non-positive loginId or empty subConvId) is reported through
                // onGetConversationInfoFailed, not the Inner variant that the network callbacks
                // use. These checks and the in-progress check below run only when a listener is
                // given; with a null listener the request is sent regardless.
                if (loginId <= 0 || TextUtils.isEmpty(subConvId)) {
                    listener.onGetConversationInfoFailed(0);
                    return;
                } else {
                    // The identity joins the arguments: for example, loginId 42, subConvId "s1"
                    // and channel 3 give "createConversation42_s1_3". It is set before
                    // startRequestProcess, and a true result ends the call without sending a
                    // request.
                    listener.setIdentity("createConversation" + loginId + "_" + subConvId + "_" + channelId);
                    boolean isInProgress = RequestManager.startRequestProcess(listener);
                    AmpLog.Logd(logTag, "createConversation -------------- isInProgress=",isInProgress);
                    if (isInProgress) {
                        return;
                    }
                }
            }


            // 更新网络请求;
            this.conversationBusiness.createConversation(loginId,loginNick,subConvId, tianjiData, new AmpMtopRemoteListener() {

                @Override
                public void onSuccessed(int requestType, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo,
                                        Object param) {
                    RemoteConversationData serverData = null;
                    // The body is read only when it is the create-conversation response type;
                    // anything else leaves serverData null and is treated as a failure.
                    if (mtopBaseOutDo != null)
                        if (mtopBaseOutDo instanceof MtopTaobaoAmpImCreateConversationResponse) {
                            serverData = ((MtopTaobaoAmpImCreateConversationResponse) mtopBaseOutDo).getData();
                        }
                    if (serverData == null || TextUtils.isEmpty(serverData.getCcode())) {
                        if (listener != null) {
                            listener.onGetConversationInfoFailedInner(0);
                        }
                    } else {

                        // The new conversation is stored under the current user id from the params
                        // provider, not under loginId. A null from setConversationRelation, for
                        // example when that id is empty, becomes a failure callback.
                        Conversation resultState = setConversationRelation(serverData, AmpManager.getParamsProvider().getUserId());
                        if (resultState != null) {
                            if (listener != null) {
                                List<Conversation> datas = new ArrayList<Conversation>();
                                datas.add(resultState);
                                listener.onGetConversationInfoSuccessInner(datas);
                            }

                        } else {
                            if (listener != null) {
                                listener.onGetConversationInfoFailedInner(0);
                            }
                        }
                    }

                }

                @Override
                public void onFailed(int requestType, MtopResponse mtopResponse, Object param) {
                    // A network failure reports code 0, the same as an empty response; no local
                    // fallback is tried on this path.
                    if (listener != null) {
                        listener.onGetConversationInfoFailedInner(0);
                    }
                }
            });
        }else{
            AmpLog.Loge(logTag, "createConversation channel=",channelId," is not supported");
        }

    }

    /**
     * 获取会话信息<br>
     * 先读本地;缓存无效则触发网络请求 <br>
     * 
     * @param convId
     * @param ownerId
     * @param channelId
     * @param listener
     */
    public void getConversationInfoRemote(final String convId, final String ownerId, final int channelId,
                                          final MessageConversationInfoListener listener) {
        // Only the sync channel is served; other channels are logged and the listener gets no
        // callback.
        if(channelId == Constants.ChannelType.SYNIC_CHANNEL_ID.getValue()){
            
            if (listener != null) {
                // An empty convId fails at once only when a listener exists; with a null listener
                // the method goes on to the cache and network lookups.
                if(TextUtils.isEmpty(convId)){
                    listener.onGetConversationInfoFailedInner(0);
                    return;
                }else{
                    // The identity is keyed by convId and channel, not by ownerId: for example,
                    // convId "c1" on channel 3 gives "getConversationInfo_c1_3". A true result
                    // from startRequestProcess ends the call before any lookup.
                    listener.setIdentity("getConversationInfo_" + convId + "_" + channelId);
                    boolean isInProgress = RequestManager.startRequestProcess(listener);
                    AmpLog.Logd(logTag, "getConversationInfo -------------- isInProgress=",isInProgress);
    
                    if (isInProgress) {
                        return;
                    }
                }
                
            } 
    
            // 本地同步读取 缓存
            Conversation resultState = getValidConversationInfoByCcodeFromDB(convId,ownerId, channelId);
            // A valid cached row is delivered synchronously on the calling thread and no request
            // is made; an invalid or missing row goes to the server.
            if(resultState != null){
                List<Conversation> datas = new ArrayList<Conversation>();
                datas.add(resultState);
                if (listener != null) {
                    listener.onGetConversationInfoSuccessInner(datas);
                }
    
            }else{
                AmpLog.Logd(logTag, "getConversationInfo;not find cache");
                // 更新网络请求;
                this.conversationBusiness.getConversationInfo(convId, new AmpMtopRemoteListener() {
    
                    @Override
                    public void onSuccessed(int requestType, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo,
                                            Object param) {
                        // 网络请求成功的交互
                        RemoteConversationData serverData = null;
                        // Only the batch-conversation response type is read, and only the first
                        // element of its result list is used.
                        if (mtopBaseOutDo instanceof MtopTaobaoAmpImGetBatchConversationResponse) {
                            MtopTaobaoAmpImGetBatchConversationResponseData dataTemp = ((MtopTaobaoAmpImGetBatchConversationResponse) mtopBaseOutDo)
                                .getData();
                            if(mtopResponse != null && dataTemp != null){
                                List<RemoteConversationData> temp = dataTemp.getResult();
                                if(temp != null && temp.size() > 0){
                                    serverData = temp.get(0);
                                }
                            }
                        }
    
                        if (serverData == null || TextUtils.isEmpty(serverData.getCcode())) {
    
                            AmpLog.Loge(logTag, "get conversationInfo error:");
                            // On a missing or ccode-less response, the lookup falls back to
                            // getConversationByConvIdFromDB, which ignores validity. A stale row
                            // is therefore still delivered as a success instead of a failure.
                            Conversation failresultState = getConversationByConvIdFromDB(convId,ownerId, channelId);
                            if(failresultState != null){
                                /**
                                 * 网络有数据;但写入DB失败 <br>
                                 * 网络异常或接口不返回数据<br>
                                 * 都有可能产生异常数据的问题
                                 */
                                List<Conversation> datas = new ArrayList<Conversation>();
                                datas.add(failresultState);
                                if (listener != null) {
                                    listener.onGetConversationInfoSuccessInner(datas);
                                }
    
                            }else{
                                if (listener != null) {
                                    listener.onGetConversationInfoFailedInner(0);
                                }
                            }
    
                        } else {
                            // Server data is stored under the ownerId argument here, while
                            // createConversation and updateConversation use the current user id.
                            Conversation resultState = setConversationRelation(serverData, ownerId);
                            if (resultState != null) {
                                if (listener != null) {
                                    List<Conversation> datas = new ArrayList<Conversation>();
                                    datas.add(resultState);
                                    listener.onGetConversationInfoSuccessInner(datas);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onGetConversationInfoFailedInner(0);
                                }
                            }
                        }
    
                    }
    
                    @Override
                    public void onFailed(int requestType, MtopResponse mtopResponse, Object param) {
                        AmpLog.Loge(logTag, "get conversationInfo error:");
                        // 网络失败时退回本地记录
                        Conversation failresultState = getConversationByConvIdFromDB(convId,ownerId, channelId);
                        // This is the same fallback as the empty-response case: an invalid stored
                        // row still counts as a success.
                        if(failresultState != null){
                            List<Conversation> datas = new ArrayList<Conversation>();
                            datas.add(failresultState);
                            if (listener != null) {
                                listener.onGetConversationInfoSuccessInner(datas);
                            }

                        }else{
                            if (listener != null) {
                                listener.onGetConversationInfoFailedInner(0);
                            }
                        }
                    }
                });
            }
        }else{
            AmpLog.Loge(logTag, "getConversationInfoRemote channel=",channelId," is not supported");
        }

    }

    /**
     * 同步方式获取完整的会话信息(会话对应的联系人和群组信息)<br>
     * @param convIdList 要查询的会话id列表
     * @param ownerId
     * @param delegate
     * @return
     */
    public boolean syncFetchFullConversationInfoBatch(List<String> convIdList, String ownerId,MessageGroupInfoHook delegate) {
        // Delegates with isFull true, so the full batch call is used and the group and user
        // relations are written as well.
        return syncFetchConversationInfoBatch(convIdList, ownerId,  delegate, true);
    }
    /**
     * 同步方式获取会话信息<br>
     * @param convIdList 要查询的会话id列表
     * @param ownerId
     * @param delegate
     * @param isFull 是否同步完整的会话信息(会话对应的联系人和群组信息)
     * @return
     */
    public boolean syncFetchConversationInfoBatch(List<String> convIdList, String ownerId,MessageGroupInfoHook delegate,boolean isFull) {
        //1.检查本地缓存
        List<String> needRemote = new ArrayList<String>();
        // Step one splits the ids: any id with a valid cached row is skipped, and the rest go to
        // needRemote. Lookups always use the sync channel. A null convIdList throws from the loop.
        for(String convId:convIdList){
            Conversation conversation = getValidConversationInfoByCcodeFromDB(convId, ownerId, Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
            if (conversation == null) {
                needRemote.add(convId);
            }
        }
        //2. 同步请求远程
        List<RemoteFullConversationData> fulls = null;
        List<RemoteConversationData> remotes = null;
        // Remote calls run only if something is missing; with an empty needRemote, both result
        // lists stay null.
        if(needRemote.size()>0){
            if (isFull) {
                fulls = conversationBusiness.syncGetFullConversationInfoBatchFromRemote(needRemote);
            } else {
                remotes = conversationBusiness.syncGetConversationInfoBatchFromRemote(needRemote);
            }
        }
       
        //3. 更新数据库
        boolean result = true;
        if(fulls!=null){//更新全量
            // Each full entry is written in the order group, then user, then conversation, and
            // null entries are skipped. Individual write failures do not change the result, which
            // stays true once a list came back.
            for(RemoteFullConversationData remote:fulls){
                if(remote!=null){
                    //设置群组等信息
                    AmpManager.instance().getGroupService().setGroupRelation(remote.getGroup(), ownerId,delegate);
                    //设置帐号信息等信息(用户)
                    AmpManager.instance().getAccountInfoServie().setRelation(remote.getUser(), ownerId, Constants.ChannelType.SYNIC_CHANNEL_ID, null);
                    //会话基本信息
                    setConversationRelation(remote.getCvsInfo(), ownerId);
                }
            }
        } else {//更新会话本身
            if(remotes!=null){
                for(RemoteConversationData remote:remotes){
                    // Entries go straight to setConversationRelation, which returns null without
                    // writing for a null entry.
                    setConversationRelation(remote, ownerId);
                }
            }else{//更新失败(判断本地是否有数据)
                // Reached when the needed fetch returned null, including the isFull case where
                // fulls is null and remotes was never requested, and also when nothing needed
                // fetching. Success then means every requested id has some local row, valid or
                // not. For example, with ids [a,b,c], a cached and only b stored, the sizes are 1
                // against 2 and the result is false. An empty needRemote gives 0 against 0 and
                // true.
                List<String> existCcodes = filterExistingCcodes(needRemote, ownerId);
                if(existCcodes.size()!=needRemote.size()){
                    result = false;
                }
            }
        }      
        return result;
    }

    /**
     * Returns, in input order, the ids that have any local row on the sync channel for ownerId;
     * validity is not checked, so stale rows count as existing.
     */
    private List<String> filterExistingCcodes(List<String> convIds,String ownerId) {
        List<String> exist = new ArrayList<String>();
        for(String convId:convIds){
            Conversation conversation = getConversationByConvIdFromDB(convId,ownerId, Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
            if (conversation!=null) {
                exist.add(convId);
            }
        }
        return exist;
    }
    
    /**获取有效的会话记录 (非网络的)<br>
     * <br>
     * @param ccode
     * @param ownerId
     * @param channelId
     * @return 有效的会话记录;不存在或无效时返回null<br>
     */
    public Conversation getValidConversationInfoByCcodeFromDB(String ccode,String ownerId, int channelId){
        // Wraps the plain lookup and drops the row when isValidate is false, so callers get null
        // for both missing and stale records.
        Conversation conversation = getConversationByConvIdFromDB(ccode,ownerId,channelId);
        if(conversation != null){
            if(conversation.isValidate() != true){
                conversation = null;
            }
        }
        return conversation;
    }
    
    /**
     * 
     * .设置本地会话无效 <br>
     * <br>
     * @param ccode
     * @param ownerId
     * @param channelId
     * @param stack 是否先检查本地记录
     * @return
     */
    
    public boolean inValidConversationLocal(String ccode,String ownerId,int channelId,boolean stack){
        boolean result = false;
        // An empty ccode is logged and returns false without any write.
        if(TextUtils.isEmpty(ccode)){
            AmpLog.Loge(logTag, "inValidConversationLocal ccode is empty");
        }else{
            Conversation updateC = new Conversation();
            // With stack true the row must exist: a missing row returns false, an already invalid
            // row returns true with no write, and a valid row supplies its id to the update. With
            // stack false, no lookup is done and the update is keyed by ccode, owner and channel
            // alone.
            if(stack){
                Conversation conversation = getConversationByConvIdFromDB(ccode,ownerId,channelId);
                if(conversation != null){
                    if(conversation.isValidate() == true){
                        updateC.setId(conversation.getId());
                    }else{
                        AmpLog.Logd(logTag, "inValidConversationLocal local record is already invalid");
                        return true;
                    }
                }else{
                    AmpLog.Logd(logTag, "inValidConversationLocal do not exist local");
                    return result;
                }
            }
            
                    
            updateC.setOwnerId(ownerId);
            updateC.setCcode(ccode);
            updateC.setChannelID(channelId);
            // The zero cache time is the only changed value, and the DAO update result is returned
            // as is.
            updateC.setCacheTime(0);
                    
            result = conversationDao.update(updateC);
        }
        return result;
    }

    
    /**
     * 更新会话信息，同步更新服务器信息 <br>
     * <br>
     * 
     * @param updatedInfo
     * @param listener
     */
    public void updateConversation(Conversation updatedInfo, final MessageConversationOperationListener listener) {

        // Results from onProcessResult go back to the wrapper built around the caller's listener;
        // updatedInfo is only read for its ccode.
        this.conversationBusiness.updateConversation(updatedInfo, new InnerConversationOperationRemoteListener(listener) {

            @Override
            public MessageConversationOperation onProcessResult(int requestType, MtopResponse mtopResponse,
                                                                BaseOutDo mtopBaseOutDo, Object param) {
                AmpLog.Logd(logTag, "updateConversationRemote result ok:",mtopResponse,"|param=",param);
                MessageConversationOperation result = null;
                result = new MessageConversationOperation();
                // A null body yields a null result. A body without data returns the operation
                // object with success left at its default.
                if (mtopBaseOutDo != null) {
                    AmpLog.Logd(logTag, "updateConversationRemote result sucess:",mtopResponse.getRetMsg());
                    MtopTaobaoAmpImSetConversationResponse data = (MtopTaobaoAmpImSetConversationResponse) mtopBaseOutDo;
                    if (data != null && data.getData() != null) {

                        RemoteConversationData serverData = data.getData();

                        result.setMtopResponse(mtopResponse);
                        result.setCcode(updatedInfo.getCcode());
                        result.setContext(param);
                        result.setData(serverData);
                        result.setSuccess(true);// 这里没判断返回数据是否正确
                        // The server data is also written locally under the current user id,
                        // refreshing the stored row's cache time and server version or inserting a
                        // new row.
                        setConversationRelation(serverData, AmpManager.getParamsProvider().getUserId());
                    }

                } else {
                    AmpLog.Loge(logTag, "updateConversationRemote ;server data is null;");
                    result = null;
                }
                return result;

            }
        });
    }

    /**
     * 设置关系数据.清除未读消息数量 <br>
     * @param ownerId
     * @return 是否更新成功
     */
    public boolean cleanAllUnreadNum(String ownerId) {
        // Only the owner id and an unread count of 0 are set on the update object, and unlike
        // updateConversationLocal, no row id is looked up first; the DAO update result is
        // returned.
        Conversation con = new Conversation();
        con.setOwnerId(ownerId);
        con.setUnReadMessageNum(0);
        return this.conversationDao.update(con);
    }

    /**
     * 
     * 查询
     * 
     * @param ownerId
     * @param unReadMsgNum
     * @param remindType
     * @return
     */
    public int count(String ownerId, int unReadMsgNum, String remindType, int channelId, String... types) {
        // Arguments are reordered for the DAO: unread count, channel, remind type, owner, then the
        // varargs types.
        return this.conversationDao.count(unReadMsgNum, channelId, remindType, ownerId, types);
    }

    /**
     * 服务器类型变成本地类型<br>
     * <br>
     * 
     * @param serverData
     * @param ownerIdOfSdk
     * @return 会话对象
     */
    public Conversation setConversationRelation(RemoteConversationData serverData, String ownerIdOfSdk) {
        Conversation datas = null;
        // Both a non-empty owner id and non-null server data are required; otherwise null is
        // returned with no database access.
        if (!TextUtils.isEmpty(ownerIdOfSdk) && serverData != null) {
            try {
                if (!TextUtils.isEmpty(serverData.getCcode()) 
                        && !TextUtils.isEmpty(serverData.getCcode())) {
                    // The stored row is looked up on the sync channel only, and the message type
                    // is derived from the ccode, not from the server payload.
                    datas = getConversationByConvIdFromDB(serverData.getCcode(), ownerIdOfSdk, Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
                    //从ccode获取消息类型
                    String type = AmpSdkUtil.getMessageTypeFromCcode(serverData.getCcode());

                    // For an existing row, the cache time, server version and remind type are
                    // refreshed and the row is written through updateConversationLocal, which
                    // finds its id again by ccode, owner and channel. Unread count and
                    // last-contact fields keep their stored values.
                    if(datas != null){
                        // The remind type defaults to "1": group and user types follow the
                        // server's isRemind flag, chatroom is forced to "0", and any other type
                        // keeps "1".
                        String remindType = "1";
                        // 更新内容
                        datas.setCacheTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
                        datas.setServerVersion(serverData.getModifyTime());
                        // 根据会话类型设置提醒类型
                        if (MessageType.group.code().equals(type) || MessageType.user.code().equals(type)) {
                            remindType = serverData.getIsRemind() ? "1" : "0";// 提醒为"1"，不提醒为"0"
                        } else if (MessageType.chatroom.code().equals(type)) {
                            remindType = "0";// 聊天室会话没有提醒，设置为"0"
                        }
                        datas.setRemindType(remindType);
                        // Temp state is only ever set to true here, so a row already marked stays
                        // marked even if the server type later differs.
                        if ("wdj".equals(serverData.getType())) {
                            datas.setTempState(true);
                        }
                        updateConversationLocal(datas);
                    }else{
                        // A new row takes the owner nick from the params provider and starts with
                        // hasMsg "0", so it stays out of the recent-conversation queries until a
                        // message raises it in addConversationByImMessage.
                        datas = new Conversation();
                        datas.setOwnerId(ownerIdOfSdk);
                        
                        datas.setOwner(AmpManager.getParamsProvider().getNick());
                        datas.setConversationType(type);
                        datas.setChannelID(Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
                        datas.setCcode(serverData.getCcode());
                        datas.setCacheTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
                        datas.setServerVersion(serverData.getModifyTime());
                        String remindType = "1";
                        // 根据会话类型设置提醒类型
                        if (MessageType.group.code().equals(type) || MessageType.user.code().equals(type)) {
                            remindType = serverData.getIsRemind() ? "1" : "0";// 提醒为"1"，不提醒为"0"
                        } else if (MessageType.chatroom.code().equals(type)) {
                            remindType = "0";// 聊天室会话没有提醒，设置为"0"
                        }
                        datas.setRemindType(remindType);
                        
                        //默认没有消息
                        datas.setHasMsg("0");
                        if ("wdj".equals(serverData.getType())) {
                            datas.setTempState(true);
                        }
                        // Creation and modify times are stamped inside addConversation. Neither
                        // its result nor that of updateConversationLocal changes what this method
                        // returns.
                        addConversation(datas);
                    }

                } else {
                    datas = null;
                    AmpLog.Loge(logTag, "setRelation:serverData error", JSON.toJSONString(serverData));
                }
            } catch (Exception e) {
                // Any exception is logged and swallowed, and the method then returns whatever
                // datas held at that point, possibly a row that was built but not written.
                AmpLog.Loge(logTag, e);
            }
        }

        return datas;
    }

    /**
     * 新建会话表数据;
     * 
     * @param imMessage
     * @param freshConversationViewNum
     * @param para
     */
    public Conversation addConversationByImMessage(ImMessage imMessage, int freshConversationViewNum, Map<String, String> para) {
        Conversation conversationDB = null;
        //filter first
        if(MessageType.studio.code().equals(imMessage.getType())){
            // Studio messages never produce a conversation and get null back. imMessage must be
            // non-null, since its type is read first.
            return conversationDB;//studio类型消息不生成会话;
            
        }
        
        boolean reminded = false;
        // Optional flags in para: key_at "1" marks an @ mention, and key_gen "0" means the message
        // should not set hasMsg. Any other value, a missing key or a null map keeps the defaults
        // (not reminded, has message).
        if (null != para && !TextUtils.isEmpty(para.get("key_at")))//是否需要加@
        {
            String isAt = (String) para.get("key_at");
            if (isAt.equals("1"))
                reminded = true;
        }
        boolean hasMsg = true;
        if (null != para && !TextUtils.isEmpty(para.get("key_gen")))//是否生成会话
        {
            String isAt = (String) para.get("key_gen");
            if (isAt.equals("0"))
                hasMsg = false;
        }
        String ccode = imMessage.getCcode();
        // The lookup uses the message's ccode and owner id on the sync channel.
        conversationDB = getConversationByConvIdFromDB(ccode, imMessage.getOwnerId(),Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
        if (conversationDB == null) {
            // 本地数据生成
            conversationDB = new Conversation();
            conversationDB.setChannelID(Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
            conversationDB.setCcode(ccode);
            conversationDB.setConversationType(imMessage.getType());
            if (hasMsg) {
                conversationDB.setHasMsg("1");
            } else {
                conversationDB.setHasMsg("0");

            }
            conversationDB.setLastContactCode(imMessage.getCode());
            conversationDB.setLastContactTime(imMessage.getSendTime());
            conversationDB.setOwner(imMessage.getOwner());
            conversationDB.setOwnerId(imMessage.getOwnerId());
            conversationDB.setCacheTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
            // A new row starts with the caller's fresh count as its unread total; for example, 2
            // gives 2.
            conversationDB.setUnReadMessageNum(freshConversationViewNum);

            if (reminded)
                conversationDB.setAt(true);

            // Video play is false only for a received, unread voice message, marking it as not yet
            // played; every other message sets it true.
            if (MessageDirection.receive.code().equals(imMessage.getDirection()) && MessageStatusEx.unread.code().equals(imMessage.getStatus())
                && MessageContentType.voice.code().equals(imMessage.getContentType()))
                conversationDB.setVideoPlay(false);
            else
                conversationDB.setVideoPlay(true);// false代表没有播放 播放就更新为true

            // The extra is always attached, but it is filled with the last sent message's code and
            // time only for outgoing messages, whose status also becomes the last send state.
            ConversationExtra lastSendMessageExtra = new ConversationExtra();
            if(MessageDirection.send.code().equals(imMessage.getDirection())){
                conversationDB.setLastSendMessageState(imMessage.getStatus());
                lastSendMessageExtra.lastSendMessageCode = imMessage.getCode();
                lastSendMessageExtra.lastSendMessageTime = imMessage.getSendTime();
            }
            
            conversationDB.setExtra(lastSendMessageExtra);
            this.addConversation(conversationDB);
        } else {
            
            // 已有记录
            AmpLog.Logd("MessagePrivateSyncDataSource", conversationDB.getLastContactTime() > imMessage.getSendTime() ? "pass" : "go");
            // Skip rule: the stored conversation is newer than the message, nothing fresh is
            // unread and there is no @. For example, stored last contact 2000, send time 1500,
            // fresh 0 and no @ give no write, and the row is returned unchanged. With fresh 1
            // instead, the update branch runs but the last-contact block is skipped because 2000 >
            // 1500.
            if(conversationDB.getLastContactTime() > imMessage.getSendTime() 
                && freshConversationViewNum<=0 
                && !reminded){
                //会话比消息新，且无未读和@，不需要更新
                
            }else{
                
                //会话不比消息新;那就有可能是有未读消息或需要刷新的消息
                if (conversationDB.getLastContactTime() <= imMessage.getSendTime()) {
                    //会话跟不上消息;消息是新的;
                    if(TextUtils.isEmpty(conversationDB.getLastContactCode())
                        || !conversationDB.getLastContactCode().equals(imMessage.getCode()) ){
                        // The last contact moves to this message when the stored code is empty or
                        // differs. Equal send times still qualify, because the check above uses
                        // <=.
                        conversationDB.setLastContactTime(imMessage.getSendTime());
                        conversationDB.setLastContactCode(imMessage.getCode());
                    }
                    if (MessageDirection.receive.code().equals(imMessage.getDirection()) && MessageStatusEx.unread.code().equals(imMessage.getStatus())
                        && MessageContentType.voice.code().equals(imMessage.getContentType()))
                        conversationDB.setVideoPlay(false);
                    else
                        conversationDB.setVideoPlay(true);// false代表没有播放 播放就更新为true
                }
                // 累加未读消息数
                if (freshConversationViewNum > 0) {
                    // Unread counts accumulate: stored 3 plus fresh 2 gives 5. A zero or negative
                    // fresh count leaves the total unchanged.
                    conversationDB.setUnReadMessageNum(conversationDB.getUnReadMessageNum() + freshConversationViewNum);
                }
                if (reminded) {
                    conversationDB.setAt(true);
                }
                
                //设置此会话有消息
                if (hasMsg) {
                    // Here hasMsg can only be raised to "1", never lowered, so key_gen "0" does
                    // not hide an existing conversation.
                    conversationDB.setHasMsg("1");                
                } 
                
                //会话本身的时间戳
                conversationDB.setCacheTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
                if(MessageDirection.send.code().equals(imMessage.getDirection())){
                    // The stored extra is reused when present and is created only when missing.
                    ConversationExtra lastSendMessageExtra = conversationDB.getExtra();
                    if(lastSendMessageExtra == null){
                        lastSendMessageExtra = new ConversationExtra();
                    }
                    
                    conversationDB.setLastSendMessageState(imMessage.getStatus());
                    lastSendMessageExtra.lastSendMessageCode = imMessage.getCode();
                    lastSendMessageExtra.lastSendMessageTime = imMessage.getSendTime();
                    conversationDB.setExtra(lastSendMessageExtra);
                }
                // The write goes through updateConversationLocal, which needs exactly one matching
                // row; its result is not reported, and the in-memory row is returned either way.
                this.updateConversationLocal(conversationDB);
            }
        }
        return conversationDB;
    }

    /**
     * 群组或单聊会话先获取会话信息，其余会话直接抛出会话操作事件<br>
     * <br>
     * 
     * @param cCode
     * @param channelId
     */
    public void handleConversationOperate(final String cCode, int channelId) {
        // The type comes from the ccode. For group and user conversations the info lookup runs
        // first and the operation event is posted from its callback, on success or failure alike,
        // so subscribers see it after the lookup ends. Other types post at once.
        String type = AmpSdkUtil.getMessageTypeFromCcode(cCode);
        if (MessageType.group.code().equals(type) || MessageType.user.code().equals(type)) {
            AmpManager
                .instance()
                .getConversationService()
                .getConversationInfo(cCode, AmpManager.getParamsProvider().getUserId(), channelId,
                    new MessageConversationInfoListener() {
                        @Override
                        public void onGetConversationInfoSuccess(List<Conversation> list) {
                            Conversation localConversation = new Conversation();
                            if (list != null && list.size() > 0) {
                                AmpLog.Logd("MessageConversationInfoListener", "handleOwnOperate getConversation success");
                                localConversation = list.get(0);
                            }
                            AmpEventPostHelper.postConversationOperationEvent(cCode);// 操作结束 抛出EventBus

                        }

                        @Override
                        public void onGetConversationInfoFailed(int code) {
                            AmpEventPostHelper.postConversationOperationEvent(cCode);// 操作结束 抛出EventBus
                        }

                    });
        } else {
            AmpEventPostHelper.postConversationOperationEvent(cCode);// 操作结束 抛出EventBus
        }
    }
    
    /** 
     * .逻辑删除会话<br>
     * <br>
     * @param cCode
     * @return
     */
    public boolean logicDeleteConversationByCcode(final String cCode){
        boolean delResult = false;
        // An empty code returns false. The row is matched by ccode and the current user id only,
        // with no channel, and must be the single match.
        if(!TextUtils.isEmpty(cCode)){
            Conversation temp = new Conversation();
            temp.setCcode(cCode);
            temp.setOwnerId(AmpManager.getParamsProvider().getUserId());
            List<Conversation> tempList = conversationDao.query(temp, 1);
            if(tempList != null && tempList.size() == 1){
                Conversation conversation = tempList.get(0);
                conversation.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
                // The row is kept: only hasMsg drops to "0", with a fresh modify time, which
                // removes the row from the recent-conversation queries. A later message that
                // updates the row sets hasMsg back to "1" unless key_gen is "0".
                conversation.setHasMsg("0");
                delResult = this.conversationDao.update(conversation);
            }
        }
        return delResult;
    }

    /**
     * 依据id删除本地会话<br>
     */
    public boolean deleteConversationById(long id) {
        // Physical delete by row id; the DAO result is returned.
        return conversationDao.delete(id);
    }

    /**
     * 本地删除会话数据<br>
     * @param conversation key
     * 
     * @return
     */
    public boolean deleteConversationLocal(String conversation) {

        // Physical delete by the given key, scoped by the current user's nick and user id from the
        // params provider.
        return conversationDao.delete(conversation, AmpManager
            .getParamsProvider().getNick(), AmpManager.getParamsProvider()
            .getUserId());
    }

    /**
     * 添加会话记录，并设置创建和修改时间 <br>
     * 
     * @param dataOfRemote
     */
    public boolean addConversation(Conversation dataOfRemote) {
        // Null input returns false. Creation and modify times are stamped on the passed object
        // itself before the insert.
        if (dataOfRemote != null) {
            dataOfRemote.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
            dataOfRemote.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
            return this.conversationDao.add(dataOfRemote);
        }
        return false;

    }

    /**
     * 更新会话记录 <br>
     * <br>
     * 
     * @param dataUpdatePara
     * @return
     */
    public boolean updateConversationLocal(Conversation dataUpdatePara) {
        boolean updateSuccess = false;
        if (dataUpdatePara != null) {
            
                // The row id is resolved by ccode, owner id and channel and copied onto the
                // argument, so the caller's object is changed. Anything other than exactly one
                // match returns false without writing.
                Conversation query = new Conversation();
                query.setCcode(dataUpdatePara.getCcode());
                query.setOwnerId(dataUpdatePara.getOwnerId());
                query.setChannelID(dataUpdatePara.getChannelID());
                
                List<Conversation> conversations = conversationDao.query(query, 1);
                if(conversations!=null && conversations.size()==1){
                    query = conversations.get(0);
                    dataUpdatePara.setId(query.getId());
                }else{
                    return updateSuccess;
                }
            
            // The modify time is refreshed after a successful lookup and before the DAO update,
            // again on the caller's object.
            dataUpdatePara.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
            updateSuccess = this.conversationDao.update(dataUpdatePara);
        }
        return updateSuccess;
    }

}
