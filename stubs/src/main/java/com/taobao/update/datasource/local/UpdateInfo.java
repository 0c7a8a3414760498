// Stand-in for the self-update SDK's com.taobao.update.datasource.local.UpdateInfo: the update data by type, the app
// version it was asked for and when.
package com.taobao.update.datasource.local;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateInfo {
    public String appVersion;
    public long lastUpdateTime;
    public Map<String, UpdateData> updateList = new LinkedHashMap<String, UpdateData>();

    public static class UpdateData {
        public String name;
        public JSONObject value;
        public boolean valid;
        public String from;
    }
}
