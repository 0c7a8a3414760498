/*
 * Exposes native app features to pages running in the app's web container through a JS bridge
 * plugin. execute receives an action name and a parameter string (usually JSON), dispatches to the
 * matching handler, and most handlers answer the page through the WVCallBackContext with success
 * or error. Handlers work on the hosting Activity held in the inherited mContext: action-bar
 * buttons, title and background, share dialogs, navigation, and finishing the activity with a join
 * result. One MediaPlayer field is shared by playAudio, stopAudio and the lifecycle callbacks
 * onResume, onPause and onDestroy, which resume, pause and release it. The SPDY and HTTPS actions
 * flip flags on the LocalConfig singleton and then reply with the new value.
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
import com.taobao.ju.android.h5.model.ShareData;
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

/**
 * Bridge plugin whose handlers depend on mContext and mWebView, which are inherited from
 * WVApiPlugin rather than declared here.
 */
public class JHSNative extends WVApiPlugin
{
	/**
	 * Evaluates to "JHSNative" and is used as the log tag when a parameter string fails to parse.
	 */
	private static final String TAG = JHSNative.class.getSimpleName();
    /**
     * Holds at most one player at a time and is null when nothing is loaded; every path that stops
     * and releases the player also sets this to null, so the later null checks skip a released
     * player.
     */
    MediaPlayer mPlayer;

