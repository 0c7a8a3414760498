/*
 * Treats push messages whose ext type is "miscdata" as silent, with no user-visible notice.
 * handleSlientMsg checks the type, then updateMiscData asks MiscDataManager for a refresh. It
 * refreshes every field when ju_data is empty, and otherwise only the fields listed in ju_data.
 */
package com.taobao.ju.android.utils;

import android.content.Context;

import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 静默消息处理类
 */
public class SilentMsgUtils {
    /**
     * Both constants hold the same value; the checks below use SLIENT_MSG_MISCDATA.
     */
    public static final String SLIENT_MSG = "miscdata";
    public static final String SLIENT_MSG_MISCDATA = "miscdata";

    /**
     * 判断当前msg是否为静默消息
     * <p/>
     * 静默消息, 对用户无感知, 直接处理完即可, 不需要状态栏提醒
     */
    public static boolean isSlientMsg(AgooMsg msg) {
        return checkAgooMsgExtType(msg, SLIENT_MSG_MISCDATA);
    }

    /**
     * 处理静默消息
     */
    public static void handleSlientMsg(Context context, AgooMsg msg) {
        if (checkAgooMsgExtType(msg, SLIENT_MSG_MISCDATA)) {
            updateMiscData(context, msg);
        }
    }

    /**
     * 检查AgooMsg的类型字段
     */
    public static boolean checkAgooMsgExtType(AgooMsg msg, String type) {
        // String.matches treats type as a regex over the whole string. "miscdata" has no
        // metacharacters, so this is an exact match. A null msg, exts or ju_type gives false.
        return msg != null && msg.exts != null && msg.exts.ju_type != null
                && msg.exts.ju_type.matches(type);
    }

    public static void updateMiscData(Context context, AgooMsg msg) {
        String ju_data = null;
        if (msg != null && msg.exts != null) {
            ju_data = msg.exts.ju_data;
        }

        // A null or empty ju_data triggers a refresh of every field listed in MiscType.
        if (StringUtil.isEmpty(ju_data)) {
            // 当服务器未传具体更新字段时，全量更新
            MiscDataManager.getInstance(context).getMiscdata(MiscType.getMiscTypeFieldsArray(), true, new MiscDataDefaultCallback());
        } else {
            // 仅更新传送字段
            String [] ju_data_array = ju_data.split(",");
            if (ju_data_array != null) {
                Map<String, String> map = new HashMap<String, String>();
                for (String field_key : ju_data_array) {
                    // Each entry is split at its first dot into key and field. For example,
                    // "a.b.c" becomes a → "b.c", and entries with no dot are dropped. A repeated
                    // key keeps its last field.
                    int idx = field_key.indexOf(".");
                    if (idx != -1) {
                        map.put(field_key.substring(0, idx), field_key.substring(idx + 1));
                    }
                }

                // If no entry contained a dot, no request is made.
                if (map.size() > 0) {
                    MiscDataManager.getInstance(context).getMiscdata(map, true, new MiscDataMapCallback());
                }
            }
        }
    }
}
