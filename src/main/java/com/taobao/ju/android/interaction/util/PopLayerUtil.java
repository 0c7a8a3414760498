/*
 * Keeps a synchronized map from poplayer IDs to their layer JSON and builds comma-joined ID lists
 * from it. Storing a non-empty entry also tells the interact SDK adapter that poplayer data
 * changed, while removal sends no notice. The other methods look up JSON by ID or append every
 * stored ID to a given set.
 */
package com.taobao.ju.android.interaction.util;

import android.text.TextUtils;

import com.taobao.ju.android.adapters.InteractSDKAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PopLayerUtil {

    /**
     * Wrapped so that single put, remove and get calls are synchronized across threads.
     */
    private Map<String, String> mPoplayerMap = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * 存入弹层列表并通知数据变更
     *
     * @param uuid poplayerID 唯一识别码
     * @param json 图层数据
     */
    public void setPoplayerMapAndNotify(String uuid, String json) {
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(json) || mPoplayerMap == null) {
            return;
        }
        mPoplayerMap.put(uuid, json);
        InteractSDKAdapter.notifyPoplayerDataChange();
    }

    public void removePoplayerMap(String uuid) {
        if (TextUtils.isEmpty(uuid) || mPoplayerMap == null) {
            return;
        }
        mPoplayerMap.remove(uuid);
    }

    /**
     * With an empty map the input is returned unchanged, even when it is null. Otherwise, for the
     * input "a" and the map {b: json, c: ""}, the result is "a,b". IDs follow HashMap order, which
     * is unspecified.
     */
    public String configPoplayerSet(String poplayerset) {
        if (mPoplayerMap != null && mPoplayerMap.size() > 0) {
            if (poplayerset == null)
                poplayerset = "";
            StringBuilder builder = new StringBuilder();
            boolean hasWrite = false;
            if (poplayerset.length() > 0) {
                hasWrite = true;
                builder.append(poplayerset);
            }
            for (Map.Entry<String, String> entry : mPoplayerMap.entrySet()) {
                if (entry == null || TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                } else {
                    // Adds a comma only when something is already written, so there is never a
                    // leading comma.
                    if (hasWrite) {
                        builder.append(",");
                    }
                    hasWrite = true;
                    builder.append(entry.getKey());
                }
            }
            return builder.toString();
        }
        return poplayerset;
    }

    public String getConfigPoplayerByUuid(String uuid) {
        return mPoplayerMap != null ? mPoplayerMap.get(uuid) : null;
    }

}
