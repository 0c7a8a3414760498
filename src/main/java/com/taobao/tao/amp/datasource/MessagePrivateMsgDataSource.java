/*
 * Stores and reads chat messages through one ImMessageDao, filling a fresh ImMessage with owner,
 * ccode, code, deletion flag or time fields and handing it to the DAO as the query or update
 * model. Inserts first look the message up by code and ownerId and write only when nothing comes
 * back, stamping create and modify times from AmpTimeStampManager. The history loaders run inside
 * AmpSdkUtil.doBackGroundTask and report through MessageLoadCallBackListener instead of returning.
 * The by-code, by-sync-id, picture and range lookups run on the caller's thread. List readers
 * convert rows to AMPMessage with AmpSdkUtil, while the single-row lookups and the batch insert
 * hand back ImMessage.
 */
package com.taobao.tao.amp.datasource;

import android.text.TextUtils;

import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.db.ImMessageDao;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.emu.PicMessageType;
import com.taobao.tao.amp.listener.MessageLoadCallBackListener;
import com.taobao.tao.amp.model.AMPPictureMessageEx;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.model.AMPMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 消息数据源
 */
public class MessagePrivateMsgDataSource {

    private String logTag = "amp_sdk:MessagePrivateMsgDataSource";

    ImMessageDao messageDao;

    public MessagePrivateMsgDataSource() {
        messageDao = new ImMessageDao();
    }


    /**
     * Adds one message unless a row with the same code and ownerId is already found. Returns false
     * for null input, for an existing row, or when the DAO add reports failure.
     */
    public boolean syncAddMessage(ImMessage message){
        if(message == null)
            return false;
        ImMessage tempModel = new ImMessage();
        tempModel.setCode(message.getCode());
        tempModel.setOwnerId(message.getOwnerId());
        tempModel.setIsDeleted("");
        List<ImMessage> addedMessages = messageDao.query(tempModel,0,1,true);
        // A null or empty lookup result counts as "not stored yet"; only then are the timestamps
        // overwritten on the caller's object and the row written.
        if(addedMessages == null || (addedMessages != null && addedMessages.size() == 0)){
            message.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
            message.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
            return messageDao.add(message);
        }
        return false;
    }

