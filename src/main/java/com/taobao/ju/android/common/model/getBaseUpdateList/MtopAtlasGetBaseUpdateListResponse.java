/*
 * Wraps the base update-list reply so that getData hands back the typed
 * MtopAtlasGetBaseUpdateListResponseData body.
 */
package com.taobao.ju.android.common.model.getBaseUpdateList;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class MtopAtlasGetBaseUpdateListResponse extends BaseNetResponse {
    public MtopAtlasGetBaseUpdateListResponseData data;

    @Override
    public MtopAtlasGetBaseUpdateListResponseData getData() {
        return this.data;
    }

}
