/*
 * Parameters for the unread-count query of one message type; messageTypeId is sent as a string and
 * stays null unless the caller sets it.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryUnReadMessageCount;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 查询消息类型的未读消息数量
 */
public class Request extends BaseNetRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.wmc.use.queryMessageService.queryUnReadMessageCount";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String messageTypeId = null;  //消息类型id
}
