/*
 * Recognises push messages whose extension type marks them as misc-data notices and turns them
 * into misc-data refresh requests through MiscDataManager. The message's data field chooses
 * between refreshing every misc type and refreshing only the listed types at given versions.
 */
package com.taobao.ju.android.utils;

import android.content.Context;

import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AgooMsgUtil {

    public static final String SLIENT_MSG = "miscdata";
    public static final String SLIENT_MSG_MISCDATA = "miscdata";

    /**
     * 判断msg是否为miscData
     */
    public static boolean isSlientMsg(AgooMsg msg) {
        return checkAgooMsgExtType(msg, SLIENT_MSG_MISCDATA);
    }

    /**
     * 若msg为miscData，则更新miscdata
     */
    public static void handleSlientMsg(Context context, AgooMsg msg) {
        if(checkAgooMsgExtType(msg, SLIENT_MSG_MISCDATA)) {
            updateMiscData(context, msg);
        }
    }

    public static boolean checkAgooMsgExtType(AgooMsg msg, String type) {
        // String.matches treats the type as a regular expression and needs the whole ju_type to
        // match it, so a value that only contains the type text does not count.
        if(msg != null && msg.exts != null && msg.exts.ju_type != null && msg.exts.ju_type.matches(type)) {
            return true;
        }
        return false;
    }

    /**
     * 更新miscdata
     */
    public static void updateMiscData(Context context, AgooMsg msg) {
        String info = null;
        if(msg != null && msg.exts != null) {
            info = msg.exts.ju_data;
        }
        // With no data listed, every misc type is requested, using MiscDataLoadCallback instead of
        // the refresh callback.
        if (StringUtil.isEmpty(info)) {
            MiscDataManager.getInstance(context).getMiscdata(MiscType.getMiscTypeFieldsArray(), true, new MiscDataLoadCallback());
        } else {
            // Data is a comma-separated list of type.version pairs split at the first dot, so
            // "tabbar.12" gives type "tabbar" and version "12", and "a.b.c" gives "a" and "b.c".
            String[] eachInfo = info.split(",");
            if (eachInfo != null) {
                Map<String, String> params = new HashMap<String, String>();
                for (String val: eachInfo) {
                    int pos = val.indexOf(".");
                    // Entries without a dot are skipped, and a repeated type keeps its last
                    // version.
                    if (pos != -1) {
                        String type = val.substring(0, pos);
                        String version = val.substring(pos + 1);
                        params.put(type, version);
                    }
                }
                // The request is sent only if at least one entry parsed.
                if (params.size() > 0) {
                    MiscDataManager.getInstance(context).getMiscdata(params, true, new MiscDataRefreshCallback());
                }
            }
        }
    }
}
