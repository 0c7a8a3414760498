/*
 * Builds the placeholder request with system parameter v set to 1.0 and the SDK version as a
 * parameter. Both response hooks build a HintDataResponse through parseResponse2, so the result
 * that sendRequest casts comes from those hooks.
 */
package com.tmall.wireless.module.search.network;

import com.tmall.wireless.common.network.TMBaseResponse;
import com.tmall.wireless.common.network.mtop.ApiRequest;
import com.tmall.wireless.common.network.mtop.ApiResponse;
import com.tmall.wireless.module.search.xutils.SearchHelper;

public class SearchPlaceholderRequest extends ApiRequest {

    /**
     * Public, static and not final; each constructor call reads its current value as the API
     * method.
     */
    public static String API_METHOD = "mtop.tmall.search.placeholder";

    @Override
    protected TMBaseResponse parseResponseBytes(byte[] bytes) {
        // Both hooks route to parseResponse2, so the response type is the same whichever one the
        // base class calls.
        return parseResponse2(bytes);
    }

    @Override
    protected ApiResponse buildResponse(byte[] bytes) {
        return parseResponse2(bytes);
    }

    public SearchPlaceholderRequest() {
        super(API_METHOD, false);

        addSysParam("v", "1.0");
        addParam("sdkVersion",
                SearchHelper.getSdkVersion());
    }

    @Override
    public HintDataResponse sendRequest(){
    	// The covariant return lets callers read hintData without casting; it depends on the hooks
    	// above having produced the response.
    	return (HintDataResponse) super.sendRequest();
    }

    /**
     * Both override hooks share this one factory method, so a different response type needs a
     * change here only.
     */
    protected HintDataResponse parseResponse2(byte[] bytes) {
        return new HintDataResponse(bytes);
    }
}
