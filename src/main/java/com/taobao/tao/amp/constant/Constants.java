/*
 * Holds the amp SDK's shared string keys, flag values, storage names, cache lifetimes in
 * milliseconds and the channel type enum; every top-level field is final except WX_BIZ_ID.
 */
package com.taobao.tao.amp.constant;

/**
 * 常量定义
 */
public class Constants {

    public static final String PREFIX = "amp_sdk:";

    public static final String CONFIG_GROUP_MESSAGEBOX = "android_messagebox";

    public static final String CONFIG_IS_SEND_BY_MTOP = "isImSendByMtop";

    /**
     * 消息是否被删除
     * 0：未删除
     * 1：已删除
     */
    public static final String MSG_DELETED = "1";
    /**
     * Deletion and reminder flags are the strings "1" and "0" rather than booleans, so they are
     * compared as strings.
     */
    public static final String MSG_NOT_DELETED = "0";
    public static final String MSG_REMIND = "1";
    public static final String MSG_UN_REMIND = "0";

    /**
     * A third reminder value beside MSG_REMIND and MSG_UN_REMIND, so reminder state is not a
     * two-way flag.
     */
    public static final String MSG_WEEK_REMIND = "2";

    public static final Long BIZ_ID = 0L;

    public static final String UPLOAD_BIZ_CODE = "amp";//日志上传误报码

    public static final String DATABASE_NAME = "AmpData";
    public static final String SP_FILE_NAME = "amp_config";
    public static final int DATABASE_VERSION = 9;// 升级需要修改这里

    public static final int SYNC_LIMIT = 2;
    public static final String ACCS_SERVER_ID = "im";
    /**
     * Not final, unlike its neighbours, so its value can be changed at run time.
     */
    public static int WX_BIZ_ID = 72;

    public static final String MAX_LOCAL_SYNC_ID = "amp_sdk_maxSyncId_v1.0";

    //session是否有新消息：1有新消息， 0没有新消息
    public static final String SESSION_HAS_MSG = "1";
    public static final String SESSION_EMPTY_MSG = "0";

    /**
     * Lifetimes are in milliseconds: 1000 * 60 * 60 is 3,600,000, or one hour.
     */
    public static final int MESSAGEBOX_CONVERSATIONINFO_CACHE_TIMEOUT_TIME = 1000 * 60 * 60;
    public static final int MESSAGEBOX_ACCOUNTINFO_CACHE_TIMEOUT_TIME = 1000 * 60 * 60;
    public static final int MESSAGEBOX_ACCOUNTINFO_WX_CACHE_TIMEOUT_TIME = 1000 * 60 * 60;
    /**
     * The own-account lifetime is 1000 * 60 = 60,000 ms, one minute, much shorter than the other
     * caches.
     */
    public static final int MESSAGEBOX_ACCOUNTINFO_SELF_CACHE_TIMEOUT_TIME = 1000 * 60;
    public static final int MESSAGEBOX_GROUPINFO_CACHE_TIMEOUT_TIME = 1000 * 60 * 60;
    public static final int MESSAGEBOX_ACCOUNTINFOINGROUP_CACHE_TIMEOUT_TIME = 1000 * 60 * 60;


    //listener回调结果map的key
    public static final String LISTENER_RESULTMAP_KEY_ERROR_MESSAGE = "error_message";
    public static final String LISTENER_RESULTMAP_KEY_MTOP_RESPONSE = "mtop_response";
    public static final String LISTENER_RESULTMAP_KEY_MTOP_CONTEXT = "mtop_context";
    public static final String LISTENER_RESULTMAP_KEY_SUCCESS_USER_ID_LIST = "success_user_id_list";

    /**
     * Pairs a channel type number, read by getValue, with a network type number, read by
     * getNetValue; only WX_CHANNEL_ID has network type 1.
     */
    public static enum ChannelType{
        SYNIC_CHANNEL_ID(2,0),
        OFFICAL_CHANNEL_ID(3,0),
        WX_CHANNEL_ID(1,1),
        SELF_CHANNEL_ID(4,0);

        /**
         * The zero defaults are replaced by the constructor for every constant.
         */
        int type = 0;
        int nettype = 0;
        ChannelType(int type,int nettype){
            this.type = type;
            this.nettype = nettype;
        }
        public final int getValue(){
            return type;
        }
        public final int getNetValue(){
            return nettype;
        }

    }

}
