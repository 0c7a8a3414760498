/*
 * Bridges the purchase module to Alipay: invoke opens the app's pay screen for an order and
 * records a pay click, bind passes sign data to the login SDK's Alipay binding, and addUrlParams
 * builds query strings. Both pay routes use request code 4321, which
 * NavigateProvider.onActivityResult matches to set result 10001 and finish the activity on
 * RESULT_OK. The class keeps no state between calls.
 */
package com.taobao.ju.android.jutrade.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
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

    public static final String TAG = "AlipayProvider";

    public static final String BIND_ALIPAY_BIZ_SCENE = "login";
    public static final String BIZ_PARENT_ID = "parentOrderId";
    public static final String USER_ID = "userId";
    public static final String ITEM_ID = "itemId";

    /**
     * A null context does nothing. A simplePay value equal to "false" takes the standard route,
     * with the formalized nextUrl as alipayURL. Any other value, even a missing one, takes the
     * sign route with signStr and a backURL. The sign route only navigates for an Activity
     * context, because itemId is read from that activity's intent.
     */
    @Override
    public void invoke(Context context, JSONObject invokeForm) {
        if (context != null) {
            String sid = LoginManager.getSid();
            String alipayURL;
            String bizParentId = "";
            if(invokeForm != null) {
                bizParentId = invokeForm.getString("bizOrderId");
                String nextUrl = invokeForm.getString("nextUrl");
                // A null nextUrl gives an empty alipayURL rather than a call with null.
                alipayURL = nextUrl == null ? "" : anet.channel.strategy.StrategyCenter.getInstance().getFormalizeUrl(nextUrl);
                Intent intent = new Intent();
                if("false".equals(invokeForm.getString("simplePay"))) {
                    //走标准流程支付宝
                    Bundle bundle = new Bundle();
                    bundle.putString("alipayURL", alipayURL);
                    bundle.putString("result", "1");
                    JuNavigator.from(context).withExtras(bundle).forResult(4321).toUri("jhs://go/ju/pay_activity");
                } else {
                    String signStr = invokeForm.getString("signStr");
                    Map<String, String> bizParams = new HashMap<String, String>();
                    Bundle bundle = new Bundle();
                    bundle.putString("signStr", signStr);
                    bizParams.put(BIZ_PARENT_ID, bizParentId);
                    bizParams.put(USER_ID, UserSession.getUserId());
                    if (context instanceof Activity) {
                        Activity activity = (Activity)context;
                        Intent activityIntent = activity.getIntent();
                        String itemId = null;
                        if (activityIntent != null) {
                            itemId = activityIntent.getStringExtra(ITEM_ID);
                        }
                        // itemId is added only when the launching intent carries a non-empty
                        // value, so the backURL never gets an empty itemId parameter.
                        if (!TextUtils.isEmpty(itemId)) {
                            bizParams.put(ITEM_ID, itemId); //记录业务参数,itemId
                        }
                        bundle.putString("result", "1");
                        bundle.putString("backURL", addUrlParams(bizParams, EnvConfig.getPaySuccessUrl()));
                        JuNavigator.from(context).withExtras(bundle).forResult(4321).toUri("jhs://go/ju/pay_activity");
                    }
                }
            }
            // Runs even when invokeForm is null, with an empty order id, and only for an Activity
            // context.
            if (context instanceof Activity) {
                JuUserTrack.click(TrackBuilder2.make((Activity) context, UTCtrlParam.ORDERSUBMIT_BTN_Pay).add(ParamType.PARAM_ORDER_ID.getName(), bizParentId), true);
            }
        }
    }

    /**
     * Only a form whose data object holds a non-null signData reaches Login.bindAlipay, under the
     * "login" scene. Any Throwable from that call is logged and swallowed.
     */
    @Override
    public void bind(Context context, JSONObject bindForm) {
        if (bindForm != null) {
            JSONObject jsonData = bindForm.getJSONObject("data");
            if (jsonData != null) {
                String signData = jsonData.getString("signData");
                if(signData != null) {
                    try {
                        Login.bindAlipay(BIND_ALIPAY_BIZ_SCENE, signData);
                    } catch (Throwable t) {
                        Logger.e(TAG, t.toString());
                    }
                }
            }
        }
    }

    /**
     * Each entry is appended as key=value, with "?" while the URL has no query and "&" after that.
     * The URL is reparsed after every append so the next check sees the new query. Nothing is
     * encoded, and a null or empty map returns url unchanged. Example: a URL ending in /pay with
     * entries userId=9 then itemId=5 becomes /pay?userId=9&itemId=5, in the map's iteration order.
     */
    public static String addUrlParams(Map<String, String> urlParams, String url){
        if (urlParams != null && urlParams.size() != 0) {
            Uri u = Uri.parse(url);
            if(u == null){
                return "";
            } else {
                for (String key : urlParams.keySet()) {
                    String value = urlParams.get(key);
                    if (TextUtils.isEmpty(u.getQuery())) {
                        url += "?" + key + "=" + value;
                        u = Uri.parse(url);
                    } else {
                        url += "&" + key + "=" + value;
                        u = Uri.parse(url);
                    }
                }
            }
        }
        return url;
    }

}
