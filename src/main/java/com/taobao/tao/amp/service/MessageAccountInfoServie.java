/*
 * Facade over MessageAccountInfoDataSource, the one instance created in the constructor, for
 * contact lookups, batch fetches, local writes and relation invalidation. Each public method hands
 * its arguments to that data source, sometimes after logging and committing a TBS tracking event.
 * Asynchronous lookups report through the caller's MessageAccountInfoListener, while the DB and
 * sync methods return their result directly. Invalidation and delete handling use the current
 * user's nick or id from AmpManager's params provider as the owner, so that provider must be set
 * up before they are called.
 */
package com.taobao.tao.amp.service;

import com.taobao.statistic.TBS;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.datasource.MessageAccountInfoDataSource;
import com.taobao.tao.amp.db.model.Contact;
import com.taobao.tao.amp.listener.MessageAccountInfoHook;
import com.taobao.tao.amp.listener.MessageAccountInfoListener;
import com.taobao.tao.amp.listener.MessageStateCallBackListener;
import com.taobao.tao.amp.remote.mtop.accountinfo.MtopCybertronFollowAccountByNickResponseData;
import com.taobao.tao.amp.utils.AmpLog;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 联系人信息请求接口，调度一系列联系人信息请求的业务处理
 */
public class MessageAccountInfoServie {

    private String logTag = "amp_sdk:MessageAccountInfoServie";
    /**
     * Created once per service instance and shared by every method below, so all calls go through
     * the same data source object.
     */
    private MessageAccountInfoDataSource dataSource;

    public MessageAccountInfoServie() {
        dataSource = new MessageAccountInfoDataSource();
    }

    /**
     * 通过联系人账号获取联系人信息
     */
    public void getContactsInfoByNick(String account, String ownerId, Constants.ChannelType channelType, MessageAccountInfoListener accountInfoListener) {
        AmpLog.Logd(logTag, "getContactsInfoByNick:nick=", account);

        //埋点
        Properties properties = new Properties();
        // Properties is a Hashtable and throws on a null value, so a null nick is recorded as an
        // empty string before the event is committed.
        properties.put("nick", (account == null) ? "" : account);
        TBS.Ext.commitEvent("getContactsInfoByNick", properties);

        dataSource.asyncGetContactByNick(account, ownerId, channelType, accountInfoListener);
    }

    /**
     * 通过联系人id获取某一联系人信息
     */
    public void getContactsInfoByUserId(long targetUserId, String ownerId, Constants.ChannelType channelType, MessageAccountInfoListener accountInfoListener) {
        AmpLog.Logd(logTag, "getContactsInfoByUserId:userId=", targetUserId);

        //埋点
        Properties properties = new Properties();
        // The long id is autoboxed to a Long and stored as a non-String value in the Properties
        // passed to the event.
        properties.put("userId", targetUserId);
        TBS.Ext.commitEvent("getContactsInfoByUserId", properties);

        dataSource.asyncGetContactByUserId(targetUserId, ownerId, channelType, accountInfoListener);
    }

    /**
     * 通过联系人账号获取联系人信息
     */
    public Contact getContactFromDBByAccount(String requestAccount, int channelType, String ownerId) {
        return dataSource.getContactByNickFromDB(requestAccount, ownerId, channelType);
    }

    /**
     * 通过联系人联系人id 获取联系人信息
     */
    public Contact getContactFromDBByUID(long requestUID, int channelType, String ownerId) {
        return dataSource.getContactByUserIDFromDB(requestUID, ownerId, channelType);
    }

    public Contact getValidContactFromDBByAccount(String requestAccount, int channelType, String ownerId) {
        return dataSource.getValidContactByNickFromDB(requestAccount, ownerId, channelType);
    }

    /**
     * 批量同步请求联系人信息
     */
    public boolean syncFetchContactsInfoBatch(List<Long> userIdList, String ownerId) {

        // The hook passed here has an empty body, so the sync batch fetch sets no extra fields on
        // the contacts it builds; the boolean result comes straight from the data source.
        return dataSource.syncFetchAccountInfoBatch(
                userIdList, ownerId,
                new MessageAccountInfoHook() {
                    @Override
                    public void setContactInfoHook(MtopCybertronFollowAccountByNickResponseData mtopResData, Contact contact) {

                    }
                });
    }

