/*
 * Lets the Mtop result-check adapter recognise cart APIs and raise login errors. isCartRequest
 * compares an API name case-insensitively against four cart request names. Each throw method
 * always throws, wrapping the given JuException together with any check-code details.
 */
package com.taobao.ju.android.impl;

import com.taobao.ju.android.adapters.MtopResultCheckerAdapter;
import com.taobao.ju.android.common.exception.JuLoginCheckCodeException;
import com.taobao.ju.android.common.exception.JuNotLogonException;
import com.taobao.ju.android.common.model.cart.JuCartQueryRequest;
import com.taobao.ju.android.common.model.cart.JuTradeAddBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeBatchDelBagRequest;
import com.taobao.ju.android.common.model.cart.JuTradeUpdateBagCountRequest;
import com.taobao.ju.android.injectproviders.IMtopResultCheckerProvider;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * 检测到请求返回错误之后的处理逻辑
 */
@Implementation(target = MtopResultCheckerAdapter.class, injectType = InjectType.STATIC)
public class MtopResultCheckerImpl implements IMtopResultCheckerProvider {

    @Override
    public boolean isCartRequest(String api) {
        // A null api matches none and yields false, and a name differing only in case, such as all
        // lower case, still matches.
        return JuCartQueryRequest.API_NAME.equalsIgnoreCase(api)
                || JuTradeUpdateBagCountRequest.API_NAME.equalsIgnoreCase(api)
                || JuTradeAddBagRequest.API_NAME.equalsIgnoreCase(api)
                || JuTradeBatchDelBagRequest.API_NAME.equalsIgnoreCase(api);
    }

    @Override
    public void throwJuNotLoginException(JuException e)
            throws GenericException {
        // Never returns normally; the caller's JuException is wrapped in the not-logged-in
        // exception.
        throw new JuNotLogonException(e);
    }

    @Override
    public void throwJuLoginCheckCodeException(String checkCodeId, String url, JuException e)
            throws GenericException {
        // checkCodeId and url go unchanged into the thrown exception along with e.
        throw new JuLoginCheckCodeException(checkCodeId, url, e);
    }


}
