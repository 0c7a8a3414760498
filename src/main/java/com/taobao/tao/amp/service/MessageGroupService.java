/*
 * Routes group-level and member-level requests to two data sources that the constructor creates
 * for each instance. Group records go to groupInfoDataSource and membership records go to
 * accountInGroupDataSource. Many methods read the current user id, and sometimes the nick, from
 * AmpManager.getParamsProvider() at call time, so callers pass only the group code and payload.
 * Void methods report their result through the listener they are given. Methods that return Group,
 * ContactInGroup or boolean pass back the data source's result unchanged. Paired variants such as
 * "NotNull" or "IgnoreValidTime" differ only in the boolean flags they pass to the same data
 * source call.
 */
package com.taobao.tao.amp.service;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.datasource.MessageAccountInGroupDataSource;
import com.taobao.tao.amp.datasource.MessageGroupInfoDataSource;
import com.taobao.tao.amp.db.model.ContactInGroup;
import com.taobao.tao.amp.db.model.Group;
import com.taobao.tao.amp.db.model.ImMessage;
import com.taobao.tao.amp.listener.group.MessageGroupInfoHook;
import com.taobao.tao.amp.listener.group.MessageGroupInfoListener;
import com.taobao.tao.amp.listener.group.MessageGroupOperationListener;
import com.taobao.tao.amp.listener.group.MessageGroupUserAndAccountInfoListener;
import com.taobao.tao.amp.listener.group.MessageGroupUserInfoListener;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.wireless.amp.im.api.enu.GroupUserIdentity;
import com.taobao.wireless.amp.im.api.model.GroupInfo;

import java.util.List;

public class MessageGroupService {
    /**
     * Only createGroup logs with this tag; syncGetGroupInfoList and
     * getContactInGroupListByUserIdListFromDB take their own logTag parameter, which shadows this
     * field.
     */
    private String logTag = "amp_sdk:MessageGroupService";
    private MessageGroupInfoDataSource groupInfoDataSource;
    private MessageAccountInGroupDataSource accountInGroupDataSource;

    /**
     * Each MessageGroupService builds and owns its own pair of data source instances.
     */
    public MessageGroupService() {
        this.groupInfoDataSource = new MessageGroupInfoDataSource();
        this.accountInGroupDataSource = new MessageAccountInGroupDataSource();
    }

    /**
     * No owner id is added here, unlike deleteGroup and the lookups below; the group and its
     * initial users are forwarded as given.
     */
    public void createGroup(Group groupInfo, List<ContactInGroup> users, MessageGroupOperationListener listener) {
        AmpLog.Logd(this.logTag, "createGroup");
        this.groupInfoDataSource.createGroupRemote(groupInfo, users, listener);
    }

    /**
     * Results arrive through the listener, while updateGroupInfoLocal below returns the data
     * source's boolean directly.
     */
    public void updateGroupInfo(Group groupInfo, MessageGroupOperationListener listener) {
        this.groupInfoDataSource.updateGroupInfo(groupInfo, listener);
    }

    public boolean updateGroupInfoLocal(Group groupInfo) {
        return this.groupInfoDataSource.updateGroupLocal(groupInfo);
    }

    public void deleteGroup(String ccode, MessageGroupOperationListener listener) {
        // The user id is read at each call, so after the logged-in user changes, later calls act
        // for the new user without rebuilding the service.
        this.groupInfoDataSource.deleteGroup(ccode, AmpManager.getParamsProvider().getUserId(), listener);
    }

    /**
     * Goes to asyncGetGroupInfo, while fetchGroupInfo goes to getGroupInfo; both answer through
     * the listener, and how they differ is decided in the data source.
     */
    public void getGroupInfo(String ccode, MessageGroupInfoListener listener) {
        this.groupInfoDataSource.asyncGetGroupInfo(ccode, AmpManager.getParamsProvider().getUserId(), listener);
    }

