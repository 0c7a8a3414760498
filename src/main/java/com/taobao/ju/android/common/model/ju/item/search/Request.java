/*
 * Query parameters for the item search call, covering paging, location, city and area, ordering
 * and item filters; no session or ecode is flagged.
 */
package com.taobao.ju.android.common.model.ju.item.search;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.item.search";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    /**
     * Boxed types let any of these stay null when unset, unlike the primitive fields in the
     * collection requests.
     */
    public Integer  currPage; 
    public Integer  distance; 
    public String           city; 
    public Boolean          isRetui;
    public Long             areaId; 
    public String           queryType; 
    public String           order; 
    public String           clientVersion; 
    public String brandCode; // 品牌code
    public Integer          itemType; // 商品类型
    public Double posx; 
    public Double posy; 
    public Integer          pageSize; 
    public String           clientType; 
    public String categoryId; //分类小类目 
    public String tag; //排序标签 
}
