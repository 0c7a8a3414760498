/*
 * Resolves contact records for a logged-in owner, reading the local contact table through
 * ContactDao first and asking the server only for what is missing or no longer valid. Single
 * lookups by nick or user id and batch lookups by user ids or nicks report through
 * MessageAccountInfoListener; each async variant runs the same method as a background task. Server
 * results go through setRelation, which builds a Contact, stamps it with the current cache time
 * and replaces the stored row. When a request fails, handleSingleAccountInfo and
 * handleBatchAccountInfo fall back to cached rows without the validity check. The class can also
 * invalidate rows by writing a zero cache time, and it can change a conversation's remind type on
 * the server and then locally.
 */
package com.taobao.tao.amp.datasource;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants.ChannelType;
import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.datasource.innerlistener.AmpMtopRemoteListener;
import com.taobao.tao.amp.db.ContactDao;
import com.taobao.tao.amp.db.model.Contact;
import com.taobao.tao.amp.db.model.Conversation;
import com.taobao.tao.amp.listener.MessageAccountInfoHook;
import com.taobao.tao.amp.listener.MessageAccountInfoListener;
import com.taobao.tao.amp.listener.MessageStateCallBackListener;
import com.taobao.tao.amp.remote.business.AccountInfoBusiness;
import com.taobao.tao.amp.remote.business.AccountRelationBusiness;
import com.taobao.tao.amp.remote.mtop.accountinfo.MtopCybertronFollowAccountByNickResponse;
import com.taobao.tao.amp.remote.mtop.accountinfo.MtopCybertronFollowAccountByNickResponseData;
import com.taobao.tao.amp.remote.mtop.getbatchuserinfo.MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse;
import com.taobao.tao.amp.remote.mtop.getbatchuserinfo.MtopAmpAmpServiceGetBatchAmpUserInfoForImResponseData;
import com.taobao.tao.amp.remote.mtop.relation.MtopTaobaoAmpImSetRelationResponse;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 消息帐号信息
 */
public class MessageAccountInfoDataSource {
    /**
     * Tag for every log line in this class, including those written by the static helpers, which
     * read it through the instance they are passed.
     */
    String logTag = "amp_sdk:"+MessageAccountInfoDataSource.class.getSimpleName();
    /**
     * All cache reads and writes go through this DAO; the static helpers reach it through the
     * passed instance.
     */
    private ContactDao contactDao = new ContactDao();
    private AccountInfoBusiness accountInfoBusiness = new AccountInfoBusiness();
    private AccountRelationBusiness accountRelationBusiness = new AccountRelationBusiness();

    public MessageAccountInfoDataSource() {
    }


    /**
     * Converts numeric user ids to the string form handleBatchAccountInfo expects, so [12, 34]
     * becomes ["12", "34"]. A null or empty list yields null rather than an empty list; the
     * callers in this class only call it with a non-empty request list.
     */
    static List<String> toStringList(List<Long> list) {
        if(list == null || list.size() == 0) {
            return null;
        }
        List<String> stringList=new ArrayList<String>();
        for (Long longValue : list) {
            stringList.add(String.valueOf(longValue));
        }
        return stringList;
    }
    /***
     * 单个查询帐号信息时数据处理操作，网络数据不可用时降级查询本地缓存
     */
    private static void handleSingleAccountInfo(final MessageAccountInfoDataSource instance,
                                                final MtopCybertronFollowAccountByNickResponseData serverData,
            final String account,final long userId, final String loginId, final ChannelType channelType,
            final MessageAccountInfoListener messageAccountInfoListener) {
        // Starts null so that a failed fallback lookup ends in the failure callback below.
        Contact contact = null;
        // A missing response, or one without a nick, counts as a failure. The fallback then reads
        // the raw cache, with no isValidate check, so an expired row can still satisfy the caller.
        if (serverData == null || TextUtils.isEmpty(serverData.getNick())) {
            AmpLog.Loge(instance.logTag,"getContact error:");
            // Callers choose the fallback key: nick lookups pass userId -1 and use the account,
            // while userId lookups pass "" so this test fails and the positive id is used. If
            // neither holds, contact stays null and failure is reported.
            if (!TextUtils.isEmpty(account)) {
                contact = instance.getContactByNickFromDB(account, loginId,
                        channelType.getValue());
            } else if(userId > 0){
                contact = instance.getContactByUserIDFromDB(userId, loginId,
                        channelType.getValue());
            }
            if (messageAccountInfoListener != null) {
                if (contact == null) {
                    messageAccountInfoListener.onGetAccountInfoFailed("单个查询，降级失败");
                } else {
                    messageAccountInfoListener.onGetAccountInfoSuccess(contact);
                }


            }
        } else {

            // The listener's hook, if any, lets the caller adjust and veto the stored row. A null
            // result here means setRelation rejected the data or had no owner id.
            contact = instance.setRelation(serverData, loginId, channelType,
                                           messageAccountInfoListener != null ? messageAccountInfoListener.getAccountInfoHook() : null);
            /**
             * 通知上层回调
             */
            if (contact != null) {
                if (messageAccountInfoListener != null) {
                    messageAccountInfoListener.onGetAccountInfoSuccess(contact);
                }
            } else {
                if (messageAccountInfoListener != null) {
                    messageAccountInfoListener.onGetAccountInfoFailed("单个查询，入库失败");
                }
            }
        }
    }

