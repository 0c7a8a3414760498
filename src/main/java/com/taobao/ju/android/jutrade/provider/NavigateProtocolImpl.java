/*
 * Routes the purchase flow's navigation requests through JuNavigator: plain URL opens, opens that
 * return a result to a request code, and the pages for selecting, adding and editing an address.
 * Before navigating, it prepares the extras bundle, for example by copying a "postdata" string
 * into a UTF-8 byte array under the post-data parameter name. onActivityResult closes the calling
 * activity with result code 10001 when request 4321 comes back RESULT_OK. It is marked as a
 * singleton implementation for the purchase injection framework.
 */
package com.taobao.ju.android.jutrade.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.inject.Implementation;

import java.io.UnsupportedEncodingException;

/**
 * 导航协议统一实现类<br>
 */
@Implementation(singleton = true)
public class NavigateProtocolImpl implements NavigateProtocol {

    /**
     * Log tag used when encoding the post data fails.
     */
    public static final String TAG = NavigateProtocolImpl.class.getSimpleName();

    @Override
    public void openUrl(Context context, String uri) {
        JuNavigator.from(context).toUri(uri);
    }

    @Override
    public void openUrlForResult(final Context context, String uri, int requestCode, Bundle parameters) {
        // With no extras the page opens directly; otherwise the caller's own bundle is passed on,
        // possibly with one byte-array entry added.
        if (parameters == null) {
            JuNavigator.from(context).forResult(requestCode).toUri(uri);
        } else {
            String postData = parameters.getString("postdata");
            // A missing or empty "postdata" leaves the bundle unchanged; when present, the
            // original string entry stays in the bundle next to the byte array.
            if (!TextUtils.isEmpty(postData)) {
                try {
                    parameters.putByteArray(ParamType.PARAM_POST_DATA.getName(), postData.getBytes("utf-8"));
                } catch (UnsupportedEncodingException e) {
                    // On an encoding failure the byte array is skipped, but navigation below still
                    // goes ahead.
                    Logger.e(TAG, e);
                }
            }
            JuNavigator.from(context).withExtras(parameters).forResult(requestCode).toUri(uri);
        }
    }

    @Override
    public void openAddressEditor(final Context context, Bundle parameters, int requestCode) {
        // A null bundle is replaced so the select-address branch has somewhere to put its flags.
        if (parameters == null) {
            parameters = new Bundle();
        }
        // Only request codes 52 and 69 navigate; any other code opens nothing, yet the click below
        // is still tracked.
        switch (requestCode) {
            case 52: // select address
                parameters.putBoolean("SELECTING_ADDRESS", true);
                parameters.putBoolean("showInsteadDelivery", true);
                parameters.putString("agencyReceive", "1");
                parameters.putBoolean("enableAgency", false);
                JuNavigator.from(context).withExtras(parameters).forResult(requestCode).toUri("http://my.m.mall.example/deliver/select_address_list.htm");
                break;
            case 69: // add address
                // The add-address page is opened without extras, so the parameters bundle is
                // ignored on this branch.
                JuNavigator.from(context).forResult(requestCode).toUri("http://my.m.mall.example/deliver/add_address.htm");
                break;
        }
        // Tracking casts context to Activity, so callers must pass an Activity here.
        JuUserTrack.click(context, TrackBuilder2.make((Activity) context, UTCtrlParam.ORDERSUBMIT_BTN_ChangeAddress), false);
    }

    @Override
    public void openAddressEditor(Context context, com.taobao.wireless.trade.mbuy.sdk.co.Component container, int requestCode) {
        if (container != null) {
            try {
                // Reads fields.sourceAddress.deliverId; if any part is missing, the exception is
                // caught below and no page opens.
                String deliverId = container.getFields().getJSONObject("sourceAddress").getString("deliverId");
                Bundle bundle = new Bundle();
                // Wraps the id as a one-field JSON string, e.g. deliverId 123 gives
                // {"deliverId":"123"}.
                bundle.putString("sourceAddress", "{\"deliverId\":\"" + deliverId + "\"}");
                JuNavigator.from(context).withExtras(bundle).forResult(requestCode).toUri("http://my.m.mall.example/deliver/edit_address.htm");
            } catch (Exception e) {
                Logger.e("address", e);
            }
        }

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Both conditions must hold; the activity's own result is then set to 10001 before it
        // closes.
        if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            if (activity != null) {
                activity.setResult(10001);
                activity.finish();
            }
        }
    }
}
