/*
 * Fetches a description layout from a URL supplied by the caller and parses it into a ComponentVO.
 * request puts the URL on an empty ApiRequest and starts the base class's asynchronous task. That
 * task's doRequest later downloads the body, decodes it with the charset from the headers, and
 * parses it into DescLayoutResponse. The returned MtopResponseWrapper carries the data, any
 * non-success ret code, and the request's URL and raw response.
 */
package com.taobao.tao.detail.biz.api5.desc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.ApiRequestHelper;
import com.taobao.tao.detail.biz.api5.common.ApiRequestListener;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.verify.Verifier;

import java.util.Map;
import java.util.concurrent.Future;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class DetailDescLayoutBusiness extends AsynApiTask {
	private final String logTag = "DetailDescLayoutBusiness";

	public DetailDescLayoutBusiness(Context ctx) {
		super(ctx);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public Future request(String descUrl,ApiRequestListener<ComponentVO> arl){
		// 协助填充请求数据
		ApiRequest request = new ApiRequest();
		request.httpUrl = descUrl;
		// No parameter map is passed, so doRequest receives a null requestMap and relies on
		// httpUrl alone. The Future comes from the base class.
		return super.request(request, null, arl);
	}

	@Override
	protected MtopResponseWrapper doRequest(ApiRequest request,
                                                Map<String, String> requestMap) {
		MtopResponseWrapper responseWrapper = new MtopResponseWrapper();
		try{
			MtopResponse response = ApiRequestHelper.getResponse(request, context);
			if(response.getBytedata()==null||response.getBytedata().length<=0){
				// A missing or empty body yields null rather than a wrapper.
				return null;
			}
			String rawData = new String(response.getBytedata(),getCharset(response.getHeaderFields()));
			DescLayoutResponse dvo = JSON.parseObject(rawData, DescLayoutResponse.class);
			if(dvo!=null&&dvo.getRet()!=null&&dvo.getRet().length>0){
				String retStr = dvo.getRet()[0];
				// A ret string not starting with "SUCCESS" is kept as errorRet, even when data is
				// also present.
				if(retStr.indexOf("SUCCESS")!=0){
					responseWrapper.errorRet = retStr;
				}
			}
			if(dvo.getData()==null){
				return responseWrapper;
			}
			responseWrapper.data = dvo.getData();
		}catch(Throwable e){
			// Errors are only printed. The wrapper, possibly without data, is still returned after
			// the finally block records the URL and raw response.
			e.printStackTrace();
		}finally{
			responseWrapper.originalUrl = request.httpUrl;
			responseWrapper.rawResponse = request.response;
		}
		return responseWrapper;
	}

	@Override
	protected Class<? extends BaseOutDo> getResponseClass() {
		return DescLayoutResponse.class;
	}

	public static class DescLayoutResponse extends BaseOutDo {
		private ComponentVO data;

		public DescLayoutResponse() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public ComponentVO getData() {
			return data;
		}

		public void setData(ComponentVO data) {
			this.data = data;
		}
	}
}