    /**
     * Merges server results, or a cache fallback, into accountInfoMap, which already holds the
     * caller's valid cache hits, then reports the whole map once. isgetCachedByUserId picks the
     * key: the user id as a string, or the nick.
     */
    private static void handleBatchAccountInfo(final MessageAccountInfoDataSource instance,
                                               final List<MtopCybertronFollowAccountByNickResponseData> serverDataList,
                                               Map<String, Contact> accountInfoMap, final String loginId,
                                               final List<String> originRequestList, final MessageAccountInfoListener messageAccountInfoListener, ChannelType channelType, boolean isgetCachedByUserId) {
        // Callers pass an empty list, not null, when a remote call succeeds with no usable result.
        // That takes this branch, adds nothing, and still reports success with only the earlier
        // cache hits.
        if (serverDataList != null) {
            for (int i = 0; i < serverDataList.size(); i++) {
                if (isgetCachedByUserId) {
                    // Each value is setRelation's result and may be null when that entry was
                    // rejected. The key is the server's id or nick, not the string the caller
                    // asked for.
                    accountInfoMap.put("" + serverDataList.get(i).getUserId(),
                            instance.setRelation(serverDataList.get(i), loginId, channelType,
                                                 messageAccountInfoListener != null ? messageAccountInfoListener.getAccountInfoHook() : null));
                } else {
                    accountInfoMap.put(serverDataList.get(i).getNick(),
                            instance.setRelation(serverDataList.get(i), loginId, channelType,
                                                 messageAccountInfoListener != null ? messageAccountInfoListener.getAccountInfoHook() : null));
                }
            }
        } else {
            // Only a failed request reaches here. Raw cached rows for every requested item are
            // added to the map.
            List<Contact> validContactList = instance.queryContactsIntoMap(originRequestList, loginId,
                                                                           accountInfoMap, channelType.getValue(), isgetCachedByUserId);
            // All-or-nothing: for request ["12", "34"] with only 12 cached, 1 != 2, so failure is
            // reported and the partly filled map is never delivered.
            if (validContactList.size() != originRequestList.size()) {
                if (messageAccountInfoListener != null) {
                    messageAccountInfoListener.onGetAccountInfoFailed("批量接口请求失败，降级失败");
                }
                return;
            }
        }
        if (messageAccountInfoListener != null) {
            messageAccountInfoListener.onGetBatchAccountInfoSuccess(accountInfoMap);

        }
    }


