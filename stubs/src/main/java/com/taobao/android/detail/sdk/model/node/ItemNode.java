// Stand-in for the detail SDK's ItemNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemNode implements Serializable {
    public int itemPoint;
    public String itemId;
    public String title;
    public ArrayList<String> images;
    public Long commentCount = 0L;
    public String itemUrl;
    public String h5moduleDescUrl;
    public String moduleDescUrl;
    public Map<String, String> moduleDescParams;
    public String taobaoDescUrl;
    public String taobaoPcDescUrl;
    public String skuText;
    public String themeType;
    /** One of the item's preset buy counts (the SKU panel's number picker takes a list of them). */
    public static class NumberItem implements Serializable {
    }
}
