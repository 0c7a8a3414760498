/*
 * Parameters for fetching one message type's list a page at a time. fromId and pageSize select the
 * page, while isOld, isRead and unReadMessageCount travel as strings.
 */
package com.taobao.ju.android.common.model.wmc.use.queryMessageService.queryMessageListByMessageTypeId;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 查询消息
 */
public class Request extends BaseNetRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.wmc.use.queryMessageService.queryMessageListByMessageTypeId";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String unReadMessageCount = null; //未读消息数量
    public String fromId = null;  //当前页最后一条消息的id
    /**
     * pageSize stays 0 and messageTypeId stays null unless the caller sets them.
     */
    public long pageSize = 0;  //页大小
    public String isOld = null;  //是否是更多数据
    public String isRead = null;  //是否已读
    public String messageTypeId; //消息类型

}
