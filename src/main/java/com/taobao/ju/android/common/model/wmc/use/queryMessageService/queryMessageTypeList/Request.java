/*
 * Parameters for the message-type list call; it sends nothing beyond the API name, the version and
 * the two NEED_ flags, both true.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageTypeList;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 消息类型列表
 */

public class Request extends BaseNetRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.wmc.use.queryMessageService.queryMessageTypeList";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
