// Stand-in for the newer cart SDK's "coudan" notice (com.taobao.wireless.trade.mcart.sdk.co.biz.CoudanInfo): a shop's
// hint to add more for a promotion, with its picture and link.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class CoudanInfo {

    private final JSONObject data;

    public CoudanInfo(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getTitle() { return data.getString("title"); }
    public String getPic() { return data.getString("pic"); }
    public String getUrl() { return data.getString("url"); }
}
