/*
 * Looks up contact account info over MTOP, either one user at a time or in batches. The single
 * lookups share one request type keyed by nick or by user id. Each exists in an asynchronous form
 * that reports to an IRemoteBaseListener and a synchronous form that returns the parsed data. The
 * batch lookup uses a separate batch request, again with an asynchronous form and a synchronous
 * form that tells an empty result apart from a failure.
 */
package com.taobao.tao.amp.remote.business;

import com.taobao.statistic.TBS;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.remote.mtop.accountinfo.MtopCybertronFollowAccountByNickRequest;
import com.taobao.tao.amp.remote.mtop.accountinfo.MtopCybertronFollowAccountByNickResponse;
import com.taobao.tao.amp.remote.mtop.accountinfo.MtopCybertronFollowAccountByNickResponseData;
import com.taobao.tao.amp.remote.mtop.getbatchuserinfo.MtopAmpAmpServiceGetBatchAmpUserInfoForImRequest;
import com.taobao.tao.amp.remote.mtop.getbatchuserinfo.MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse;
import com.taobao.tao.amp.remote.mtop.getbatchuserinfo.MtopAmpAmpServiceGetBatchAmpUserInfoForImResponseData;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

/**
 * 获取用户联系人信息的远程调用Business
 */
public class AccountInfoBusiness {

    private String logTag = "amp_sdk:AccountInfoBusiness";

    /**
     * 根据nick获取nick对应的account info
     * 
     * @param nick 用户nick
     * @param channel 用户联系用户的渠道
     * @param listener mtop结果listener
     */
    public void getContactsInfoByNick(String nick, Constants.ChannelType channel, IRemoteBaseListener listener) {
        AmpLog.Logd(logTag, "getContactsInfoByNick:nick=", nick);
        // 打点埋点
        Properties propers = new Properties();
        // Properties extends Hashtable, which rejects null values, so a null nick is recorded as
        // an empty string.
        propers.put("nick", nick == null ? "" : nick);
        TBS.Ext.commitEvent("getContactsInfoByNick", propers);

        MtopCybertronFollowAccountByNickRequest request = new MtopCybertronFollowAccountByNickRequest();
        // With no channel the request keeps whatever default channel it was created with.
        if (channel != null) {
            request.setChannel(channel.getNetValue());
        }
        // The nick is passed through AmpSdkUtil.getMainAccount before being sent, while the
        // unmodified nick is kept as the request context.
        request.setTargetNick(AmpSdkUtil.getMainAccount(nick));

        RemoteBusiness remoteBiz = RemoteBusiness.build(request, AmpManager.getParamsProvider()
                .getTTID()).registeListener(listener).showLoginUI(true);
        // The original nick comes back to the listener as reqContext, so concurrent lookups can be
        // matched to their replies.
        remoteBiz.reqContext(nick).setBizId(Constants.WX_BIZ_ID);
        remoteBiz.startRequest(MtopCybertronFollowAccountByNickResponse.class);
    }

    /**
     * Builds the same request as getContactsInfoByNick but returns the parsed response data
     * directly through AmpSdkUtil.syncProcessMtopResponse instead of notifying a listener; no
     * request context is attached.
     */
    public MtopCybertronFollowAccountByNickResponseData syncGetContactInfoByNick(String nick, Constants.ChannelType channel) {
        AmpLog.Logd(logTag, "getContactsInfoByNick:nick=", nick);
        // 打点埋点
        Properties propers = new Properties();
        propers.put("nick", nick == null ? "" : nick);
        TBS.Ext.commitEvent("getContactsInfoByNick", propers);

        MtopCybertronFollowAccountByNickRequest request = new MtopCybertronFollowAccountByNickRequest();
        if (channel != null) {
            request.setChannel(channel.getNetValue());
        }
        request.setTargetNick(AmpSdkUtil.getMainAccount(nick));

        return AmpSdkUtil.syncProcessMtopResponse(request,
                MtopCybertronFollowAccountByNickResponse.class,
                MtopCybertronFollowAccountByNickResponseData.class, true, null);
    }

    /**
     * Uses the same nick-lookup request class but sets the target user id instead of a nick.
     */
    public void getContactsInfoByUserId(long userId, Constants.ChannelType channel, IRemoteBaseListener listener) {
        AmpLog.Logd(logTag, "getContactsInfoByUserId:userId=", userId);
        // 打点埋点
        Properties propers = new Properties();
        // The primitive long is autoboxed to a Long for Properties, so no null guard is needed
        // here.
        propers.put("userId", userId);
        TBS.Ext.commitEvent("getContactsInfoByUserId", propers);

        MtopCybertronFollowAccountByNickRequest request = new MtopCybertronFollowAccountByNickRequest();
        request.setTargetUserId(userId);
        if (channel != null) {
            request.setChannel(channel.getNetValue());
        }

        RemoteBusiness remoteBiz = RemoteBusiness.build(request, AmpManager.getParamsProvider()
                .getTTID()).registeListener(listener).showLoginUI(true);
        // The user id, boxed, is returned to the listener as reqContext.
        remoteBiz.reqContext(userId).setBizId(Constants.WX_BIZ_ID);
        remoteBiz.startRequest(MtopCybertronFollowAccountByNickResponse.class);
    }

