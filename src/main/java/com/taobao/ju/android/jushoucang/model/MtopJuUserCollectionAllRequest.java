/*
 * Request body for the collection-list API, carrying its name, version and session flags. Callers
 * set queryType before sending.
 */
package com.taobao.ju.android.jushoucang.model;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class MtopJuUserCollectionAllRequest extends BaseNetRequest {
    public String API_NAME = "mtop.ju.user.collection.all";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public long  queryType = 0l;// 查询类型，默认为0
    public boolean fetchForecast = true;// 是否拉取开团预告数据

}
