/*
 * Handles a Weex share request: parses the JSON string into a ShareItem4H5, builds a ShareContent
 * from its title, text, picture URL and link, and shows a ShareView. An optional data field
 * supplies the WeChat picture, either as a URL or as base64 image data decoded to a Bitmap. When
 * the user picks a target, the listener matches its key against the ShareTargetType values, calls
 * the matching Share method and records the choice with Share.JUTShare under a label.
 */
package com.taobao.ju.android.weex.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.aliweex.adapter.IShareModuleAdapter;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.base.uitl.JsonMapper;
import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.share.Share;
import com.taobao.ju.android.common.util.ShareUtil;
import com.taobao.ju.android.h5.model.ShareItem4H5;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.weex.bridge.JSCallback;

public class JuWXShareModule implements IShareModuleAdapter {

    @Override
    public void doShare(Context context, String shareDataStr, JSCallback jsCallback) {
        // Empty input and unparseable JSON both end the call quietly; only the parse failure
        // leaves a log entry.
        if (TextUtils.isEmpty(shareDataStr)) {
            return;
        }
        ShareItem4H5 item = null;
        try {
            item = JsonMapper.json2pojo(shareDataStr, ShareItem4H5.class);
        } catch (Exception e) {
            JuLog.e("JuWebViewFragment", "Error showItemShareDialog from jshandler.", e);
        }

        if (item == null) {
            return;
        }

        String base64Str = item.data;
        String dataType = item.type;

        // The context must be an Activity, otherwise this cast throws ClassCastException.
        final ShareContent shareContent = new ShareContent(
                (Activity) context,
                item.title,
                item.text,
                item.picUrl,
                item.url,
                R.drawable.jhs_icon_statusbar
        );
        // With type "url" the data field is used directly as the WeChat picture URL; any other
        // non-empty type treats it as base64 image data, and nothing is set when type or data is
        // empty.
        if (!TextUtils.isEmpty(dataType) && "url".equals(dataType) && !TextUtils.isEmpty(base64Str)) {
            // 如果是url则直接用这个url，不用走base64->bitmap的步骤
            shareContent.weiXinSharePicUrl = base64Str;
        } else if (!TextUtils.isEmpty(dataType) && !"url".equals(dataType) && !TextUtils.isEmpty(base64Str)) {
            // A data-URI prefix is stripped by keeping the text after "base64," (7 characters), so
            // "data:image/png;base64,XYZ" becomes "XYZ"; input without the marker is decoded as
            // is.
            Bitmap bitmap = ShareUtil.Base64ToBitmap((base64Str.contains("base64,") ? base64Str.substring(base64Str.indexOf("base64,") + 7) : base64Str).getBytes());
            shareContent.weiXinSharePicBitmap = bitmap;
        }
        final ShareView shareView = new ShareView(shareContent, true);
        shareView.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {
            @Override
            public void onSuccess(Context context, String key) {
                // Each target is checked by its own if, not else-if, so the key is compared with
                // every value; a key that matches none does nothing.
                if (!TextUtils.isEmpty(key)) {
                    if (key.equals(ShareTargetType.Share2JuKouLing.getValue())) { //聚淘口令
                        // For the kouling target a TaoKouLingBusiness generates the code from this
                        // ShareContent before the choice is tracked.
                        new TaoKouLingBusiness(context, null, shareContent).generateTaoKouling(context);
                        Share.JUTShare("聚口令", context, shareContent);
                    }
                    if (key.equals(ShareTargetType.Share2Message.getValue())) {
                        Share.shareToMessage(shareContent, context);
                        Share.JUTShare("短信", context, shareContent);
                    }
                    if (key.equals(ShareTargetType.Share2QRCode.getValue())) {
                        Share.shareToQrcode(shareContent, context);
                        Share.JUTShare("二维码", context, shareContent);
                    }
                    if (key.equals(ShareTargetType.Share2Copy.getValue())) {//复制
                        Share.shareToClipbord(shareContent, context);
                        Share.JUTShare("复制", context, shareContent);
                    }

                    if (key.equals(ShareTargetType.Share2Other.getValue())) {
                        Share.shareToMore(shareContent, context);
                        Share.JUTShare("更多", context, shareContent);
                    }
                    if (key.equals(ShareTargetType.Share2Weixin.getValue())) {
                        // The boolean picks the WeChat destination: false here for a chat share,
                        // true below for the timeline (朋友圈) share.
                        Share.shareToWeixin(context, shareContent, false);
                        Share.JUTShare("微信", context, shareContent);
                    }
                    if (key.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                        Share.shareToWeixin(context, shareContent, true);
                        Share.JUTShare("朋友圈", context, shareContent);
                    }
                    if (key.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                        Share.shareToWeibo(shareContent, context);
                        Share.JUTShare("微博", context, shareContent);
                    }
                    if (key.equals(ShareTargetType.Share2ALiPay.getValue())) {
                        Share.shareToZhiFuPay(shareContent, context);
                        Share.JUTShare("支付宝", context, shareContent);
                    }
                    if (key.equals(ShareTargetType.Share2Dingding.getValue())) {
                        Share.shareToDingding(shareContent, context);
                        Share.JUTShare("钉钉", context, shareContent);
                    }
                }
            }
        });
        shareView.show();
    }
}
