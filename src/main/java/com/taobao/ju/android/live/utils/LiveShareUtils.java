/*
 * Opens the share dialog for a live room and builds its share link. showShareDialog packs the live
 * title, cover image and link into a ShareContent. The dialog's listener then routes the chosen
 * target type to the matching Share call and records it with Share.JUTShare under a label.
 * getShareUrl supplies the link: it looks up a configured URL by key, falls back to a fixed
 * download page, and appends an encoded in-app link through addRedirect.
 */
package com.taobao.ju.android.live.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.miscdata.ShareInfoMiscDataHelper;
import com.taobao.ju.android.common.share.Share;
import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.business.detail.LiveDetailResponse;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.net.URLEncoder;

public class LiveShareUtils {

    /**
     * Tag used when logging an exception from addRedirect.
     */
    private static final String LOG_TAG = LiveShareUtils.class.getSimpleName();

    public static void showShareDialog(Activity activity, LiveDetailResponse.LiveDetailData data, Bitmap weiXinSharePicBitmap) {
        String title = data.title;
        String picUrl = data.coverImg;
        // "LiveShareUrl" is the key looked up in the share misc data.
        String shareUrl = getShareUrl(data, "LiveShareUrl");
        // The dialog header comes from a string resource, while data.title becomes the shared
        // title.
        final ShareContent content = new ShareContent(activity, activity.getResources().getString(R.string.jhs_live_share_title_text),
                title, picUrl, shareUrl, R.drawable.jhs_live_logo_icon);
        // The picture is given only as the passed bitmap, with its URL field set to null.
        content.weiXinSharePicUrl = null;
        content.weiXinSharePicBitmap = weiXinSharePicBitmap;

        ShareView shareView = new ShareView(content, false);
        shareView.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {
            @Override
            public void onSuccess(Context context, String targetType) {
                // A null or empty target type does nothing, and so does any value not matched by a
                // branch below.
                if (!TextUtils.isEmpty(targetType)) {
                    if (targetType.equals(ShareTargetType.Share2Message.getValue())) {
                        // Each branch pairs a share action with a JUTShare call carrying a Chinese
                        // label for that target, so adding a target needs both calls.
                        Share.shareToMessage(content, context);
                        Share.JUTShare("短信", context, content);
                    } else if (targetType.equals(ShareTargetType.Share2QRCode.getValue())) {
                        Share.shareToQrcode(content, context);
                        Share.JUTShare("二维码", context, content);
                    } else if (targetType.equals(ShareTargetType.Share2Copy.getValue())) {
                        Share.shareToClipbord(content, context);
                        Share.JUTShare("复制", context, content);
                    } else if (targetType.equals(ShareTargetType.Share2Other.getValue())) {
                        Share.shareToMore(content, context);
                        Share.JUTShare("更多", context, content);
                    } else if (targetType.equals(ShareTargetType.Share2Weixin.getValue())) {
                        // The boolean chooses between sharing to a chat (false) and to the
                        // timeline (true) within the same target family.
                        Share.shareToWeixin(context, content, false);
                        Share.JUTShare("微信", context, content);
                    } else if (targetType.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                        Share.shareToWeixin(context, content, true);
                        Share.JUTShare("朋友圈", context, content);
                    } else if (targetType.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                        Share.shareToWeibo(content, context);
                        Share.JUTShare("微博", context, content);
                    } else if (targetType.equals(ShareTargetType.Share2ALiPay.getValue())) {
                        Share.shareToZhiFuPay(content, context);
                        Share.JUTShare("支付宝", context, content);
                    } else if (targetType.equals(ShareTargetType.Share2Dingding.getValue())) {
                        Share.shareToDingding(content, context);
                        Share.JUTShare("钉钉", context, content);
                    }
                }
            }
        });
        shareView.show();
    }
    public static String getShareUrl(LiveDetailResponse.LiveDetailData data, String shareKey) {
        String shareUrl = ShareInfoMiscDataHelper.getInstance().getShareUrl(shareKey);
        // A missing or empty configured URL falls back to the fixed download page.
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "http://app.download.example/m/jusp/alone/appdownload/mtp.htm?from=live";
        }
        // addRedirect joins with "&", which assumes the URL already has a query string, as the
        // fallback does.
        return addRedirect(data, shareUrl);
    }

    public static String addRedirect(LiveDetailResponse.LiveDetailData data, String shareUrl) {
        try {
            // Builds the in-app link, then URL-encodes the whole link so that its ? and & stay
            // inside a single parameter value.
            String universalUrl = "jhs://go/ju/liveplay";
            String liveId = "?id="+data.id;
            String liveType;
            if(data.status == 0){
                liveType = "&livetype=living";
            }else {
                liveType = "&livetype=replay";
            }
            universalUrl += liveId+liveType;
            universalUrl = URLEncoder.encode(universalUrl, "UTF-8");
            shareUrl += "&universalUrl=" + universalUrl;
        } catch (Exception e) {
            // On failure, for example when data is null, the exception is logged and the URL is
            // returned without the in-app link.
            JuLog.e(LOG_TAG, e);
        }
        return shareUrl;
    }

}