    public void fetchGroupInfo(String ccode, MessageGroupInfoListener listener) {
        this.groupInfoDataSource.getGroupInfo(ccode, AmpManager.getParamsProvider().getUserId(), listener);
    }

    /**
     * Uses getValidGroupInfoByCcodeFromDB, so the answer depends on the stored validity; the
     * variant below uses getGroupInfoByCcodeFromDB instead.
     */
    public Group syncGetGroupInfoFromLocal(String ccode) {
        return this.groupInfoDataSource.getValidGroupInfoByCcodeFromDB(ccode, AmpManager.getParamsProvider().getUserId());
    }

    public Group syncGetGroupInfoIgnoreValidTimeFromLocal(String ccode) {
        return this.groupInfoDataSource.getGroupInfoByCcodeFromDB(ccode, AmpManager.getParamsProvider().getUserId());
    }

    public void getGroupInfoListByCcodeList(List<String> ccodeList, MessageGroupInfoListener listener) {
        // The data source takes the user id first here, ahead of the code list, unlike the
        // single-code calls.
        this.groupInfoDataSource.asyncGetGroupInfoListByCcodeList(AmpManager.getParamsProvider().getUserId(), ccodeList, listener);
    }

    public void getGroupInfoList(boolean isGetByPage, String nextPage, MessageGroupInfoListener listener) {
        // The paging flag and the nextPage cursor are passed through unchanged for the data source
        // to interpret.
        this.groupInfoDataSource.asyncGetGroupInfoList(AmpManager.getParamsProvider().getUserId(), isGetByPage, nextPage, listener);
    }

    public boolean syncGetGroupInfoList(List<String> ccodeList, String logTag) {
        // No user id is added, and null fills the third argument; the boolean from the batch fetch
        // is returned as is.
        return this.groupInfoDataSource.syncFetchGroupInfoBatch(ccodeList, logTag, null);
    }

    public boolean inValidGroupInfoLocal(String ccode) {
        // Passes true as the final flag; inValidGroupLocalAndClearUserList below also clears the
        // stored member list.
        return this.groupInfoDataSource.inValidGroupLocal(ccode, AmpManager.getParamsProvider().getUserId(), true);
    }

    public boolean inValidGroupLocalAndClearUserList(String ccode) {
        return this.groupInfoDataSource.inValidGroupLocalAndClearUserList(ccode, AmpManager.getParamsProvider().getUserId());
    }

    public boolean addGroupInfoLocal(Group groupInfo) {
        return this.groupInfoDataSource.addGroupLocal(groupInfo);
    }

    public Group setGroupRelation(GroupInfo groupInfo, String logTag, MessageGroupInfoHook groupInfoHook) {
        // Takes the API-level GroupInfo and returns the Group produced by the data source, passing
        // the optional hook along.
        return this.groupInfoDataSource.setGroupRelation(groupInfo, logTag, groupInfoHook);
    }

    public void addGroupUser(ContactInGroup accInGroup, MessageGroupOperationListener listener) {
        this.accountInGroupDataSource.addGroupUserRemote(accInGroup, listener);
    }

    /**
     * List overload of addGroupUser: the group code is given separately from the users instead of
     * being read from one ContactInGroup.
     */
    public void addGroupUser(String ccode, List<ContactInGroup> userList, MessageGroupOperationListener listener) {
        this.accountInGroupDataSource.addGroupUserListRemote(ccode, userList, listener);
    }

    public void updateGroupUser(ContactInGroup accInGroup, MessageGroupOperationListener listener) {
        this.accountInGroupDataSource.updateContactInGroup(accInGroup, listener);
    }

    public void deleteGroupUser(long userId, String ccode, MessageGroupOperationListener listener) {
        this.accountInGroupDataSource.deleteGroupUser(userId, ccode, listener);
    }

    public void deleteGroupUserList(List<Long> userids, String ccode, MessageGroupOperationListener listener) {
        this.accountInGroupDataSource.deleteGroupUserList(userids, ccode, listener);
    }

