/*
 * Conversation service that forwards most calls to one MessageConversationDataSource, for remote
 * fetch and create, local DB reads, updates, deletes and unread counts. It also adds a few flows
 * of its own. One merges the most recent private and group conversations up to a limit by last
 * contact time. Others update a conversation's last-send state, or its flag set through
 * setVideoPlay, only when the given message or contact code still matches the stored one. It can
 * also turn an add-friend notification into a saved system message plus a conversation, and
 * invalidate a conversation locally before handing the delete on.
 */
package com.taobao.tao.amp.service;

import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.core.loopthread.IndexedLinkedHashMap;
import com.taobao.tao.amp.datasource.MessageConversationDataSource;
import com.taobao.tao.amp.db.model.Contact;
import com.taobao.tao.amp.db.model.Conversation;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.eventbus.AmpEventPostHelper;
import com.taobao.tao.amp.eventbus.event.AmpSystemMsgArriveEvent;
import com.taobao.tao.amp.emu.MessageStatusEx;
import com.taobao.tao.amp.listener.MessageAccountInfoHook;
import com.taobao.tao.amp.listener.MessageAccountInfoListener;
import com.taobao.tao.amp.listener.conversation.MessageConversationInfoListener;
import com.taobao.tao.amp.listener.conversation.MessageConversationOperationListener;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.enu.MessageDirection;
import com.taobao.wireless.amp.im.api.model.AMPNotifyAddFriend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人会话功能支持
 */
public class MessageConversationService {
    private String logTag    = "amp_sdk:MessageConversationService";
    /**
     * Package-private and created at field initialization, so every method of one service instance
     * shares this data source.
     */
    MessageConversationDataSource dataSource = new MessageConversationDataSource();

    public void getConversationInfo(String ccode,String ownerId,int channelType,MessageConversationInfoListener listener){
        dataSource.getConversationInfoRemote(ccode,ownerId,channelType,listener);
    }

    public void createConversation(long targetAccountId,String targetBiz,String ownerId,Map<String,String> ext,int channelType,MessageConversationInfoListener listener){
        dataSource.createConversation(targetAccountId,targetBiz,ownerId, ext, channelType, listener);
    }

    public Conversation getConversationByCcodeLocal(String ccode,String ownerId,int channelType){
        return dataSource.getConversationByConvIdFromDB(ccode, ownerId,channelType);
    }


    /**
     * 获取最近联系人
     */
    public HashMap<Object, Conversation> getRecentConversationsInfo(String accountId,String nick,int channelType, int limit) {

        HashMap<Object, Conversation> ret = new HashMap<Object, Conversation>();

        // Both lists come from the DB already limited and, for the merge below to pick the newest
        // entries, are expected in descending last-contact-time order.
        IndexedLinkedHashMap<Object, Conversation> conversationList =
                dataSource.getRecentConversationsContactsInfoFromDB(accountId, nick, channelType, limit);

        IndexedLinkedHashMap<Object, Conversation> groupConversationList =
                dataSource.getRecentConversationGroupInfoFromDB(accountId, nick, channelType, limit);


        // 按照两个map顺着取数据,并按时间顺序排序
        int i = 0,j = 0;
        // The merge runs only when both lists exist and together exceed the limit; otherwise every
        // entry of whichever lists are non-null is copied in as is.
        if(conversationList != null && groupConversationList != null && conversationList.size()+groupConversationList.size() > limit) {
            while( true ){
                if(i >= conversationList.size() && j >= groupConversationList.size()){
                    break;
                }else if((j >= groupConversationList.size() && i < conversationList.size())){
                    ret.put(conversationList.getKeyByIndex(i), conversationList.getByIndex(i));
                    i ++;
                }else if(i>= conversationList.size()&& j < groupConversationList.size()){
                    ret.put(groupConversationList.getKeyByIndex(j),groupConversationList.getByIndex(j));
                    j ++;
                }else if(conversationList.getByIndex(i).getLastContactTime() >= groupConversationList.getByIndex(j).getLastContactTime()){
                    ret.put(conversationList.getKeyByIndex(i), conversationList.getByIndex(i));
                    i ++;
                }else{
                    ret.put(groupConversationList.getKeyByIndex(j),groupConversationList.getByIndex(j));
                    j ++;
                }

                // Entries are placed by key, so if both lists shared a key the later put would
                // replace the earlier one and the loop would run on past that entry.
                if(ret.size() == limit){
                    break;
                }

            }
        }else {
            if (conversationList != null && conversationList.size() > 0) {
                ret.putAll(conversationList);
            }
            if (groupConversationList != null && groupConversationList.size() > 0) {
                ret.putAll(groupConversationList);
            }
        }

        // The merge decides which conversations are kept, but the returned HashMap does not keep
        // their time order.
        return ret;

    }