    /**
     * Walks map.data.data.model. When a model is found, it builds a result Intent carrying the raw
     * JSON string as "content" plus joinType, resultCode and the URL-decoded key, sets it as
     * RESULT_OK and finishes the host Activity, so the screen that started it gets the join
     * outcome. For example, a model key of "a%20b" arrives as "a b". context.success() runs after
     * the lookups whether or not a model was found.
     */
    public final void postNotification(String msg, String data, Map<String, Object> map, WVCallBackContext context)
    {
        if("JOIN_FINISHED".equals(msg))
        {
        	Map<String, Object> notificationData = null;
            // Each nesting level is checked for null, so a payload missing "data", the inner
            // "data" or "model" simply skips the result intent.
            Map outter = (Map) map.get("data");
            if (outter != null)
            {
            	Map inner = (Map)outter.get("data");
            	if(inner != null)
            	{
            		notificationData = (Map) inner.get("model");
            	}
                if(notificationData != null)
                {
	                Intent intent = new Intent();
	                intent.putExtra("content", data);
	                intent.putExtra("joinType", (String)notificationData.get("joinType"));
	                intent.putExtra("resultCode", (String)notificationData.get("resultCode"));
	                // The key is decoded only when it is non-empty; if decoding throws, the error
	                // is logged and the intent is still delivered, just without the "key" extra.
	                if(!StringUtils.isEmpty((String)notificationData.get("key")))
		            {
		            	try {
		            		intent.putExtra("key", URLDecoder.decode((String)notificationData.get("key")));
		            	} catch (Exception e) {
		            		Logger.e(TAG, e);
		            	}
					}
	                ((Activity)mContext).setResult(Activity.RESULT_OK, intent);
	                ((Activity) mContext).finish();
                }
            }
        }
        context.success();
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext)
    {
        // Before any action runs, the current callback is handed to the hosting
        // JuWindVaneActivity, when that is the host.
        if (mContext instanceof JuWindVaneActivity)
        {
            ((JuWindVaneActivity) mContext).setCallBack(callbackContext);
        }
        // The params string is parsed into a map and only name "JOIN_FINISHED" is forwarded, along
        // with the raw params string; a parse failure is logged and leaves dat null. With any
        // other name, no callback reply is sent, but the action is still reported as handled.
        if ("postNotification".equals(action))
        {
            Map<String, Object> dat = null;
            try
            {
                dat = JsonUtils.json2map(params);
            }
            catch (Exception e)
            {
                Logger.e(TAG, e);
            }
            if (dat != null)
            {
                String name = (String) dat.get("name");
                if (!StringUtils.isEmpty(name))
                {
                    if (name.equals("JOIN_FINISHED"))
                    {
                        postNotification("JOIN_FINISHED", params, dat, callbackContext);
                    }
                }
            }
            return true;
        }
        else if ("getConnectionType".equals(action))
        {
            // Replies with a JSON string holding "type" from getNetworkType and "isTurboMode",
            // which is true whenever the device is not on Wi-Fi.
            callbackContext.success(getConnectionType());
            return true;
        }
        else if ("getNetworkType".equals(action))
        {
            // Same network type as getConnectionType, but wrapped in a WVResult under the key
            // "type".
            WVResult result = new WVResult();
            result.addData("type", getNetworkType());
            callbackContext.success(result);
            return true;
        }
        else if ("isInSaveTrafficMode".equals(action))
        {
            return true;
        }
        else if ("hideRightButton".equals(action))
        {
            hideRightButton(callbackContext);
            return true;
        }
        else if ("hideLeftButton".equals(action))
        {
            hideLeftButton(callbackContext);
            return true;
        }
        else if ("showShareDialog".equals(action))
        {
            showShareDialog(params, callbackContext);
            return true;
        }
        else if ("showItemShareDialog".equals(action))
        {
            showItemShareDialog(params, callbackContext);
            return true;
        }
        else if ("setTitle".equals(action))
        {
            setTitle(params, callbackContext);
            return true;
        }
        else if ("playAudio".equals(action))
        {
            playAudio(params, callbackContext);
            return true;
        }
        else if ("showTitle".equals(action))
        {
            showTitle(params, callbackContext);
            return true;
        }
        else if ("hideTitle".equals(action))
        {
            hideTitle(params, callbackContext);
            return false;
        }

        else if ("openWindow".equals(action))
        {
            openWindow(params, callbackContext);
            return true;
        }
        else if ("installApk".equals(action))
        {
            // installApk's boolean becomes the result string: true sends INSTALL_SUCCESS through
            // success, false sends INSTALL_ERROR through error.
            boolean ret = installApk(params, callbackContext);
            WVResult result = new WVResult();
            if (ret)
            {
                result.setResult("INSTALL_SUCCESS");
                callbackContext.success(result);
            }
            else
            {
                result.setResult("INSTALL_ERROR");
                callbackContext.error(result);
            }
            return true;
        }
        else if ("getAdultStatus".equals(action))
        {
            // status is the string "true" only when the SwitchConfig2 flag is on and the
            // SETTING_QING_QU switch stored in AppState is on; the stored switch defaults to false
            // when it has never been set.
            boolean switchVal = SwitchConfig2.getQingQuEnable() && AppState.getInstance(AppHolder.getApplication()).getSwitch("SETTING_QING_QU", false);

            WVResult result = new WVResult();
            result.addData("status", String.valueOf(switchVal));
            callbackContext.success(result);
            return true;
        }
        else if ("clearWebCache".equals(action))
        {
            clearWebCache(callbackContext);
            return true;
        }
        else if ("setNavRightItem".equals(action))
        {
            setNavRightItem(params, callbackContext);
            return true;
        }
        else if ("setNavBackground".equals(action))
        {
            setNavBackground(params, callbackContext);
            return true;
        }
        else if ("getSPDYStatus".equals(action))
        {
            getSPDYStatus(callbackContext);
            return true;
        }
        else if ("setSPDYStatus".equals(action))
        {
            setSPDYStatus(callbackContext);
            return true;
        }
        else if ("getHttpsStatus".equals(action))
        {
            getHttpsStatus(callbackContext);
            return true;
        }
        else if ("setHttpsStatus".equals(action))
        {
            setHttpsStatus(callbackContext);
            return true;
        }
        else if ("ut2001".equals(action))
        {
            // The params are parsed as tracking attributes for the current page; if parsing fails,
            // attributes stays null and is still passed to updatePageProps.
            Map attributes = null;
            try
            {
                attributes = JsonUtils.json2map(params);
            }
            catch (Exception e)
            {
                Logger.e(TAG, e);
            }
            updatePageProps(attributes);
            return false;
        }
        return false;
    }

