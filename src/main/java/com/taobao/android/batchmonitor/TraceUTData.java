/*
 * Holds trace key-value pairs for an analytics plugin and returns them from event dispatch for two
 * event ids, with null for every other id; getAttentionEventIds supplies the id list the plugin
 * declares.
 */
package com.taobao.android.batchmonitor;

import android.text.TextUtils;

import com.ut.mini.module.plugin.UTPlugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TraceUTData extends UTPlugin {
    private ConcurrentHashMap<String, String> extraData = new ConcurrentHashMap<String, String>();

    public boolean putExtraData(String aKey, String aValue) {
        if (TextUtils.isEmpty(aKey) || TextUtils.isEmpty(aValue)) {
            return false;
        }
        // First value wins: a second put for an existing key returns false and keeps the old
        // value.
        if (extraData.get(aKey) != null) {
            return false;
        }
        extraData.put(aKey, aValue);
        return true;
    }

    @Override
    public int[] getAttentionEventIds() {
        return new int[]{-1};
    }

    @Override
    public Map<String, String> onEventDispatch(String aPageName, int aEventID, String aArg1, String aArg2, String aArg3) {
        switch (aEventID) {
            case 2001:
            case 1010:
                // Returns the live shared map rather than a copy, so later puts show up in it.
                return extraData;
            default:
                return null;
        }
    }
}
