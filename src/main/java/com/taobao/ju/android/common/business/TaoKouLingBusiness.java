/*
 * Requests a share code for the given share content, rewrites the link inside the returned text,
 * shows that text in a dialog and copies it to the clipboard. Data flows generateTaoKouling →
 * startRequest → onSuccess → parseJson → handleContent (via getShareUrl and getUrl when itemId and
 * juId are set) → shareToTaokouling and shareToClipboard. The dialog views come from init, which
 * only the constructors taking a ShareContent run, so the request and the dialog need one of
 * those. The dialog's icons reach shareToWeixin through onClick, and it closes the dialog before
 * opening WeChat. mDialog and mTklContent are state written by the response path and read or
 * cleared by the click handlers.
 */
package com.taobao.ju.android.common.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.util.ShareUtil;
import com.taobao.ju.android.common.jui.dialog.util.WeiBoAPI;
import com.taobao.ju.android.common.jui.dialog.util.WeixinAPI;
import com.taobao.ju.android.common.miscdata.ShareUrlManager;
import com.taobao.ju.android.common.model.taopassword.generate.GenerateRequest;
import com.taobao.ju.android.common.model.taopassword.generate.TaoKouLing;
import com.taobao.ju.android.common.model.taopassword.generate.TaoKouLingModel;
import com.taobao.ju.android.common.model.taopassword.get.Response;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.share.DomainSwitcher;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.track.builder.TrackBuilder2;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class TaoKouLingBusiness extends BaseBusiness implements View.OnClickListener {

    /**
     * Used for the dialog, toasts and installed-app checks; shareToWeibo casts it to Activity, so
     * that path needs an Activity here.
     */
    private Context mContext;

    /**
     * Inflated once by init and reused for every dialog; shareToTaokouling detaches it from any
     * earlier parent before reuse.
     */
    private View mRootView;

    private TextView mJklText;

    /**
     * The dialog currently shown, or null; set by shareToTaokouling and set back to null on close
     * or when sharing to WeChat.
     */
    private Dialog mDialog;

    private ShareContent mShareContent;

    /**
     * Raw content from the last parsed response, before any URL rewriting; shareToWeibo shares
     * this value, and it stays null until a response is parsed.
     */
    private String mTklContent;

    private ImageView mWeixin;

    private ImageView mWeixinFriend;

    private ImageView mWindowClose;

    private PopupWindow mPopupWindow;

    /**
     * When both itemId and juId are non-null, parseJson builds the link from the item detail URL
     * template; otherwise it uses mShareContent's target URL.
     */
    private String itemId;

    private String juId;

    private static final String TAO_KOULING_TAG = "tao_kou_ling";

    /**
     * This constructor never calls init, so the dialog views stay null. Only the constructors that
     * take a ShareContent inflate them.
     */
    public TaoKouLingBusiness(Context mContext, IBusinessListener listener) {
        super(mContext, listener);
        this.mContext = mContext;
    }

    /**
     * The chained constructor inflates the views before the ids are stored, and init does not read
     * them.
     */
    public TaoKouLingBusiness(Context context, IBusinessListener listener,
            ShareContent shareContent, String itemId, String juId) {
        this(context, listener, shareContent);
        this.itemId = itemId;
        this.juId = juId;
    }

    public TaoKouLingBusiness(Context mContext, IBusinessListener listener, ShareContent mShareContent) {
        super(mContext, listener);

        this.mContext = mContext;
        this.mShareContent = mShareContent;
        init(this.mContext);
    }

    /**
     * The layout is inflated with the application context; with a null context every view field
     * stays null, and shareToTaokouling then has no views to use.
     */
    private void init(Context context) {
        if(context != null){
            mRootView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.jhs_jui_tkl_generate_success_dialog, null);
            mJklText = (TextView) mRootView.findViewById(R.id.jkl_content);

            mWeixin = (ImageView)mRootView.findViewById(R.id.weixin_icon);
            mWeixin.setOnClickListener(this);

            mWeixinFriend = (ImageView) mRootView.findViewById(R.id.weixinfriend_icon);
            mWeixinFriend.setOnClickListener(this);

            mWindowClose = (ImageView) mRootView.findViewById(R.id.jkl_close);
            mWindowClose.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.jkl_close) {
            if (mWindowClose != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        } else if (id == R.id.weixin_icon) {
            shareToWeixin(false);
        } else if (id == R.id.weixinfriend_icon) {
            shareToWeixin(true);
        }
    }

    /**
     * 外部调用的生成淘口令方法
     */
    public void generateTaoKouling(Context context) {
        // Needs mShareContent, so only instances built with a ShareContent can call this.
        GenerateRequest request = new GenerateRequest();
        request.title = mShareContent.shareTitle;
        request.picUrl = mShareContent.sharePicUrl;
        request.targetUrl = mShareContent.shareTargetUrl;
        // Request id 0. The dialog only follows from onSuccess when isApiSuccess is true; the
        // exception and error callbacks only log.
        this.startRequest(0, request, new INetListener() {

            @Override
            public void onUITaskEnd(int reqId, Object outDo) throws GenericException {
            }

            @Override
            public void onUIBefore(int reqId, Object outDo) throws GenericException {
            }

            @Override
            public void onSuccess(int reqId, MtopResponse mtopResponse, BaseOutDo baseOutDo,
                    Object outDo) throws GenericException {
                Logger.e(TAO_KOULING_TAG, "request successful!");
                if (mtopResponse.isApiSuccess()) {
                    Log.e(TAO_KOULING_TAG, "response is: " + mtopResponse.toString());
                    parseJson(mtopResponse);
                }

            }

            @Override
            public void onException(int reqId, Object outDo, GenericException exception) {
                Logger.e(TAO_KOULING_TAG, "request occur exception!");

            }

            @Override
            public void onError(int reqId, MtopResponse mtopResponse, Object outDo)
                    throws GenericException {
                Logger.e(TAO_KOULING_TAG, "request occur error!");
            }
        }, Response.class);
    }

    private void parseJson(MtopResponse mtopResponse) {
        if (mtopResponse != null) {
            // Parses the raw response bytes with fastjson into TaoKouLingModel, decoding them with
            // the platform default charset; the typed outDo is not used.
            String data = new String(mtopResponse.getBytedata());
            Logger.e(TAO_KOULING_TAG, "data is: " + data);
            TaoKouLingModel model = JSON.parseObject(data, TaoKouLingModel.class);
            if (model != null) {
                TaoKouLing taoKl = model.data;
                if (taoKl != null) {
                    mTklContent = taoKl.content;
                    // Example: itemId "1", juId "2" and a template
                    // "detail?id=${item_id}&ju=${ju_id}" give "detail?id=1&ju=2", which replaces
                    // taoKl.url inside the content.
                    if (itemId != null && juId != null) {
                        String url  = taoKl.url;
                        url = getShareUrl(url, "ItemDetailUrl");
                        String handledContent = handleContent(taoKl,url);
                        shareToTaokouling(handledContent, mContext);
                        shareToClipboard(handledContent, mContext);
                    }else{
                        //将分享的content进行处理,替换content里面的url为mShareContent里面的targetUrl
                        String handledContent = handleContent(taoKl,DomainSwitcher.getInstance().switchDomain(mShareContent.shareTargetUrl));
                        shareToTaokouling(handledContent, mContext);
                        shareToClipboard(handledContent, mContext);
                    }

                    // 更新淘口令的这两个标记位,设置成默认的状态
                    PrefsUtil.save(AppHolder.getApplication(), "next_enter", "NextEnter", false);
                    PrefsUtil.save(AppHolder.getApplication(), "back_to_fore_ground", "ToForeground", false);

                    // 当分享生成淘口令成功的时候，需要将解析标记位设置为默认
                    PrefsUtil.save(AppHolder.getApplication().getApplicationContext(), "dialog_has_showed", "hasShown", false);
                }
            }
        }

    }

    @SuppressWarnings("deprecation")
    private void shareToTaokouling(String data, Context context) {
        String content = data;
        mJklText.setText(content);

        mDialog = new Dialog(mContext, R.style.jkl_dialog);
        WindowManager.LayoutParams wl1 = mDialog.getWindow().getAttributes();
        wl1.windowAnimations = R.style.DialogAnimation;
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so the root view is removed from an earlier dialog
        // first; setContentView would throw otherwise.
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        mDialog.setContentView(mRootView);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Null or empty text leaves the clipboard untouched; otherwise the trimmed text is written by
     * setText and then again as an unlabelled plain-text ClipData.
     */
    private void shareToClipboard(String data, Context context) {
        ClipboardManager cmb = (ClipboardManager) AppHolder
                .getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!TextUtils.isEmpty(data)) {
            cmb.setText(data.trim());
            Logger.e(TAO_KOULING_TAG, "taokouling content: " + data.trim());
            ClipData clipData = ClipData.newPlainText(null, data.trim());
            cmb.setPrimaryClip(clipData);
        }

    }

    /**
     * @des 将淘口令中的url替换成targeUrl
     */
    private String handleContent(TaoKouLing tkl,String url) {
        String result = "";
        //拿到content
        String content = tkl.content;
        if (TextUtils.isEmpty(content)) {
            return result;
        }

        if (!TextUtils.isEmpty(url)) {
                String urlTaoKoul = tkl.url;
                if (content.contains(urlTaoKoul)) {
                    content = content.replace(urlTaoKoul, url);
                }
        }
        result = content;

        return result;
    }

    /**
     * Fills the template stored under key with this instance's itemId and juId. It returns the
     * result only when the template is non-empty and otherwise returns url unchanged.
     */
    public String getShareUrl(String url, String key) {
        String result = url;
        String shareUrl = ShareUrlManager.getInstance().getShareUrl(key);
        String shareUrlResult = getUrl(this.itemId, this.juId, shareUrl);
        if (!TextUtils.isEmpty(shareUrl)) {
            return shareUrlResult;
        } else {
            return result;
        }
    }

    /**
     * 将url中的item_id和ju_id替换成传入的值
     */
    public static String getUrl(String itemId, String juId, String url) {
        String result = url;
        if (!TextUtils.isEmpty(url)) {
            int id = url.indexOf("${item_id}");
            if (id > 0) {
                result = url.replace("${item_id}", String.valueOf(itemId));
            }

            int jId = result.indexOf("${ju_id}");
            if (jId > 0) {
                result = result.replace("${ju_id}", String.valueOf(juId));
            }
        }

        return result;
    }

    /**
     * Shows a toast and stops if Weibo is not installed. Otherwise it shares mTklContent, the
     * unrewritten content, and needs mContext to be an Activity.
     */
    public void shareToWeibo() {
        boolean isWeiboInstalled = ShareUtil.isAppInstalled(mContext, "com.sina.weibo");
        if (!isWeiboInstalled) {
            Toast.makeText(mContext, "请安装新浪微博后再分享", Toast.LENGTH_LONG).show();
            return;
        }

        WeiBoAPI.registerAPP(mContext);
        SendMultiMessageToWeiboRequest req = WeiBoAPI.getReq(mTklContent, null, "");
        WeiBoAPI.shareAll((Activity) mContext, req);
    }

    /**
     * The dialog is closed before the install check, so it is gone even when WeChat is missing and
     * only the toast appears.
     */
    private void shareToWeixin(boolean timeline) {

        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        boolean isWeixinInstalled = ShareUtil.isAppInstalled(mContext, "com.tencent.mm");
        if (!isWeixinInstalled) {
            Toast.makeText(mContext, "请安装微信后再分享", Toast.LENGTH_LONG).show();
            return;
        }

        // 分享至微信时存入分享标示
        PrefsUtil.save(AppHolder.getApplication(), "share_back_detail_activity", "shareBack", true);

        WeixinAPI.registerAPP(mContext);
        WeixinAPI.openWXApp();
        // Both branches log the same control; tag "weixinggroup" marks timeline and "weixin" the
        // other icon. When itemId and juId are both empty, the target URL is logged; otherwise
        // both ids are logged.
        if (timeline) {
            if (TextUtils.isEmpty(itemId) && TextUtils.isEmpty(juId)) {
                // 普通版分享至微信朋友圈
                JuUserTrack.click(mContext, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_ShareJukouling).add(ParamType.PARAM_ACTION.getName(), mShareContent.shareTargetUrl)
                        .add(ParamType.PARAM_TAG.getName(), "weixinggroup"), false);
            } else {
                // UT的点击事件
                JuUserTrack.click(mContext, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_ShareJukouling).add(ParamType.PARAM_ITEM_ID.getName(), itemId).add(
                        ParamType.PARAM_JU_ID.getName(), juId).add(ParamType.PARAM_TAG.getName(), "weixinggroup"), false);
            }
        } else {
            if (TextUtils.isEmpty(itemId) && TextUtils.isEmpty(juId)) {
                //普通版分享到微信朋友
                JuUserTrack.click(mContext, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_ShareJukouling).add(ParamType.PARAM_ACTION.getName(), mShareContent.shareTargetUrl).add(
                        ParamType.PARAM_TAG.getName(), "weixin"), false);
            } else {
                // UT的点击事件
                JuUserTrack.click(mContext, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_ShareJukouling).add(ParamType.PARAM_ITEM_ID.getName(), itemId).add(ParamType.PARAM_JU_ID.getName(),
                        juId).add(ParamType.PARAM_TAG.getName(), "weixin"), false);
            }
        }
    }

}
