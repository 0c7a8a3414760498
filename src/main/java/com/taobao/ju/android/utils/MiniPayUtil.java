/*
 * Helps with payment hand-off and its result. pay starts a PayRunnable on a new thread.
 * setPayCallback waits for the success or failure broadcast once, then calls the caller's callback
 * or the default handling. The default handling opens My Orders and, on success, the pay-success
 * page with extra query parameters.
 */
package com.taobao.ju.android.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.Logger2;

import java.util.Map;

/**
 * 
 * 类描述：密付相关工具类
 *
 */
public class MiniPayUtil {
    public static final String MINIPAY_ACTION = "com.alipay.mobilepay.android";
    public static final String MINIPAY_ORDER_INFO = "order_info";
    public static final String MINIPAY_PAY_RESULT_SUCESS_ACTION = "com.alipay.android.app.pay.ACTION_PAY_SUCCESS";
    public static final String MINIPAY_PAY_RESULT_FAILED_ACTION = "com.alipay.android.app.pay.ACTION_PAY_FAILED";

    public interface PayCallback {
        void handlePayResult(Intent intent);
    }

    /**
     * 设置密付回调处理
     */
    public static void setPayCallback(final Context context, final PayCallback callback, final Activity activity, final Map<String,String> params) {
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter intentFilter = new IntentFilter(MINIPAY_PAY_RESULT_SUCESS_ACTION);
        intentFilter.addAction(MINIPAY_PAY_RESULT_FAILED_ACTION);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // The receiver unregisters itself first, so each registration handles exactly one
                // result, and a later payment needs a new setPayCallback call.
                localBroadcastManager.unregisterReceiver(this);
                if (callback != null) {
                    callback.handlePayResult(intent);
                } else {
                    // The captured context, activity and params are used, not the receiver's
                    // context.
                    defaultPayCallback(context,intent,activity, params);
                }
            }

        };
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    
    
    
    /**
     * 
     * @param params 添加到pay_success url中的参数
     */
    static void defaultPayCallback(Context context,Intent intent,Activity activity, Map<String,String> params){
        if (MINIPAY_PAY_RESULT_SUCESS_ACTION == intent.getAction()) {
            // Orders opens first with CLEAR_TOP and the calling activity is finished. Then the
            // success page is pushed on top.
            navigateToOrders(context,activity);
            String uri = addUrlParams(params,EnvConfig.getPaySuccessUrl());
            JuNavigator.from(context).toUri(uri);
            Logger2.w("UrlRefactor", "com.taobao.ju.android.utils.MiniPayUtil.defaultPayCallback");
        } else if (MINIPAY_PAY_RESULT_FAILED_ACTION == intent.getAction()) {
            navigateToOrders(context,activity);
        }
    }
    
    public static String addUrlParams(Map<String,String> parms,String url){
        // A null or empty map returns the URL unchanged. A URL that Uri.parse cannot handle makes
        // the method return "".
        if(parms!=null&&parms.size()!=0){
            Uri uri = Uri.parse(url);
            if(uri == null){
                return "";
            }else{
                for(String key : parms.keySet()){
                    String v = parms.get(key);
                    if(TextUtils.isEmpty(uri.getQuery())){
                        url = url + "?" + key  + "=" + v;
                        // Re-parsing after each append makes the next key see the query just added
                        // and use "&".
                        uri = Uri.parse(url);
                    }else{
                        url = url + "&" + key  + "=" + v;
                        uri = Uri.parse(url);
                    }
                }
            }
        }
        return url;
    }
	

    /** 导航到我的订单 */
    private static void navigateToOrders(Context context, Activity finish) {
        String uri = "jhs://go/ju/my_orders";
        JuNavigator.from(context).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri(uri);
        if (finish != null) {
            finish.finish();
        }
    }

    
    public static void pay(final Activity activity,final String orderInfo){
        
        // Payment runs off the calling thread, and pay returns as soon as the thread starts.
        Runnable payRunnable = new PayRunnable(activity, orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    
    }
    
 
}
