/*
 * Shows a share sheet with four targets and builds the picture it shares. initSharedBitmap fetches
 * a background image once, through Phenix, into the static bottomLayerBitmap. The first
 * showShareDialog overload hands that bitmap over as the Weixin picture. The second composes a new
 * picture with createSharePic from that background (or a bundled drawable), a QR code of the given
 * URL and the caller's bitmap. Both overloads reset the static shareConfirmed flag, which the
 * confirm listener sets when a target is tapped. All state is static, so every dialog in the
 * process shares it.
 */
package com.taobao.ma.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.jui.dialog.util.ShareUtil;
import com.taobao.ju.android.common.share.DomainSwitcher;
import com.taobao.ju.android.mascan.R;
import com.taobao.ju.android.sdk.AppContext;

import java.util.ArrayList;

/**
 * 分享工具类
 *
 */
public class ShareDialogHelper {


    /**
     * 是否已点击分享按钮
     *
     * @return
     */
    public static boolean IsShareConfirmed() {
        // Reflects only the most recent dialog: false from the moment a showShareDialog call runs
        // until a target is chosen.
        return shareConfirmed;
    }

    /**
     * Package-private so that ShareConfirmListener can set it.
     */
    static boolean shareConfirmed = false;

    /**
     * 一条动态中的分享
     *
     * @param context
     * @param title             分享标题
     * @param weiXinSharePicUrl 微信分享图片URL
     * @param description       描述
     * @param icon              小图标
     */
    public static void showShareDialog(final Activity context, final String title,
                                       final String weiXinSharePicUrl, final String description,
                                       final String icon, final ShareView.ShareViewDismissListener listener) {
        // Reset first, so that a confirmation from an earlier dialog does not count for this one.
        shareConfirmed = false;
        ShareContent model = new ShareContent(context, description, icon, weiXinSharePicUrl, title, R.drawable.push_message_icon);

        // 配置微信分享图片
        model.weiXinSharePicUrl = weiXinSharePicUrl;
        // Null if initSharedBitmap was never called, or if its load has failed or not yet
        // finished.
        model.weiXinSharePicBitmap = bottomLayerBitmap;


        ShareView shareView = new ShareView(model, listener);
        shareView.setBackgroundAlpha(android.R.color.transparent);
        shareView.setRequestTaoKouLingListener(new ShareConfirmListener(model, context));

        // ShareConfirmListener matches exactly these four values.
        ArrayList<String> showTypes = new ArrayList<String>();
        showTypes.add(ShareTargetType.Share2Weixin.getValue());
        showTypes.add(ShareTargetType.Share2WeixinTimeline.getValue());
        showTypes.add(ShareTargetType.Share2SinaWeibo.getValue());
        showTypes.add(ShareTargetType.Share2ALiPay.getValue());

        shareView.show(showTypes);
    }

    /**
     * 一条图片动态中的分享
     *
     * @param context
     * @param url      生成二维码的链接
     * @param pageUrl  打点时上报的页面URL
     * @param sharePic 分享图片
     */
    public static void showShareDialog(final Activity context, final String url, final String pageUrl, Bitmap sharePic,
                                       final ShareView.ShareViewDismissListener listener) {
        shareConfirmed = false;
        // The composed picture replaces the caller's bitmap. If composing throws, createSharePic
        // returns the original bitmap unchanged.
        sharePic = createSharePic(context, url, sharePic);
        ShareContent model = new ShareContent(context, "", "", "", "", R.drawable.push_message_icon);
        model.weiXinSharePicUrl = null; //需要走compose
        model.weiXinSharePicBitmap = sharePic;
        model.sharePicBitmap = sharePic;


        ShareView shareView = new ShareView(model, listener);
        shareView.setBackgroundAlpha(android.R.color.transparent);

        shareView.setRequestTaoKouLingListener(new ShareConfirmUrlListener(model, context, pageUrl));

        ArrayList<String> showTypes = new ArrayList<>();
        showTypes.add(ShareTargetType.Share2Weixin.getValue());
        showTypes.add(ShareTargetType.Share2WeixinTimeline.getValue());
        showTypes.add(ShareTargetType.Share2SinaWeibo.getValue());
        showTypes.add(ShareTargetType.Share2ALiPay.getValue());

        shareView.show(showTypes);
    }

