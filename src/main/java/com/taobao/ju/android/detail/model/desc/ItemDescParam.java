/*
 * Serializable holder for an item's description inputs: item and seller IDs, three description
 * URLs and the module request parameters.
 */
package com.taobao.ju.android.detail.model.desc;

import java.io.Serializable;
import java.util.Map;

public class ItemDescParam implements Serializable{
    public String itemId;
    public String sellerId;

    public String taobaoPcDescUrl;
    public String moduleDescUrl;
    public String degradeDescUrl;

    public Map<String,String> moduleDescParams;//模块化请求参数
}
