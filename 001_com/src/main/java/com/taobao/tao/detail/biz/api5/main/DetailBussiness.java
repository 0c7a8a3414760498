/*
 * Loads item detail data synchronously inside the asynchronous task base. doRequest copies the
 * caller's parameters and passes them to DetailApiClient.synRequest along with a
 * SyncDetailRequestor. That requestor performs the network call and writes the URL, the raw
 * response and any error code into the shared MtopResponseWrapper. Afterwards the wrapper holds
 * either the parsed detail data or an MtopResponse describing the failure.
 */
package com.taobao.tao.detail.biz.api5.main;

import android.content.Context;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.biz.adapter.DetailProfilerAdapter;
import com.taobao.tao.detail.biz.api5.common.ApiRequest;
import com.taobao.tao.detail.biz.api5.common.AsynApiTask;
import com.taobao.verify.Verifier;
import com.taobao.wireless.detail.api.DetailApiClient;
import com.taobao.wireless.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class DetailBussiness extends AsynApiTask {
    private final String logTag = "DetailBussiness";
    public DetailBussiness(Context ctx) {
        super(ctx);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
	protected MtopResponseWrapper doRequest(ApiRequest request,
                                                Map<String, String> requestMap) {
		HashMap<String,String> params;
		if(requestMap==null){
			params = new HashMap<String,String>();
		}else{
			// Working on a copy keeps any change made through params out of the caller's map.
			params = new HashMap<String,String>(requestMap);
		}
		MtopResponseWrapper responseWrapper = new MtopResponseWrapper();
		// The requestor gets the original requestMap, not the copy, and fills responseWrapper as a
		// side effect of the call.
		TBDetailResultVO detailVO = DetailApiClient.synRequest(params, new SyncDetailRequestor(this,requestMap,responseWrapper));
		// Closes the "aParse" timer that SyncDetailRequestor opens before parsing.
		DetailProfilerAdapter.onLoadTimeEnd("aParse");
		if(detailVO!=null){
			responseWrapper.data = detailVO;
		}else{
			if(!StringUtils.isEmpty(responseWrapper.errorRet)){
				// An errorRet of the form "A::B" splits into exactly two parts, giving code "A"
				// and message "B". Any other shape, such as "A" alone or "A::B::C", falls through
				// to the generic ERROR.
				final String[] ret = responseWrapper.errorRet.split("::");
			    if (2 == ret.length) {
			        responseWrapper.mtopResponse = new MtopResponse(ret[0], ret[1]);
			        return responseWrapper;
			    }
			}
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

		public DetailResponse() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		@Override
		public TBDetailResultVO getData() {
			return detailVO;
		}

		public void setData(TBDetailResultVO detailVO) {
			this.detailVO = detailVO;
		}

	}
}
