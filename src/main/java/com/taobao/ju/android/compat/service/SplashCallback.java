/*
 * Handles the misc-data response for the splash screen: parses the first record's JSON into a
 * SplashConfig, picks the image and duration for this app's channel, stores the duration and asks
 * for the image to be downloaded. The top-level fields are defaults, overridden by items whose
 * ttid equals AppConfig.CHANNEL_ID. The download is requested by sending an ACTION_JU_DOWNLOAD_PIC
 * intent to JuIntentService, which owns this callback.
 */
package com.taobao.ju.android.compat.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.jusdk.miscdata.MiscDataCallback;
import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;
import java.util.List;

class SplashCallback extends MiscDataCallback {

	final JuIntentService service;

	SplashCallback(JuIntentService juIntentService) {
		this.service = juIntentService;
	}

	@Override
	public void onSuccess(ArrayList<MiscData> dataList) {
		if (dataList != null && dataList.size() > 0) {

			// Only the first record is read; a parse failure leaves splashConfig null, so nothing
			// is stored or downloaded.
			String dataValue = dataList.get(0).dataValue;
			JuIntentService.SplashConfig splashConfig = null;
			try {
				splashConfig = JSON.parseObject(dataValue, JuIntentService.SplashConfig.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (splashConfig != null) {
				String imgUrl = splashConfig.imgUrl;
				String duration = splashConfig.duration;
				List<JuIntentService.SplashConfig.SplashItem> items = splashConfig.items;
				if(items != null){
					for (int i = 0; i < items.size(); i++) {
					}
				}

				// 没有跳出循环，取最后一个匹配渠道的配置
				if(items != null){
					for (int i = 0; i < items.size(); i++) {
						JuIntentService.SplashConfig.SplashItem item = items.get(i);
						if (AppConfig.CHANNEL_ID.equals(item.ttid)) {
							imgUrl = item.imgUrl;
							duration = item.duration;
						}
					}
				}
				
				
				// Duration is seconds as text; empty or non-numeric gives 0, and it is saved in
				// milliseconds, e.g. "3" becomes 3000.
				long passedTime=0;
				if(!TextUtils.isEmpty(duration)){
					try{
						passedTime=Long.parseLong(duration);
					}catch(NumberFormatException e){
						e.printStackTrace();
						passedTime=0;
					}
				}

				// 写入sp 倒计时
				service.getSharedPreferences("SP_SETTING", Context.MODE_PRIVATE).edit()
						.putLong("SETTING_SPLASH0_DURATION", passedTime * 1000l).commit();

				// 启动下载闪屏图片
				Intent splashIntent = new Intent(service.getApplicationContext(), JuIntentService.class);

				splashIntent.setAction("ACTION_JU_DOWNLOAD_PIC");
				// imgUrl can be null if neither the config nor a matching item set it.
				splashIntent.putExtra("url", imgUrl);
				service.startService(splashIntent);

			}
		}
	}
}
