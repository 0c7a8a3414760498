/*
 * Bridges calls from web pages hosted in WindVane to native features of the host screen. The web
 * page sends an action name and a JSON string to execute, which dispatches it to a handler and
 * answers through the WVCallBackContext. Handlers change the action bar, open share dialogs, play
 * audio, report network state, flip transport flags in LocalConfig, or set a result on the host
 * activity and close it. Two fields are shared across calls: mContext, the host screen, and
 * mPlayer, the single audio player. The lifecycle methods pause, resume and release that player
 * and drop the context on destroy.
 */
package com.taobao.ju.android.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentActivity;
import android.taobao.windvane.config.WVServerConfig;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.WindVaneInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.miscdata.ShareUrlManager;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.share.ShareHelper;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.util.ShareBitmapUtils;
import com.taobao.ju.android.common.web.WebResourceCacheManager;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.h5.model.ShareInfo;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.silentdownload.appcenter.model.AppCenterManager;
import com.taobao.ju.android.ui.common.JuWindVaneActivity;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.LocalConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppInterface extends WVApiPlugin {

	private static final String TAG = WebAppInterface.class.getSimpleName();

	/**
	 * The one player alive at a time. playAudio creates it, and it is released and set to null by
	 * stopAudio, by track completion, by a new playAudio call and by onDestroy.
	 */
	private MediaPlayer mPlayer;

	/**
	 * Acts only for JOIN_FINISHED, reading the nested path data.data.model, e.g.
	 * {"name":"JOIN_FINISHED","data":{"data":{"model":{"joinType":..,"resultCode":..,"key":..}}}}.
	 * When model is found, mContext must be an Activity: the raw params and the model fields go
	 * into the result intent and the screen finishes with RESULT_OK. The callback gets success
	 * even when model is missing.
	 */
	public final void postNotification(String event, String params, Map data, WVCallBackContext callback) {
		if ("JOIN_FINISHED".equals(event)) {
			Map model = null;
			Map outer = (Map)data.get("data");
			if (outer != null) {
				Map inner = (Map)outer.get("data");
				if (inner != null) {
					model = (Map)inner.get("model");
				}
				if (model != null) {
					Intent intent = new Intent();
					intent.putExtra("content", params);
					intent.putExtra("joinType", (String)model.get("joinType"));
					intent.putExtra("resultCode", (String)model.get("resultCode"));
					if (!StringUtils.isEmpty((String)model.get("key"))) {
						try {
							// If decoding fails, the error is logged and the intent is still
							// delivered without "key".
							intent.putExtra("key", URLDecoder.decode((String) model.get("key")));
						} catch (Exception e) {
							Logger.e(TAG, e);
						}
					}
					((Activity) mContext).setResult(Activity.RESULT_OK, intent);
					((Activity)mContext).finish();
				}
			}
		}
		callback.success();
	}

	@Override
	public boolean execute(String action, String params, WVCallBackContext callback) {
		// The callback is handed to the host activity before dispatch, so that screen can answer
		// the page later.
		if (mContext instanceof JuWindVaneActivity) {
			((JuWindVaneActivity)mContext).setCallBack(callback);
		}

		if ("postNotification".equals(action)) {
			// If params fail to parse or the name is not JOIN_FINISHED, nothing happens and the
			// callback is never called.
			Map data = null;
			try {
				data = JsonUtils.json2map(params);
			} catch (Exception e) {
				Logger.e(TAG, e);
			}

			if (data != null) {
				String event = (String) data.get("name");
				if (!StringUtils.isEmpty(event) && event.equals("JOIN_FINISHED")) {
					postNotification("JOIN_FINISHED", params, data, callback);
				}
			}
		} else if ("getConnectionType".equals(action)) {
			callback.success(getConnectionType());
		} else if ("getNetworkType".equals(action)) {
			WVResult result = new WVResult();
			result.addData("type", getNetworkType());
			callback.success(result);
		} else if ("isInSaveTrafficMode".equals(action)) {
			// 无需处理，直接返回true
		} else if ("hideRightButton".equals(action)) {
			hideRightButton(callback);
		} else if ("hideLeftButton".equals(action)) {
			hideLeftButton(callback);
		} else if ("showShareDialog".equals(action)) {
			showShareDialog(params, callback);
		} else if ("showItemShareDialog".equals(action)) {
			showItemShareDialog(params, callback);
		} else if ("setTitle".equals(action)) {
			setTitle(params, callback);
		} else if ("playAudio".equals(action)) {
			playAudio(params, callback);
		} else if ("showTitle".equals(action)) {
			showTitle(params, callback);
		} else if ("hideTitle".equals(action)) {
			hideTitle(params, callback);
			// The title is hidden and success is already sent, yet this branch returns false,
			// unlike the other handled actions.
			return false;
		} else if ("openWindow".equals(action)) {
			openWindow(params, callback);
		} else if ("installApk".equals(action)) {
			// Maps the install outcome to the result string: true gives INSTALL_SUCCESS through
			// success, false gives INSTALL_ERROR through error.
			boolean success = installApk(params, callback);
			WVResult result = new WVResult();
			if (success) {
				result.setResult("INSTALL_SUCCESS");
				callback.success(result);
			} else {
				result.setResult("INSTALL_ERROR");
				callback.error(result);
			}
		} else if ("getAdultStatus".equals(action)) {
			// Reports true only when the remote switch and the user's SETTING_QING_QU setting are
			// both on. It is sent as the string "true" or "false", not as a boolean.
			boolean success = SwitchConfig2.getQingQuEnable()
					&& AppState.getInstance(AppHolder.getApplication()).getSwitch("SETTING_QING_QU", false);
			WVResult result = new WVResult();
			result.addData("status", String.valueOf(success));
			callback.success(result);
		} else if ("clearWebCache".equals(action)) {
			clearWebCache(callback);
		} else if ("setNavRightItem".equals(action)) {
			setNavRightItem(params, callback);
		} else if ("setNavBackground".equals(action)) {
			setNavBackground(params, callback);
		} else if ("getSPDYStatus".equals(action)) {
			getSPDYStatus(callback);
		} else if ("setSPDYStatus".equals(action)) {
			setSPDYStatus(callback);
		} else if ("getHttpsStatus".equals(action)) {
			getHttpsStatus(callback);
		} else if ("setHttpsStatus".equals(action)) {
			setHttpsStatus(callback);
		} else if ("ut2001".equals(action)) {
			// pageProps stays null when parsing fails and is passed on as null. No callback is
			// sent for this action.
			Map pageProps = null;
			try {
				pageProps = JsonUtils.json2map(params);
			} catch (Exception e) {
				Logger.e(TAG, e);
			}
			updatePageProps(pageProps);
		} else if ("goToOrder".equals(action) && callback != null && callback.getWebview() != null && callback.getWebview().getContext() != null && callback.getWebview().getContext() instanceof Activity) {
			// 把参数带回上一个页面，并关闭当前页面
			Activity activity = (Activity) callback.getWebview().getContext();
			Intent intent = new Intent();
			intent.putExtra("data", params);
			// Uses result code 1, not the RESULT_OK used for JOIN_FINISHED, so the calling screen
			// can tell the two results apart by code.
			activity.setResult(1, intent);
			activity.finish();
		} else {
			return false;
		}
		return true;
	}

	/**
	 *  返回 { type: 网络类型, isTurboMode: 非wifi时为true }
	 */
	@WindVaneInterface
	public String getConnectionType() {
		// Returns a JSON string such as {"type":<network type>,"isTurboMode":true} when not on
		// wifi.
		String type = getNetworkType();
		boolean turboMode = isInSaveTrafficMode();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		params.put("isTurboMode", turboMode);
		return JSON.toJSONString(params);
	}

	@WindVaneInterface
	public String getNetworkType() {
		return NetworkUtil.getCurrentType().getType();
	}

	@WindVaneInterface
	public boolean isInSaveTrafficMode() {
		// True whenever the device is not on wifi, which also covers having no network at all.
		return !NetworkUtil.isWifi();
	}

	public void hideRightButton(WVCallBackContext callback) {
		// The button is hidden only when the host is a JuActivity with an action bar. Success is
		// reported in both cases.
		if (mContext instanceof JuActivity && ((JuActivity)mContext).getJuActionBar() != null) {
			((JuActivity)mContext).getJuActionBar().getRight().hide();
		}
		callback.success();
	}

	public void hideLeftButton(WVCallBackContext callback) {
		if (mContext instanceof JuActivity && ((JuActivity)mContext).getJuActionBar() != null) {
			((JuActivity)mContext).getJuActionBar().getLeft().hide();
		}
		callback.success();
	}

	/**
	 * Parses params into ShareInfo. On a parse failure no dialog opens and the callback is never
	 * called. With type "url", data is taken as a picture URL for WeChat. With any other non-empty
	 * type, data is taken as a Base64 image.
	 */
	public void showShareDialog(String params, WVCallBackContext callback) {
		ShareInfo shareParams = null;
		try {
			shareParams = JsonUtils.json2pojo(params, ShareInfo.class);
		} catch (Exception e) {
			Logger.e("JuWebViewFragment",
					"Error showItemShareDialog from jshandler.", e);
		}
		if (shareParams != null) {
			String data = shareParams.data;
			String type = shareParams.type;
			final ShareContent shareContent = new ShareContent((Activity) mContext,
					shareParams.title, shareParams.text, shareParams.picUrl, shareParams.url, R.drawable.jhs_icon);
			if (!TextUtils.isEmpty(type) && "url".equals(type) && !TextUtils.isEmpty(data)) {
				shareContent.weiXinSharePicUrl = data;

			} else if (!TextUtils.isEmpty(type) && !"url".equals(type) && !TextUtils.isEmpty(data)) {
				int index = data.indexOf("base64,");
				// Strips a data-URI prefix: in "data:image/png;base64,AAAA", indexOf finds
				// "base64,", and adding its 7 characters leaves "AAAA". Plain Base64 with no
				// prefix is used as is.
				if (index >= 0) data = data.substring(index+7);//截取到data数据部分

				byte[] bytes = data.getBytes();
				shareContent.weiXinSharePicBitmap = ShareBitmapUtils.Base64ToBitmap(bytes);
			}


			ShareView shareView = new ShareView(shareContent, true);
			// When the user picks a share target, its value is compared against each
			// ShareTargetType value. Each match runs the matching ShareHelper share and records a
			// tracking event with a channel label.
			shareView.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {

				@Override
				public void onSuccess(Context context, String result) {
					if (!TextUtils.isEmpty(result)) {
						if (result.equals(ShareTargetType.Share2JuKouLing.getValue())) {
							TaoKouLingBusiness taoKouLingBusiness = new TaoKouLingBusiness(context, null, shareContent);
							taoKouLingBusiness.generateTaoKouling(context);
							ShareHelper.JUTShare("聚口令", context, shareContent);
						}
						if (result.equals(ShareTargetType.Share2Message.getValue())) {
							ShareHelper.shareToMessage(shareContent, context);
							ShareHelper.JUTShare("短信", context, shareContent);
						}
						if (result.equals(ShareTargetType.Share2QRCode.getValue())) {
							ShareHelper.shareToQrcode(shareContent, context);
							ShareHelper.JUTShare("二维码", context, shareContent);
						}
						if (result.equals(ShareTargetType.Share2Copy.getValue())) {
							ShareHelper.shareToClipbord(shareContent, context);
							ShareHelper.JUTShare("复制", context, shareContent);
						}

						if (result.equals(ShareTargetType.Share2Other.getValue())) {
							ShareHelper.shareToMore(shareContent, context);
							ShareHelper.JUTShare("更多", context, shareContent);
						}
						if (result.equals(ShareTargetType.Share2Weixin.getValue())) {
							ShareHelper.shareToWeixin(context, shareContent, false);
							ShareHelper.JUTShare("微信", context, shareContent);
						}
						if (result.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
							ShareHelper.shareToWeixin(context, shareContent, true);
							ShareHelper.JUTShare("朋友圈", context, shareContent);
						}
						if (result.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
							ShareHelper.shareToWeibo(shareContent, context);
							ShareHelper.JUTShare("微博", context, shareContent);
						}
						if (result.equals(ShareTargetType.Share2ALiPay.getValue())) {
							ShareHelper.shareToZhiFuPay(shareContent, context);
							ShareHelper.JUTShare("支付宝", context, shareContent);
						}
						if (result.equals(ShareTargetType.Share2Dingding.getValue())) {
							ShareHelper.shareToDingding(shareContent, context);
							ShareHelper.JUTShare("钉钉", context, shareContent);
						}
					}
				}
			});
			shareView.show();
		}
	}

	/**
	 * 分享商品dialog
	 * 与{@link #showShareDialog(String, WVCallBackContext)}类似，只是拼装logo和url
	 */
	public void showItemShareDialog(String params, WVCallBackContext callback) {
		DetailItemTO shareParams = null;
		try {
			shareParams = JsonUtils.json2pojo(params, DetailItemTO.class);
		} catch (Exception e) {
			Logger.e("JuWebViewFragment",
					"Error showItemShareDialog from jshandler.", e);
		}
		if (shareParams != null) {
			// 单品除了share_url的配置，还需要兼容默认的url配置；
			String url = "http://share.example/market/ju/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}";
			// Concatenating with "" turns the id fields into strings before they are substituted.
			url = getUrl(url, shareParams.itemId + "", shareParams.id + "");
			url = getShareUrl(url, "ItemDetailUrl", shareParams.itemId + "", shareParams.id + "");
			ShareContent shareContent = new ShareContent((Activity) mContext,
					"我在手机聚划算上发现了一个宝贝",
					shareParams.shortName, shareParams.picUrl, url, R.drawable.jhs_icon);
			ShareView shareView = new ShareView(shareContent, true);
			shareView.show();
		}
	}

	/**
	 * 优先使用配置的分享url，没有配置时返回默认url
	 */
	private String getShareUrl(String defaultUrl, String key, String itemId, String juId) {
		String itemDetailUrl = ShareUrlManager.getInstance().getShareUrl(key);
		itemDetailUrl = getUrl(itemDetailUrl, itemId, juId);
		if (!TextUtils.isEmpty(itemDetailUrl)) {
			return itemDetailUrl;
		}
		return defaultUrl;
	}

	/**
	 * Replaces every occurrence of each placeholder. The check is index > 0, so a placeholder at
	 * position 0 is left unchanged: "${item_id}/x" stays as it is. Empty or null input is returned
	 * unchanged.
	 */
	private String getUrl(String url, String itemId, String juId) {
		if (!TextUtils.isEmpty(url)) {
			int index = url.indexOf("${item_id}");
			if (index > 0) {
				url = url.replace("${item_id}", itemId);
			}

			index = url.indexOf("${ju_id}");

			if (index > 0) {
				url = url.replace("${ju_id}", juId);
			}
		}
		return url;
	}

	/**
	 * Applies only when the host is a JuActivity; otherwise the callback is never called. A
	 * parameter starting with "{" is read as JSON, e.g. {"text":"Sale","image":""}: image is
	 * empty, so "Sale" becomes the title. Anything else, including malformed JSON, is used whole
	 * as the title text.
	 */
	public void setTitle(String params, WVCallBackContext callback) {
		if (mContext instanceof JuActivity) {
			String title; // 普通标题
			String subTitle; // 副标题
			String imageUrl; // 图片链接
			if (params.startsWith("{")) { // 说明是json数据，要自己解析参数
				try {
					JSONObject jsonObject = new JSONObject(params);
					title = jsonObject.optString("text");
					subTitle = jsonObject.optString("subtitle");
					imageUrl = jsonObject.optString("image");
				} catch (JSONException e) {
					title = params;
					subTitle = null;
					imageUrl = null;
				}
			} else {
				title = params;
				subTitle = null;
				imageUrl = null;
			}

			if (!TextUtils.isEmpty(imageUrl)) { // 优先显示图片
				((JuActivity) mContext).getJuActionBar().getCenter().setImageUrl(imageUrl).showImage();
			} else { // 显示普通标题
				((JuActivity) mContext).getJuActionBar().getCenter().setText(title);
			}
			callback.success();
		}
	}

	public void showTitle(String params, WVCallBackContext callback) {
		// The action bar is shown only for a JuActivity host. Success is sent in every case.
		if (mContext != null && mContext instanceof JuActivity) {
			((JuActivity) mContext).showActionBar();
		}
		callback.success();
	}

	public void hideTitle(String params, WVCallBackContext callback) {
		if (mContext != null && mContext instanceof JuActivity) {
			((JuActivity) mContext).hideActionBar();
		}
		callback.success();
	}

	/**
	 * params must be JSON; if it is malformed, the page gets HY_PARAM_ERR. With action "stop",
	 * this delegates to stopAudio. Otherwise any current player is released first. If url is
	 * empty, playback simply stops and no callback is sent.
	 */
	public void playAudio(String params, WVCallBackContext callback) {
		String action;
		String url;
		try {
			JSONObject jsonObject = new JSONObject(params);
			action = jsonObject.optString("action");
			url = jsonObject.optString("url");

			if ("stop".equals(action)) { // 停止播放
				stopAudio(callback);
				return;
			}
		} catch (JSONException e) {
			WVResult result = new WVResult();
			result.setResult("HY_PARAM_ERR");
			callback.error(result);
			return;
		}

		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
		if (!TextUtils.isEmpty(url)) { // 播放url
			// A fresh player is built for each URL. prepareAsync loads it off the calling thread,
			// and onPrepared starts playback once loading is done.
			mPlayer = new MediaPlayer();
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Completion releases the player and clears the field, so a later onResume has nothing
			// to restart.
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (mPlayer != null) {
						mPlayer.stop();
						mPlayer.release();
						mPlayer = null;
					}
				}
			});
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					if (mPlayer != null) {
						mPlayer.start();
					}
				}
			});
			// An IOException from setDataSource is ignored, and success is still reported below.
			try {
				mPlayer.setDataSource(url);
				mPlayer.prepareAsync();
			} catch (IOException e) {
				// 不做任何处理
			}

			callback.success();
		}
	}

	public void clearWebCache(WVCallBackContext callback) {
		// Clears the shared web resource cache and reports success without waiting on any result.
		WebResourceCacheManager.evictCache();
		callback.success();
	}

	public void stopAudio(WVCallBackContext callback) {
		// Calling this with no player is allowed; success is still sent.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}

		callback.success();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts a player that onPause paused when the host returns to the foreground.
		if (mPlayer != null && !mPlayer.isPlaying()) {
			mPlayer.start();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.pause();
		}
	}

	@Override
	public void onDestroy() {
		// Releases the player, then drops the host reference. After this, every handler that
		// checks mContext does nothing to the screen.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
		this.mContext = null;
	}

	/**
	 * A parse failure is logged and the method returns. Navigation happens only when "url" is
	 * non-empty and the plugin is attached to a webview. This handler never calls the callback.
	 */
	private void openWindow(String params, WVCallBackContext callback) {
		Map data = null;
		try {
			data = JsonUtils.json2map(params);
		} catch (Exception e) {
			Logger.e("BaseNative", "Error openWindow", e);
			return;
		}

		if (!StringUtils.isEmpty((String) data.get("url")) && mWebView != null) {
			JuNavigator.from(mContext).toUri((String) data.get("url"));
		}
	}

	/**
	 * Returns false on a parse failure or a missing packageName. Otherwise it returns the result
	 * of AppCenterManager.install for that package.
	 */
	private boolean installApk(String params, WVCallBackContext callback) {
		Map data = null;
		try {
			data = JsonUtils.json2map(params);
		} catch (Exception e) {
			Logger.e("BaseNative", "Error installApk", e);
			return false;
		}

		if (StringUtils.isEmpty((String) data.get("packageName"))) {
			return false;
		} else {
			return new AppCenterManager().install((String) data.get("packageName"));
		}
	}

	/**
	 * Looks up the JuWindVaneFragment by its tag in the support fragment manager and passes
	 * fontCode, eventName and type to its action bar manager. Success is sent only when that
	 * fragment is found. Any exception along the way, including a failed cast, ends in
	 * callback.error.
	 */
	private void setNavRightItem(String params, WVCallBackContext callback) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(params);
			String fontCode = jsonObject.optString("fontCode");
			String eventName = jsonObject.optString("eventName");
			String type = jsonObject.optString("type");
			if (mContext instanceof FragmentActivity) {
				JuWindVaneFragment fragment = (JuWindVaneFragment)((FragmentActivity) mContext)
						.getSupportFragmentManager().findFragmentByTag(JuWindVaneFragment.TAG);
				if (fragment != null) {
					fragment.wvActionBarManager.setNavRightItem(fontCode, eventName, type);
					callback.success();
					return;
				}
			}
		} catch (Exception ignored) {
		}
		callback.error();
	}

	/**
	 * Needs a JuActivity with an action bar, else it sends error "no actionbar". Without "image",
	 * the "color" value is parsed by Color.parseColor, e.g. "#FF0000". An empty or bad color
	 * throws and is reported as error.
	 */
	private void setNavBackground(String params, WVCallBackContext callback) {
		ActionBarHelper actionBarHelper = null;
		try {
			if (mContext != null && mContext instanceof JuActivity) {
				actionBarHelper = ((JuActivity) mContext).getJuActionBar();
			}
			if (actionBarHelper == null) {
				callback.error("no actionbar");
				return;
			}
			JSONObject jsonObject = new JSONObject(params);
			String color = jsonObject.optString("color");
			String image = jsonObject.optString("image");
			if (TextUtils.isEmpty(image)) {
				actionBarHelper.setBackgroundColor(Color.parseColor(color));
			} else {
				final ActionBarHelper finalActionBarHelper = actionBarHelper;
				// The image loads asynchronously. Success is sent right after the request starts,
				// and the background changes only when the drawable arrives.
				JuImageView.loadDrawableByUrl(mContext, image, new JuBaseImageView.LoadCallback() {
					@Override
					public void onLoadResult(Drawable drawable) {
						int width = finalActionBarHelper.getActionBarView().getWidth();
						int height = finalActionBarHelper.getActionBarView().getHeight();
						finalActionBarHelper.setBackgroundDrawable(drawable);
					}
				});
			}
			callback.success();
		} catch (Exception ignored) {
			callback.error();
		}
	}

	public void updatePageProps(Map<String, String> pageProps) {
		// Page tracking properties are updated only for a JuActivity host. A null map from a
		// failed parse is passed through.
		if (mContext != null && mContext instanceof JuActivity) {
			JuUserTrack.update((JuActivity) mContext, pageProps);
		}
	}

	public void getSPDYStatus(WVCallBackContext callback) {
		Map<String, Object> result = new HashMap<String, Object>();
		// Reports LocalConfig.enableSpdy under the key "isDemoting", e.g. {"isDemoting":true}.
		result.put("isDemoting", LocalConfig.getInstance().enableSpdy);
		JSONObject json = new JSONObject(result);
		WVResult r = new WVResult();
		r.setData(json);
		callback.success(r);
	}

	public void setSPDYStatus(WVCallBackContext callback) {
		// Flips the flag on every call, with no check of the page URL, and then reports the new
		// value.
		LocalConfig.getInstance().enableSpdy = !LocalConfig.getInstance().enableSpdy;
		getSPDYStatus(callback);
	}

	public void getHttpsStatus(WVCallBackContext callback) {
		WVResult wvResult = new WVResult();
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("isDemoting", LocalConfig.getInstance().enableSsl);
		JSONObject json = new JSONObject(result);
		wvResult.setData(json);
		callback.success(wvResult);
	}

	public void setHttpsStatus(WVCallBackContext callback) {
		// The SSL flag is flipped only when the current page URL passes
		// WVServerConfig.isTrustedUrl. Otherwise, or with no webview, error is sent and the flag
		// is left as it was.
		if (mWebView == null || !WVServerConfig.isTrustedUrl(mWebView.getUrl())) {
			callback.error();
			return;
		}
		LocalConfig.getInstance().enableSsl = !LocalConfig.getInstance().enableSsl;
		getHttpsStatus(callback);
	}
}
