/*
 * Performs the network call that DetailApiClient asks for during a synchronous detail load.
 * syncRequest builds an ApiRequest from the given Unit and the stored parameters, downloads
 * through ApiRequestHelper using the owning DetailBussiness's context, and decodes the body as
 * UTF-8. It then parses the body into DetailResponse. The parsed TBDetailResultVO is returned,
 * while the URL, raw response and any non-success ret code go into the shared responseWrapper that
 * DetailBussiness reads afterwards.
 */
package com.taobao.tao.detail.biz.api5.main;

import com.alibaba.fastjson.JSON;
import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.detail.toolkit.Profiler;
import com.taobao.tao.detail.biz.adapter.DetailProfilerAdapter;
import com.taobao.tao.detail.biz.adapter.DetailTLog;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestHelper;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.verify.Verifier;
import com.taobao.wireless.detail.api.DetailApiRequestor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

class SyncDetailRequestor implements DetailApiRequestor {


	final DetailBussiness bussiness;
	final Map params;
	final AsynApiTask.MtopResponseWrapper responseWrapper;

	SyncDetailRequestor(DetailBussiness bussiness,Map params,AsynApiTask.MtopResponseWrapper responseWrapper) {
		this.bussiness = bussiness;
		this.params = params;
		this.responseWrapper = responseWrapper;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public TBDetailResultVO syncRequest(Unit unit) {
		Profiler.enter("DetailBussiness syncRequest");
		try{
			ApiRequest request = new ApiRequest(unit,params,false);
			MtopResponse response = ApiRequestHelper.getResponse(request, bussiness.context);
			String originalJSON = "";
			String retMsg = "";
			try{
				// Starts the "aParse" timer that DetailBussiness stops once synRequest returns.
				DetailProfilerAdapter.onLoadTimeBegin("aParse");
				retMsg = response.getRetMsg()!=null?response.getRetMsg():"";

				if(response.getBytedata()==null||response.getBytedata().length<=0){
					// An empty body is logged with the server's retMsg and gives null, which
					// DetailBussiness turns into an error response.
					DetailTLog.e("DetailBussiness", "[EmptyByteData]|"+retMsg);
					return null;
				}
				originalJSON = new String(response.getBytedata(),"UTF-8");
				DetailBussiness.DetailResponse dvo = JSON.parseObject(originalJSON, DetailBussiness.DetailResponse.class);
				TBDetailResultVO detailVO = dvo.getData();
				if(detailVO!=null){
					// The raw JSON is kept in extras under "originalJson" as a list, and the map
					// and list are created on first use.
					if(detailVO.extras==null){
						detailVO.extras = new HashMap<String,Object>();
					}
					List<String> orginalList = (List<String>)detailVO.extras.get("originalJson");
					if(orginalList==null){
						orginalList = new ArrayList<String>();
						detailVO.extras.put("originalJson", orginalList);
					}
					orginalList.add(originalJSON);
				}else if(dvo!=null&&dvo.getRet()!=null&&dvo.getRet().length>0){
					String retStr = dvo.getRet()[0];
					if(retStr.indexOf("SUCCESS")!=0){
						responseWrapper.errorRet = retStr;
					}
				}
				return detailVO;
			}catch(Throwable e){
				// Any parse failure is logged with the raw JSON and retMsg, then falls through to
				// return null.
				DetailTLog.e("DetailBussiness", "[JSONParseError]|"+"originalJSON:"+originalJSON+"|"+retMsg);
			}finally{
				responseWrapper.originalUrl = request.httpUrl;
				responseWrapper.rawResponse = request.response;
			}
			return null;
		}finally{
			// Balances Profiler.enter on every exit, including the early null returns.
			Profiler.release();
		}
	}
}
