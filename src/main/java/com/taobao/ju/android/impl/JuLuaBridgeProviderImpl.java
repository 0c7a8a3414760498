/*
 * Serves the Lua bridge for the app: it reports the platform tag jhs, implements sharing, and
 * leaves the view-creation, caching and library-registration hooks empty, with
 * createLuaViewFragment returning null. share turns a string map into a ShareContent, opens a
 * ShareView, and registers a listener that, once the view reports a chosen target, runs the
 * matching Share method and then records a JUTShare event with that target's label. The static
 * @Implementation annotation binds this class as the implementation behind JuLuaBridgeAdapter.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.adapters.JuLuaBridgeAdapter;
import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.share.Share;
import com.taobao.ju.android.injectproviders.ILuaBridgeProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.Map;

@Implementation(injectType = InjectType.STATIC, target = JuLuaBridgeAdapter.class)
public class JuLuaBridgeProviderImpl implements ILuaBridgeProvider {

    @Override
    public String luaPlatform() {
        // Platform tag reported to the Lua side.
        return "jhs";
    }

    /**
     * Does nothing, so the callback is never invoked and no view is created or loaded.
     */
    @Override
    public void createAndLoadAsync(Context context, String url, String sha256, String defaultPackage, boolean isNetworkFirst, LuaViewCreatedAndExecutedCallback callback) {
    }

    /**
     * Always returns null; callers must cope with having no fragment.
     */
    @Override
    public Fragment createLuaViewFragment(Bundle args, Object... params) {
        return null;
    }

    /**
     * Empty, since this class holds no cache of its own to clear on exit.
     */
    @Override
    public void clearCacheWhenExit() {
    }

    @Override
    public void configAct(Activity act) {
    }

    /**
     * Both registration hooks ignore the view and the key and value, so nothing reaches the Lua
     * side through them.
     */
    @Override
    public void registerBaseLibs(View lv) {
    }

    @Override
    public void registerLibs(View lv, String key, Object value) {
    }

    @Override
    public void share(final Context context, Map<String, String> map) {
        // Needs a non-null map and context. Missing keys read as null.
        if (map != null && null != context) {
            try {
                // Reads five string keys, all optional; title, text, picUrl and url go into
                // ShareContent as given.
                String url = map.get("url");
                String picUrl = map.get("picUrl");
                String title = map.get("title");
                String text = map.get("text");
                String localPicPath = map.get("localPicPath");
                // A picUrl starting with "/", e.g. "/sdcard/a.jpg", is used as the local image
                // path when none is given.
                if (TextUtils.isEmpty(localPicPath) && !TextUtils.isEmpty(picUrl) && picUrl.startsWith("/")) {
                    localPicPath = picUrl;
                }
                // picUrl is passed on even when it was also copied into localPicPath, and the same
                // QR-code icon resource is used for every share.
                final ShareContent shareContent = new ShareContent(context, title, text, picUrl, url, R.drawable.jhs_icon_jhs_qrcode);
                // Set after construction so that the fallback from picUrl above is what
                // ShareContent carries.
                shareContent.localPicPath = localPicPath;
                ShareView shareView = new ShareView(shareContent, true);
                // An empty shareType, or one matching no target, does nothing.
                shareView.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {
                    @Override
                    public void onSuccess(Context applicationContext, String shareType) {
                        if (!TextUtils.isEmpty(shareType)) {
                            // This check stands alone, so after it the else-if chain below is
                            // still evaluated.
                            if (shareType.equals(ShareTargetType.Share2JuKouLing.getValue())) {
                                TaoKouLingBusiness taoKouLingBusiness = new TaoKouLingBusiness(applicationContext, null, shareContent);
                                taoKouLingBusiness.generateTaoKouling(applicationContext);
                                // Every handled target also records a share event under its own
                                // label.
                                Share.JUTShare("聚口令",applicationContext,shareContent);
                            }
                            // For a matching shareType at most one branch of this chain runs, each
                            // pairing one Share call with one JUTShare label.
                            if (shareType.equals(ShareTargetType.Share2Message.getValue())) {
                                Share.shareToMessage(shareContent, applicationContext);
                                Share.JUTShare("短信",applicationContext,shareContent);
                            } else if (shareType.equals(ShareTargetType.Share2QRCode.getValue())) {
                                Share.shareToQrcode(shareContent, applicationContext);
                                Share.JUTShare("二维码",applicationContext,shareContent);

                            } else if (shareType.equals(ShareTargetType.Share2Copy.getValue())) {
                                Share.shareToClipbord(shareContent, applicationContext);
                                Share.JUTShare("复制",applicationContext,shareContent);
                            } else if (shareType.equals(ShareTargetType.Share2Other.getValue())) {
                                Share.shareToMore(shareContent, applicationContext);
                                Share.JUTShare("更多",applicationContext,shareContent);
                            } else if (shareType.equals(ShareTargetType.Share2Weixin.getValue())) {
                                // The boolean is false for chat and true only for the timeline
                                // target below.
                                Share.shareToWeixin(applicationContext, shareContent, false);
                                Share.JUTShare("微信",applicationContext,shareContent);
                            } else if (shareType.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                                Share.shareToWeixin(applicationContext, shareContent, true);
                                Share.JUTShare("朋友圈",applicationContext,shareContent);
                            } else if (shareType.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                                Share.shareToWeibo(shareContent, applicationContext);
                                Share.JUTShare("微博",applicationContext,shareContent);
                            } else if (shareType.equals(ShareTargetType.Share2ALiPay.getValue())) {
                                Share.shareToZhiFuPay(shareContent, applicationContext);
                                Share.JUTShare("支付宝",applicationContext,shareContent);
                            }else if (shareType.equals(ShareTargetType.Share2Dingding.getValue())) {
                                Share.shareToDingding(shareContent,applicationContext);
                                Share.JUTShare("钉钉",applicationContext,shareContent);
                            }
                        }
                    }
                });
                // Target handling happens in the listener above, when the view reports a chosen
                // shareType, not in this method.
                shareView.show();
            } catch (Exception e) {
                // Failures while building or showing the share view are printed and swallowed, so
                // share gives its caller no sign of them.
                e.printStackTrace();
            }
        }
    }

}
