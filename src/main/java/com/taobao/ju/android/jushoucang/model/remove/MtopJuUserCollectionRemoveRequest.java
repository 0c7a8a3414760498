/*
 * Request model for removing one collection entry; juId stays 0 unless the caller sets it, as
 * deleteShouCangItem does.
 */
package com.taobao.ju.android.jushoucang.model.remove;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class MtopJuUserCollectionRemoveRequest extends BaseNetRequest {
    public String API_NAME = "mtop.ju.user.collection.remove";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public long juId = 0;// 商品id
}
