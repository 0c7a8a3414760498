// Stand-in for the update centre's patch record (com.taobao.updatecenter.query): made from the update data's fields.
package com.taobao.updatecenter.query;

import com.alibaba.fastjson.JSONObject;

public class PatchInfo {
    public String version;
    public String url;

    public static PatchInfo create(JSONObject data) {
        PatchInfo info = new PatchInfo();
        info.version = data.getString("version");
        info.url = data.getString("url");
        return info;
    }
}
