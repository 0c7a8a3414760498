/*
 * Builds and shows a share sheet with four targets, either from a link, title, description and
 * picture URL or from a picture made by drawing a header, a QR code and a screenshot onto one
 * bitmap. Both dialog variants reset sShareConfirmed, hand a ShareContent to a ShareView, and send
 * the share to the chosen channel from the listener's onSuccess. The tracking click is sent only
 * when a target matched. sUpBp is filled by initSharedBitmap and read later by the dialog and by
 * createSharePic, so initSharedBitmap must succeed before those calls for the downloaded image to
 * be used.
 */
package com.taobao.ma.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.util.ShareUtil;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.share.DomainSwitchManager;
import com.taobao.ju.android.common.share.Share;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

import java.util.ArrayList;

public class ScanShareUtils {

    /**
     * Header image shared by every call. It stays null until initSharedBitmap's success listener
     * assigns it. Once set, it is never replaced, even when a different picture URL is passed
     * later.
     */
    public static Bitmap sUpBp;
    /**
     * True once the user picked one of the four listed targets in the most recent dialog. Each
     * showShareDialog call resets it to false.
     */
    public static boolean sShareConfirmed;

    public static boolean IsShareConfirmed() {
        return sShareConfirmed;
    }

    /**
     * Link-style share. The text and picture URL go into ShareContent, and the WeChat bitmap is
     * whatever sUpBp holds at this moment, which may still be null if the download has not
     * finished.
     */
    public static void showShareDialog(final Activity activity, final String shareUrl,
                                       final String sharePic,
                                       final String shareTitle, final String shareDesc,
                                       final ShareView.ShareViewDismissListener shareViewDismissListener) {
        // Reset before the sheet opens, so a confirmation from an earlier dialog cannot leak into
        // this one.
        sShareConfirmed = false;
        final ShareContent shareContent = new ShareContent(activity, shareTitle, shareDesc,
                sharePic, shareUrl,
                R.drawable.push_message_icon);
        shareContent.weiXinSharePicUrl = sharePic;
        // Read here, not when a target is picked, so a bitmap that arrives after the sheet opens
        // is not used.
        shareContent.weiXinSharePicBitmap = sUpBp;

        final ShareView shareView = new ShareView(shareContent, shareViewDismissListener);
        shareView.setBackgroundAlpha(android.R.color.transparent);
        // Runs when the user picks a target. Only the four target values listed below are handled:
        // each sets the flag, sends through the matching Share method and logs the channel label.
        // An empty or unknown type leaves the flag as it was.
        shareView.requestTaoKouLingListener = new RequestTaoKouLingListener() {
            @Override
            public void onSuccess(Context context, String type) {
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals(ShareTargetType.Share2Weixin.value)) {
                        sShareConfirmed = true;
                        Share.shareToWeixin(context, shareContent, false);
                        Share.JUTShare("微信", context, shareContent);
                    } else if (type.equals(ShareTargetType.Share2WeixinTimeline.value)) {
                        sShareConfirmed = true;
                        Share.shareToWeixin(context, shareContent, true);
                        Share.JUTShare("朋友圈", context, shareContent);
                    } else if (type.equals(ShareTargetType.Share2SinaWeibo.value)) {
                        sShareConfirmed = true;
                        Share.shareToWeibo(shareContent, context);
                        Share.JUTShare("微博", context, shareContent);
                    } else if (type.equals(ShareTargetType.Share2ALiPay.value)) {
                        sShareConfirmed = true;
                        Share.shareToZhiFuPay(shareContent, context);
                        Share.JUTShare("支付宝", context, shareContent);
                    }
                }
                // The confirmation click is tracked only after a recognised target, since the flag
                // was cleared when the dialog opened.
                if (sShareConfirmed) {
                    JUT.click(activity, JParamBuilder.make(UTCtrlParam.SCAN_RESULT_PLAY_VIDEO)
                            .add(ParamType.PARAM_TAG.name, "share_confirm"), false);
                }
            }
        };

        // The order of this list is the order passed to show; the same four values are matched in
        // onSuccess.
        ArrayList<String> shareTypes = new ArrayList<String>();
        shareTypes.add(ShareTargetType.Share2Weixin.value);
        shareTypes.add(ShareTargetType.Share2WeixinTimeline.value);
        shareTypes.add(ShareTargetType.Share2SinaWeibo.value);
        shareTypes.add(ShareTargetType.Share2ALiPay.value);
        shareView.show(shareTypes);
    }

    /**
     * Picture-only share. The title, description, URL and picture URL are empty, and the composed
     * bitmap is used for both the WeChat bitmap and the general share bitmap.
     */
    public static void showShareDialog(final Activity activity, final String shareUrl,
                                       final String utURL,
                                       Bitmap screenshot,
                                       final ShareView.ShareViewDismissListener shareViewDismissListener) {
        sShareConfirmed = false;
        // Composed before the sheet opens. If composing fails, createSharePic returns the raw
        // screenshot, so that is what gets shared.
        Bitmap sharePic = createSharePic(activity, shareUrl, screenshot);
        final ShareContent shareContent = new ShareContent(activity, "", "", "", "",
                R.drawable.push_message_icon);
        shareContent.weiXinSharePicUrl = null;
        shareContent.weiXinSharePicBitmap = sharePic;
        shareContent.sharePicBitmap = sharePic;

        final ShareView shareView = new ShareView(shareContent, shareViewDismissListener);
        shareView.setBackgroundAlpha(android.R.color.transparent);
        shareView.requestTaoKouLingListener = new RequestTaoKouLingListener() {
            @Override
            public void onSuccess(Context context, String type) {
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals(ShareTargetType.Share2Weixin.value)) {
                        sShareConfirmed = true;
                        Share.shareToWeixin(context, shareContent, false);
                        Share.JUTShare("微信", context, shareContent);
                    } else if (type.equals(ShareTargetType.Share2WeixinTimeline.value)) {
                        sShareConfirmed = true;
                        Share.shareToWeixin(context, shareContent, true);
                        Share.JUTShare("朋友圈", context, shareContent);
                    } else if (type.equals(ShareTargetType.Share2SinaWeibo.value)) {
                        sShareConfirmed = true;
                        Share.shareToWeibo(shareContent, context);
                        Share.JUTShare("微博", context, shareContent);
                    } else if (type.equals(ShareTargetType.Share2ALiPay.value)) {
                        sShareConfirmed = true;
                        Share.shareToZhiFuPay(shareContent, context);
                        Share.JUTShare("支付宝", context, shareContent);
                    }
                }
                if (sShareConfirmed) {
                    // Unlike the link variant, this also records utURL with the confirmation
                    // click.
                    JUT.click(activity, JParamBuilder.make(UTCtrlParam.SCAN_RESULT_PLAY_VIDEO)
                            .add(ParamType.PARAM_URL.name, utURL)
                            .add(ParamType.PARAM_TAG.name, "share_confirm"), false);
                }
            }
        };

        ArrayList<String> shareTypes = new ArrayList<String>();
        shareTypes.add(ShareTargetType.Share2Weixin.value);
        shareTypes.add(ShareTargetType.Share2WeixinTimeline.value);
        shareTypes.add(ShareTargetType.Share2SinaWeibo.value);
        shareTypes.add(ShareTargetType.Share2ALiPay.value);
        shareView.show(shareTypes);
    }

    /**
     * Fetches the header image through Phenix only when none is held yet and a URL is given. A
     * null URL, or an existing bitmap, makes this a no-op.
     */
    public static void initSharedBitmap(String sharePic) {
        if ((sUpBp == null) && (sharePic != null)) {
            Phenix.instance().with(Global.getApplication()).load(sharePic)
                    .succListener(new IPhenixListener<SuccPhenixEvent>() {
                        @Override
                        public boolean onHappen(SuccPhenixEvent event) {
                            // Keeps the bitmap of the loaded drawable for later dialogs and
                            // composed pictures.
                            sUpBp = event.drawable.getBitmap();
                            return true;
                        }
                    })
                    .failListener(new IPhenixListener<FailPhenixEvent>() {
                        @Override
                        public boolean onHappen(FailPhenixEvent event) {
                            // Failure is absorbed and sUpBp stays null, so a later call with a URL
                            // will try again.
                            return true;
                        }
                    }).fetch();
        }
    }

    /**
     * Returns a bitmap half the screenshot's width: a header image scaled to that width with the
     * QR code of the URL drawn over it, and the screenshot scaled by half beneath.
     */
    public static Bitmap createSharePic(Context context, String url, Bitmap screenshot) {
        Bitmap spreadPic;
        try {
            // An empty or null URL is replaced by a fixed fallback page before the domain switch,
            // so a QR code is always produced.
            if (TextUtils.isEmpty(url)) {
                url = "https://share.example/m/jusp/alone/qmbrand/mtp.htm";
            }
            String shareUrl = DomainSwitchManager.getInstance().switchDomain(url);
            int qrspn = context.getResources().getDimensionPixelSize(R.dimen.jhs_mascan_share_qr_img);
            int logoSpn = context.getResources().getDimensionPixelSize(R.dimen.jhs_mascan_logo_size);
            Bitmap qrBp = ShareUtil.createQRBitmap(context, shareUrl, qrspn, qrspn, R.drawable.jhs_logo_icon, logoSpn, logoSpn, true);
            // Prefers the downloaded header and falls back to the bundled layer drawable while
            // sUpBp is still null.
            Bitmap bottomBp = sUpBp;
            if (bottomBp == null) {
                bottomBp = BitmapFactory.decodeResource(context.getResources(), R.drawable.jhs_mascan_share_layer);
            }
            int screenW = screenshot.getWidth();
            int screenH = screenshot.getHeight();

            // Example: a 1080x1920 screenshot with a 782x500 header gives spw 540, spHeadH
            // 540*500/782 = 345, and sph 960+345 = 1305. With an odd width such as 1081, spw is
            // 540 and the screenshot source rect below is 1080 wide, dropping the last column.
            int spw = screenW / 2;
            int spHeadH = spw * bottomBp.getHeight() / bottomBp.getWidth();
            int sph = screenH / 2 + spHeadH;
            spreadPic = Bitmap.createBitmap(spw, sph, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(spreadPic);
            //draw spread
            c.drawBitmap(bottomBp, new Rect(0, 0, bottomBp.getWidth(), bottomBp.getHeight()),
                    new Rect(0, 0, spw, spHeadH), null);
            // QR code position is scaled from a 782px-wide layout
            float ratio = ((float) spw) / 782;
            // With spw 540 the ratio is about 0.6905, giving a QR rect of 96, 75, 283, 262, so the
            // 270-unit square of the layout becomes about 187 px.
            int qrleft = (int) (140.0f * ratio);
            int qrTop = (int) (110.0f * ratio);
            int qrRight = (int) (410.0f * ratio);
            int qrBottom = (int) (380.0f * ratio);

            // Drawn after the header so the QR code sits on top of it. The screenshot is then
            // drawn into the band below spHeadH.
            c.drawBitmap(qrBp, new Rect(0, 0, qrBp.getWidth(), qrBp.getHeight()),
                    new Rect(qrleft, qrTop, qrRight, qrBottom), null);
            //draw screenshot
            c.drawBitmap(screenshot, new Rect(0, 0, spw * 2, screenH),
                    new Rect(0, spHeadH, spw, sph), null);
        } catch (Exception e) {
            // Any failure falls back to the unmodified screenshot. A null screenshot throws on
            // getWidth and is caught here, so the method then returns null.
            spreadPic = screenshot;
        }

        return spreadPic;
    }
}
