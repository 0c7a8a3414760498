/*
 * Shows the share panel for a Weex share request. The JSON string is parsed into ShareData and
 * turned into ShareContent carrying the title, text, picture URL, link and an app icon. An
 * optional extra share picture is also taken, either as a URL or as Base64 image data. When a
 * target is picked, the listener runs the matching ShareHelper action and records a share event
 * labelled for that target. The JS callback is never invoked.
 */
package com.taobao.ju.android.weex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.aliweex.adapter.IShareModuleAdapter;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.share.ShareHelper;
import com.taobao.ju.android.common.util.ShareBitmapUtils;
import com.taobao.ju.android.h5.model.ShareData;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.weex.bridge.JSCallback;

public class ShareModuleAdapter implements IShareModuleAdapter {


    @Override
    public void doShare(final Context context, String shareData, JSCallback callback) {
        // Null or empty input, or JSON that fails to parse, shows nothing.
        if (!TextUtils.isEmpty(shareData)) {

            ShareData shareParams = null;
            try {
                shareParams = JsonUtils.json2pojo(shareData, ShareData.class);
            } catch (Exception e) {
                // Parse errors are only logged, and shareParams stays null.
                Logger.e("JuWebViewFragment", "Error showItemShareDialog from jshandler.", e);
            }


            if (null != shareParams) {
                final String data = shareParams.data;
                String type = shareParams.type;
                // context is cast to Activity, so callers must pass an Activity.
                final ShareContent shareContent = new ShareContent((Activity) context, shareParams.title, shareParams.text, shareParams.picUrl, shareParams.url, R.drawable.jhs_icon_statusbar);
                // Type "url" stores data as a picture URL; any other non-empty type treats data as
                // Base64 image bytes. An empty type or empty data leaves both picture fields
                // unset.
                if (!TextUtils.isEmpty(type) && "url".equals(type) && !TextUtils.isEmpty(data)) {
                    shareContent.weiXinSharePicUrl = data;
                } else if (!TextUtils.isEmpty(type) && !"url".equals(type) && !TextUtils.isEmpty(data)) {
                    // When "base64," is present, only the text after it is decoded. For example,
                    // "data:image/png;base64,iVBO" decodes "iVBO".
                    int base64Index = data.indexOf("base64,");
                    // Adding 7, the length of "base64,", starts the substring just past that
                    // marker.
                    String base64Data = base64Index >= 0 ? data.substring(base64Index + 7) : data;
                    shareContent.weiXinSharePicBitmap = ShareBitmapUtils.Base64ToBitmap(base64Data.getBytes());
                }
                ShareView view = new ShareView(shareContent, true);
                // The listener receives the chosen target's type string and compares it with each
                // ShareTargetType value in turn.
                view.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {

                    @Override
                    public void onSuccess(final Context context, String type) {
                        if (!TextUtils.isEmpty(type)) {

                            // Each branch pairs one share action with a tracking call whose label
                            // names the target.
                            if (type.equals(ShareTargetType.Share2JuKouLing.getValue())) {
                                // For this target a token is generated from the share content
                                // before the share is recorded.
                                TaoKouLingBusiness taoKouLingBusiness = new TaoKouLingBusiness(context, null, shareContent);
                                taoKouLingBusiness.generateTaoKouling(context);
                                ShareHelper.JUTShare("聚口令", context, shareContent);
                            }
                            if (type.equals(ShareTargetType.Share2Message.getValue())) {
                                ShareHelper.shareToMessage(shareContent, context);
                                ShareHelper.JUTShare("短信", context, shareContent);
                            }
                            if (type.equals(ShareTargetType.Share2QRCode.getValue())) {
                                ShareHelper.shareToQrcode(shareContent, context);
                                ShareHelper.JUTShare("二维码", context, shareContent);
                            }
                            if (type.equals(ShareTargetType.Share2Copy.getValue())) {
                                ShareHelper.shareToClipbord(shareContent, context);
                                ShareHelper.JUTShare("复制", context, shareContent);
                            }
                            if (type.equals(ShareTargetType.Share2Other.getValue())) {
                                ShareHelper.shareToMore(shareContent, context);
                                ShareHelper.JUTShare("更多", context, shareContent);
                            }
                            // The same helper serves two targets; the boolean is false here and
                            // true for the timeline target below.
                            if (type.equals(ShareTargetType.Share2Weixin.getValue())) {
                                ShareHelper.shareToWeixin(context, shareContent, false);
                                ShareHelper.JUTShare("微信", context, shareContent);
                            }
                            if (type.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                                ShareHelper.shareToWeixin(context, shareContent, true);
                                ShareHelper.JUTShare("朋友圈", context, shareContent);
                            }
                            if (type.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                                ShareHelper.shareToWeibo(shareContent, context);
                                ShareHelper.JUTShare("微博", context, shareContent);
                            }
                            if (type.equals(ShareTargetType.Share2ALiPay.getValue())) {
                                ShareHelper.shareToZhiFuPay(shareContent, context);
                                ShareHelper.JUTShare("支付宝", context, shareContent);
                            }
                            if (type.equals(ShareTargetType.Share2Dingding.getValue())) {
                                ShareHelper.shareToDingding(shareContent, context);
                                ShareHelper.JUTShare("钉钉", context, shareContent);
                            }
                        }
                    }
                });
                // The panel is shown only after the listener is attached, so every pick is
                // handled.
                view.show();
            }
        }
    }
}
