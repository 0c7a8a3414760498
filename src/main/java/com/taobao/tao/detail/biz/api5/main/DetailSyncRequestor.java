/*
 * Performs a blocking detail request for a Unit through ApiRequestExecutor and parses the UTF-8
 * response body into a TBDetailResultVO with fastjson. The raw JSON text is kept on the result
 * under the "originalJson" extras key. The request URL, the raw response and any non-success ret
 * code from a reply without data are handed back through the MtopResponseWrapper given at
 * construction. An empty body or any error while parsing yields null.
 */
package com.taobao.tao.detail.biz.api5.main;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.utils.LogUtils;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.tao.detail.biz.adapter.DetailProfilerAdapter;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestExecutor;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.wireless.detail.api.DetailApiRequestor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

class DetailSyncRequestor implements DetailApiRequestor {
    final DetailBussiness detailBussiness;
    final Map requestParams;
    /**
     * Output slot shared with the caller, written on every call, including calls that return null.
     */
    final AsynApiTask.MtopResponseWrapper responseWrapper;

    DetailSyncRequestor(DetailBussiness detailBussiness, Map map, AsynApiTask.MtopResponseWrapper mtopResponseWrapper) {
        this.detailBussiness = detailBussiness;
        this.requestParams = map;
        this.responseWrapper = mtopResponseWrapper;
    }

    @Override // com.taobao.wireless.detail.api.DetailApiRequestor
    public TBDetailResultVO syncRequest(Unit unit) {
        TBDetailResultVO data;
        ApiRequest apiRequest = new ApiRequest(unit, this.requestParams, false);
        MtopResponse response = ApiRequestExecutor.getResponse(apiRequest, this.detailBussiness.context);
        // Both start empty so the log lines in the else and catch branches still print when the
        // failure comes before they are assigned.
        String str = "";
        String str2 = "";
        try {
            DetailProfilerAdapter.onLoadTimeBegin("aParse");
            if (response.getRetMsg() != null) {
                str2 = response.getRetMsg();
            }
            if (response.bytedata != null && response.bytedata.length > 0) {
                str = new String(response.bytedata, "UTF-8");
                DetailBussiness.DetailResponse detailResponse = (DetailBussiness.DetailResponse) JSON.parseObject(str, DetailBussiness.DetailResponse.class);
                data = detailResponse.getData();
                if (data != null) {
                    // Parsed results may lack extras, so a map is created to hold the raw JSON; an
                    // existing "originalJson" list is extended rather than replaced.
                    if (data.extras == null) {
                        data.extras = new HashMap();
                    }
                    List list = (List) data.extras.get("originalJson");
                    if (list == null) {
                        list = new ArrayList();
                        data.extras.put("originalJson", list);
                    }
                    list.add(str);
                } else if (detailResponse != null && detailResponse.ret != null && detailResponse.ret.length > 0) {
                    String str3 = detailResponse.ret[0];
                    if (str3.indexOf("SUCCESS") != 0) {
                        this.responseWrapper.errorRet = str3;
                    }
                }
            } else {
                LogUtils.e("DetailBussiness", "[EmptyByteData]|" + str2);
                return null;
            }
        } catch (Throwable th) {
            LogUtils.e("DetailBussiness", "[JSONParseError]|originalJSON:" + str + "|" + str2);
            return null;
        } finally {
            // Runs on every exit path, including both early null returns, so the caller always
            // gets the URL and raw response.
            this.responseWrapper.originalUrl = apiRequest.httpUrl;
            this.responseWrapper.rawResponse = apiRequest.response;
        }
        return data;
    }
}
