/*
 * Answers a web page's JS bridge calls for the screen that hosts it. execute dispatches on the
 * action name to handlers that report network state, hide or retitle action bar parts, open share
 * dialogs, play audio, clear the web cache, and flip SPDY and SSL flags in the shared LocalConfig.
 * Most handlers reach the host through mContext, casting it to JuActivity, FragmentActivity or
 * Activity, so what they do depends on the screen that owns the plugin. A single MediaPlayer in
 * mPlayer is shared by playAudio, stopAudio and the onResume, onPause and onDestroy hooks, which
 * resume, pause or release it.
 */
package com.taobao.ju.android.h5.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.selrovel.openapi.message.IILWMessage;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.api.SelrovelAPI;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.config.NetworkSettings;
import com.taobao.ju.android.common.model.detail.DetailItemTO;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.util.ShareIntents;
import com.taobao.ju.android.h5.activity.JuWindVaneActivity;
import com.taobao.ju.android.h5.fragment.JuWindVaneFragment;
import com.taobao.ju.android.miscdata.shareurl.ShareUrlStore;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.sdk.image.JuImageView;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.ui.dialog.ShareDialog;
import com.taobao.ju.android.web.WebResourceCacheManager;
import com.taobao.verify.Verifier;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.LocalConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JHSNative extends WVApiPlugin {

    private static final String TAG = JHSNative.class.getSimpleName();
    /**
     * At most one player exists at a time. playAudio, stopAudio and onDestroy all stop and release
     * the current player before this field is replaced or set back to null.
     */
    MediaPlayer mPlayer;

    public JHSNative() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * For JOIN_FINISHED, it walks data, then data, then model in the parsed request. When the
     * model exists, it hands content, joinType, resultCode and an optional URL-decoded key back to
     * the calling screen as an OK result, then finishes that screen. Any other id, or a missing
     * level, only reports success.
     */
    public final void postNotification(String id, String msg, Map<String, Object> info, WVCallBackContext callback) {
        String name = id;
        if ("JOIN_FINISHED".equals(name)) {
            Map<String, Object> data = (Map<String, Object>) info.get("data");
            if (data != null) {
                data = (Map<String, Object>) data.get("data");
                if (data != null) {
                    data = (Map<String, Object>) data.get("model");
                }
                if (data != null) {
                    Intent intent = new Intent();
                    // msg is the raw params JSON string that execute received, so the caller gets
                    // the whole request body as content.
                    intent.putExtra("content", msg);
                    intent.putExtra("joinType", (String) data.get("joinType"));
                    intent.putExtra("resultCode", (String) data.get("resultCode"));
                    if (!StringUtils2.isEmpty((String) data.get("key"))) {
                        try {
                            // A decoding failure is only logged, and the result is still delivered
                            // without a key extra.
                            intent.putExtra("key", URLDecoder.decode((String) data.get("key")));
                        } catch (Exception e) {
                            Logger2.e(TAG, e);
                        }
                    }
                    ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) mContext).finish();
                }
            }
        }
        // Success is reported in every path, including after finish() when the model was found.
        callback.success();
    }


    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean result = false;
        // The callback is registered with a hosting JuWindVaneActivity before dispatch, so that
        // activity always holds the callback of the most recent bridge call.
        if (mContext instanceof JuWindVaneActivity) {
            ((JuWindVaneActivity) mContext).setCallBack(callback);
        }

        // postNotification always counts as handled. Only a parsed body whose name is
        // JOIN_FINISHED is forwarded, with the raw params string as the message.
        if ("postNotification".equals(action)) {
            Map<String, Object> data = null;
            try {
                data = JsonUtils.json2map(params);
            } catch (Exception e) {
                Logger2.e(TAG, e);
            }
            if (data != null) {
                String name = (String) data.get("name");
                if (!StringUtils2.isEmpty(name) && name.equals("JOIN_FINISHED")) {
                    postNotification("JOIN_FINISHED", params, data, callback);
                }
            }
            result = true;
        } else if ("getConnectionType".equals(action)){
            // The success payload is the JSON string from getConnectionType, for example
            // {"type":"wifi","isTurboMode":false}.
            callback.success(getConnectionType());
            result = true;
        } else if ("getNetworkType".equals(action)){
            WVResult r = new WVResult();
            r.addData("type", getNetworkType());
            callback.success(r);
            result = true;
        } else if ("isInSaveTrafficMode".equals(action)){
            WVResult r = new WVResult();
            // The flag is sent as the string "true" or "false", not as a JSON boolean as in
            // getConnectionType.
            r.addData("isTurboMode", String.valueOf(isInSaveTrafficMode()));
            callback.success(r);
            result = true;
        } else if ("hideRightButton".equals(action)) {
            hideRightButton(callback);
            result = true;
        } else if ("hideLeftButton".equals(action)) {
            hideLeftButton(callback);
            result = true;
        }else if ("showShareDialog".equals(action)) {
            showShareDialog(params,callback);
            result = true;
        } 
        else if ("showItemShareDialog".equals(action)) {
            showItemShareDialog(params,callback);
            result = true;
        } 
        else if ("setTitle".equals(action)) {
            setTitle(params,callback);
            result = true;
        }
        else if ("playAudio".equals(action)) {
            playAudio(params, callback);
            result = true;
        } else if ("showTitle".equals(action)) {
            showTitle(params, callback);
            result = true;
        } else if ("hideTitle".equals(action)) {
            hideTitle(params, callback);
            result = true;
        } else if ("openWindow".equals(action)) {
            openWindow(params, callback);
            result = true;
        } else if ("installApk".equals(action)) {
            // Uses the same result mapping as BaseNative: a true install gives INSTALL_SUCCESS,
            // and false gives an INSTALL_ERROR error.
            boolean success =  installApk(params, callback);
            WVResult r = new WVResult();
            if(success){
		r.setResult("INSTALL_SUCCESS");
		callback.success(r);
            }else{
		r.setResult("INSTALL_ERROR");
		callback.error(r);
            }
            result = true;
        } else if ("getAdultStatus".equals(action)){
            // The status is true only when SwitchConfig2.getQingQuEnable() is true and the cached
            // SETTING_QING_QU switch, which defaults to false, is also set. It is sent as a
            // string.
            boolean status = SwitchConfig2.getQingQuEnable() && JuApp.getApp().getCachedVariables().getSwitch("SETTING_QING_QU", false);
            WVResult r = new WVResult();
            r.addData("status", String.valueOf(status));
            callback.success(r);
            result = true;
        } else if ("clearWebCache".equals(action)){
            clearWebCache(callback);
            result = true;
        } else if ("setNavRightItem".equals(action)) {
            setNavRightItem(params, callback);
            result = true;
        } else if("setNavBackground".equals(action)){
            setNavBackground(params, callback);
            result = true;
        } else if("getSPDYStatus".equals(action)){
            getSPDYStatus(callback);
            result = true;
        } else if("setSPDYStatus".equals(action)){
            setSPDYStatus(callback);
            result = true;
        } else if("getHttpsStatus".equals(action)){
            getHttpsStatus(callback);
            result = true;
        } else if("setHttpsStatus".equals(action)){
            setHttpsStatus(callback);
            result = true;
        }
        
        // This stays false only for action names not matched above, telling the bridge that the
        // call was not handled here.
        return result;
    }

    /**
     * <pre>
     * 获取网络类型 如：wifi， 2g/3g ,
     * 并构建网络连接信息
     * 
     * @return {"type":"wifi", "isTurboMode":true}
     */
    @WindVaneInterface
    public String getConnectionType() {
        // Combines the two queries into a map and serialises it with fastjson, so isTurboMode
        // appears as a JSON boolean, for example {"type":"wifi","isTurboMode":true}.
        String type = getNetworkType();
        boolean isTurboMode = isInSaveTrafficMode();

        Map<String, Object> connectionInfo = new HashMap<String, Object>();
        connectionInfo.put("type", type);
        connectionInfo.put("isTurboMode", isTurboMode);
        return JSON.toJSONString(connectionInfo);
    }

    /**
     * <pre>
     * 获取网络类型 如：wifi， 2g/3g
     */
    @WindVaneInterface
    public String getNetworkType() {
        return NetworkUtil.getCurrentType().getType();
    }

    /**
     * <pre>
     * 是否开启省流量模式
     * 
     * @return true | false
     */
    @WindVaneInterface
    public boolean isInSaveTrafficMode() {
        return NetworkSettings.getInstance(AppContext.getApplication()).isInSaveTrafficMode();
    };

    public void hideRightButton(WVCallBackContext callback) {
        // Hiding is skipped when the host is not a JuActivity or has no action bar, but success is
        // still reported.
        if (mContext instanceof JuActivity) {
            if (((JuActivity) mContext).getJuActionBar() != null) {
                ((JuActivity) mContext).getJuActionBar().getRight().hide();
            }
        }
        callback.success();
    }

    public void hideLeftButton(WVCallBackContext callback) {
        // Mirrors hideRightButton for the left action bar slot, with the same skip rules and an
        // unconditional success.
        if (mContext instanceof JuActivity) {
            if (((JuActivity) mContext).getJuActionBar() != null) {
                ((JuActivity) mContext).getJuActionBar().getLeft().hide();
            }
        }
        callback.success();
    }
    public void showShareDialog(String params, WVCallBackContext callback) {
        // Parses a ShareInfo from params. A parse failure is logged and leaves mShareInfo null, in
        // which case no dialog opens and no callback is made.
        com.taobao.ju.android.h5.model.ShareInfo mShareInfo = null;
        try {
            mShareInfo = JsonUtils.json2pojo(params, com.taobao.ju.android.h5.model.ShareInfo.class);
        } catch (Exception e) {
            Logger2.e("JuWebViewFragment", "Error showItemShareDialog from jshandler.", e);
        }
        if (null != mShareInfo) {
            String imgData = mShareInfo.data;
            String type = mShareInfo.type;
            IILWMessage message = SelrovelAPI
                    .createLWMessage(mShareInfo.title, mShareInfo.text, mShareInfo.picUrl, mShareInfo.url);
            // Builds the texts for the plain share intent. The short form is subject, or title
            // when subject is empty. The long form is content, or else text followed by url when
            // url is non-empty; for example, empty content with text "Look " and url "u" gives
            // "Look u".
            String shortUrl = mShareInfo.subject;
            if (StringUtils2.isEmpty(shortUrl)) {
                shortUrl = mShareInfo.title;
            }
            String longUrl = mShareInfo.content;
            if (StringUtils2.isEmpty(longUrl)) {
                longUrl = mShareInfo.text + (StringUtils2.isEmpty(mShareInfo.url) ? "" : mShareInfo.url);
            }
            // Both degrade types fall back to 1 when the switch config has no value, and they are
            // passed to the dialog unchanged.
            int wxDegrade = SwitchConfig2.getInstance().getInt("WeiXinShareDegradeType", 1);
            int pyqDegrade = SwitchConfig2.getInstance().getInt("PYQShareDegradeType", 1);
            // The same url fills the three URL slots where showItemShareDialog passes separate
            // share, item and detail URLs.
            ShareDialog shareDlg = new ShareDialog((Activity) mContext, message,
                    ShareIntents.buildSimpleShareIntent(shortUrl, longUrl), true, mShareInfo.url,
                    mShareInfo.url, mShareInfo.url,
                    mShareInfo.title, mShareInfo.text, mShareInfo.picUrl, wxDegrade, pyqDegrade);
            // The base64 image data and its type from the request are set on the dialog before
            // show().
            shareDlg.setBase64Str(imgData);
            shareDlg.setDataType(type);
            shareDlg.show();
            callback.success();
        }
    }  
    public void showItemShareDialog(String params, WVCallBackContext callback) {
        DetailItemTO mItem = null;
        try {
            mItem = JsonUtils.json2pojo(params, DetailItemTO.class);
        } catch (Exception e) {
            Logger2.e("JuWebViewFragment", "Error showItemShareDialog from jshandler.", e);
        }
        if (null != mItem) {
        	// detailUrl is the fixed fallback built from the item id. url prefers the stored
        	// OtherItemDetailUrl template, with its placeholders filled from itemId and id.
        	String detailUrl = "https://detail.shop.example/home.htm?id=" + mItem.id;
        	String url = getShareUrl(detailUrl, "OtherItemDetailUrl", "" + mItem.itemId, "" + mItem.id);
            // The built-in call-app template is filled first and passed as the fallback for the
            // stored ItemDetailUrl template. As a result, shareUrl is never null.
            String shareUrl = getShareUrl(getUrl("https://share.shop.example/market/app/call-app-detail.php?item_id=${item_id}&id=${ju_id}",
                    "" + mItem.itemId, "" + mItem.id), "ItemDetailUrl", "" + mItem.itemId, "" + mItem.id);
        	IILWMessage message = SelrovelAPI.createLWMessage("我在手机商城上发现了一个宝贝", mItem.shortName, mItem.picUrl, url);
        	int wxDegrade = SwitchConfig2.getInstance().getInt("WeiXinShareDegradeType", 1);
        	int pyqDegrade = SwitchConfig2.getInstance().getInt("PYQShareDegradeType", 1);
        	ShareDialog shareDlg  = new ShareDialog((Activity) mContext, message,
        			ShareIntents.buildItemShareIntent(mItem.shortName, mItem.originalPrice, mItem.activityPrice, mItem.itemId, mItem.id, url),
        			true, shareUrl, url, detailUrl,
        			"我在手机商城上发现了一个宝贝", mItem.shortName, mItem.picUrl, wxDegrade, pyqDegrade);
        	shareDlg.show();
		}
        // Unlike showShareDialog, success is reported here even when params fail to parse and no
        // dialog appears.
        callback.success();
    }

    /**
     * Looks up a template by key in ShareUrlStore and fills its placeholders through getUrl. It
     * returns dUrl when the stored template is null or empty.
     */
    private String getShareUrl(String dUrl, String eUrl, String item_id, String id) {
        String url = ShareUrlStore.getInstance().getShareUrl(eUrl);
        url = getUrl(url, item_id, id);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return dUrl;
    }

    /**
     * Replaces every ${item_id} and ${ju_id}, each only when its first occurrence is past index 0.
     * For example, "p?item_id=${item_id}&id=${ju_id}" with "5" and "7" gives "p?item_id=5&id=7". A
     * null or empty url comes back unchanged.
     */
    private String getUrl(String url, String item_id, String id) {
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("${item_id}") > 0) {
                url = url.replace("${item_id}", item_id);
            }
            if (url.indexOf("${ju_id}") > 0) {
                url = url.replace("${ju_id}", id);
            }
        }
        return url;
    }
    
    public void setTitle(String params,WVCallBackContext callback) {
        
        if(!(mContext instanceof JuActivity)){
            return ;
        }
        String titleName = params;
        String subtitleName = null;
        String titleIcon = null;
        // params is either plain title text or a JSON object
        if(params.startsWith("{")){
            try{
                // On malformed JSON the exception is swallowed, and the raw params string, which
                // starts with "{", becomes the title text.
                JSONObject json = new JSONObject(params);
                titleName = json.optString("text");
                subtitleName = json.optString("subtitle");
                titleIcon = json.optString("image");
            }catch (JSONException e) {
            }
        }
        
        // optString returns an empty string for a missing image, so JSON without an image shows
        // the text. For plain text input titleIcon stays null, with the same effect.
        if(!TextUtils.isEmpty(titleIcon)){
            ((JuActivity) mContext).getJuActionBar().getCenter().setImageUrl(titleIcon);
        }else{
            ((JuActivity) mContext).getJuActionBar().getCenter().setText(titleName);
        }
        
        callback.success();
    }

    public void showTitle(String params, WVCallBackContext callback) {
        if(mContext != null && mContext instanceof JuActivity){
            JuActivity juActivity = (JuActivity)mContext;
            juActivity.showActionBar();;
        }
        callback.success();
    }
    
    public void hideTitle(String params, WVCallBackContext callback) {
        if(mContext != null && mContext instanceof JuActivity){
            JuActivity juActivity = (JuActivity)mContext;
            juActivity.hideActionBar();
        }
        callback.success();
    }
    
    /**
     * A JSON body with action "stop" only releases the player. Otherwise any current player is
     * released, and for a non-empty url a new one is prepared for that url with completion and
     * prepared listeners that receive this plugin.
     */
    public void playAudio(String params, WVCallBackContext callback) {
        String url = null;
        String action = null;
        try {
            JSONObject json = new JSONObject(params);
            action = json.optString("action");
            url = json.optString("url");
            if("stop".equals(action)){
                stopAudio(callback);
                return ;
            }
        } catch (JSONException e) {
            // Only unparseable JSON produces the HY_PARAM_ERR error result.
            WVResult r = new WVResult();
            r.setResult("HY_PARAM_ERR");
            callback.error(r);
            return;
        }
        
        // The old player is released before the url is checked, so a body without a url still
        // stops the current audio.
        if(null != mPlayer){
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        
        if(!TextUtils.isEmpty(url)){
            mPlayer = new MediaPlayer();
            //set up MediaPlayer 
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
            mPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
            
            // prepareAsync returns without waiting for preparation. An IOException from
            // setDataSource is ignored, and success is still reported.
            try {
                mPlayer.setDataSource(url);
                mPlayer.prepareAsync();
            } catch (IOException e) {
            } ;
            
            callback.success();
        }
    }
    
    public void clearWebCache(WVCallBackContext callback){
        // Evicts the shared web resource cache for the whole app, not only this page, then reports
        // success.
        WebResourceCacheManager.evictCache();
        callback.success();
    }
    
    public void stopAudio(WVCallBackContext callback){
        
        if(null != mPlayer){
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        
        callback.success();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Resumes a held player that is not currently playing. This pairs with onPause, which
        // pauses a playing one.
        if(null != mPlayer && !mPlayer.isPlaying()){
    mPlayer.start();
        }
    }
    
    @Override 
    public void onPause() {
        super.onPause();
        if(null != mPlayer && mPlayer.isPlaying()){
    mPlayer.pause();
        }
    }
    
    @Override
    public void onDestroy() {
        // Releases the player and clears mContext. After this, handlers that check mContext skip
        // their host work.
        if(null != mPlayer){
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        mContext = null;
    }
    
    /**
     * Uses the same parsing and navigation condition as BaseNative.openWindow, a non-empty url and
     * an attached web view.
     */
    private void openWindow(String params, WVCallBackContext callback) {
	    Map<String, Object> dataMap;
	    try {
		dataMap = JsonUtils.json2map(params);
	    } catch (Exception e) {
	        Logger2.e("BaseNative", "Error openWindow", e);
		return;
	    }
	    if (!StringUtils2.isEmpty((String) dataMap.get("url")) && mWebView != null) {
		JuNavigator.from(mContext).toUri((String) dataMap.get("url"));
	    }
	}
    
    /**
     * Follows the same rules as BaseNative.installApk, but the install goes through
     * AppDownloadManager instead of AppCenterManager.
     */
    private boolean installApk(String jsonData, WVCallBackContext callback) {
		Map<String, Object> dataMap = null;
		try {
			dataMap = JsonUtils.json2map(jsonData);
		} catch (Exception e) {
			Logger2.e("BaseNative", "Error installApk", e);
			return false;
		}
		if (StringUtils2.isEmpty((String) dataMap.get("packageName"))) {
			return false;
		} else {
			return new com.taobao.ju.android.silentdownload.appcenter.model.AppDownloadManager().install((String) dataMap.get("packageName"));
		}
	}
    
    /**
     *   {
     *   fontCode: "",
     *   eventName: "",
     *   type: ""
     *   }
     */
    private void setNavRightItem(String param, WVCallBackContext callback) {
        
        // The right item is set through the JuWindVaneFragment found by its TAG in the host's
        // support fragment manager. A host that isn't a FragmentActivity, a missing fragment, bad
        // JSON or any thrown exception all fall through to the error callback below.
        try {
            JSONObject json = new JSONObject(param);
            // Missing keys come back from optString as empty strings and are passed on unchanged.
            String fontcode = json.optString("fontCode");
            String eventName = json.optString("eventName");
            String type = json.optString("type");
            
            if(mContext instanceof FragmentActivity){
                JuWindVaneFragment fragment = (JuWindVaneFragment) ((FragmentActivity) mContext).getSupportFragmentManager().findFragmentByTag(JuWindVaneFragment.TAG);
                if (null != fragment) {
                    fragment.wvActionBarManager.setNavRightItem(fontcode, eventName, type);
                    callback.success();
                    return;
                }
            }
        } catch (Exception e) {
        }
        
        callback.error();
        
    }
    
    private void setNavBackground(String params, WVCallBackContext callback) {
        try {
            JuActionBar actionbar = null;
            
            // Without a JuActivity host that has an action bar, the call fails with the message
            // "no actionbar" before params are parsed.
            if(mContext != null && mContext instanceof JuActivity){
                JuActivity juActivity = (JuActivity)mContext;
                actionbar = juActivity.getJuActionBar();
            }
            
            if(actionbar == null){
                callback.error("no actionbar");
                return ;
            }
            JSONObject json = new JSONObject(params);
            String color = json.optString("color");
            String image = json.optString("image");
            
            // An image URL, if present, takes priority over the color. It is loaded through
            // JuImageView with ActionBarImageLoadCallback, and success is reported as soon as the
            // load is requested.
            if(TextUtils.isEmpty(image)){
                // Color.parseColor takes forms such as "#RRGGBB" or a color name. A missing or
                // unparseable color throws, and the exception becomes the error callback below.
                actionbar.setBackgroundColor(Color.parseColor(color));
            }else{
                JuImageView.loadDrawableByUrl(mContext, image, new ActionBarImageLoadCallback(this, actionbar));
            }
            callback.success();
        } catch (Exception e) {
            callback.error();
        }
        
    }
    
    

    public void getSPDYStatus(WVCallBackContext callback){
        Map<String, Boolean> dataMap = new HashMap<String, Boolean>();
        // Reports the current LocalConfig.enableSpdy value under the key isDemoting, for example
        // {"isDemoting":true}.
        dataMap.put("isDemoting", LocalConfig.getInstance().enableSpdy);
         
         JSONObject json = new JSONObject(dataMap);
         WVResult result = new WVResult();
         result.setData(json);
         callback.success(result);
    }

    public void setSPDYStatus(WVCallBackContext callback){
        // Toggles the shared flag for the whole process, then replies with the new value through
        // getSPDYStatus.
        LocalConfig.getInstance().enableSpdy = !LocalConfig.getInstance().enableSpdy;
        getSPDYStatus(callback);
    }

    public void getHttpsStatus(WVCallBackContext callback){
        WVResult result = new WVResult();
        Map<String, Boolean> dataMap = new HashMap<String,Boolean>();
        boolean enableSsl = LocalConfig.getInstance().enableSsl;
        // Uses the same reply shape as getSPDYStatus, with the key isDemoting carrying the current
        // enableSsl value.
        dataMap.put("isDemoting",enableSsl);
        JSONObject json = new JSONObject(dataMap);
        result.setData(json);
        callback.success(result);
    }

    public void setHttpsStatus(WVCallBackContext callback){
        // Toggling is allowed only when a web view is attached and WVServerConfig.isTrustedUrl
        // returns true for its current URL. Any other case gets an error and leaves the flag
        // unchanged.
        if (mWebView == null || !WVServerConfig.isTrustedUrl(mWebView.getUrl())) {
            callback.error();
            return;
        }
        LocalConfig.getInstance().enableSsl = !LocalConfig.getInstance().enableSsl;
        getHttpsStatus(callback);
    }

}
