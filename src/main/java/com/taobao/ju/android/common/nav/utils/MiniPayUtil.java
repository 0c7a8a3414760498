/*
 * Handles the outcome of a payment. setPayCallback registers a one-shot local broadcast receiver
 * for the success and failure actions. That receiver either passes the intent to a caller-supplied
 * callback or, by default, navigates to a result URL built with addUrlParams, or to the orders
 * page. pay runs a PayTask on a new thread and then opens the orders page or sends an order-list
 * refresh broadcast. goToMyOrders is shared by both paths.
 */
package com.taobao.ju.android.common.nav.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.app.pay.PayTask;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.NumberUtil;

import java.util.Iterator;
import java.util.Map;

/**
 * 微支付util
 *
 */
public class MiniPayUtil {

	public static final String MINIPAY_ACTION = "com.alipay.mobilepay.android";
	public static final String MINIPAY_PAY_RESULT_SUCESS_ACTION = "com.alipay.android.app.pay.ACTION_PAY_SUCCESS";
	public static final String MINIPAY_PAY_RESULT_FAILED_ACTION = "com.alipay.android.app.pay.ACTION_PAY_FAILED";
	public static final String MINIPAY_OUT_TRADE_NO = "out_trade_no";
    public static final String MINIPAY_ORDER_INFO = "order_info";
	
	/**
	 * Call this before the result broadcast is sent, since only receivers already registered on
	 * the LocalBroadcastManager of context get it. With no callback, the isYiYuan branches write
	 * into params, so params must then be non-null and mutable, and isYiYuan must be non-null for
	 * unboxing.
	 */
	public static void setPayCallback(final Context context, final PayCallback payCallback, final Activity activity, final Map<String, String> params, final Boolean isYiYuan) {
		final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);

		IntentFilter intentFilter = new IntentFilter(MINIPAY_PAY_RESULT_SUCESS_ACTION);
		intentFilter.addAction(MINIPAY_PAY_RESULT_FAILED_ACTION);

		BroadcastReceiver receiver = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context receiverContext, Intent intent) {
				// Unregistering first makes the receiver handle at most one result, whichever
				// action arrives.
				broadcastManager.unregisterReceiver(this);
				// A non-null callback replaces all default handling below.
				if(null != payCallback) {
					payCallback.handlePayResult(intent);
					return;
				}
				/** 默认处理*/
				if(MINIPAY_PAY_RESULT_SUCESS_ACTION == intent.getAction()) {
					// Both outcomes use the same URL from EnvConfig and differ only in is_success
					// being "T" or "F".
					if(isYiYuan) {
						params.put("is_success", "T");
						String url = EnvConfig.geYiYuanPaySuccessUrl();		
						url = addUrlParams(params, url);						
						JuNav.from(context).toUri(url);
						JuLog.w("UrlRefactor", "com.taobao.ju.android.utils.MiniPayUtil.defaultPayCallback");
					} else {
						// The orders page is opened and the activity finished before navigating to
						// the success URL.
						goToMyOrders(context, activity);
						String url = EnvConfig.getPaySuccessUrl();	
						url = addUrlParams(params, url);						
						JuNav.from(context).toUri(url);
						JuLog.w("UrlRefactor", "com.taobao.ju.android.utils.MiniPayUtil.defaultPayCallback");
					}
	            }else if(MINIPAY_PAY_RESULT_FAILED_ACTION == intent.getAction()) {
	            	if(isYiYuan) {
	            		params.put("is_success", "F");
	            		String url = EnvConfig.geYiYuanPaySuccessUrl();		
						url = addUrlParams(params, url);			
						JuNav.from(context).toUri(url);
	            	} else {
	            		// Without isYiYuan, a failure only leads to the orders page and opens no
	            		// URL.
	            		goToMyOrders(context, activity);
	            	}
	            }
			}
		};

		broadcastManager.registerReceiver(receiver, intentFilter);
	}
	/**
     * 向url追加query参数
     *
     * @param params 要追加的参数
     * @param url 原url
     * @return 追加参数后的url，url无法解析时返回空串
     */
    public static String addUrlParams(Map<String, String> params, String url) {
    	if(null != params && params.size() != 0)	{
    		Uri uri = Uri.parse(url);
            if(null == uri) return "";
    		
    		Iterator it = params.keySet().iterator();
    		while(it.hasNext()) {
    			String key = (String) it.next();
    			String value = params.get(key);
    			// Re-parsing after each append lets the next key see the new query and use "&"
    			// instead of a second "?".
    			if(TextUtils.isEmpty(uri.getQuery())) {
    				url =url + "?" + key + "=" +value;
    				uri = Uri.parse(url);
    			} else {
    				url = url + "&" + key + "=" +value;
    				uri = Uri.parse(url);
    			}
    		}
    	}
        return url;
    }

	static void goToMyOrders(Context context, Activity activity) {
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing orders screen to the top by clearing the
		// activities above it.
		JuNav.from(context).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).toUri("jhs://go/ju/my_orders");

        // pay passes null here, so only the setPayCallback path finishes an activity.
        if(null != activity) {
            activity.finish();
        }
	}
	
	/**
	 * Returns at once. The listener methods run wherever PayTask calls them, not on the calling
	 * thread.
	 */
	public static void pay(final Activity activity, final String orderInfo, final String returnUrl,
			final boolean openOrders) {

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask task = new PayTask(activity,new PayTask.OnPayListener(){

					@Override
					public void onPaySuccess(Context context, String resultStatus, String data, String result) {
						
						///parse resultStatus String to int
						int status;
						// A status that cannot be parsed becomes -1.
						try{
					        status = NumberUtil.parseInt(resultStatus);
					    }catch (Exception e) {
					        e.printStackTrace();
					        status = -1;
					    }
						
						Message msg = new Message();
				        msg.arg1 = status;
				        msg.obj = result;
				        // openOrders chooses between showing the orders page and only asking an
				        // open order list to refresh. In both cases returnUrl is opened
				        // afterwards.
				        if(openOrders) {
				            goToMyOrders(activity, null);
				        } else {
				            sendOrderRefreshBroadcast(activity);
				        }
				        JuNav.from(activity).toUri(returnUrl);
					}

					@Override
					public void onPayFailed(Context context, String resultStatus, String data, String result) {
					   
						
					    ///parse resultStatus String to int
				        int status;
				        try{
				            status = NumberUtil.parseInt(resultStatus);
				        }catch (Exception e) {
				            e.printStackTrace();
				            status = -1;
				        }
				        
				        Message msg = new Message();
				        msg.arg1 = status;
				        msg.obj = result;
				        // On failure returnUrl is not opened, and nothing is sent when openOrders
				        // is false.
				        if(openOrders) {
				            goToMyOrders(activity, null);
				        }
					}
					
				});
				task.pay(orderInfo, "jhs://go/ju/my_orders");
			}
		};

		// 异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

    /**
     * 异步通知订单列表刷新
     *
     * @param activity
     */
    public static void sendOrderRefreshBroadcast(Activity activity) {
        // A null activity sends nothing. setPackage limits the intent to this app's package.
        if (null != activity) {
            Intent intent = new Intent();
            intent.setAction("action_order_list_refresh");
            intent.putExtra("key_order_list_need_refresh", true);
            intent.setPackage(activity.getPackageName());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }

	
	/**
	 * Implement this to take over result handling in setPayCallback; it receives the success or
	 * failure intent as broadcast.
	 */
	public static interface PayCallback {
		public void handlePayResult(Intent intent);
	}
}