    /**
     * Combines the network type and the save-traffic flag and serialises them with fastjson, so
     * the page receives a plain JSON string rather than a WVResult.
     */
    @WindVaneInterface
    public String getConnectionType()
    {
        String type = getNetworkType();
        boolean isInSaveTrafficMode = isInSaveTrafficMode();
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("isTurboMode", isInSaveTrafficMode);
        return JSON.toJSONString(map);
    }

    @WindVaneInterface
    public String getNetworkType()
    {
        return NetworkUtil.getCurrentType().getType();
    }

    /**
     * Any connection that is not Wi-Fi counts as save-traffic mode, including the case with no
     * connection at all.
     */
    @WindVaneInterface
    public boolean isInSaveTrafficMode()
    {
        return !NetworkUtil.isWifi();
    }

    public void hideRightButton(WVCallBackContext callbackContext)
    {
        // The button is hidden only when the host is a JuActivity that has an action bar; the page
        // gets success either way.
        if (mContext instanceof JuActivity && null != ((JuActivity) mContext).getJuActionBar())
        {
            ((JuActivity) mContext).getJuActionBar().getRight().hide();
        }
        callbackContext.success();
    }

    public void hideLeftButton(WVCallBackContext callbackContext)
    {
        // Same guard as hideRightButton, applied to the left slot of the action bar.
        if (mContext instanceof JuActivity && null != ((JuActivity) mContext).getJuActionBar())
        {
            ((JuActivity) mContext).getJuActionBar().getLeft().hide();
        }
        callbackContext.success();
    }

