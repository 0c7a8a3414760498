package com.taobao.ju.android.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.adapters.JuInterceptWVURLProcessorAdapter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.util.UriUtil;
import com.taobao.ju.android.injectproviders.IInterceptWVURLUrlProcessor;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Implementation(injectType = InjectType.STATIC, target = JuInterceptWVURLProcessorAdapter.class)
public class JuInterceptWVURLProcessorImpl implements IInterceptWVURLUrlProcessor {
    private static final String TAG = JuInterceptWVURLProcessorImpl.class.getSimpleName();

    @Override
    public boolean processYiyuan(Activity activity, String url) {
        // Returns false only when the activity is null or signString is empty; on this path
        // exceptions are not caught, unlike processAliPay.
        return interceptYiYuan(activity, url);
    }

    /**
     * Copies the three query parameters into the pay screen extras; absent parameters become null
     * extras. Returns false only if parsing or navigation throws.
     */
    @Override
    public boolean processAliPay(Activity activity, String url) {
        boolean success = true;
        try {
            Uri uri = Uri.parse(url);
            String backUrl = uri.getQueryParameter("backURL");
            String signStr = uri.getQueryParameter("signStr");
            String unSuccessUrl = uri.getQueryParameter("unSuccessUrl");
            Bundle bundel = new Bundle();
            bundel.putString("backURL", backUrl);
            bundel.putString("signStr", signStr);
            bundel.putString("unSuccessUrl", unSuccessUrl);
            JuNav.from(activity).withExtras(bundel).toUri("jhs://go/ju/pay_activity");

        } catch (Exception e) {
            JuLog.e(TAG, e);
            success = false;
        }
        return success;
    }

    private boolean interceptYiYuan(Activity activity, String url) {

        boolean success = true;
        JuLog.d(TAG, "yiyuan duobao url =", url);
        Uri uri = Uri.parse(url);
        // The signString parameter is decoded as GBK. Nothing happens without an activity and a
        // non-empty signString.
        String signString = UriUtil.getQueryParameter(uri, "signString", "GBK");
        if (activity != null && !TextUtils.isEmpty(signString)) {
            Intent intent = new Intent("com.alipay.mobilepay.android");
            intent.setPackage(activity.getPackageName());
            HashMap<String, String> params = new HashMap<>();
            params.put("is_success", "T");
            // The order number is read from the decoded signString, not from the outer URL.
            String outTradeNO = UriUtil.getQueryParameter(signString, "out_trade_no");
            // Strips quotes from the order number, e.g. "\"123\"" becomes "123".
            outTradeNO = outTradeNO.replace("\"", "");
            params.put("out_trade_no", outTradeNO);
            Bundle bundel = new Bundle();
            bundel.putString("signStr", signString);
            // With base B and out_trade_no 123, backURL becomes B?is_success=T&out_trade_no=123 or
            // the same two pairs swapped, since HashMap iteration order is not fixed.
            bundel.putString("backURL", addUrlParams(params, EnvConfig.geYiYuanPaySuccessUrl()));
            // The same map is reused, so both URLs carry the same out_trade_no and differ only in
            // is_success.
            params.put("is_success", "F");
            bundel.putString("unSuccessUrl", addUrlParams(params, EnvConfig.geYiYuanPaySuccessUrl()));
            JuNav.from(activity).withExtras(bundel).toUri("jhs://go/ju/pay_activity");

        } else {
            success = false;
        }
        return success;

    }

    /**
     * Appends every map entry to paySuccessUrl as key=value pairs, values written as they are
     * without URL encoding, and returns the new string; a null or empty map returns the input
     * unchanged.
     */
    public static String addUrlParams(Map<String, String> params, String paySuccessUrl) {

        if (params != null && params.size() != 0) {
            Uri uri = Uri.parse(paySuccessUrl);
            if (uri == null) {
                paySuccessUrl = "";
            }else {
                String queryKey;
                String value;
                // The Uri is re-parsed after each append so that the next key sees the query just
                // added.
                for (Iterator iterator = params.keySet().iterator(); iterator.hasNext(); uri = Uri.parse(paySuccessUrl)) {
                    queryKey = (String) iterator.next();
                    value = params.get(queryKey);
                    // The first pair is joined with ? when the URL has no query yet and later ones
                    // with &; for a base of B?a=1 every pair is joined with &.
                    if (TextUtils.isEmpty(uri.getQuery())) {
                        paySuccessUrl = paySuccessUrl + "?" + queryKey + "=" + value;
                    } else {
                        paySuccessUrl = paySuccessUrl + "&" + queryKey + "=" + value;
                    }
                }
            }

        }

        return paySuccessUrl;

    }
}
