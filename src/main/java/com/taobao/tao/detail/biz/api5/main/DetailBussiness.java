/*
 * Replaces the inherited request execution with a synchronous DetailApiClient call. A
 * DetailResponseParser does the fetch and JSON parsing and writes error text and raw data into the
 * same MtopResponseWrapper this method returns. When a TBDetailResultVO comes back it becomes the
 * wrapper's data. Otherwise mtopResponse carries either the code and message split out of
 * errorRet, or the inherited ERROR response.
 */
package com.taobao.tao.detail.biz.api5.main;

import android.content.Context;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.biz.adapter.DetailProfilerAdapter;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.wireless.detail.api.DetailApiClient;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class DetailBussiness extends AsynApiTask {
    private final String tag = "DetailBussiness";

    public DetailBussiness(Context mAbstractActivity) {
        super(mAbstractActivity);
    }

    @Override
    protected MtopResponseWrapper executeRequest(ApiRequest request, Map<String, String> params) {
        // Copies into a new Map<String, Object> so a null params becomes an empty map and the
        // value type fits the client call.
        Map<String, Object> requestParams = (params == null) ? new HashMap<String, Object>() : new HashMap<String, Object>(params);
        final MtopResponseWrapper responseWrapper = new MtopResponseWrapper();

        TBDetailResultVO resultVO = DetailApiClient.synRequest(requestParams, new DetailResponseParser(this, params,responseWrapper));
        // Closes the "aParse" timing that the parser opens inside syncRequest, after all parsing
        // has finished.
        DetailProfilerAdapter.onLoadTimeEnd("aParse");

        if (resultVO != null) {
            responseWrapper.data = resultVO;
        } else {
            // errorRet is expected in the form "code::message"
            if (!com.taobao.wireless.util.StringUtils.isEmpty(responseWrapper.errorRet)) {
                String[] errorRetSplits = responseWrapper.errorRet.split("::");
                // Only an exact two-part split is used. For example, "E1::busy" gives code E1 and
                // message busy. "CODE::" splits to one part because trailing empty strings are
                // dropped, and "a::b::c" gives three parts; both fall through to ERROR.
                if (2 == errorRetSplits.length) {
                    // 处理errorRet
                    responseWrapper.mtopResponse = new MtopResponse(errorRetSplits[0], errorRetSplits[1]);
                    return responseWrapper;
                }
            }
            // Reached when errorRet is empty or malformed, so the caller always gets a non-null
            // mtopResponse on failure.
            responseWrapper.mtopResponse = ERROR;
        }
        return responseWrapper;
    }

    @Override
    protected Class<? extends BaseOutDo> getResponseClass() {
        return DetailResponse.class;
    }

    public static class DetailResponse extends BaseOutDo {

        private TBDetailResultVO detailVO;

        @Override
        public TBDetailResultVO getData() {
            return detailVO;
        }

        public void setData(TBDetailResultVO detailVO) {
            this.detailVO = detailVO;
        }
    }

}