    /**
     * Background for share pictures. It is filled asynchronously by LoadSuccessListener and is
     * null until then.
     */
    static Bitmap bottomLayerBitmap;

    public static void initSharedBitmap(String layer){
        final String tag = "initSharedBitmap: " + layer;
        // Loads only when nothing is cached and a source is given. Results arrive later through
        // the listeners, so the bitmap may still be null right after this returns.
        if (bottomLayerBitmap == null && layer != null) {
            com.taobao.phenix.intf.Phenix.instance().with(AppContext.getApplication())
                    .load(layer)
                    .succListener(new LoadSuccessListener())
                    .failListener(new LoadFailListener())
                    .fetch();
        }
    }


    /**
     * Builds a picture half the logo's width: the background scaled to that width on top, a QR
     * code drawn over it, and the whole logo at half size below. Any exception returns logo
     * unchanged, for example a null logo, or a zero-width background that makes the division
     * throw.
     */
    public static Bitmap createSharePic(Context context, String url, Bitmap logo) {
        try {
            // An empty URL falls back to a fixed page before the domain is switched.
            if (TextUtils.isEmpty(url))
                url = "https://ju.taobao.com/m/jusp/alone/qmbrand/mtp.htm";
            url = DomainSwitcher.getInstance().switchDomain(url);

            Resources resources = context.getResources();
            int qrSize = resources.getDimensionPixelSize(R.dimen.jhs_mascan_share_qr_img);
            int logoSize = resources.getDimensionPixelSize(R.dimen.jhs_mascan_logo_size);
            Bitmap qr = ShareUtil.createQRBitmap(context, url, qrSize, qrSize, R.drawable.jhs_logo_icon, logoSize, logoSize, true);

            // The downloaded background is preferred; otherwise the bundled jhs_mascan_share_layer
            // is decoded on every call.
            Bitmap target = bottomLayerBitmap;
            if (target == null){
                target = BitmapFactory.decodeResource(resources, R.drawable.jhs_mascan_share_layer);
            }

            int width = logo.getWidth();
            int height = logo.getHeight();

            // Halving the width sets the output width; the logo is later drawn at half scale to
            // fit it.
            width >>= 1;

            int w = target.getWidth();
            int h = target.getHeight();
            int height1 = height >> 1;
            // Example: a 1080x1920 logo and a 782x500 background give width 540, background band
            // 500*540/782 = 345, and height 345 + 960 = 1305.
            height = h * width / w + height1;
            Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(temp);
            // The background keeps its aspect ratio; the destination height uses the same product
            // as the band in height.
            canvas.drawBitmap(target, new Rect(0, 0, w, h), new Rect(0, 0, width, width * h / w), null);

            // 二维码在底图上的位置，按底图宽度782的比例缩放
            float scale = width / 782f;
            // With width 540, scale is about 0.69, so the QR code lands in the rectangle (96,
            // 75)-(283, 262), whatever its own size.
            canvas.drawBitmap(qr, new Rect(0, 0, qr.getWidth(), qr.getHeight()), new Rect((int) (140 * scale), (int) (110 * scale), (int) (410 * scale), (int) (380 * scale)), null);

            // The source width width<<1 equals the logo width when that width is even, one pixel
            // short when odd. The whole logo fills the band from the background's bottom edge to
            // height.
            canvas.drawBitmap(logo, new Rect(0, 0, width << 1, logo.getHeight()), new Rect(0, width * h / w, width, height), null);

            return temp;
        } catch (Exception e) {
        }
        return logo;
    }
}
