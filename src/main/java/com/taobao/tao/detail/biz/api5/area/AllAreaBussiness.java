/*
 * Fetches the delivery area list. request wraps the given area Unit in an ApiRequest and passes
 * it, with the caller's parameters and listener, to AsynApiTask. getResponseClass tells that base
 * class to decode the reply as AreaResponse, whose data.result holds the Area list.
 */
package com.taobao.tao.detail.biz.api5.area;

import android.content.Context;

import com.taobao.detail.domain.base.Area;
import com.taobao.detail.domain.base.Unit;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;

import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 获取配送地址列表
 */
@Deprecated
public class AllAreaBussiness extends AsynApiTask {
    public AllAreaBussiness(Context context) {
        super(context);
    }

    public void request(Unit areaUnit, Map<String, String> parameters, ApiRequestListener requestListener) {
        // Request settings come from areaUnit through the ApiRequest constructor; no other API
        // name or version is set here.
        ApiRequest request = new ApiRequest(areaUnit, null);
        super.request(request, parameters, requestListener);
    }

    @Override
    protected Class<? extends BaseOutDo> getResponseClass() {
        return AreaResponse.class;
    }

    public static class AreaResponse extends BaseOutDo implements IMTOPDataObject {
        public AreaData data;

        /**
         * Exposes the nested AreaData, not the list itself, so readers go one level further to
         * result.
         */
        @Override
        public Object getData() {
            return data;
        }

        public static class AreaData implements IMTOPDataObject {
            public List<Area> result;
        }
    }
}
