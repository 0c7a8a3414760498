/*
 * Serves as the DetailApiRequestor callback: for a Unit it sends one request, decodes the bytes as
 * UTF-8 JSON into a DetailResponse and returns its TBDetailResultVO. The raw JSON is kept in the
 * result's extras under "originalJson". It shares the wrapper with the owning DetailBussiness:
 * errorRet is set when the reply has no data and a non-success ret, and the request's URL and raw
 * response are copied in on every exit.
 */
package com.taobao.tao.detail.biz.api5.main;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.utils.DetailLog;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.tao.detail.biz.adapter.DetailProfilerAdapter;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestSender;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.wireless.detail.api.DetailApiRequestor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

class DetailResponseParser implements DetailApiRequestor {
    final DetailBussiness owner;
    final Map params;
    final AsynApiTask.MtopResponseWrapper wrapper;
    
    DetailResponseParser(DetailBussiness owner, Map params, AsynApiTask.MtopResponseWrapper responseWrapper) {
        this.owner = owner;
        this.params = params;
        this.wrapper = responseWrapper;
    }
    
    @Override
    public TBDetailResultVO syncRequest(Unit unit) {
        ApiRequest request = new ApiRequest(unit, params,false);
        // Any exception from here on inside the try, such as a null response, is caught below and
        // turns into a null result.
        MtopResponse mtopResponse = ApiRequestSender.getResponse(request, owner.context);
        String originalJSON = "";
        String retMsg = "";
        DetailBussiness.DetailResponse detailResponse;
        TBDetailResultVO resultVO;
        try {
            // Starts the timing that DetailBussiness.executeRequest ends after the client call
            // returns.
            DetailProfilerAdapter.onLoadTimeBegin("aParse");
            if (mtopResponse.getRetMsg() != null) {
                retMsg = mtopResponse.getRetMsg();
            }
            // Missing or empty bytes return null without setting errorRet, so the owner falls back
            // to ERROR.
            if (mtopResponse.getBytedata() != null && mtopResponse.getBytedata().length > 0) {
                originalJSON = new String(mtopResponse.getBytedata(), "UTF-8");
            } else {
                DetailLog.logError("DetailBussiness", "[EmptyByteData]|" + retMsg);
                return null;
            }
            detailResponse = JSON.parseObject(originalJSON, DetailBussiness.DetailResponse.class);
            resultVO = detailResponse.getData();
            if (resultVO != null) {

                if (resultVO.extras == null) {
                    resultVO.extras = new HashMap<String, Object>();
                }
                // Appends to a list already present under that key, such as one parsed from the
                // JSON. A value there that is not a List throws and ends in the catch.
                List<String> array = (List<String>)resultVO.extras.get("originalJson");
                if (array != null) {
                    array.add(originalJSON);
                } else {
                    array = new ArrayList<String>();
                    array.add(originalJSON);
                    resultVO.extras.put("originalJson", array);
                }
            } else {
                if(detailResponse != null) {
                    String[] rets = detailResponse.getRet();
                    if(rets != null && rets.length > 0) {
                        String mtopRet = rets[0];
                        // Records the ret only when it does not start with "SUCCESS":
                        // "SUCCESS::ok" is ignored, while "E1::busy" is stored for the owner to
                        // split.
                        if (mtopRet.indexOf("SUCCESS") != 0) {
                            wrapper.errorRet = mtopRet;
                        }
                    }
                }
            }
            return resultVO;
        } catch (Throwable e) {
            DetailLog.logError("DetailBussiness", "[JSONParseError]|originalJSON:" + originalJSON + "|" + retMsg);
            return null;
        } finally {
            // The finally block runs on every return, including parse failures, so the owner
            // always sees the URL and raw response.
            wrapper.originalUrl = request.httpUrl;
            wrapper.rawResponse = request.response;
        }
    }
}