   /**
    * Inserts only the messages whose code and ownerId lookup comes back empty, in one addBatch
    * call, and returns exactly the list that was written. Returns null for null input or when
    * addBatch reports failure. Each lookup runs before anything is written, so two entries of the
    * same input batch that share a code are both seen as new.
    */
   public List<ImMessage> syncAddMessageBatch(List<ImMessage> messages){
        if(messages == null)
            return null;
       LinkedHashSet<ImMessage> set = new LinkedHashSet<ImMessage>();
       for(int i=0;i<messages.size();i++){
           ImMessage tempModel = new ImMessage();
           tempModel.setCode(messages.get(i).getCode());
           tempModel.setOwnerId(messages.get(i).getOwnerId());
           tempModel.setIsDeleted("");
           List<ImMessage> addedMessages = messageDao.query(tempModel,0,1,true);
           if(addedMessages == null || (addedMessages != null && addedMessages.size() == 0)){
               // The loop index is added to the timestamp so batch entries get create times in
               // input order. For example, base T gives T, T+1, T+2 for indices 0, 1, 2. Skipped
               // entries leave gaps, because i still advances.
               messages.get(i).setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp()+i);
               messages.get(i).setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp()+i);
               // LinkedHashSet keeps insertion order and drops an entry equal to one already
               // added, by ImMessage's equals.
               set.add(messages.get(i));
           }
       }
       //去掉db中已经存在的消息
       List<ImMessage> tempMessages = new ArrayList<ImMessage>(set);
       if( messageDao.addBatch(tempMessages))
       {
           return tempMessages;
       }
        return null;
    }

    /***
     * 获取较早的历史消息，按从旧到新
     */
    public void getHistoryMessage(final String userId, final String ccode, final AMPMessage lastMsg, final int loadLimit,
                                                  final MessageLoadCallBackListener listener){
        // With a null listener, nothing is queued and no query runs, because the result has
        // nowhere to go.
        if(listener != null){
            AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                @Override
                public void execute() {

                    AmpLog.Logd("AMPLISTTIME", "amp thread start load time =" + System.currentTimeMillis());
                    ImMessage tempModel = new ImMessage();
                    tempModel.setOwnerId(userId);
                    tempModel.setCcode(ccode);
                    tempModel.setIsDeleted("0");
                    // Without lastMsg, no query time is set, so the query is bounded only by
                    // owner, ccode, the "0" deletion flag and loadLimit.
                    if(lastMsg != null)
                        tempModel.setQueryTime(lastMsg.getSendTime());
                    List<ImMessage> orignalList = messageDao.query(tempModel,0,loadLimit,false);
                    List<AMPMessage> messages = AmpSdkUtil.parseToAmpList(orignalList,true);
                    AmpLog.Logd("AMPLISTTIME", "amp thread finish load time =" + System.currentTimeMillis());
                    if(messages != null && messages.size()>0){
                        // The first callback argument is false here, and true in getNewMessage,
                        // which tells the listener which loader answered.
                        listener.onMessageLoadSuccess(false,messages);
                    }else {
                        // An empty result and a null conversion both end in the failure callback
                        // with the same message, so the listener can't tell them apart.
                        listener.onMessageLoadFailed(false,"数据为空");
                    }

                }
            });
        }
    }

    /**
     * 获取索引范围内的消息
     */
    public void getHistoryRangeMessage(final String userId, final String ccode, final int startIndex,final int endIndex,
                                    final MessageLoadCallBackListener listener){
        // As in getHistoryMessage, a null listener skips the whole task; startIndex and endIndex
        // go to queryRange unchanged, with no range check here.
        if(listener != null){
            AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                @Override
                public void execute() {
                    ImMessage tempModel = new ImMessage();
                    tempModel.setOwnerId(userId);
                    tempModel.setCcode(ccode);
                    tempModel.setIsDeleted("0");
                    List<AMPMessage> messages = AmpSdkUtil.parseToAmpList(
                            messageDao.queryRange(tempModel, startIndex, endIndex, true), true);

                    if(messages != null && messages.size()>0){
                        listener.onMessageLoadSuccess(false,messages);
                    }else {
                        listener.onMessageLoadFailed(false,"数据为空");
                    }
                }
            });
        }
    }

    /**
     * 获取较新的历史消息，按从旧到新
     */
    public void getNewMessage(final String ownerId, final String ccode, final AMPMessage lastMsg, final int loadLimit,
                              final MessageLoadCallBackListener listener){
        if(listener != null){
            AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
                @Override
                public void execute() {
                    // With an anchor message, the query is keyed on the anchor's own ccode and
                    // send time, and the ccode parameter is ignored. Without one, the branch
                    // repeats getHistoryMessage's query but reports with true.
                    if(lastMsg != null) {
                        ImMessage tempModel = new ImMessage();
                        tempModel.setOwnerId(ownerId);
                        tempModel.setCcode(lastMsg.getCcode());
                        tempModel.setIsDeleted("0");
                        tempModel.setQueryTime(lastMsg.getSendTime());

                        // This call passes 0 and true instead of loadLimit and false, and
                        // parseToAmpList gets false here but true in the other branch.
                        List<ImMessage> orignalList = messageDao.query(tempModel, 0, 0, true);
                        List<AMPMessage> messages = AmpSdkUtil.parseToAmpList(orignalList, false);
                        if(messages != null && messages.size()>0){
                            listener.onMessageLoadSuccess(true,messages);
                        }else {
                            listener.onMessageLoadFailed(true,"数据为空");
                        }
                    }else{
                        ImMessage tempModel = new ImMessage();
                        tempModel.setOwnerId(ownerId);
                        tempModel.setCcode(ccode);
                        tempModel.setIsDeleted("0");
                        List<ImMessage> orignalList = messageDao.query(tempModel,0,loadLimit,false);
                        List<AMPMessage> messages = AmpSdkUtil.parseToAmpList(orignalList,true);
                        if(messages != null && messages.size()>0){
                            listener.onMessageLoadSuccess(true,messages);
                        }else {
                            listener.onMessageLoadFailed(true,"数据为空");
                        }
                    }

                }
            });
        }
    }

    /**
     * 根据code获取消息，默认获取未删除的消息
     */
    public ImMessage getMessageByCode(String ownerId,String code){
        // Passes false, so only rows whose deletion flag is "0" can match.
        return getMessageByCode(ownerId,code,false);
    }

    public ImMessage getMessageByCode(String ownerId,String code,boolean getDeleted){
        // An empty or null code returns null before any query.
        if(TextUtils.isEmpty(code)){
            return null;
        }
        ImMessage tempModel = new ImMessage();
        tempModel.setOwnerId(ownerId);
        tempModel.setCode(code);
        // With getDeleted true, the deletion flag is left unset on the model.
        if(!getDeleted){
            tempModel.setIsDeleted("0");
        }
        List<ImMessage> temMessages = messageDao.query(tempModel,0,1,true);
        // Returns a row only when the result holds exactly one message; an empty or larger result
        // gives null.
        if(temMessages != null && temMessages.size() ==1){
            return temMessages.get(0);
        }
        return null;
    }

    /**
     * Same exact-one rule as getMessageByCode, keyed on sync id and ownerId; no argument is
     * checked for empty.
     */
    public ImMessage getMessageBySyncId(String ownerId,long synid,boolean getDeleted){
        ImMessage tempModel = new ImMessage();
        tempModel.setOwnerId(ownerId);
        tempModel.setSyncId(synid);
        if(!getDeleted){
            tempModel.setIsDeleted("0");
        }
        List<ImMessage> temMessages = messageDao.query(tempModel,0,1,true);
        if(temMessages !=null && temMessages.size()==1){
            return temMessages.get(0);
        }
        return null;
    }


    /**
     * 更新数据库
     * @param message 根据code 和 ownerid判重
     */
    public boolean updateImMessage(ImMessage message){

        AmpLog.Logd(logTag,"updateMessage:",message);
        ImMessage tempModel = new ImMessage();
        tempModel.setCode(message.getCode());
        tempModel.setOwnerId(message.getOwnerId());
        tempModel.setIsDeleted("");
        List<ImMessage> addedMessages = messageDao.query(tempModel,0,1,true);

        if(addedMessages != null && addedMessages.size() == 1){
            message.setId(addedMessages.get(0).getId());
            message.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
            return messageDao.update(message);
        }
        return false;
    }


    /**
     * Unlike updateImMessage, no id is looked up or set: the model carries only ccode, ownerId and
     * deletion flag "1". Which rows change is decided by messageDao.update.
     */
    public boolean logicalDeleteContactImMessage(String ccode,String ownerId){
        AmpLog.Logd(logTag, "deletedMessage:", ccode);
        ImMessage message = new ImMessage();
        message.setCcode(ccode);
        message.setOwnerId(ownerId);
        message.setIsDeleted("1");
        return messageDao.update(message);
    }

    /***
     * 获取特定联系人特定索引的消息
     */
    public List<AMPMessage> getAssignMessageByCcode(String ccode,String ownerId,MessageContentType messageContentType,String subType,int startIndex,int endIndex,boolean direction) {

        ImMessage tempModel = new ImMessage();
        tempModel.setCcode(ccode);
        tempModel.setOwnerId(ownerId);
        tempModel.setIsDeleted("0");
        // messageContentType must be non-null, because code() is called on it.
        tempModel.setContentType(messageContentType.code());
        tempModel.setSubContentType(subType);
        List<ImMessage> messages = messageDao.queryRange(tempModel, startIndex, endIndex, direction);
        List<AMPMessage> ampMessages = null;
        // Returns null, not an empty list, when no rows match. Rows the parser turns into null are
        // dropped, so the result can be shorter than the query.
        if (messages != null && messages.size() > 0) {
            ampMessages = new ArrayList<AMPMessage>();
            for(int i=0;i< messages.size();i++){
                AMPMessage message = AmpSdkUtil.parseIMessageToAmpMessage(messages.get(i));
                if(message != null)
                    ampMessages.add(message);
            }

        }
        return ampMessages;
    }

    public List<AMPPictureMessageEx> getPicMessageByCcode(String ccode,String code,String ownerId,int limit,boolean direction){
        AmpLog.Logd(logTag,"getPicMessageByCcode:",ccode," diection:",direction);

        // The anchor must exist and have deletion flag "0"; otherwise the method returns null
        // without querying pictures.
        ImMessage curMessage = getMessageByCode(ownerId,code);

        if(curMessage != null){
            ImMessage tempModel = new ImMessage();
            tempModel.setCcode(ccode);
            tempModel.setOwnerId(ownerId);
            tempModel.setContentType(MessageContentType.picture.code());
            tempModel.setSubContentType(PicMessageType.normal.code());
            // The anchor's send time and id are both set as query bounds, and direction is passed
            // to the DAO unchanged to choose which side of the anchor is read.
            tempModel.setQueryTime(curMessage.getSendTime());
            tempModel.setQueryId(curMessage.getId());
            tempModel.setIsDeleted("0");
            List<ImMessage> messages = messageDao.query(tempModel, 0, limit, direction);
            if (messages != null && messages.size() > 0) {
                List<AMPPictureMessageEx> picMessage = new ArrayList<AMPPictureMessageEx>();
                for(ImMessage imMessage:messages){
                    // The cast relies on the query being limited to picture content of the normal
                    // sub type; a parsed object of another class would throw ClassCastException
                    // here.
                    picMessage.add((AMPPictureMessageEx) AmpSdkUtil.parseIMessageToAmpMessage(imMessage));
                }
                return picMessage;
            }
        }
        return null;
    }

    public long getPicMessageCountByCcode(String ccode,String code,String ownerId,boolean direction){
        AmpLog.Logd(logTag,"getPicMessageCountByCcode:",ccode," diection:",direction);
        ImMessage curMessage = getMessageByCode(ownerId,code);
        long count =0;
        // Uses the same filter as getPicMessageByCcode, so the count matches what that method
        // would read without a limit. A missing anchor gives 0.
        if(curMessage != null){
            ImMessage tempModel = new ImMessage();
            tempModel.setCcode(ccode);
            tempModel.setOwnerId(ownerId);
            tempModel.setContentType(MessageContentType.picture.code());
            tempModel.setSubContentType(PicMessageType.normal.code());
            tempModel.setQueryTime(curMessage.getSendTime());
            tempModel.setQueryId(curMessage.getId());
            tempModel.setIsDeleted("0");
            count = messageDao.count(tempModel, direction);
        }
        return count;
    }

    public boolean deleteImMessageLocal(String ownerid,String toUid,String ccode){
        return  messageDao.deleteBatch(ownerid,toUid,ccode);
    }

}
