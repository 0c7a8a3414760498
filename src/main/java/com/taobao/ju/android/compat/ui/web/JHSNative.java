/*
 * Bridges JavaScript calls from a WindVane web page to native behavior of the hosting Activity.
 * execute matches each action name to one handler. The network queries answer through the callback
 * context. The other handlers act on the Activity: finishing it with a join result, starting a
 * page on the UI thread, hiding action-bar buttons, opening share dialogs, or storing anchor data
 * in a static field of JuWindVaneFragment. Handlers that parse params do nothing further when
 * parsing yields null.
 */
package com.taobao.ju.android.compat.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.WindVaneInterface;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.akita.a.d;
import com.alibaba.fastjson.JSON;
import com.selrovel.openapi.message.IILWMessage;
import com.taobao.ju.android.compat.activity.JuActivity;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.JuWindVaneFragment;
import com.taobao.ju.android.compat.util.share.ShareIntents;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.jusdk.base.json.JsonUtil;
import com.taobao.jusdk.selrovel.SelrovelMessages;
import com.taobao.jusdk.model.detail.DetailItemTO;
import com.taobao.jusdk.ui.ShareDialog;
import com.taobao.jusdk.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class JHSNative extends WVApiPlugin {

    WebView mWebView;
    /**
     * Host Activity whose result, finish, UI thread, action bar and dialogs the handlers use; it
     * is fixed at construction.
     */
    Activity mActivity;


    public JHSNative(Activity activity, WebView webView){
        mActivity = activity;
        mWebView = webView;
    }

    /**
     * Reads the model at map.data.data.model. For example,
     * {"name":"JOIN_FINISHED","data":{"data":{"model":{...}}}} reaches it, and any missing level
     * leaves model null so nothing happens. When a model is found, the raw JSON string and the
     * model's fields are returned to the caller, and the Activity is finished.
     */
    @WindVaneInterface
    public final void postNotification(String name, String json, final Map map){
        if("JOIN_FINISHED".equals(name)){
            // 参团成功
            Map dataMap = (Map)((Map)map.get("data")) ;
            Map data = null;
            if(dataMap != null){
                data = (Map) dataMap.get("data");
            }
            Map model = null;
            if(data != null){
                model = (Map) data.get("model");
            }

            // 解析数据
            if(model != null){
                // 参团成功
                Intent i = new Intent();
                // The caller receives the whole unparsed payload as well as the picked fields.
                i.putExtra("content", json);
                i.putExtra("joinType", (String)model.get("joinType"));
                i.putExtra("resultCode", (String)model.get("resultCode"));
                // key is put only when non-empty and is URL-decoded first, so "a%3Db" arrives as
                // "a=b" and '+' becomes a space.
                if(!StringUtil.isEmpty((String)model.get("key"))){
                    i.putExtra("key", java.net.URLDecoder.decode((String)model.get("key"))  );
                }
                mActivity.setResult(Activity.RESULT_OK, i);
                mActivity.finish();
                return;
            }
        }
    }

    /**
     * Dispatches on the action name. Every path returns true, including unknown actions and
     * postNotification payloads that fail to parse or carry another name, so the bridge always
     * reports the call as handled.
     */
    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if("postNotification".equals(action)){
            Map json = null;
            try {
                // Parse failures are caught and leave json null, which skips the notification.
                json = JsonUtil.json2map(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(json != null){
                String name = (String) json.get("name");
                if(!StringUtil.isEmpty(name)){
                    if(name.equals("JOIN_FINISHED")) {
                        // 参团成功
                        postNotification("JOIN_FINISHED", params, json);
                        return true;
                    }
                }
            }
        }else if("getConnectionType".equals(action)) {
            callbackContext.success(getConnectionType());
            return true;
        }else if("getNetworkType".equals(action)){
            WVResult r = new WVResult();
            r.addData("type", getNetworkType());
            callbackContext.success(r);
            return true;
        }else if("isInSaveTrafficMode".equals(action)){
            WVResult r = new WVResult();
            // Unlike getConnectionType, which puts a boolean into its JSON, this action sends
            // isTurboMode as the string "true" or "false".
            r.addData("isTurboMode", String.valueOf(isInSaveTrafficMode()));
            callbackContext.success(r);
            return true;
        }else if("startPage".equals(action)){
            startPage(params);
            return true;
        }else if("hideRightButton".equals(action)){
            hideRightButton();
            return true;
        }else if("hideLeftButton".equals(action)){
            hideLeftButton();
            return true;
        }else if("showShareDialog".equals(action)){
            showShareDialog(params);
            return true;
        }else if("showItemShareDialog".equals(action)){
            showItemShareDialog(params);
            return true;
        }else if("setAnchorData".equals(action)){
            setAnchorData(params);
            return true;
        }
        return true;
    }

    /**
     * 获得网络链接类型
     */
    @WindVaneInterface
    public String getConnectionType(){
        // Combines the two single-value queries into one JSON string such as
        // {"type":...,"isTurboMode":true}.
        String type = getNetworkType();
        boolean cachedVariables = isInSaveTrafficMode();
        Map<String,Object> result = new HashMap<String, Object>();
        result.put("type", type);
        result.put("isTurboMode", cachedVariables); // 是否流量模式 流量模式 true 非流量模式 false
        return JSON.toJSONString(result);
    }

    /**
     * 获得网络类型
     */
    @WindVaneInterface
    public String getNetworkType(){
        return NetworkUtil.getCurrentType().getType();
    }

    @WindVaneInterface
    public boolean isInSaveTrafficMode(){
        return JuApp.getApp().getCachedVariables().isInSaveTrafficMode();
    }

    @WindVaneInterface
    public void startPage(String params){
        // runOnUiThread posts StartPageTask to the main thread, or runs it at once if the call is
        // already on that thread.
        mActivity.runOnUiThread(new StartPageTask(this, params));
    }



    @WindVaneInterface
    public void hideRightButton(){
        // Has no effect unless the host is a JuActivity with a non-null action bar.
        if(mActivity instanceof JuActivity && (((JuActivity) mActivity).getJuActionBar()!=null)){
            ((JuActivity) mActivity).getJuActionBar().hideRightButton();
        }
    }

    @WindVaneInterface
    public void hideLeftButton(){
        // Same guard as hideRightButton: other hosts and a missing action bar are ignored.
        if(mActivity instanceof JuActivity && (((JuActivity) mActivity).getJuActionBar()!=null)){
            ((JuActivity) mActivity).getJuActionBar().hideLeftButton();
        }
    }

    @WindVaneInterface
    public void showShareDialog(String params){
        ShareModel model = null;
        try{
            model = JsonUtil.json2pojo(params, ShareModel.class);
        }catch(Exception e){
            d.e("JuWebViewFragment", "Error showItemShareDialog from jshandler.", e);
        }
        // Malformed JSON leaves model null, and no dialog is shown.
        if (model == null) {
            return;
        }
        IILWMessage iLWMessage = SelrovelMessages.createLWMessage(model.title, model.text, model.picUrl,
                model.url);
        String emailSubject, emailContent;
        // The email subject falls back to the title when no subject is given.
        if (StringUtil.isEmpty(model.subject)) {
            emailSubject = model.title;
        } else {
            emailSubject = model.subject;
        }
        // Without explicit content, the body is text followed by the url, with the url treated as
        // "" when missing. For example, text "Hi " and url "u" give "Hi u".
        if (StringUtil.isEmpty(model.content)) {
            String url = StringUtil.isEmpty(model.url) ? "" : model.url;
            emailContent = model.text + url;
        } else {
            emailContent = model.content;
        }
        Intent emailIntent = ShareIntents
                .buildSimpleShareIntent(emailSubject,
                        emailContent);

        ShareDialog taobaoShareHelper = new ShareDialog(mActivity, iLWMessage, emailIntent);
        taobaoShareHelper.show();
    }

    @WindVaneInterface
    public void showItemShareDialog(String params){
        DetailItemTO to = null;
        try {
             to = JsonUtil.json2pojo(params, DetailItemTO.class);
        }catch(Exception e){
            d.e("JuWebViewFragment", "Error showItemShareDialog from jshandler.", e);
        }
        if(to != null) {
            // The item page link is built from to.id and is shared along with a fixed title, the
            // short name and the picture.
            String url = "http://detail.deals.example/home.htm?id="+to.id;
            IILWMessage iLWMessage = SelrovelMessages.createLWMessage("分享了一个商品", to.shortName, to.picUrl,
                    url);
            // The mail intent carries the prices and both ids, not the link built above.
            Intent mailIntent = ShareIntents
                    .buildItemShareIntent(to.shortName, to.originalPrice,
                            to.activityPrice, to.itemId, to.id);
            ShareDialog taobaoShareHelper = new ShareDialog(mActivity, iLWMessage, mailIntent);
            taobaoShareHelper.show();
        }
    }


    @WindVaneInterface
    public void setAnchorData(String params){
        String anchorLog = "data:" + params;
        // Empty params or a bare "{}" clear the anchor to null. Any other string is stored as it
        // is, unparsed. The value lives in a static field, so it is shared across all
        // JuWindVaneFragment instances until it is set again.
        if(!TextUtils.isEmpty(params) && !"{}".equals(params)){
            JuWindVaneFragment.sLastAnchor = params;
            anchorLog = "sLastAnchor:" + JuWindVaneFragment.sLastAnchor;
        }else{
            JuWindVaneFragment.sLastAnchor = null;
        }
    }

}