    /**
     * Parses ShareData from params and opens a share sheet for the title, text, picture and URL it
     * carries. No callback reply is sent. The optional data field supplies the picture for the
     * chat share target: with type "url" it is used as a picture URL, and with any other non-empty
     * type it is decoded as base64 into a bitmap.
     */
    public void showShareDialog(String params, WVCallBackContext callbackContext)
    {
        ShareData shareParams = null;
        try
        {
            shareParams = JsonUtils.json2pojo(params, ShareData.class);
        }
        catch (Exception e)
        {
            Logger.e("JuWebViewFragment", "Error showItemShareDialog from jshandler.", e);
        }
        if (shareParams != null)
        {
            String base64 = shareParams.data;
            String type = shareParams.type;

            // The cast requires mContext to be an Activity.
            final ShareContent shareContent = new ShareContent((Activity) mContext,shareParams.title, shareParams.text,shareParams.picUrl, shareParams.url,R.drawable.jhs_icon);
            if (!TextUtils.isEmpty(type) && "url".equals(type) && !TextUtils.isEmpty(base64))
            {
                shareContent.weiXinSharePicUrl = base64;
            }
            else if (!TextUtils.isEmpty(type) && !"url".equals(type) && !TextUtils.isEmpty(base64))
            {
                // Any data-URI prefix is cut off at "base64,", so "data:image/png;base64,AAAA"
                // becomes "AAAA"; a string without that marker is decoded as it stands.
                String data = base64.contains("base64,") ? base64.substring(base64.indexOf("base64,") + "base64,".length()) : base64;
                shareContent.weiXinSharePicBitmap = ShareBitmapUtils.Base64ToBitmap(data.getBytes());
            }

            ShareView share = new ShareView(shareContent, true);
            // The listener receives the chosen target's string value. Each if compares it with one
            // ShareTargetType value, runs the matching ShareHelper call and then records a
            // tracking event labelled with that target's display name. A null or empty value does
            // nothing.
            share.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {
                @Override
                public void onSuccess(Context context, String sharTargetType) {
                    if (null != sharTargetType && !TextUtils.isEmpty(sharTargetType)) {
                        if (sharTargetType.equals(ShareTargetType.Share2JuKouLing.getValue())) {
                            // The pass-phrase target builds a TaoKouLingBusiness around the same
                            // share content and asks it to generate the phrase before the tracking
                            // event is sent.
                            TaoKouLingBusiness mTaoKouLingBusiness = new TaoKouLingBusiness(context, null, shareContent);
                            mTaoKouLingBusiness.generateTaoKouling(context);
                            ShareHelper.JUTShare("聚口令", context, shareContent);
                        }
                        if (sharTargetType.equals(ShareTargetType.Share2Message.getValue())) {
                            ShareHelper.shareToMessage(shareContent, context);
                            ShareHelper.JUTShare("短信", context, shareContent);
                        }
                        if (sharTargetType.equals(ShareTargetType.Share2QRCode.getValue())) {
                            ShareHelper.shareToQrcode(shareContent, context);
                            ShareHelper.JUTShare("二维码", context, shareContent);
                        }
                        if (sharTargetType.equals(ShareTargetType.Share2Copy.getValue())) {
                            ShareHelper.shareToClipbord(shareContent, context);
                            ShareHelper.JUTShare("复制", context, shareContent);
                        }

                        if (sharTargetType.equals(ShareTargetType.Share2Other.getValue())) {
                            ShareHelper.shareToMore(shareContent, context);
                            ShareHelper.JUTShare("更多", context, shareContent);
                        }
                        if (sharTargetType.equals(ShareTargetType.Share2Weixin.getValue())) {
                            ShareHelper.shareToWeixin(context, shareContent, false);
                            ShareHelper.JUTShare("微信", context, shareContent);
                        }
                        if (sharTargetType.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                            ShareHelper.shareToWeixin(context, shareContent, true);
                            ShareHelper.JUTShare("朋友圈", context, shareContent);
                        }
                        if (sharTargetType.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                            ShareHelper.shareToWeibo(shareContent, context);
                            ShareHelper.JUTShare("微博", context, shareContent);
                        }
                        if (sharTargetType.equals(ShareTargetType.Share2ALiPay.getValue())) {
                            ShareHelper.shareToZhiFuPay(shareContent, context);
                            ShareHelper.JUTShare("支付宝", context, shareContent);
                        }

                        if (sharTargetType.equals(ShareTargetType.Share2Dingding.getValue())) {
                            ShareHelper.shareToDingding(shareContent, context);
                            ShareHelper.JUTShare("钉钉", context, shareContent);
                        }

                    }
                }
            });
            share.show();
        }
    }

    /**
     * Parses a DetailItemTO and opens a share sheet for that item with a fixed title, the item's
     * shortName and picUrl, and a URL from getShareUrl. Nothing happens when parsing fails, and no
     * callback reply is sent.
     */
    public void showItemShareDialog(final String data, final WVCallBackContext callbackContext)
    {
        DetailItemTO itemTO = null;
        try
        {
            itemTO = JsonUtils.json2pojo(data, DetailItemTO.class);
        }
        catch (Exception e)
        {
            Logger.e("JuWebViewFragment", "Error showItemShareDialog from jshandler.", e);
        }

        if (itemTO != null)
        {
            // This template is only the fallback; getUrl substitutes ${item_id} and ${ju_id} into
            // it.
            String shareUrl = "http://nmi.deals.example/market/item/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}";
            // The default URL is filled in first. getShareUrl then prefers the URL configured
            // under "ItemDetailUrl", after the same substitution. For example, itemId 123 and id
            // 45 give a default ending in item_id=123&id=45. The "" + concatenation turns the
            // fields into strings.
            shareUrl = getShareUrl(getUrl(shareUrl, "" + itemTO.itemId, "" + itemTO.id), "ItemDetailUrl", "" + itemTO.itemId, "" + itemTO.id);
            ShareContent shareContent = new ShareContent((Activity) mContext,"我在手机好物集上发现了一个宝贝",itemTO.shortName,itemTO.picUrl,shareUrl,R.drawable.jhs_icon);
            new ShareView(shareContent, true).show();
        }

    }

    /**
     * Looks up the configured URL for the key, fills in its placeholders, and falls back to
     * defaultUrl when the lookup result is null or empty.
     */
    private String getShareUrl(String defaultUrl, String key, String itemId, String juId)
    {
        String ret = ShareUrlManager.getInstance().getShareUrl(key);
        ret = getUrl(ret, itemId, juId);
        ret = TextUtils.isEmpty(ret) ? defaultUrl : ret;
        return ret;
    }

    /**
     * Replaces each placeholder when its indexOf test on the original string passes; a null or
     * empty baseUrl is returned unchanged.
     */
    private String getUrl(String baseUrl, String itemId, String juId)
    {
        String ret = baseUrl;
        if (!TextUtils.isEmpty(ret))
        {
            if (ret.indexOf("${item_id}") > 0)
            {
                baseUrl = baseUrl.replace("${item_id}", itemId);
            }
            if (ret.indexOf("${ju_id}") > 0)
            {
                baseUrl = baseUrl.replace("${ju_id}", juId);
            }
        }
        return baseUrl;
    }

    /**
     * The parameter is either plain title text or a JSON object whose "text" and "image" fields
     * are read. A non-empty image is shown in the centre slot in place of text. For example,
     * {"text":"Sale"} shows "Sale". If the host is not a JuActivity, the method returns without
     * sending any callback.
     */
    public void setTitle(String title, WVCallBackContext callbackContext)
    {
        if (!(mContext instanceof JuActivity))
        {
            return;
        }
        String image = null;
        // If a string starting with "{" does not parse, the JSONException is swallowed and the raw
        // string is shown as the title.
        if (title.startsWith("{"))
        {
            try
            {
                JSONObject jobj = new JSONObject(title);
                title = jobj.optString("text");
                String subtitle = jobj.optString("subtitle");
                image = jobj.optString("image");
            }
            catch (JSONException e)
            {
            }
        }

        if (!TextUtils.isEmpty(image))
        {
            ((JuActivity) mContext).getJuActionBar().getCenter().setImageUrl(image).showImage();
        }
        else
        {
            ((JuActivity) mContext).getJuActionBar().getCenter().setText(title);
        }
        callbackContext.success();
    }

    public void showTitle(String title, WVCallBackContext callbackContext)
    {
        // The check shows the action bar only on JuActivity hosts, and success is sent either way;
        // hideTitle does the same with hideActionBar.
        if (mContext != null && mContext instanceof JuActivity)
        {
            ((JuActivity) mContext).showActionBar();
        }
        callbackContext.success();
    }

    public void hideTitle(String title, WVCallBackContext callbackContext)
    {
        if (mContext != null && mContext instanceof JuActivity)
        {
            ((JuActivity) mContext).hideActionBar();
        }
        callbackContext.success();
    }

    /**
     * Reads "action" and "url" from the JSON params. "stop" releases the player through stopAudio.
     * Otherwise any current player is stopped and released before a new one is created for the
     * url. Malformed JSON answers with error HY_PARAM_ERR. An empty url only stops the old player
     * and sends no reply.
     */
    public void playAudio(String json, WVCallBackContext callbackContext)
    {
        // Declared outside the try so it can be read after it; the catch always returns, so url is
        // definitely assigned when it is read.
        final String url;
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            String action = jsonObject.optString("action");
            url = jsonObject.optString("url");

            if ("stop".equals(action))
            {
                stopAudio(callbackContext);
                return;
            }
        }
        catch (JSONException e)
        {
            WVResult result = new WVResult();
            result.setResult("HY_PARAM_ERR");
            callbackContext.error(result);
            return;
        }
        // Releasing the previous player first keeps only one player alive, so a second playAudio
        // replaces the first sound instead of overlapping it.
        if (null != mPlayer)
        {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (!TextUtils.isEmpty(url))
        {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // On completion the current player is stopped, released and set to null, so onResume
            // does not restart a finished clip and the next playAudio starts fresh.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    if (JHSNative.this.mPlayer != null)
                    {
                        JHSNative.this.mPlayer.stop();
                        JHSNative.this.mPlayer.release();
                        JHSNative.this.mPlayer = null;
                    }
                }
            });
            // Playback starts only when prepareAsync finishes; the null check skips start if the
            // field was cleared in the meantime.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp)
                {
                    if (null != JHSNative.this.mPlayer)
                    {
                        JHSNative.this.mPlayer.start();
                    }
                }
            });
            try
            {
                mPlayer.setDataSource(url);
                mPlayer.prepareAsync();
            }
            catch (IOException e)
            {
            }
            // Success is sent as soon as preparation is requested, before any sound plays and
            // whether or not setDataSource succeeded.
            callbackContext.success();
        }
    }

    public void clearWebCache(WVCallBackContext callbackContext)
    {
        // Evicts the shared web resource cache held by WebResourceCacheManager, then replies
        // success.
        WebResourceCacheManager.evictCache();
        callbackContext.success();
    }

    /**
     * Also used by playAudio for the "stop" action; it replies success even when no player exists.
     */
    public void stopAudio(WVCallBackContext callbackContext)
    {
        if (null != mPlayer)
        {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        callbackContext.success();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resumes a player that onPause paused, continuing from where it stopped.
        if (null != mPlayer)
        {
            if (!mPlayer.isPlaying())
            {
                mPlayer.start();
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pausing rather than stopping keeps the player prepared, so onResume can call start
        // again.
        if (null != mPlayer)
        {
            if (mPlayer.isPlaying())
            {
                mPlayer.pause();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // The player is released and the activity reference is dropped so the plugin no longer
        // holds the host after destruction.
        if (mPlayer != null)
        {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        mContext = null;
    }

    /**
     * Parses the params and, when a non-empty "url" is present and a web view is attached, routes
     * it through JuNavigator from the current context. No callback reply is sent; a parse failure
     * is logged and the method returns.
     */
    private void openWindow(String data, WVCallBackContext callbackContext)
    {
        Map<String, Object> map = null;
        try
        {
            map = JsonUtils.json2map(data);
        }
        catch (Exception e)
        {
            Logger.e("BaseNative", "Error openWindow", e);
            return;
        }
        if (!StringUtils.isEmpty((String) map.get("url")))
        {
            if (null != mWebView)
            {
                JuNavigator.from(mContext).toUri((String) map.get("url"));
            }
        }
    }

    /**
     * Returns false when parsing fails or packageName is empty; otherwise it returns whatever
     * AppCenterManager.install reports for that package.
     */
    private boolean installApk(String data, WVCallBackContext callbackContext)
    {
        Map<String, Object> map = null;
        try
        {
            map = JsonUtils.json2map(data);
        }
        catch (Exception e)
        {
            Logger.e("BaseNative", "Error installApk", e);
            return false;
        }
        if (StringUtils.isEmpty((String) map.get("packageName")))
        {
            return false;
        }

        AppCenterManager manager = new AppCenterManager();
        return manager.install((String) map.get("packageName"));
    }

    /**
     * Reads fontCode, eventName and type, then looks up the JuWindVaneFragment by its TAG in the
     * host FragmentActivity and passes them to its action-bar manager. Success is sent only when
     * the fragment is found. A parse failure, a host that is not a FragmentActivity, or a missing
     * fragment all fall through to error.
     */
    private void setNavRightItem(String data, WVCallBackContext callbackContext)
    {
        JSONObject jsonObject = null;
        try
        {
            jsonObject = new JSONObject(data);
            String fontCode = jsonObject.optString("fontCode");
            String eventName = jsonObject.optString("eventName");
            String type = jsonObject.optString("type");

            if (this.mContext instanceof FragmentActivity)
            {
                JuWindVaneFragment fragment = (JuWindVaneFragment) ((FragmentActivity) this.mContext).getSupportFragmentManager().findFragmentByTag(JuWindVaneFragment.TAG);
                if (fragment != null)
                {
                    fragment.wvActionBarManager.setNavRightItem(fontCode, eventName, type);
                    callbackContext.success();
                    return;
                }
            }
        }
        catch (Exception e)
        {}
        callbackContext.error();
    }

    /**
     * Sets the action-bar background from "color" when "image" is empty, otherwise from an image
     * loaded asynchronously by URL. A host without an action bar gets error "no actionbar".
     */
    private void setNavBackground(String data, WVCallBackContext callbackContext)
    {
        try
        {
            ActionBarHelper mActionBar = null;
            if (null != mContext && mContext instanceof JuActivity)
            {
                mActionBar = ((JuActivity) mContext).getJuActionBar();
            }
            if (null == mActionBar)
            {
                callbackContext.error("no actionbar");
            }
            else
            {
                JSONObject jsonObject = new JSONObject(data);
                String color = jsonObject.optString("color");
                String image = jsonObject.optString("image");
                if (TextUtils.isEmpty(image))
                {
                    // Color.parseColor accepts forms such as "#FF5000"; an empty or invalid color
                    // throws, and the outer catch turns that into an error reply.
                    mActionBar.setBackgroundColor(Color.parseColor(color));
                }
                else
                {
                    final ActionBarHelper actionBar = mActionBar;
                    // The drawable is applied only when the load callback fires, while success
                    // below is sent right after the load is requested.
                    JuImageView.loadDrawableByUrl(mContext, image, new JuBaseImageView.LoadCallback() {

                        @Override
                        public void onLoadResult(Drawable drawable)
                        {
                            int mWidth = actionBar.getActionBarView().getWidth();
                            int mHeight = actionBar.getActionBarView().getHeight();
                            actionBar.setBackgroundDrawable(drawable);
                        }
                    });
                }
                callbackContext.success();
            }
        }
        catch (Exception e)
        {
            callbackContext.error();
        }
    }

    public void updatePageProps(Map<String, String> map)
    {
        // Page properties go to JuUserTrack only for JuActivity hosts; otherwise they are dropped
        // silently.
        if (mContext != null && mContext instanceof JuActivity)
        {
            JuUserTrack.update((JuActivity) mContext, map);
        }
    }

    /**
     * 获取SPDY降级状态
     * 
     * @param callbackContext
     */
    public void getSPDYStatus(WVCallBackContext callbackContext)
    {
        // Replies with a JSON object {"isDemoting": value}, where value is the current
        // LocalConfig.enableSpdy flag.
        Map<String, Object> cache = new HashMap<>();
        cache.put("isDemoting", LocalConfig.getInstance().enableSpdy);
        JSONObject cacheJson = new JSONObject(cache);
        WVResult result = new WVResult();
        result.setData(cacheJson);
        callbackContext.success(result);
    }

    /**
     * 切换SPDY降级状态
     * 
     * @param callbackContext
     */
    public void setSPDYStatus(WVCallBackContext callbackContext)
    {
        // Inverts the flag on the LocalConfig singleton, then reuses getSPDYStatus so the reply
        // carries the value after the toggle.
        LocalConfig.getInstance().enableSpdy = !LocalConfig.getInstance().enableSpdy;
        getSPDYStatus(callbackContext);
    }

    /**
     * 获取Https降级状态
     * 
     * @param callbackContext
     */
    public void getHttpsStatus(WVCallBackContext callbackContext)
    {
        // Same reply shape as getSPDYStatus, filled from LocalConfig.enableSsl.
        WVResult r = new WVResult();
        Map<String, Object> cache = new HashMap<>();
        cache.put("isDemoting", LocalConfig.getInstance().enableSsl);
        JSONObject cacheJson = new JSONObject(cache);
        r.setData(cacheJson);
        callbackContext.success(r);
    }

    /**
     * 切换Https降级状态
     * 
     * @param callbackContext
     */
    public void setHttpsStatus(WVCallBackContext callbackContext)
    {
        // The flag is toggled only when a web view exists and WVServerConfig accepts its current
        // URL; otherwise the page gets an error and the flag is left unchanged.
        if (mWebView == null || !WVServerConfig.isTrustedUrl(mWebView.getUrl()))
        {
            callbackContext.error();
            return;
        }
        // As with SPDY, the reply comes from getHttpsStatus after the toggle, so it reports the
        // new value.
        LocalConfig.getInstance().enableSsl = !LocalConfig.getInstance().enableSsl;
        getHttpsStatus(callbackContext);
    }
}
