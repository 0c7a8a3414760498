package com.taobao.ju.android.jutrade.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.login4android.api.Login;
import com.taobao.tao.purchase.definition.AlipayBinder;
import com.taobao.tao.purchase.definition.AlipayInvoker;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.HashMap;
import java.util.Map;

@Implementation(singleton = true)
public class AlipayProvider implements AlipayBinder, AlipayInvoker {

    public static final String BIZ_PARENT_ID = "parentOrderId";
    public static final String BIND_ALIPAY_BIZ_SCENE = "login";
    public static final String USER_ID = "userId";
    public static final String ITEM_ID = "itemId";

    public static final String TAG = "AlipayProvider";

    @Override
    public void invoke(Context context, JSONObject object) {
        // Stays "" when object is null, so the click track below still gets an order id value.
        String bizOrderId="";
        if(context!= null) {
            LoginManager.getSid();
            if(object != null) {
              bizOrderId = object.getString("bizOrderId");

              String nextUrl = object.getString("nextUrl");

              // A missing nextUrl becomes "" instead of being passed to the strategy center.
              if(nextUrl == null) {
                   nextUrl = "";
              } else {
              	nextUrl = anet.channel.strategy.StrategyCenter.getInstance().getFormalizeUrl(nextUrl);
              }
	          
              Intent intent = new Intent();
              // Only the exact string "false" takes this branch; a missing or other simplePay
              // value takes the sign path.
              if("false".equals(object.getString("simplePay"))){
                  Bundle bundle = new Bundle();
                  bundle.putString("alipayURL", nextUrl);
                  bundle.putString("result", "1");
                  JuNavigator.from(context).withExtras(bundle).forResult(4321).toUri("jhs://go/ju/pay_activity");
  				} else {
                  String signStr = object.getString("signStr");

                  Map<String,String > backParms = new HashMap<String, String>();
                  Bundle bundle = new Bundle();
                  bundle.putString("signStr", signStr);
                  backParms.put(BIZ_PARENT_ID,bizOrderId);

                  backParms.put(USER_ID, UserSession.getUserId());
                  // The sign path navigates only for an Activity context, because the item id is
                  // read from that activity's intent.
                  if(context instanceof Activity) {
                      Activity activity = (Activity) context;
                      Intent myIntent = activity.getIntent();
                      String itemId =null;
                      if(myIntent != null) {
                          itemId = myIntent.getStringExtra(ITEM_ID);
                      }
                      // The item id is added to the back URL only when it is non-empty.
                      if (!TextUtils.isEmpty(itemId)) {
                          backParms.put(ITEM_ID,itemId);
                      }
                      bundle.putString("result", "1");
                      // e.g. a pay-success URL of "x" with {parentOrderId=7, userId=9} becomes
                      // "x?parentOrderId=7&userId=9", in the map's iteration order.
                      String URl = addUrlParams(backParms, EnvConfig.getPaySuccessUrl()) ;
                      bundle.putString("backURL", URl);
                      JuNavigator.from(context).withExtras(bundle).forResult(4321).toUri("jhs://go/ju/pay_activity");
                  }
  				}
              }
            // Runs after both branches and even when object was null; it is skipped only for a
            // non-Activity context.
            if (context instanceof Activity) {
                JuUserTrack.click(TrackBuilder2.make((Activity) context, UTCtrlParam.ORDERSUBMIT_BTN_Pay)
                                 .add(ParamType.PARAM_ORDER_ID.getName(), bizOrderId), true);
            }
         }


    }

    @Override
    public void bind(Context context, JSONObject object) {
        // Object, data and signData are each null-checked, and any of them missing means no
        // binding is attempted.
        if(object != null) {
            JSONObject data = object.getJSONObject("data");
            if(data != null) {
	            String content = data.getString("signData");
	            if (content != null) {
	                try {
	                    // 绑定支付宝
	                    Login.bindAlipay(BIND_ALIPAY_BIZ_SCENE, content);
	                } catch (Throwable e) {
	                	// Anything thrown by the binding is logged and swallowed, so it never
	                	// reaches the core.
	                	Logger.e(TAG, e.toString());
	                }
	            }
            }
        }
    }

    /**
     * A null or empty map returns url unchanged; otherwise each entry is appended unencoded, with
     * "?" when the URL has no query yet and "&" after that.
     */
    public static String addUrlParams(Map<String, String> maps, String url) {
        if (maps != null && maps.size() != 0) {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                url = "";
            } else {
                for (String key : maps.keySet()) {
                    String value = maps.get(key);

                    if (TextUtils.isEmpty(uri.getQuery())) {
                        url = url + "?" + key + "=" + value;
                        // Re-parsed so that the next entry sees the new query and switches to "&".
                        uri = Uri.parse(url);
                    } else {
                        url = url + "&" + key + "=" + value;
                        uri = Uri.parse(url);
                    }
                }
            }
        }
        return url;
    }

}
