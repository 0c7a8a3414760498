/*
 * Fetches a captcha over HTTP with HttpNetworkExt instead of BaseBusiness. getCaptcha builds the
 * query from the session id, an identity chosen by run mode and a random number. It then registers
 * the caller's listener and starts the request under code 1151, reading the body as a String.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.ext.http.HttpNetworkExt;
import com.taobao.ju.android.sdk.ext.http.IHttpNetworkListener;

import java.util.Random;

/**
 * 验证码业务类
 */
public class CaptchaBusiness {
    /**
     * 获取验证码
     */
    public static final int GET_CAPTCHA = 1151;
    protected Context mContext;
    protected IBusinessListener businessListener;

    public CaptchaBusiness(Context context, IBusinessListener listener) {
        mContext = context;
        businessListener = listener;
    }

    public void getCaptcha(String sessionId, IHttpNetworkListener listener) {
        String identity = "";
        // Only DAILY selects a different identity; PRODUCTION, PREDEPLOY and any other mode use
        // the same default value.
        switch (EnvConfig.runMode) {
        case PRODUCTION:
            identity = "wireless.shop.example";
            break;
        case PREDEPLOY:
            identity = "wireless.shop.example";
            break;
        case DAILY:
            identity = "daily.wireless.shop.example";
            break;
        default:
            identity = "wireless.shop.example";
        }

        // nextDouble adds a value in [0, 1) as rand, so repeated calls with the same session id
        // still produce distinct URLs.
        String url = "http://pin.aliyun.com/get_captcha/ver3?sessionid=" + sessionId + "&" + "identity="
                + identity + "&" + "callback=" + "res" + "&" + "rand="
                + new Random().nextDouble();

        HttpNetworkExt httpNetwork = HttpNetworkExt.build(mContext, url);
        httpNetwork.registeListener(listener);
        // The listener must be registered before startRequest so the result has somewhere to go.
        httpNetwork.startRequest(GET_CAPTCHA, String.class);
    }

}
