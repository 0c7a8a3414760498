/*
 * Routes the purchase module's navigation requests through JuNavigator: plain and for-result URL
 * opens, the address add, select and edit screens, and the result of the pay screen.
 * AlipayProvider starts the pay screen with request code 4321. When that screen returns RESULT_OK,
 * onActivityResult closes the calling activity with result 10001. The class holds no state.
 */
package com.taobao.ju.android.jutrade.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.inject.Implementation;

import java.io.UnsupportedEncodingException;

@Implementation(singleton = true)
public class NavigateProvider implements NavigateProtocol {

    public static final String TAG = NavigateProvider.class.getSimpleName();

	@Override
    public void openUrl(Context context, String url) {
        JuNavigator.from(context).toUri(url);
    }

	/**
	 * A null bundle navigates for result with no extras. Otherwise a non-empty "postdata" string
	 * is also stored as UTF-8 bytes under the PARAM_POST_DATA key, and the original string stays
	 * in the bundle. An encoding failure is logged and navigation still happens.
	 */
	@Override
    public void openUrlForResult(Context context, String url, int requestCode, Bundle params) {
        if (params == null) {
            JuNavigator.from(context).forResult(requestCode).toUri(url);
            return;
        }
        String postData = params.getString("postdata");
        if (!TextUtils.isEmpty(postData)) {
            try {
                params.putByteArray(ParamType.PARAM_POST_DATA.getName(), postData.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                Logger.e(TAG, e);
            }
        }
        JuNavigator.from(context).withExtras(params).forResult(requestCode).toUri(url);
    }

    /**
     * Request code 69 opens add-address (the address list in its one-address mode) and 52 opens
     * address selection. Any other code opens nothing but is still tracked. The tracking cast needs
     * an Activity context.
     */
    @Override
    public void openAddressEditor(Context context, Bundle bundle, int requestCode) {
        // A missing bundle is replaced so the flags below can always be written.
        if (bundle == null) {
            bundle = new Bundle();
        }
        switch (requestCode) {
            case 69:
                bundle.putBoolean("one_address", true);
                JuNavigator.from(context).withExtras(bundle).forResult(requestCode).toUri("http://my.m.taobao.com/deliver/add_address.htm");
                break;
            case 52:
                bundle.putBoolean("SELECTING_ADDRESS", true);
                bundle.putBoolean("showInsteadDelivery", true);
                bundle.putString("agencyReceive", "1");
                bundle.putBoolean("enableAgency", false);//是否需要使用代收货

                JuNavigator.from(context).withExtras(bundle).forResult(requestCode).toUri("http://my.m.taobao.com/deliver/select_address_list.htm");
                break;
        }
        JuUserTrack.click(context, TrackBuilder2.make((Activity)context, UTCtrlParam.ORDERSUBMIT_BTN_ChangeAddress), false);
    }

    /**
     * Only a non-null component opens the editor. Its deliverId from fields.sourceAddress is
     * wrapped into a one-key JSON string by concatenation, so 88 becomes {"deliverId":"88"}. Any
     * exception, such as a missing sourceAddress object, is logged and nothing opens.
     */
    @Override
    public void openAddressEditor(Context context, com.taobao.wireless.trade.mbuy.sdk.co.Component addressComponent, int requestCode) {
        if(addressComponent != null){
            try {
                JSONObject jsonObject = addressComponent.getFields().getJSONObject("sourceAddress");
                String deliverId = jsonObject.getString("deliverId");

                Bundle bundle = new Bundle();
                bundle.putString("sourceAddress", "{\"deliverId\":\"" + deliverId + "\"}");

                JuNavigator.from(context).withExtras(bundle).forResult(requestCode).toUri("http://my.m.taobao.com/deliver/edit_address.htm");

            } catch (Exception e) {
                Logger.e("address", e);
            }
        }
    }

    /**
     * Result codes other than RESULT_OK are ignored, only request code 4321 is handled, and a null
     * activity is skipped.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if(Activity.RESULT_OK != resultCode)return;
        switch (requestCode) {
            case 4321:
                if (activity != null) {
                    activity.setResult(10001);
                    activity.finish();
                }
                break;
        }
    }
}