    public void syncDeleteGroupUserLocal(String ccode, List<Long> userids) {
        // Returns nothing despite the "sync" prefix; both the owner's user id and nick are
        // supplied for the local delete.
        this.accountInGroupDataSource.deleteContactInGroupLocal(ccode, userids, AmpManager.getParamsProvider().getUserId(), AmpManager.getParamsProvider().getNick());
    }

    public void getGroupUserInfo(long userId, String ccode, MessageGroupUserInfoListener listener) {
        // Passes false as the last flag; getGroupUserInfoNotNull passes true to the same call, and
        // fetchGroupUserInfoNotNull uses getContactInGroupByUserId with true.
        this.accountInGroupDataSource.asyncGetContactInGroupByUserId(userId, ccode, AmpManager.getParamsProvider().getUserId(), listener, false);
    }

    public void getGroupUserInfoNotNull(long userId, String ccode, MessageGroupUserInfoListener listener) {
        this.accountInGroupDataSource.asyncGetContactInGroupByUserId(userId, ccode, AmpManager.getParamsProvider().getUserId(), listener, true);
    }

    public void fetchGroupUserInfoNotNull(long userId, String ccode, MessageGroupUserInfoListener listener) {
        this.accountInGroupDataSource.getContactInGroupByUserId(userId, ccode, AmpManager.getParamsProvider().getUserId(), listener, true);
    }

    public ContactInGroup syncGetContactInGroupByUserId(long userId, String ccode, String nick, boolean isAutoFetch) {
        // The caller supplies the nick, and null fills the fourth argument; the found
        // ContactInGroup is returned directly.
        return this.accountInGroupDataSource.syncGetContactInGroupByUserId(userId, ccode, nick, null, isAutoFetch);
    }

    public void getContactInGroupByUserId(long userId, String ccode, String nick, boolean isAutoFetch) {
        // This data source call takes no listener and returns nothing here, so no result comes
        // back to the caller.
        this.accountInGroupDataSource.getContactInGroupByUserId(userId, ccode, nick, null, isAutoFetch);
    }

    public void getGroupUserInfoList(List<Long> userIds, String ccode, List<GroupUserIdentity> assembleList, MessageGroupUserInfoListener listener) {
        // The last two flags are (false, false) here, (true, false) in the NotNull variant and
        // (true, true) in the IgnoreValidTime variant.
        this.accountInGroupDataSource.asyncFetchContactInGroupInfoBatch(userIds, ccode, AmpManager.getParamsProvider().getUserId(), assembleList, listener, false, false);
    }

    public void getGroupUserInfoListNotNull(List<Long> userIds, String ccode, List<GroupUserIdentity> assembleList, MessageGroupUserInfoListener listener) {
        this.accountInGroupDataSource.asyncFetchContactInGroupInfoBatch(userIds, ccode, AmpManager.getParamsProvider().getUserId(), assembleList, listener, true, false);
    }

    public void getGroupUserInfoListNotNullAndIgnoreValidTime(List<Long> userIds, String ccode, List<GroupUserIdentity> assembleList, MessageGroupUserInfoListener listener) {
        this.accountInGroupDataSource.asyncFetchContactInGroupInfoBatch(userIds, ccode, AmpManager.getParamsProvider().getUserId(), assembleList, listener, true, true);
    }

    public void fetchGroupUserInfoListNotNull(List<Long> userIds, String ccode, MessageGroupUserInfoListener listener) {
        // Goes to fetchAccountInGroupInfoBatch with two nulls in place of extra arguments and
        // flags (true, false).
        this.accountInGroupDataSource.fetchAccountInGroupInfoBatch(userIds, ccode, AmpManager.getParamsProvider().getUserId(), null, null, listener, true, false);
    }

