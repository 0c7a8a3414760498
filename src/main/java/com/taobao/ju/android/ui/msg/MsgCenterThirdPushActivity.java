/*
 * Handles a tapped push notification through the Agoo base class's onMessage callback. With no
 * intent or an empty "id" extra it opens the today home page. Otherwise it parses the JSON "body"
 * extra into an AgooMsg and opens its url, and falls back to the home page when the body, the
 * parsed object or its url is missing. Every path posts navigation and finish to a main-looper
 * Handler, so both run on the UI thread whatever thread delivers onMessage.
 */
package com.taobao.ju.android.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.agoo.BaseNotifyClickActivity;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.IntentUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.Globals;

public class MsgCenterThirdPushActivity extends BaseNotifyClickActivity {


	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.e("Third_push", "onDestory");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.e("Third_push", "MsgCenterThirdPushActivity onCreate");
	}

	@Override
	public void onMessage(Intent intent) {
		if (intent == null || TextUtils.isEmpty(IntentUtils.getStringExtra(intent, "id"))) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					JuNavigator.from(Globals.getApplication()).toUri("jhs://go/ju/today_home");
					finish();
				}
			});
			return;
		}

		String check_code = IntentUtils.getStringExtra(intent, "task_id");
		String body = IntentUtils.getStringExtra(intent, "body");

		if (!TextUtils.isEmpty(body)) {
			// A null parse result or an empty url skips this branch and falls through to the
			// home-page navigation below.
			final AgooMsg agooMsg = JsonUtils.json2pojo(body, AgooMsg.class);
			if(agooMsg != null && !TextUtils.isEmpty(agooMsg.url)){
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						Logger.e("Third_push", "nav start");
						JuNavigator.from(Globals.getApplication()).toUri(agooMsg.url);
						Logger.e("Third_push", "nav end");
						finish();
					}
				});

				return;
			}
		}

		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				JuNavigator.from(Globals.getApplication()).toUri("jhs://go/ju/today_home");
				finish();
			}
		});

	}

}
