// Stand-in for the DingTalk share API (com.android.dingtalk.share.ddsharemodule.IDDShareApi).
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public interface IDDShareApi {
    boolean isDDAppInstalled();

    boolean isDDSupportDingAPI();

    boolean sendReq(SendMessageToDD.Req req);
}