    public boolean addConversation(Conversation conversation){
        return dataSource.addConversation(conversation);
    }

    public boolean deleteConversationById(long id){
        return dataSource.deleteConversationById(id);
    }

    public boolean logicDeleteConversationByCcode(String ccode){

        return this.dataSource.logicDeleteConversationByCcode(ccode);

    }

    /**
     * 同步删除conversation
     */
    public boolean syncDeleteConversationLocal(String ccode) {
        return this.dataSource.deleteConversationLocal(ccode);
    }

    /**
     * 同步更新会话信息
     */
    public boolean updateConversationLocal(Conversation conversation) {
        return this.dataSource.updateConversationLocal(conversation);
    }

    public void updateConversation(Conversation conversation,MessageConversationOperationListener conversationOperationListener) {
        this.dataSource.updateConversation(conversation,conversationOperationListener);
    }


    public boolean clearAllUnreadNum(String ownerId){
        return dataSource.cleanAllUnreadNum(ownerId);
    }

    /**
     * The ccodes varargs may be empty or list several conversations; the data source does the
     * counting.
     */
    public int getUnreadNum(String accountId, int channelType, String targetBiz, int unreadType, String... ccodes) {
        return dataSource.count(accountId, channelType, targetBiz, unreadType, ccodes);
    }


    /**
     * 同步请求会话信息
     */
    public boolean syncGetFullConversationInfoList(List<String> ccodesList,String ownerId){
        // The third argument is passed as null, here and in the call below, which also passes
        // false.
        return dataSource.syncFetchFullConversationInfoBatch(ccodesList,ownerId,null);
    }

    public boolean syncGetConversationInfoList(List<String> ccodesList,String ownerId){
        return dataSource.syncFetchConversationInfoBatch(ccodesList,ownerId,null,false);
    }

    /**
     * 标记某个会话不可用
     */
    public boolean inValidConversationInfoLocal(String ccode, int channelType) {
        // The owner is the current user's id from the params provider, and the final true is
        // passed unchanged to the data source.
        return this.dataSource.inValidConversationLocal(ccode, AmpManager.getParamsProvider().getUserId(), channelType, true);
    }


    /**
     * 根据消息添加会话
     */
    public void addConversationByImMessage(ImMessage imessageItemBean, int channelType, Map<String, String> extraData) {
        dataSource.addConversationByImMessage(imessageItemBean, channelType, extraData);
    }

    public boolean updateConversationLastSendState(ImMessage imsg){
        boolean result = false;
        // Returns false when the message is null, the conversation or its extra is missing, or the
        // codes differ; only a full match writes to the DB.
        if(imsg != null){
            Conversation convesation = getConversationByCcodeLocal(imsg.getCcode(), imsg.getOwnerId(), Constants.ChannelType.SYNIC_CHANNEL_ID.getValue());
            if(convesation != null && convesation.getExtra() != null){
                //判断最后一条消息是否是这条,确保是最后一条
                if(imsg.getCode().equals(convesation.getExtra().lastSendMessageCode)){
                    convesation.setLastSendMessageState(imsg.getStatus());
                    convesation.getExtra().lastSendMessageTime = imsg.getSendTime();
                    result = updateConversationLocal(convesation);
                }else{
                    AmpLog.Logd(logTag, "updateConversationLastSendState failed,oldCode="+convesation.getExtra().lastSendMessageCode+";newCode="+imsg.getCode());
                }
            }else{
                AmpLog.Logd(logTag, "updateConversationLastSendState failed,conversation null");
            }
        }
        return result;
    }


