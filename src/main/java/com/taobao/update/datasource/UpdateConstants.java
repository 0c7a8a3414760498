/*
 * Holds the string keys shared by the update data source: the broadcast action, the update-type
 * keys, the source tags passed with each response, and config and timing keys.
 */
package com.taobao.update.datasource;

public class UpdateConstants {
    public static final String UPDATE_ACTION = "com.taobao.update.UpdateBroadcast";
    /**
     * Keys in UpdateInfo.updateList whose presence AddUpdateInfoTask reports to its callback.
     */
    public static final String DYNAMIC = "dynamic";
    public static final String HOTPATCH = "hotpatch";

    public static String ACCS_SOURCE = "accs";
    public static String MTOP_SOURCE = "mtop";
    public static String SCAN = "scan";
    public static String JS = "js";

    public static String UPDATE_CONFIG_GROUP = "android_update";
    public static String UPDATE_CACHE_HOUR = "update_cache_hour";
    /**
     * Config key for how often the update data is asked for ("1", "2" or "3"), read by UpdateConfigcenter.
     */
    public static String UPDATE_FREQUENCY = "update_frequency";

    public static String PREVIOUS_UPDATE_TIME = "previous_update_time";
    public static String UPDATE_FROM = "update_from";
}
