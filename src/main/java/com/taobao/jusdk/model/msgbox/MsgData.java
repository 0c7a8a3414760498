/*
 * Describes a message-box payload as plain serializable public fields. The outer object wraps one
 * model, and the model carries a server time plus a list of message items. There is no behaviour
 * here; other code fills these objects and reads them.
 */
package com.taobao.jusdk.model.msgbox;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息盒子消息实体
 */
public class MsgData implements Serializable {

    public static class MsgItem implements Serializable {
        public String status;

        public String summary;
        public String templetName;
        public String mid;
        public String title;
        public String callType;
        public String actionUrl;
        public String sourceId;
        public String contentTemplet;

        public String code;

        public String id;
        public String time;
        public String isDeleteInCloud;
        public String isRead;
        public String messageTypeId;
        public String senderUserNick;
        public String sednerUserIcon;
        public String content;
    }

    public static class MsgModel implements Serializable {

        public String serverTime;

        /**
         * Nothing here initializes the list, so it stays null until whoever fills the model
         * assigns it.
         */
        public ArrayList<MsgItem> list;
    }

    public MsgModel model;
}