    /**
     * 将指定联系人的设置为已读状态
     * @param ccode 会话ID
     */
    public boolean setConversationLastMsgToRead(String ccode,String lastContactCode,String ownerId,int channelType){
        boolean isOk = false;
        // All three strings must be non-empty; otherwise nothing is read and false is returned.
        if(!TextUtils.isEmpty(ccode) && !TextUtils.isEmpty(lastContactCode) && !TextUtils.isEmpty(ownerId)){
            Conversation conversationItem = getConversationByCcodeLocal(ccode,ownerId,channelType);
            // The flag is set only if the stored last contact code still equals the given one, so
            // a newer message that arrived meanwhile is not affected.
            if(conversationItem!=null && lastContactCode.equals(conversationItem.getLastContactCode())){
                conversationItem.setVideoPlay(true);
                isOk = updateConversationLocal(conversationItem);
            }
        }
        return isOk;
    }

    /**
     * 添加好友
     */
    public void addConversationByAddFriendNotify(AMPNotifyAddFriend ampMessage){

        // Rejects a missing notification or one addressed to another user; the current user id
        // must parse as a long for the comparison.
        if (ampMessage == null
                || ampMessage.getReceiverId() != Long.parseLong(AmpManager.getParamsProvider().getUserId())) {
            AmpLog.Loge(logTag, "添加淘友消息错误");
            return;
        }
        // The sender's contact is fetched first, and the system message is built only in the
        // success callback; the failure and batch callbacks do nothing.
        AmpManager.instance().getAccountInfoServie().getContactsInfoByUserId(ampMessage.getSenderId(), AmpManager.getParamsProvider().getUserId(),
                Constants.ChannelType.SYNIC_CHANNEL_ID, new MessageAccountInfoListener() {
            @Override
            public void onGetAccountInfoSuccess(Contact contact) {
                try{
                    ImMessage msg = new ImMessage();
                    msg.setDirection(MessageDirection.receive.code());
                    msg.setSendTime(ampMessage.getSendTime());
                    // The private ccode is built from (receiver, sender), while the message code
                    // below uses (sender, receiver, sendTime), so the argument order differs
                    // between the two helpers.
                    msg.setCcode(AmpSdkUtil.createPrivateCcode(ampMessage.getReceiverId(), ampMessage.getSenderId()));
                    msg.setSenderId(ampMessage.getSenderId());
                    msg.setOwnerId("" + ampMessage.getReceiverId());
                    msg.setOwner(AmpManager.getParamsProvider().getNick());
                    msg.setContent(ampMessage.getContent());
                    msg.setType("U");
                    msg.setContentType(MessageContentType.text.code());
                    msg.setSyncId(0l);
                    msg.setCode(AmpSdkUtil.createPrivateMessageCode(ampMessage.getSenderId(), ampMessage.getReceiverId(), ampMessage.getSendTime()));
                    msg.setStatus(MessageStatusEx.send.code());

                    // The message is saved synchronously first; the conversation is added and the
                    // event posted only if that save succeeds.
                    boolean isSuccess = AmpManager.instance().getMsgService().syncAddMessage(msg);
                    if (isSuccess) {
                        // Channel type 1 is passed as a literal here, and any exception in this
                        // block is caught and dropped, so the callback never throws.
                        addConversationByImMessage(msg, 1, null);
                        AmpEventPostHelper.postSystemMsgArriveEvent(msg.getCcode(), AmpSdkUtil.parseIMessageToAmpMessage(msg),
                                AmpSystemMsgArriveEvent.AmpSystemMsgType.MESSAE_ADD_FRIEND, true);
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void onGetBatchAccountInfoSuccess(Map<String, Contact> map) {

            }

            @Override
            public void onGetAccountInfoFailed(String s) {

            }

            @Override
            public MessageAccountInfoHook getAccountInfoHook() {
                return null;
            }
        });

    }

    /**
     * 通过发送删除动作删除会话
     */
    public void handleConversationOperation(String ccode,int chennelType) {
        // The conversation is marked invalid locally first, and the data source's operation runs
        // only when that update reports success.
        boolean isSuccess = inValidConversationInfoLocal(ccode, chennelType);
        if(isSuccess){
            this.dataSource.handleConversationOperate(ccode,chennelType);
        }
    }


    // 会话设置扩展属性
    public static final String KEY_CONVERSATION_AT= "key_at";  // at 扩展
    public static final String KEY_CONVERSATION_GEN= "key_gen";  // gen 扩展

}
