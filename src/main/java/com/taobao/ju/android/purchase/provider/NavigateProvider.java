/*
 * Routes purchase-flow navigation through JuNavigator: plain URL opens, opens that return a
 * result, and the address editor. openUrlForResult converts a postdata string extra into UTF-8
 * bytes before navigating. openAddressEditor also records a change-address click. onActivityResult
 * closes the hosting activity with result 10001 when request 4321 comes back OK.
 */
package com.taobao.ju.android.purchase.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.verify.Verifier;

import java.io.UnsupportedEncodingException;

@Implementation(singleton = true)
public class NavigateProvider implements NavigateProtocol {

	public static final String TAG = NavigateProvider.class.getSimpleName();

	public NavigateProvider() {
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void openUrl(Context context, String url) {
		JuNavigator.from(context).toUri(url);
	}
	
	@Override
	public void openUrlForResult(Context context, String url, int requestCode, Bundle extras) {
		// A non-empty postdata string is also stored as UTF-8 bytes, under PARAM_POST_DATA's name,
		// in the same Bundle. This changes the caller's extras object, and the original string
		// stays in it.
		if (extras != null) {
			String postData = extras.getString("postdata");
			if (!TextUtils.isEmpty(postData)) {
				try {
					extras.putByteArray(ParamType.PARAM_POST_DATA.getName(),  postData.getBytes("utf-8"));
				} catch (UnsupportedEncodingException e) {
					Logger2.e(TAG, e);
				}
			}
		}
		if (extras == null) {
            JuNavigator.from(context).forResult(requestCode).toUri(url);
        } else {
            JuNavigator.from(context).withExtras(extras).forResult(requestCode).toUri(url);
        }
	}

    @Override
    public void openAddressEditor(Context context, Bundle extras, int requestCode) {
        // A null extras gets a fresh Bundle, so the two selection flags can always be set before
        // navigating to the address page.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putBoolean("SELECTING_ADDRESS", true);
        extras.putBoolean("showInsteadDelivery", true);
        // 用户点击编辑地址
        JuNavigator.from(context).withExtras(extras).forResult(requestCode)
                .toUri("jhs://go/ju/address");

        // Precondition: context must be an Activity here, or this cast throws.
        TrackBuilder2 b = TrackBuilder2.make((Activity) context,
                UTCtrlParam.ORDERSUBMIT_BTN_ChangeAddress);
        TrackFacade.click(b);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Only request code 4321 with RESULT_OK ends the activity and reports 10001 to its caller;
        // every other result is ignored.
        if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            if (activity != null) {
                activity.setResult(10001);
                activity.finish();
            }
        }
    }
}
