/*
 * Keeps a synchronized map from uuid to a JSON configuration and merges its uuids into a
 * comma-separated set string. setPoplayerMapAndNotify adds entries and also signals
 * PopLayerService, and removePoplayerMap deletes them. getConfigPoplayerByUuid returns the stored
 * JSON.
 */
package com.taobao.ju.android.interaction.util;

import android.text.TextUtils;

import com.taobao.ju.android.providers.PopLayerService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PoplayerMapHolder {
    private Map<String, String> poplayerMap;

    {
        poplayerMap = Collections.synchronizedMap(new HashMap<String, String>());
    }

    public void setPoplayerMapAndNotify(String uuid, String json) {
        // An empty uuid or json is ignored, so no notification is sent for it.
        if(!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(json) && poplayerMap != null) {
            poplayerMap.put(uuid,json);
            PopLayerService.notifyPoplayerDataChange();
        }
    }

    public void removePoplayerMap(String uuid) {
        if(!TextUtils.isEmpty(uuid) && poplayerMap != null) {
            poplayerMap.remove(uuid);
        }
    }

    /**
     * Appends every stored uuid to the given set, separated by commas. For example, input "a" with
     * map {u1: json} gives "a,u1", and input null with the same map gives "u1". With an empty map
     * the input comes back unchanged, even when it is null.
     */
    public String configPoplayerSet(String poplayerSet) {
        boolean needSpiterChar = false;
        if(poplayerMap != null && poplayerMap.size() > 0) {
            if(poplayerSet == null) {
                poplayerSet = "";
            }
            StringBuilder builder = new StringBuilder();
            if(poplayerSet.length() > 0) {
                builder.append(poplayerSet);
                needSpiterChar = true;
            }
            Iterator<Map.Entry<String, String>> iter = poplayerMap.entrySet().iterator();
            Map.Entry<String, String> entry;
            while (iter.hasNext()) {
                entry = iter.next();
                if(entry != null && !TextUtils.isEmpty(entry.getKey())
                        && !TextUtils.isEmpty(entry.getValue())) {
                    // The comma is written only when something already precedes it, so the result
                    // never starts with a comma.
                    if(needSpiterChar) {
                        builder.append(",");
                    }
                    builder.append(entry.getKey());
                    needSpiterChar = true;
                }
            }
            poplayerSet = builder.toString();
        }
        return poplayerSet;
    }

    public String getConfigPoplayerByUuid(String uuid) {
        return poplayerMap != null ? poplayerMap.get(uuid) : null;
    }
}