    /**
     * Synchronous counterpart of getContactsInfoByUserId; it builds the same request and parses
     * the reply in the same way as syncGetContactInfoByNick.
     */
    public MtopCybertronFollowAccountByNickResponseData syncGetContactInfoByUserId(long userId,
            Constants.ChannelType channel) {
        AmpLog.Logd(logTag, "getContactsInfoByUserId:userId=", userId);
        // 打点埋点
        Properties propers = new Properties();
        propers.put("userId", userId);
        TBS.Ext.commitEvent("getContactsInfoByUserId", propers);

        MtopCybertronFollowAccountByNickRequest request = new MtopCybertronFollowAccountByNickRequest();
        request.setTargetUserId(userId);
        if (channel != null) {
            request.setChannel(channel.getNetValue());
        }

        return AmpSdkUtil.syncProcessMtopResponse(request,
                MtopCybertronFollowAccountByNickResponse.class,
                MtopCybertronFollowAccountByNickResponseData.class, true, null);
    }

    /**
     * 批量查询用户信息的接口
     * 
     * @param targetUserids
     * @param targetNicks
     * @param channel 渠道来源
     * @param listener detail以MtopAmpAmpServiceGetBatchAmpUserInfoForImResponseData结构返回
     */
    public void getAccountInfoBatchFromRemote(List<Long> targetUserids, List<String> targetNicks, int channel,
            IRemoteBaseListener listener) {
        // Unlike the single lookups, no TBS event is committed here, and the int channel is set as
        // given, without a null check.
        AmpLog.Logd(logTag, "getBatchAccountInfoBusiness:uids=", targetUserids);

        MtopAmpAmpServiceGetBatchAmpUserInfoForImRequest request = new MtopAmpAmpServiceGetBatchAmpUserInfoForImRequest();
        request.setTargetUserIds(targetUserids);
        request.setTargetUserNicks(targetNicks);
        request.setChannel(channel);
        RemoteBusiness remoteBiz = RemoteBusiness.build(request, AmpManager.getParamsProvider()
                .getTTID()).showLoginUI(true).setBizId(Constants.WX_BIZ_ID);

        // Registering the listener after build and setBizId is fine because nothing is sent until
        // startRequest.
        remoteBiz.registeListener(listener);
        remoteBiz.startRequest(MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse.class);
    }

    /**
     * 同步批量请求批量查询accountinfo
     * 
     * @param targetUserids
     * @return 参数错误或请求失败时为null
     */
    public List<MtopCybertronFollowAccountByNickResponseData> syncGetAccountInfoBatchFromRemote(
            List<Long> targetUserids) {
        if (targetUserids == null || targetUserids.size() == 0) {
            AmpLog.Loge(logTag, "getBatchAccountInfoBusiness:param error");
            return null;
        }
        AmpLog.Logd(logTag, "getBatchAccountInfoBusiness:uids=", targetUserids);

        MtopAmpAmpServiceGetBatchAmpUserInfoForImRequest request = new MtopAmpAmpServiceGetBatchAmpUserInfoForImRequest();
        request.setTargetUserIds(targetUserids);

        RemoteBusiness remoteBiz = RemoteBusiness.build(request, AmpManager.getParamsProvider()
                .getTTID()).showLoginUI(true).setBizId(Constants.WX_BIZ_ID);

        // syncRequest returns the raw MtopResponse, so it is parsed by hand below instead of
        // through syncProcessMtopResponse.
        MtopResponse response = remoteBiz.syncRequest();

        MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse resp = null;
        if (response != null && response.isApiSuccess()) {
            // The response bytes are converted into the batch response class with
            // MtopConvert.jsonToOutputDO.
            resp = (MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse) MtopConvert.jsonToOutputDO(response.getBytedata(),
                    MtopAmpAmpServiceGetBatchAmpUserInfoForImResponse.class);

            if (resp != null && resp.getData() != null) {
                MtopAmpAmpServiceGetBatchAmpUserInfoForImResponseData datas = resp.getData();
                if (datas.getResult() != null && datas.getResult().size() > 0) {
                    return datas.getResult();
                }
            }
            // An empty list rather than null tells callers the call succeeded but matched no
            // accounts.
            return new ArrayList<MtopCybertronFollowAccountByNickResponseData>();
        }
        return null;
    }
}
