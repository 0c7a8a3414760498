/*
 * Handles two payment URLs intercepted from web views. Both paths put signStr, backURL and
 * unSuccessUrl into a bundle and navigate to the pay activity. The Alipay path copies those three
 * values from the URL's query. The yiyuan path takes a GBK-decoded signString and builds success
 * and failure return URLs by appending out_trade_no and is_success to the configured success URL.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.bridge.InterceptHelper;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.util.UriUtil;
import com.taobao.ju.android.injectproviders.IInterceptWVURLUrlProcessor;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.HashMap;
import java.util.Map;

@Implementation(target = InterceptHelper.class, injectType = InjectType.STATIC)
public class PayUrlProcessor implements IInterceptWVURLUrlProcessor{
    private final static String TAG = PayUrlProcessor.class.getSimpleName();
    @Override
    public boolean processYiyuan(Activity activity, String url) {
        return payYiyuan(activity, url);
    }

    @Override
    public boolean processAliPay(Activity activity, String url) {
        // Any exception from parsing or navigation is logged and reported as false, meaning the
        // URL was not handled.
        try {
            Uri uri = Uri.parse(url);
            String url1 = uri.getQueryParameter("backURL");
            String signString = uri.getQueryParameter("signStr");
            String unSuccessUrl = uri.getQueryParameter("unSuccessUrl");
            Bundle bundle = new Bundle();
            bundle.putString("backURL", url1);
            bundle.putString("signStr", signString);
            bundle.putString("unSuccessUrl", unSuccessUrl);
            JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/pay_activity");
        }catch (Exception e){
            LogUtil.e(TAG, e);
            return false;
        }
        return true;
    }

    /** 一元夺宝支付 */
    private boolean payYiyuan(final Activity activity,String url) {
        LogUtil.d(TAG, "yiyuan duobao url =", url);
        // signString is decoded as GBK, and an empty result or a null activity makes the method
        // return false.
        String payorder = UriUtil.getQueryParameter(Uri.parse(url), "signString", "GBK");

        if (null == activity || TextUtils.isEmpty(payorder)) {
            return false;
        }

        Intent intent = new Intent("com.alipay.mobilepay.android");
        intent.setPackage(activity.getPackageName());

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("is_success", "T");
        // out_trade_no is read from the decoded order string's own key=value pairs, and its double
        // quotes are removed.
        map.put("out_trade_no", UriUtil.getQueryParameter(payorder, "out_trade_no").replace("\"", ""));

        Bundle bundle = new Bundle();
        bundle.putString("signStr", payorder);
        bundle.putString("backURL", addUrlParams(map,EnvConfig.geYiYuanPaySuccessUrl()));
        // The same map is reused, and put overwrites is_success, so the failure URL differs from
        // the success URL only by T versus F.
        map.put("is_success", "F");
        bundle.putString("unSuccessUrl", addUrlParams(map,EnvConfig.geYiYuanPaySuccessUrl()));
        JuNavigator.from(activity).withExtras(bundle).toUri("jhs://go/ju/pay_activity");
        return true;
    }

    public static String addUrlParams(Map<String, String> params, String originalUrl) {
        if ((params == null) || (params.size() == 0)) {
            return originalUrl;
        }
        String dist = originalUrl;
        Uri uri = Uri.parse(dist);
        if (uri == null) {
            return "";
        }
        for (String key : params.keySet()) {
            String value = params.get(key);
            // The URI is re-parsed after every append, so after the first "?" this check sees a
            // query and uses "&".
            if (TextUtils.isEmpty(uri.getQuery())) {
                dist = dist + "?" + key + "=" + value;
                uri = Uri.parse(dist);
            } else {
                dist = dist + "&" + key + "=" + value;
                uri = Uri.parse(dist);
            }
        }
        return dist;
    }
}
