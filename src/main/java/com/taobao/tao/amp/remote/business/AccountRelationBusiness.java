/*
 * Sets per-contact relation options over MTOP. Its one method sends the target user's id together
 * with a string parameter map and reports the result to the caller's listener.
 */
package com.taobao.tao.amp.remote.business;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.constant.Constants;
import com.taobao.tao.amp.remote.mtop.relation.MtopTaobaoAmpImSetRelationRequest;
import com.taobao.tao.amp.remote.mtop.relation.MtopTaobaoAmpImSetRelationResponse;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个Account之间的关系设置的远程调用Business
 */
public class AccountRelationBusiness {

    private String logTag = "amp_sdk:AccountRelationBusiness";

    /**
     * 设置会话类型,isRemind代表接收消息会有提醒,false代表消息免打扰。 注意：这里传入的userId是要设置会话类型的用户ID，不是自己的ID
     * 
     * @param userId
     * @param isRemind
     * @param listener
     */
    public void setRemindTypeByUserId(long userId, boolean isRemind, IRemoteBaseListener listener) {
        AmpLog.Logd(logTag, "setRemindTypeByUserId:userId=", userId + ",isRemind=" + isRemind);

        MtopTaobaoAmpImSetRelationRequest request = new MtopTaobaoAmpImSetRelationRequest();
        // The target is the other user whose conversation is being configured, not the current
        // user.
        request.setTarget(userId);

        Map<String, String> paramsMap = new HashMap<String, String>();
        // The flag is sent as the string "true" or "false" under the key "isRemind", because the
        // request takes a map of strings.
        paramsMap.put("isRemind", String.valueOf(isRemind));
        request.setMap(paramsMap);

        // No reqContext is set, so the listener cannot tell apart calls for different users from
        // the context alone.
        RemoteBusiness remoteBiz = RemoteBusiness.build(request, AmpManager.getParamsProvider().getTTID())
                .registeListener(listener).showLoginUI(true);
        remoteBiz.setBizId(Constants.WX_BIZ_ID);
        remoteBiz.startRequest(MtopTaobaoAmpImSetRelationResponse.class);
    }
}
