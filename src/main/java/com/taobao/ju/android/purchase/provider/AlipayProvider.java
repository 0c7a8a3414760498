/*
 * Hands checkout payment off to a payment screen and passes Alipay binding data to the login
 * module. invoke reads the order JSON and picks either the web PayActivity or the mini-pay
 * launcher. It starts that screen, then records a pay-button click when the caller is an Activity.
 * bind takes signData from the nested data object and passes it to Login.bindAlipay under a fixed
 * scene. The class is registered as a singleton and keeps no per-call state.
 */
package com.taobao.ju.android.purchase.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import anet.channel.strategy.StrategyCenter;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.pay.MiniLaucherActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.log.Logger2;
import com.taobao.ju.android.ui.trade.PayActivity;
import com.taobao.ju.android.utils.MiniPayUtil;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.taobao.login4android.Login;
import com.taobao.tao.purchase.definition.AlipayBinder;
import com.taobao.tao.purchase.definition.AlipayInvoker;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.verify.Verifier;

import java.util.HashMap;

@Implementation(singleton=true)
public class AlipayProvider implements AlipayBinder, AlipayInvoker {
    public static final String TAG              = "AlipayProvider";
    /**
     * Keys for the tracking map that invoke hands to MiniPayUtil.setPayCallback.
     */
    public static final String BIZ_PARENT_ID    = "parentOrderId";
    public static final String USER_ID          = "userId";
    public static final String ITEM_ID          = "itemId";
    /**
     * Biz scene string passed together with signData to Login.bindAlipay.
     */
    public static final String BIND_ALIPAY_BIZ_SCENE = "login";

    public AlipayProvider() {
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

	@Override
	public void invoke(Context context, JSONObject data) {
		LoginHelper.getSid();
        // Stays empty when data is null, so the click track at the end still runs, with an empty
        // order id.
        String orderId = "";
		
		if (data != null) {
			 orderId = data.getString("bizOrderId");
			String nextUrl = data.getString("nextUrl");

            if (nextUrl == null) {
                nextUrl = "";
            } else {
                // A null nextUrl becomes an empty string, so PAY_URL is never null. Any other
                // value is passed through StrategyCenter.getFormalizeUrl with "http" first.
                nextUrl = StrategyCenter.getInstance().getFormalizeUrl(nextUrl, "http");
            }

            // 启动url
			Intent intent = new Intent();
			
			// Only the exact string "false" selects the web PayActivity. A missing simplePay, or
			// any other value, takes the mini-pay launcher branch with the signed order string.
			if("false".equals(data.getString("simplePay"))){
				intent.setClass(context, PayActivity.class);
				intent.putExtra("PAY_URL", nextUrl);
			}else{
				String orderInfo = data.getString("signStr");

                intent.setClass(context, MiniLaucherActivity.class);
                intent.putExtra("order_info", orderInfo);
                HashMap<String, String> trackParams = new HashMap<String, String>();
                trackParams.put(BIZ_PARENT_ID, orderId);
                trackParams.put(USER_ID, Login.getUserId());
                // The pay callback gets the Activity only when context is one; otherwise null goes
                // in that argument.
                if( context instanceof Activity ){
                    MiniPayUtil.setPayCallback(context, null, (Activity)context,
                            trackParams );
                }else{
                    MiniPayUtil.setPayCallback(context, null, null, trackParams);
                }
			}
			
			// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
			// non-Activity context, so the flag is added only in that case.
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		}
		
		 // 支付按钮
        if (context instanceof Activity) {
            TrackParamBuilder builder = TrackParamBuilder.make((Activity)context, UTCtrlParam.ORDERSUBMIT_BTN_Pay)
            		.add(ParamType.PARAM_ORDER_ID.getName(), orderId);
            TrackFacade.click(builder);
        }
	}

	@Override
	public void bind(Context activity, JSONObject params) {
		if(params==null){
			return ;
		}
		// params and its nested data object must both be present. signData is looked up only
		// inside data, and a missing level returns without doing anything.
		JSONObject data = params.getJSONObject("data");
		if(data==null){
			return ;
		}
		String signData = data.getString("signData");
		if(signData!=null){
			// Any Throwable from the binding call is logged and swallowed, so bind never passes a
			// failure up to its caller.
			try{
				Login.bindAlipay(BIND_ALIPAY_BIZ_SCENE,signData);
			}catch(Throwable e){
				Logger2.e(TAG, e.toString());
			}
		}
	}
	
}