    /***
     * 异步接口，通过account获取好友关系
     * @param account
     * @param loginId
     * @param messageAccountInfoListener
     */
    public void asyncGetContactByNick(final String account, final String loginId, final ChannelType channelType,
                                      final MessageAccountInfoListener messageAccountInfoListener){
        // Runs getContactByNick as a background task, so the cache read and the remote request
        // start off the calling thread.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                getContactByNick(account, loginId, channelType, messageAccountInfoListener);
            }
        });
    }

    /***
     * 通过account获取好友关系
     * @param account
     * @param loginId
     * @param messageAccountInfoListener
     */
    public void getContactByNick(final String account, final String loginId, final ChannelType channelType,
            final MessageAccountInfoListener messageAccountInfoListener){
        // An exception during the cache read is printed and treated as a cache miss.
        Contact cacheContact = null;
        try{
            cacheContact = getValidContactByNickFromDB(account, loginId,channelType.getValue());
        }catch(Exception e){
            e.printStackTrace();
        }
        // A valid cached row answers at once with no network call; a stale row is treated as
        // missing.
        if (cacheContact != null) {
            if(messageAccountInfoListener != null){
                messageAccountInfoListener.onGetAccountInfoSuccess(cacheContact);
            }
        }else{
            AmpLog.Logd(logTag, "getContactByNick;not find cache");
            // Both remote outcomes end in handleSingleAccountInfo. The failure path passes null
            // data to force the cache fallback, and both paths pass userId -1 so the fallback
            // looks up by nick.
            accountInfoBusiness.getContactsInfoByNick(account, channelType, new AmpMtopRemoteListener() {

                @Override
                public void onSuccessed(int resultCode, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo, Object obj) {

                    MtopCybertronFollowAccountByNickResponseData serverData = null;
                    // A response of any other type leaves serverData null, which is handled
                    // exactly like a failed request.
                    if (mtopBaseOutDo instanceof  MtopCybertronFollowAccountByNickResponse) {
                        MtopCybertronFollowAccountByNickResponse serverNick = (MtopCybertronFollowAccountByNickResponse) mtopBaseOutDo;
                        serverData = serverNick.getData();

                    }
                    handleSingleAccountInfo(MessageAccountInfoDataSource.this,serverData,account,-1,loginId,channelType,messageAccountInfoListener);

                }

                @Override
                public void onFailed(int resultCode, MtopResponse mtopResponse, Object obj) {
                    handleSingleAccountInfo(MessageAccountInfoDataSource.this, null, account, -1, loginId, channelType, messageAccountInfoListener);

                }
            });
        }
    }
    
    /***
     * 异步接口，查询关系人，网络关系
     * @param userId
     * @param loginId
     * @param messageAccountInfoListener
     */
    public void asyncGetContactByUserId(final long userId, final String loginId, final ChannelType channelType,
                                        final MessageAccountInfoListener messageAccountInfoListener){
        // Background-task wrapper for getContactByUserId; the listener contract is the same.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                getContactByUserId(userId, loginId, channelType, messageAccountInfoListener);
            }
        });
    }
    /***
     * 查询关系人，网络关系
     * @param userId
     * @param loginId
     * @param messageAccountInfoListener
     */
    public void getContactByUserId(final long userId, final String loginId, final ChannelType channelType,
            final MessageAccountInfoListener messageAccountInfoListener){
        // Execution continues after this failure callback, so the cache read and the remote
        // request below still run for the same id, and the listener can be called again.
        if(userId <= 0){
            if(messageAccountInfoListener != null){
                messageAccountInfoListener.onGetAccountInfoFailed("入参userId为无效值");
            }
        }

        Contact cacheContact = null;
        try{
            // Only a row that passes isValidate counts as a hit; exceptions are printed and
            // treated as a miss.
            cacheContact = getValidContactByUserIdFromDB(userId, loginId, channelType.getValue());
        }catch(Exception e){
            e.printStackTrace();
        }
        if (cacheContact != null) {
            AmpLog.Logd(logTag, "getRelation;", cacheContact);
            if (messageAccountInfoListener != null) {
                messageAccountInfoListener.onGetAccountInfoSuccess(cacheContact);
            }

        }else{
            AmpLog.Logd(logTag, "getContactByUserId;not find cache");
            // Both outcomes pass "" as the account, so any fallback in handleSingleAccountInfo is
            // keyed by this user id.
            accountInfoBusiness.getContactsInfoByUserId(userId, channelType, new AmpMtopRemoteListener() {

                @Override
                public void onSuccessed(int resultCode, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo, Object obj) {

                    MtopCybertronFollowAccountByNickResponseData serverData = null;
                    // Looked up by user id, but the response is read as the same type the nick
                    // lookup returns; any other type leaves serverData null.
                    if (mtopBaseOutDo instanceof  MtopCybertronFollowAccountByNickResponse) {
                        MtopCybertronFollowAccountByNickResponse serverNick = (MtopCybertronFollowAccountByNickResponse) mtopBaseOutDo;
                        serverData = serverNick.getData();

                    }
                    handleSingleAccountInfo(MessageAccountInfoDataSource.this, serverData, "", userId, loginId, channelType, messageAccountInfoListener);
                }

                @Override
                public void onFailed(int resultCode, MtopResponse mtopResponse, Object obj) {
                    handleSingleAccountInfo(MessageAccountInfoDataSource.this, null, "", userId, loginId, channelType, messageAccountInfoListener);

                }
            });
        }
    }

    /***
     * 根据userid批量查询帐号信息（同步）
     * @param userIDList
     * @param loginId
     * @return 是否成功，true:成功
     *         false:网络和缓存中均不可用
     */
    public boolean syncFetchAccountInfoBatch(final List<Long> userIDList,final String loginId, final MessageAccountInfoHook hook) {
        // Always uses SYNIC_CHANNEL_ID and blocks on the remote call. The result is true when
        // every id is validly cached, when the server returns a list, or when the raw cache holds
        // a row for every id it had to request.
        boolean bResult = false;
        List<Long> requestList = new ArrayList<Long>();
        for(Long userId:userIDList){
            // Only ids without a valid cached row are sent; for ids [1, 2, 3] with 2 valid,
            // requestList is [1, 3].
            Contact cacheContact = getValidContactByUserIdFromDB(userId, loginId, ChannelType.SYNIC_CHANNEL_ID.getValue());
            if (cacheContact==null) {
                requestList.add(userId);
            }
        }
        if (requestList.size() > 0) {

            List<MtopCybertronFollowAccountByNickResponseData> serverDataList = accountInfoBusiness
                    .syncGetAccountInfoBatchFromRemote(requestList);

            // A null list is treated as a network failure.
            if (serverDataList == null) {
                /**
                 * 网络失败，查询缓存，看是否存在
                 */
                List<Contact> contactList = getContactsByUserIdsFromDB(requestList, loginId,
                        ChannelType.SYNIC_CHANNEL_ID.getValue());
                // For 2 requested ids with only 1 row found, this is false and the method returns
                // false. Stale rows count as found here.
                if (contactList.size() == requestList.size()) {
                    bResult = true;
                }
                if (!bResult) {
                    return false;
                }
            } else {
                // Every returned entry is stored through setRelation with the caller's hook.
                // Entries that setRelation rejects are skipped silently.
                for (int i = 0; i < serverDataList.size(); i++) {
                    /**
                    * 入库
                    */
                    setRelation(serverDataList.get(i), loginId, ChannelType.SYNIC_CHANNEL_ID, hook);
                    }
                // True whenever the server answered, even if it returned fewer entries than were
                // requested.
                bResult = true;
            }
            
        }else{
            bResult = true;
        }
        
        return bResult;
    }

    /***
     * 异步接口，根据userid批量查询帐号信息
     * @param userIDList
     * @param loginId
     * @param messageAccountInfoListener
     */
    public void asyncFetchAccountInfoBatchByIds(final List<Long> userIDList,final String loginId, final ChannelType channelType,
                                                final MessageAccountInfoListener messageAccountInfoListener) {
        // Background-task wrapper; note that the argument order of fetchAccountInfoListByUserId
        // puts the listener before the channel.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                fetchAccountInfoListByUserId(userIDList, loginId, messageAccountInfoListener, channelType);
            }
        });
    }

    /***
     * 异步接口，根据nick批量查询帐号信息
     * @param nickList
     * @param loginId
     * @param messageAccountInfoListener
     */
    public void asyncFetchAccountInfoBatchByNicks(final List<String> nickList,final String loginId, final ChannelType channelType,
                                                  final MessageAccountInfoListener messageAccountInfoListener) {
        // Background-task wrapper for fetchAccountInfoListByNicks.
        AmpSdkUtil.doBackGroundTask(new AmpRunnable() {
            @Override
            public void execute() {
                fetchAccountInfoListByNicks(nickList, loginId, channelType, messageAccountInfoListener);
            }
        });
    }

    /***
     * 查询关系列表
     * @param userIDList
     * @param loginId
     * @param messageAccountInfoListener
     */
    public void fetchAccountInfoListByUserId(final List<Long> userIDList,final String loginId,
                                             final MessageAccountInfoListener messageAccountInfoListener, final ChannelType channelType) {
        // Valid cache hits are keyed by String.valueOf(userId), matching the keys
        // handleBatchAccountInfo uses for server and fallback entries. The remote callbacks
        // capture this map and requestList, so each call needs its own.
        final Map<String, Contact> accountInfoListSource = new HashMap<String, Contact>();
        final List<Long> requestList = new ArrayList<Long>();
        // For ids [1, 2, 3] where only 1 is validly cached, the map starts as {"1": row} and
        // requestList becomes [1 removed] = [2, 3].
        for(Long userId:userIDList){
            Contact cacheContact = getValidContactByUserIdFromDB(userId, loginId, channelType.getValue());
            if (cacheContact==null) {
                requestList.add(userId);
            }else{
                accountInfoListSource.put(String.valueOf(userId), cacheContact);
            }
        }
        if (requestList.size() > 0) {
            // Ids go in the first argument and the nick list is null; the channel is sent as its
            // network value, while cache rows use getValue().
            accountInfoBusiness.getAccountInfoBatchFromRemote(requestList,null, channelType.getNetValue(),
                                                              new AmpMtopRemoteListener() {
                                                                  @Override
                                                                  public void onSuccessed(int resultCode, MtopResponse mtopResponse,
                                                                                          BaseOutDo mtopBaseOutDo, Object obj) {
                                                                      // Starts as an empty, non-null list, so a successful
                                                                      // call with an empty or unexpected body reports
                                                                      // success with the cached entries only, instead of
                                                                      // falling back to the cache.
                                                                      List<MtopCybertronFollowAccountByNickResponseData> resultAccountInfoList = new ArrayList<MtopCybertronFollowAccountByNickResponseData>();

                                                                      if (mtopBaseOutDo instanceof MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse) {
                                                                          MtopAmpAmpServiceGetBatchAmpUserInfoForImResponseData serverData = ((MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse) mtopBaseOutDo)
                                                                                  .getData();
                                                                          if (serverData != null && serverData.getResult() != null && serverData.getResult().size() > 0) {
                                                                              resultAccountInfoList = serverData.getResult();
                                                                          }


                                                                      }
                                                                      handleBatchAccountInfo(
                                                                              MessageAccountInfoDataSource.this, resultAccountInfoList,
                                                                              accountInfoListSource, loginId, toStringList(requestList),
                                                                              messageAccountInfoListener, channelType, true);

                                                                  }

                                                                  @Override
                                                                  public void onFailed(int resultCode, MtopResponse mtopResponse,
                                                                                       Object obj) {
                                                                      // A failed request passes a null list, so
                                                                      // handleBatchAccountInfo falls back to raw cached
                                                                      // rows for the requested ids.
                                                                      handleBatchAccountInfo(
                                                                              MessageAccountInfoDataSource.this, null,
                                                                              accountInfoListSource, loginId, toStringList(requestList),
                                                                              messageAccountInfoListener, channelType, true);

                                                                  }
                                                              });
        } else {
            // When every id was validly cached, the listener is called synchronously on this
            // thread with no network call.
            if (messageAccountInfoListener != null) {
                messageAccountInfoListener.onGetBatchAccountInfoSuccess(accountInfoListSource);
            }
        }
    }

    /***
     * 查询关系列表
     * @param nickList
     * @param loginId
     * @param messageAccountInfoListener
     */
    public void fetchAccountInfoListByNicks(final List<String> nickList, final String loginId, final ChannelType channelType,
            final MessageAccountInfoListener messageAccountInfoListener) {
        // Cache hits are keyed by the nick exactly as the caller gave it. Entries added later are
        // keyed by the server's nick or, on fallback, by the stored account, which getMainAccount
        // may have normalised.
        final Map<String, Contact> accountInfoListSource = new HashMap<String, Contact>();
        final List<String> needRequestNicks = new ArrayList<String>();
        for(String originAccount:nickList){
            Contact cacheContact = getValidContactByNickFromDB(originAccount, loginId,channelType.getValue());
            if (cacheContact==null) {
                needRequestNicks.add(originAccount);
            }else{
                accountInfoListSource.put(originAccount, cacheContact);
            }
        }
        if (needRequestNicks.size() > 0) {
            // Nicks go in the second argument and the id list is null.
            accountInfoBusiness.getAccountInfoBatchFromRemote(null, needRequestNicks, channelType.getNetValue(),
                                                              new AmpMtopRemoteListener() {
                                                                  @Override
                                                                  public void onSuccessed(int resultCode, MtopResponse mtopResponse,
                                                                                          BaseOutDo mtopBaseOutDo, Object obj) {
                                                                      // The same empty-list default as in the user-id
                                                                      // variant: an empty success does not trigger the
                                                                      // cache fallback.
                                                                      List<MtopCybertronFollowAccountByNickResponseData> resultAccountInfoList = new ArrayList<MtopCybertronFollowAccountByNickResponseData>();

                                                                      if (mtopBaseOutDo instanceof MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse) {
                                                                          MtopAmpAmpServiceGetBatchAmpUserInfoForImResponseData serverData = ((MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse) mtopBaseOutDo)
                                                                                  .getData();
                                                                          if (serverData != null && serverData.getResult() != null
                                                                                  && serverData.getResult().size() > 0) {
                                                                              resultAccountInfoList = serverData.getResult();
                                                                          }
                                                                      }

                                                                      handleBatchAccountInfo(
                                                                              MessageAccountInfoDataSource.this, resultAccountInfoList,
                                                                              accountInfoListSource, loginId, needRequestNicks,
                                                                              messageAccountInfoListener, channelType, false);


                                                                  }

                                                                  @Override
                                                                  public void onFailed(int resultCode, MtopResponse mtopResponse,
                                                                                       Object obj) {
                                                                      // Passes the unrequested-nick list so that the
                                                                      // fallback checks only those nicks against the
                                                                      // cache.
                                                                      handleBatchAccountInfo(
                                                                              MessageAccountInfoDataSource.this, null,
                                                                              accountInfoListSource, loginId, needRequestNicks,
                                                                              messageAccountInfoListener, channelType, false);

                                                                  }
                                                              });
        } else {
            // Every nick was validly cached, so success is reported at once on the calling thread.
            if (messageAccountInfoListener != null) {
                messageAccountInfoListener.onGetBatchAccountInfoSuccess(accountInfoListSource);

            }
        }
    }

    /**
     * Returns the cached row only when isValidate holds; a stale row and a missing row both give
     * null. ccode is used as the owner id.
     */
    public Contact getValidContactByNickFromDB(final String account, final String ccode,int channelID) {
        Contact cacheContact = getContactByNickFromDB(account, ccode, channelID);
        if(cacheContact != null && cacheContact.isValidate()){
            AmpLog.Logd(logTag, "getRelation;", cacheContact);
        }else{
            cacheContact = null;
        }
        return cacheContact;
    }
    /**
     * 根据原始的nick从DB中获取
     * @param account
     * @param ccode
     * @return
     */
    public Contact getContactByNickFromDB(final String account, final String ccode,int channelID) {
        AmpLog.Logd(logTag, "getContactByNickFromDb=", account);
        Contact cItem = null;
        // Both the nick and the owner id must be non-empty; otherwise no query runs and null is
        // returned.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(ccode)) {
            AmpLog.Loge(logTag, "getContactByNickFromDb error:account=", account, ";loginid=", ccode);
            return cItem;
        }
        Contact contact = new Contact();
        // Rows are matched by getMainAccount(account), not by the raw nick, together with owner
        // and channel.
        contact.setAccount(AmpSdkUtil.getMainAccount(account));
        contact.setOwnerId(ccode);
        contact.setChannelID(channelID);
        // Asks for at most one row, and uses it only if exactly one comes back.
        List<Contact> cList = contactDao.query(contact, 1);
        if (cList != null && cList.size() == 1) {
            cItem = cList.get(0);
        }
        return cItem;
    }

    /**
     * Same validity filter as getValidContactByNickFromDB, keyed by user id; private because only
     * this class calls it.
     */
    private Contact getValidContactByUserIdFromDB(final long userId, final String ccode,int channelID) {
        Contact cacheContact =  getContactByUserIDFromDB(userId, ccode, channelID);
        if(cacheContact != null && cacheContact.isValidate()){
            AmpLog.Logd(logTag, "getRelation;", cacheContact);
        }else{
            cacheContact = null;
        }
        return cacheContact;
    }

    public Contact getContactByUserIDFromDB(final long userId, final String ccode,int channelID){
        AmpLog.Logd(logTag, "getContact:userId=", String.valueOf(userId));
        Contact cItem = null;
        // Only id 0 skips the query; negative ids are still queried. Unlike the nick lookup, an
        // empty owner id is not rejected here.
        if (userId != 0) {
            Contact contact = new Contact();
            contact.setUserId(userId);
            contact.setOwnerId(ccode);
            contact.setChannelID(channelID);
            // Matches on user id, owner and channel, returning a row only when exactly one comes
            // back.
            List<Contact> cList = contactDao.query(contact, 1);
            if (cList != null && cList.size() == 1) {
                AmpLog.Logd(logTag, "getContact:result=", cList.get(0));
                cItem = cList.get(0);
            }
        }
        return cItem;

    }
    
    /**
     * 将本地联系人置为失效
     * @param userId
     * @param checkLocal 为true时先检查本地记录是否存在及是否已失效
     * @return
     */
    public boolean inValidContactByUserIdLocal(long userId,final String loginId,final int channelId,boolean checkLocal) {
        // Invalidates a row by writing cache time 0 through contactDao.update; the result is
        // whatever the DAO reports.
        AmpLog.Logd(logTag, "inValidContactByUserIdLocal userId=", userId);
        
        // Zero and negative ids are rejected before any DB access.
        if (userId <= 0) {
            AmpLog.Loge(logTag, "inValidContactByUserIdLocal userId is empty");
            return false;
        }
        
        Contact requestItem = new Contact();
        // With checkLocal, a missing row returns false, and a row that already fails isValidate
        // returns true without writing. Otherwise the row's id is copied so that the update
        // targets that row.
        if (checkLocal) {
            Contact existItem = getContactByUserIDFromDB(userId, loginId, channelId);
            if (existItem == null) {
                AmpLog.Logd(logTag, "inValidContactByUserIdLocal do not exist local");
                return false;
            }
            if (!existItem.isValidate()) {
                AmpLog.Logd(logTag, "inValidContactByUserIdLocal local record is already invalid");
                return true;//虽然本身数据已失效，但此处对业务侧来说即为删除成功
            }
            
            requestItem.setId(existItem.getId());
        }
        
        // Without checkLocal, the update carries no row id, only user id, owner, channel and the
        // zero cache time.
        requestItem.setUserId(userId);
        requestItem.setOwnerId(loginId);
        requestItem.setChannelID(channelId);
        requestItem.setCacheTime(0);
        
        return contactDao.update(requestItem);
    }
    /**
     * 将本地联系人置为失效
     * @param account
     * @param checkLocal 为true时先检查本地记录是否存在及是否已失效
     * @return
     */
    public boolean inValidContactByNickLocal(String account,final String loginId,final int channelId,boolean checkLocal) {
        // Nick-keyed version of inValidContactByUserIdLocal, with the same checkLocal rules.
        AmpLog.Logd(logTag, "inValidContactByNickLocal nick=", account);
        
        if (TextUtils.isEmpty(account)) {
            AmpLog.Loge(logTag, "inValidContactByNickLocal nick is empty");
            return false;
        }
        
        Contact requestItem = new Contact();
        if (checkLocal) {
            // The existence check normalises the account with getMainAccount, but the account
            // written below is the caller's nick as given.
            Contact existItem = getContactByNickFromDB(account, loginId, channelId);
            if (existItem == null) {
                AmpLog.Logd(logTag, "inValidContactByNickLocal do not exist local");
                return false;
            }
            if (!existItem.isValidate()) {
                AmpLog.Logd(logTag, "inValidContactByNickLocal local record is already invalid");
                return true;//虽然本身数据已失效，但此处对业务侧来说即为删除成功
            }
            requestItem.setId(existItem.getId());
        }
        
        requestItem.setAccount(account);
        requestItem.setOwnerId(loginId);
        requestItem.setChannelID(channelId);
        requestItem.setCacheTime(0);
        
        return contactDao.update(requestItem);
    }

    /**
     * Collects raw cached rows, stale ones included, and skips ids with no row. Callers compare
     * its size with the request size to find gaps.
     */
    private List<Contact> getContactsByUserIdsFromDB(List<Long> userIdList, final String ccode,int channelID) {
        List<Contact> userCacheList = new ArrayList<Contact>();
        for (Long userId : userIdList) {
            Contact contact = getContactByUserIDFromDB(userId, ccode, channelID);
            if (contact != null) {
                userCacheList.add(contact);
            }
        }
        return userCacheList;
    }

    /***
     * 从本地缓存中查询数据
     * @param originRequestList
     * @param ccode
     * @param accountInfoMap
     * @param byUserId
     * @return
     */
    final List<Contact> queryContactsIntoMap(List<String> originRequestList, final String ccode,
                                             Map<String, Contact> accountInfoMap,int channelID,  boolean byUserId) {

        // If the caller passes null, a local map is filled and then discarded, so only the
        // returned list carries results.
        if(accountInfoMap == null){
            accountInfoMap =new HashMap<String,Contact>();
        }
        List<Contact> userCacheList = new ArrayList<Contact>();
        for (String originRequestItem : originRequestList) {
            Contact contact;
            if (byUserId) {
                // Request items must be numeric strings; Long.parseLong throws
                // NumberFormatException on anything else, and the exception leaves this method.
                contact = getContactByUserIDFromDB(Long.parseLong(originRequestItem),ccode, channelID);
                if (contact != null) {
                    userCacheList.add(contact);
                    // Keys are rebuilt from the stored row (user id as a string, or the stored
                    // account), not copied from the request item.
                    accountInfoMap.put("" + contact.getUserId(), contact);

                }
            } else {
                contact = getContactByNickFromDB(originRequestItem,ccode,channelID);
                if (contact != null) {
                    userCacheList.add(contact);
                    accountInfoMap.put(contact.getAccount(), contact);
                }
            }
            
        }
        return userCacheList;
    }

    /***
     * 将服务端帐号数据转换为联系人并入库
     * @param serverData
     */
    public Contact setRelation(MtopCybertronFollowAccountByNickResponseData serverData, String loginId, ChannelType channelType, MessageAccountInfoHook hook) {
        // Needs server data and an owner id. The owner id is the given loginId or, when that is
        // empty, the provider's current user id; otherwise null is returned with nothing stored.
        Contact extractContact = null;
        if ((TextUtils.isEmpty(loginId) && TextUtils.isEmpty(AmpManager.getParamsProvider().getUserId()))
                || serverData == null) {
            return extractContact;
        }
        if (TextUtils.isEmpty(loginId)) {
            loginId = AmpManager.getParamsProvider().getUserId();
        }
        try {
            // User type, nick and user id are all required; the rejected payload is logged as
            // JSON.
            if (serverData.getUserType() == null || TextUtils.isEmpty(serverData.getNick())
                    || serverData.getUserId() == null) {
                AmpLog.Loge(logTag, "setRelation:serverData error", JSON.toJSONString(serverData));
                return extractContact;
            }
            extractContact = new Contact();
            extractContact.setAccountType(serverData.getUserType());
            extractContact.setDisplayName(serverData.getDisplayName());
            extractContact.setHeadImg(serverData.getHeadImgUr());
            if (!TextUtils.isEmpty(serverData.getOpenTarget())) {
                extractContact.setActionUrl(serverData.getOpenTarget());
            }
            extractContact.setFriend(serverData.getFriend());
            // The hook runs before the fields below are set, so it can add extra fields but cannot
            // override account, owner, channel, user id, cache time, version, ccode, phone or ext.
            if(hook!=null){
                hook.setContactInfoHook(serverData,extractContact);
            }



            // 以下基础值需要取得
            extractContact.setAccount(AmpSdkUtil.getMainAccount(serverData.getNick()));
            extractContact.setOwnerId(loginId);
            extractContact.setOwner(AmpManager.getParamsProvider().getNick());

            extractContact.setChannelID(channelType.getValue());
            extractContact.setUserId(serverData.getUserId());
            // The fresh cache time is what later lets getValid*FromDB accept this row through
            // isValidate.
            long cacheTime = AmpTimeStampManager.instance().getCurrentTimeStamp();
            extractContact.setCacheTime(cacheTime);
            extractContact.setServerVersion(serverData.getModifyTime());// 服务器版本


            // WX channel rows use the account as their ccode; every other channel derives a
            // private ccode from the owner and contact ids. A non-numeric loginId throws in
            // Long.parseLong; the catch below then returns the half-built contact without storing
            // it.
            if (channelType == ChannelType.WX_CHANNEL_ID) {
                extractContact.setCcode(extractContact.getAccount());
            } else {
                extractContact.setCcode(AmpSdkUtil.createPrivateCcode(Long.parseLong(loginId),serverData.getUserId()));
            }
            extractContact.setPhoneNum(serverData.getPhoneNum());
            extractContact.setExt(serverData.getExt());

            // The row is stored unless a hook says not to; the contact is returned either way, and
            // replaceContact's result is not checked.
            if (hook==null||hook.isNeedRestore(serverData)){
                replaceContact(extractContact);
            }
            AmpLog.Logd(logTag, "setRelation:", extractContact);
        } catch (Exception e) {
            AmpLog.Loge(logTag, "setRelation error");
        }
        return extractContact;
    }
    
    /**
     * 修改联系人
     * @param contact
     * @return
     */
    public boolean updateContact(Contact contact) {
        // Stamps the modify time from AmpTimeStampManager before the DAO update; the passed
        // contact is changed in place.
        AmpLog.Logd(logTag, "updateContact;", contact);
        contact.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        return contactDao.update(contact);
    }
    /**
     * 添加联系人
     * @param contact
     * @return
     */
    public boolean addContact(Contact contact) {
        AmpLog.Logd(logTag, "addContact;", contact);
        // Sets create and modify time from two separate timestamp reads, so they can differ
        // slightly.
        contact.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        contact.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        return contactDao.add(contact);
    }



    /**
     * 替换联系人
     * @param contact
     * @return
     */
    public boolean replaceContact(Contact contact) {
        // Each replace resets the create time to now, so a replaced row's create time reflects its
        // latest replacement, not its first insert.
        contact.setCreateTime(AmpTimeStampManager.instance().getCurrentTimeStamp());
        contact.setModifyTime(AmpTimeStampManager.instance().getCurrentTimeStamp());

        boolean result = contactDao.replace(contact);
        return result;
    }

    /**
     * Sends the remind setting to the server and, only on a response of the expected type, mirrors
     * it into the local conversation on the official channel.
     */
    public void setRemindTypeByUserId(final long userId, final boolean remindType, final MessageStateCallBackListener listener) {
        accountRelationBusiness.setRemindTypeByUserId(userId, remindType, new AmpMtopRemoteListener() {
            @Override
            public void onSuccessed(int resultCode, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo, Object obj) {
                // A success callback with a null or unexpected body is reported as a failure with
                // a fixed message.
                if(mtopBaseOutDo == null || !(mtopBaseOutDo instanceof  MtopTaobaoAmpImSetRelationResponse)){
                    if(listener != null){
                        listener.onFail("数据返回为空", userId, null);
                    }
                    return;
                }else{
                    Conversation conversation = new Conversation();
                    try{
                        // The conversation ccode is derived from the current user id and the
                        // target userId. If the user id is not numeric, the exception is logged,
                        // ccode stays unset and the local update still runs.
                        conversation.setCcode(AmpSdkUtil.createPrivateCcode(Long.parseLong(AmpManager.getParamsProvider().getUserId()),userId));
                    }catch(Exception e){
                        AmpLog.Loge(logTag, e);
                    }

                    conversation.setOwnerId(AmpManager.getParamsProvider().getUserId());
                    conversation.setChannelID(ChannelType.OFFICAL_CHANNEL_ID.getValue());
                    // Stored as "1" for true and "0" for false.
                    conversation.setRemindType(remindType?"1":"0");
                    AmpManager.instance().getConversationService().updateConversationLocal(conversation);

                    if(listener != null){
                        listener.onSuccess(true, userId, null);
                    }
                }
            }

            @Override
            public void onFailed(int resultCode, MtopResponse mtopResponse, Object obj) {
                if(listener != null){
                    // Passes the server's return message to the listener; mtopResponse is read
                    // without a null check.
                    listener.onFail(mtopResponse.getRetMsg(), userId, null);
                }
            }
        });
    }
}