    public void getGroupUserInfoList(String ccode, List<GroupUserIdentity> assembleList, MessageGroupUserInfoListener listener) {
        // Overload without user ids, keyed only by group code; its single flag is false here and
        // true in the NotNull variant.
        this.accountInGroupDataSource.asyncFetchContactInGroupInfoBatch(ccode, AmpManager.getParamsProvider().getUserId(), assembleList, listener, false);
    }

    public void getGroupUserInfoListNotNull(String ccode, List<GroupUserIdentity> assembleList, MessageGroupUserInfoListener listener) {
        this.accountInGroupDataSource.asyncFetchContactInGroupInfoBatch(ccode, AmpManager.getParamsProvider().getUserId(), assembleList, listener, true);
    }

    public void getGroupUserInfoListFromLocal(List<Long> userIds, String ccode, List<GroupUserIdentity> assembleList, MessageGroupUserInfoListener listener) {
        // Reads from the local DB; the owner's nick and user id are both taken from the params
        // provider.
        this.accountInGroupDataSource.asyncGetContactInGroupListByUserIdListFromDB(ccode, AmpManager.getParamsProvider().getNick(), AmpManager.getParamsProvider().getUserId(), userIds, assembleList, listener);
    }

    public void getGroupUserAndAccountInfoList(String ccode, List<Long> userIds, List<GroupUserIdentity> assembleList, MessageGroupUserAndAccountInfoListener listener) {
        // The final flag is false here and true in getGroupUserAndAccountInfoListNotNull; results
        // arrive through the combined user-and-account listener.
        this.accountInGroupDataSource.asyncFetchGroupUserAndContactInfoList(ccode, userIds, AmpManager.getParamsProvider().getUserId(), assembleList, listener, false);
    }

    public void getGroupUserAndAccountInfoListNotNull(String ccode, List<Long> userIds, List<GroupUserIdentity> assembleList, MessageGroupUserAndAccountInfoListener listener) {
        this.accountInGroupDataSource.asyncFetchGroupUserAndContactInfoList(ccode, userIds, AmpManager.getParamsProvider().getUserId(), assembleList, listener, true);
    }

    public boolean inValidGroupUserInfoListLocal(String ccode, List<Long> userIdList) {
        // Marks a list of members invalid locally, while the methods below handle one member in
        // one group or one user across every group.
        return this.accountInGroupDataSource.inValidContactsInGroupLocal(ccode, userIdList, AmpManager.getParamsProvider().getUserId());
    }

    public boolean inValidGroupUserInfoLocal(String ccode, long userId) {
        return this.accountInGroupDataSource.inValidContactInGroupLocal(ccode, userId, AmpManager.getParamsProvider().getUserId(), true);
    }

    public boolean inValidAllGroupsUserInfoLocal(long userId) {
        return this.accountInGroupDataSource.inValidContactInGroupsLocal(userId, AmpManager.getParamsProvider().getUserId());
    }

    public ContactInGroup getContactInGroupInfoByUserIdFromDB(long userId, String ccode, String owner, List<GroupUserIdentity> assembleList) {
        // The caller passes the owner explicitly instead of having it read from the params
        // provider.
        return this.accountInGroupDataSource.getContactInGroupInfoByUserIdFromDB(userId, ccode, owner, assembleList);
    }

    public List<ContactInGroup> getContactInGroupListByUserIdListFromDB(String ccode, String logTag, String owner, List<Long> userIds, List<GroupUserIdentity> assembleList) {
        return this.accountInGroupDataSource.getContactInGroupListByUserIdListFromDB(ccode, logTag, owner, userIds, assembleList);
    }

    public boolean syncAssembleContactInChatroomLocalFromMessageList(String ccode, List<ImMessage> dataList) {
        // Forwards to the data source method spelled
        // assembleContactInChatroomLocalFromMesaageList, passing the owner's nick and user id.
        return this.accountInGroupDataSource.assembleContactInChatroomLocalFromMesaageList(ccode, dataList, AmpManager.getParamsProvider().getNick(), AmpManager.getParamsProvider().getUserId());
    }
}
