/*
 * Sends a stored seckill order request through the application callback held by the Seckill
 * singleton, addressed by the API name and version constants of DetailSecKillOrderRequest.
 * setDetailSecKillOrderRequest must run before startDataR, or startDataR does nothing.
 */
package com.taobao.sdk.seckill.business;

import com.taobao.sdk.seckill.Seckill;
import com.taobao.sdk.seckill.StringEasyCallback;
import com.taobao.sdk.seckill.mtop.ApiParams;

public class DetailSecKillOrderBusiness extends BaseSeckillBusiness {
    private DetailSecKillOrderRequest request;

    public void startDataR(final StringEasyCallback remoteCallback) {
        if (request != null) {
            // The anonymous ApiParams only names the API and version with no access token; the
            // request object and remoteCallback are passed as separate arguments.
            Seckill.getInstance().getApplicationInfoCallback().executeMtopRequest(new ApiParams() {
                @Override
                public String getApiKey() {
                    return DetailSecKillOrderRequest.API_NAME;
                }

                @Override
                public String getApiVersion() {
                    return DetailSecKillOrderRequest.VERSION;
                }

                @Override
                public String getAccessToken() {
                    return null;
                }
            }, request, remoteCallback);
        }
    }

    public void setDetailSecKillOrderRequest(DetailSecKillOrderRequest detailSecKillOrderRequest) {
        this.request = detailSecKillOrderRequest;
    }
}
