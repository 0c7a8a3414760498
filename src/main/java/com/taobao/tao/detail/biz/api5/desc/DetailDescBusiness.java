/*
 * Loads item description module data over HTTP. doRequest takes the description URL from
 * DetailConfig, appends query parameters built from requestMap, and fetches it through
 * ApiRequestHelper. It then parses the body with fastjson into DescModuleResponse. The returned
 * MtopResponseWrapper collects the parsed data, any non-success ret code, and the request's final
 * URL and raw response.
 */
package com.taobao.tao.detail.biz.api5.desc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.detail.clientDomain.DescModuleDataVO;
import com.taobao.detail.domain.base.Unit;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestHelper;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.verify.Verifier;
import com.taobao.wireless.util.UrlBuilder;
import com.taobao.wireless.detail.DetailConfig;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class DetailDescBusiness extends AsynApiTask {
	private final String logTag = "DetailDescBusiness";


	public static final String EX_QUERY_KEY = "exParams";
	public static final String ID = "itemId";
	public static final String SELLER_ID = "sellerId";
	public static final String REQUEST_MAP = "requestMap";
	public static final String TTID = "ttid";

	public DetailDescBusiness(Context ctx) {
		super(ctx);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	protected MtopResponseWrapper doRequest(ApiRequest request,
                                                Map<String, String> requestMap) {
		String originalUrl  = DetailConfig.getDescLayoutMainUrl();
		// appendRequestParams rewrites unit.value into the full URL, so the ApiRequest must be
		// built only after that call.
		Unit unit = new Unit();
		unit.name = "http";
		unit.value = originalUrl;
		appendRequestParams(unit,requestMap);
		ApiRequest apiRequest = new ApiRequest(unit,requestMap,false);

		MtopResponseWrapper responseWrapper = new MtopResponseWrapper();
		try{
			MtopResponse response = ApiRequestHelper.getResponse(apiRequest, context);
			if(response.getBytedata()==null||response.getBytedata().length<=0){
				// A missing or empty body makes doRequest return null instead of a wrapper. The
				// finally block still runs, but it fills a wrapper that is discarded.
				return null;
			}
			// getCharset from the base class picks the body's charset from the response headers.
			String rawData = new String(response.getBytedata(),getCharset(response.getHeaderFields()));
			DescModuleResponse dvo = JSON.parseObject(rawData, DescModuleResponse.class);
			if(dvo!=null&&dvo.getRet()!=null&&dvo.getRet().length>0){
				String retStr = dvo.getRet()[0];
				// Only ret strings that start with "SUCCESS" count as success. "SUCCESS::ok"
				// leaves errorRet null, while "FAIL::x" is stored, and data is still copied below
				// if present.
				if(retStr.indexOf("SUCCESS")!=0){
					responseWrapper.errorRet = retStr;
				}
			}
			if(dvo.getData()==null){
				return responseWrapper;
			}
			responseWrapper.data = dvo.getData();
		}catch(Throwable e){
			// Failures, including parse errors, are only printed. The wrapper is still returned
			// with whatever fields were set before the failure.
			e.printStackTrace();
		}finally{
			// Runs on every exit path, so the URL and raw response are recorded even when parsing
			// fails.
			responseWrapper.originalUrl = apiRequest.httpUrl;
			responseWrapper.rawResponse = apiRequest.response;
		}
		return responseWrapper;
	}

	/**
	 * params must not be null, since it is copied into a HashMap. Values for itemId, sellerId and
	 * requestMap become their own query parameters. Each of the three keys named by the constants
	 * is removed from the copy, and whatever the copy still holds is serialized as JSON under
	 * exParams. ttid is then appended from DetailConfig.
	 */
	private void appendRequestParams(Unit unit,Map<String,String> params){
		Map<String,String> ex = new HashMap<String,String>(params);
		UrlBuilder urlAppender = new UrlBuilder(unit.value);
		urlAppender.appendQuery(ID, ex.get("id"));
		ex.remove(ID);
		urlAppender.appendQuery(SELLER_ID, ex.get("sellerId"));
		ex.remove(SELLER_ID);
		urlAppender.appendQuery(REQUEST_MAP, ex.get("requestMap"));
		ex.remove(REQUEST_MAP);
		String exJson = JSON.toJSONString(ex);
		urlAppender.appendQuery(EX_QUERY_KEY, exJson);
		urlAppender.appendQuery(TTID, DetailConfig.ttid);
		unit.value = urlAppender.toString();
	}


	public static class DescModuleResponse extends BaseOutDo{
		private DescModuleDataVO data;

		public DescModuleResponse() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public DescModuleDataVO getData() {
			return data;
		}

		public void setData(DescModuleDataVO data) {
			this.data = data;
		}
	}

	@Override
	protected Class<? extends BaseOutDo> getResponseClass() {
		return DescModuleResponse.class;
	}
}
