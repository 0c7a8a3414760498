/*
 * Parameters for the delete-message call. API_NAME and VERSION name the remote API, both NEED_
 * flags are true, and ids and messageTypeId form the payload.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.deleteMessage;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 删除消息
 */

public class Request extends BaseNetRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.wmc.use.queryMessageService.deleteMessage";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String ids = null;  //消息id
    /**
     * messageTypeId is sent as 1000 unless the caller sets another value.
     */
    public long messageTypeId = 1000;  //消息类型id

}