    /**
     * 批量异步批量请求联系人信息
     */

    public void asyncFetchContactsInfoBatchByIds(List<Long> userIdList, String ownerId, Constants.ChannelType channelType, MessageAccountInfoListener accountInfoListener) {
        dataSource.asyncFetchAccountInfoBatchByIds(
                userIdList, ownerId,
                channelType,
                accountInfoListener);
    }

    public void asyncFetchContactsInfoBatchByNicks(List<String> nickList, String ownerId, Constants.ChannelType channelType, MessageAccountInfoListener accountInfoListener) {
        dataSource.asyncFetchAccountInfoBatchByNicks(
                nickList, ownerId,
                channelType,
                accountInfoListener);
    }

    public void fetchContactsInfoList(List<Long> userIdList, String ownerId, MessageAccountInfoListener accountInfoListener) {
        // The channel is fixed to SYNIC_CHANNEL_ID here, unlike the batch methods above, which
        // take it from the caller.
        dataSource.fetchAccountInfoListByUserId(
                userIdList, ownerId,
                accountInfoListener,
                Constants.ChannelType.SYNIC_CHANNEL_ID);
    }

    public boolean updateContactInfo(Contact contactInter) {
        //更新联系人信息
        return dataSource.updateContact(contactInter);
    }

    /**
     * 添加联系人信息
     */
    public boolean addContactInfo(Contact contactInfo) {
        // 添加联系人信息
        return dataSource.addContact(contactInfo);

    }

    public boolean replaceContact(Contact contactInfo) {
        return dataSource.replaceContact(contactInfo);
    }

    /**
     * 根据联系人放入关系失效
     */
    public boolean inValidContactInfoByNick(String nick, int channelType) {
        // The owner is the current user's nick from the params provider, not a caller argument, so
        // this only affects contacts stored for the logged-in account.
        return this.dataSource.inValidContactByNickLocal(
                nick,
                AmpManager.getParamsProvider().getNick(),
                channelType,
                true);
    }


    /**
     * 根据联系人放入关系失效
     */
    public boolean inValidContactInfoByUserId(long userId, int channelType) {
        // Same as the nick variant, but keyed by user id with the current user's id as owner.
        return this.dataSource.inValidContactByUserIdLocal(
                userId,
                AmpManager.getParamsProvider().getUserId(),
                channelType,
                true);
    }

    public void setRemindTypeByUserId(long userId,boolean isRemind,MessageStateCallBackListener listener){
        dataSource.setRemindTypeByUserId(userId,isRemind,listener);
    }

    /**
     *
     * @param mtopResData 返回的消息的结构
     * @param contactId 好友标识
     * @param channelType 渠道
     * @param callBack 回调接口。需要在接口中对一些field赋值
     */
    public Contact setRelation(MtopCybertronFollowAccountByNickResponseData mtopResData, String contactId, Constants.ChannelType channelType, MessageAccountInfoHook callBack){
        // The data source applies the response to the contact; the callback hook is where the
        // caller fills extra fields before the Contact is returned.
        return dataSource.setRelation(mtopResData,contactId,channelType,callBack);
    }

    /**
     * 删除好友
     */
    public void handleContactOperation(long userId, Constants.ChannelType channelType) {
        // The contact is first marked invalid locally; the remote lookup below runs only when that
        // local update reports success.
        boolean isSuccess = inValidContactInfoByUserId(userId, channelType.getValue());
        if (isSuccess) {
            // The listener ignores every result and returns no hook, so this call's outcome is not
            // passed back to the caller of handleContactOperation.
            dataSource.getContactByUserId(userId, AmpManager.getParamsProvider().getUserId(),channelType,
                    new MessageAccountInfoListener() {
                        @Override
                        public void onGetAccountInfoSuccess(Contact arg0) {

                        }

                        @Override
                        public void onGetBatchAccountInfoSuccess(Map<String, Contact> arg0) {

                        }

                        @Override
                        public void onGetAccountInfoFailed(String arg0) {

                        }

                        @Override
                        public MessageAccountInfoHook getAccountInfoHook() {
                            return null;
                        }
                    });

        }
    }

}
