/*
 * Static helpers that send a ShareContent to a single share channel each, built from its text,
 * target URL, title and picture. Text channels join shareText and shareTargetUrl with a comma.
 * Picture channels use a preloaded bitmap when there is one, and otherwise load the picture from a
 * URL asynchronously before sharing. Each app-specific channel first checks that its app is
 * installed and shows a toast instead of sharing when it is not. JUTShare is a separate tracking
 * call that records which channel was picked.
 */
package com.taobao.ju.android.common.share;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.dialog.QRShareDialog;
import com.taobao.ju.android.common.jui.dialog.util.DingDingAPI;
import com.taobao.ju.android.common.jui.dialog.util.ShareUtil;
import com.taobao.ju.android.common.jui.dialog.util.WeiBoAPI;
import com.taobao.ju.android.common.jui.dialog.util.ZhifuPayAPI;
import com.taobao.ju.android.common.jui.imageview.ExtendImageView;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.PermissionUtils;
import com.taobao.ju.track.param.JParamBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class  Share {

    /**
     * Records a share click for tracking, with the channel name as the title parameter and the
     * share target URL as the action parameter.
     */
    public static void JUTShare(final String shareChannelName,final Context context, final ShareContent shareContent) {
        JUT.click(context, JParamBuilder.make(UTCtrlParam.SHARE).add(ParamType.PARAM_TITLE.name,shareChannelName).add(ParamType.PARAM_ACTION.name,shareContent.shareTargetUrl),true);
    }

    /**
     * Copies shareText and shareTargetUrl joined by a comma, so a text abc and a url x become
     * abc,x.
     */
    public static void shareToClipbord(final ShareContent shareContent,final Context context) {
        copy(shareContent.shareText+","+shareContent.shareTargetUrl,context);
    }

    /**
     * Trims surrounding whitespace, replaces the clipboard contents and always confirms with a
     * short toast.
     */
    private static void copy(String text,Context context) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        text = text.trim();
        myClipboard.setText(text);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the SMS/MMS composer through an ACTION_VIEW intent that carries the comma-joined text
     * in the sms_body extra.
     */
    public static void shareToMessage(final ShareContent shareContent,final Context context) {
        String body = shareContent.shareText+","+shareContent.shareTargetUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sms_body", body);
        intent.setType("vnd.android-dir/mms-sms");
        context.startActivity(intent);
    }

    /**
     * Passes the title and the comma-joined text to an intent built by
     * ShareUtil.buildSimpleShareIntent.
     */
    public static void shareToMore(final ShareContent shareContent,final Context context) {
        Intent shareIntent = ShareUtil.buildSimpleShareIntent(shareContent.shareTitle, shareContent.shareText+","+shareContent.shareTargetUrl);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
    }

    /**
     * Reads the QR image and logo edge lengths in pixels from dimension resources, and draws both
     * as squares.
     */
    public static void shareToQrcode(final ShareContent shareContent,final Context context) {
        int qrSize = context.getResources().getDimensionPixelSize(R.dimen.jhs_jui_qr_share_img_size);
        int qrLogoSize = context.getResources().getDimensionPixelSize(R.dimen.jhs_jui_qr_logo_size);
        showQrImageDialog(context, shareContent, qrSize ,qrSize,qrLogoSize,qrLogoSize);
    }

    /**
     * Encodes shareTargetUrl into a width by height bitmap with the qRCodeLogoResId logo at
     * logoWidth by logoHeight. The dialog is built on shareContent.activity rather than on the
     * passed context, so that field must hold a live Activity.
     */
    private static void showQrImageDialog(Context context, final ShareContent shareContent, int width, int height, int logoWidth, int logoHeight) {
        Bitmap bitmap = ShareUtil.createQRBitmap(context, shareContent.shareTargetUrl, width, height,shareContent.qRCodeLogoResId, logoWidth, logoHeight, true);
        QRShareDialog dialog = new QRShareDialog(shareContent.activity, bitmap);
        dialog.show();
    }

    /**
     * 分享到微信，先获取要分享的图片
     * @param shareContent
     */
    public static void shareToWeixin(final Context context, final ShareContent shareContent, final boolean timeLine) {
        // Package com.tencent.mm must be installed; otherwise only a toast is shown.
        if (!ShareUtil.isAppInstalled(context,"com.tencent.mm")) {
            Toast.makeText(context, "请安装微信后再分享", Toast.LENGTH_LONG).show();
        } else {
            String picUrl;
            // weiXinSharePicUrl wins when it is non-empty, and sharePicUrl is the fallback; either
            // one matters only when no bitmap was preloaded.
            if (TextUtils.isEmpty(shareContent.weiXinSharePicUrl)) {
                picUrl = shareContent.sharePicUrl;
            } else {
                picUrl = shareContent.weiXinSharePicUrl;
            }
            // A preloaded bitmap skips the download. Otherwise the load callback starts the share,
            // and a null bitmap there makes startShareActivityByIntent do nothing.
            if (shareContent.weiXinSharePicBitmap != null) {
                startShareActivityByIntent(context, shareContent, shareContent.weiXinSharePicBitmap, timeLine);
            } else {
                ExtendImageView.loadDrawableByUrl(context, picUrl, new ExtendImageView.LoadCallback() {
                    @Override
                    public void onLoadResult(Bitmap bmp) {
                        startShareActivityByIntent(context, shareContent, bmp, timeLine);
                    }
                });
            }
        }
    }

    /**
     * 起微信的activity
     * @param shareContent
     * @param bmp
     */
    public static void startShareActivityByIntent(final Context context, final ShareContent shareContent,final Bitmap bmp, final boolean timeLine) {
        // A null bitmap ends the call silently. The context is cast to Activity for the permission
        // checks, so callers must pass an Activity or a ClassCastException follows.
        if (bmp != null) {
            String[] requestPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Two lists of ungranted storage permissions are fetched with different flags. A
            // non-empty first list triggers the system request, and a non-empty second list leads
            // to a hint pointing to the settings.
            List<String> unGrantedPermisson = PermissionUtils.getNoGrantedPermission((Activity) context,requestPermission,false);
            List<String> permissionTip = PermissionUtils.getNoGrantedPermission((Activity) context,requestPermission,true);
            if(unGrantedPermisson!=null && unGrantedPermisson.size()>0){
                // Requests the permission with request code 100 and returns without sharing in
                // this call.
                ActivityCompat.requestPermissions(((Activity) context), unGrantedPermisson.toArray(new String[unGrantedPermisson.size()]), 100);
            } else if(permissionTip.size()>0){
                Toast.makeText((Activity)context,"可在“设置-应用和通知-聚划算-权限”打开文件存储权限",Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent();
                // timeLine picks the com.tencent.mm timeline component; otherwise the image-send
                // component is targeted.
                if (timeLine) {
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    intent.setComponent(comp);
                } else {
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    intent.setComponent(comp);
                }

                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image");
                String u = null;
                // First tries to save the bitmap to the media store, which yields a content URI
                // string. A thrown exception is logged and handled like an empty result.
                try {
                    u = MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, null, null);
                } catch (Exception e) {
                    Log.e("TAG", "startShareActivityByIntent() ", e);
                }
                Uri uri = null;
                // Fallback when the media store gave nothing: write a full-quality PNG into
                // SharePic under the external storage root, named by the current time in
                // milliseconds, and share it as a file URI.
                if (TextUtils.isEmpty(u)) {
                    File sdcardDir = Environment.getExternalStorageDirectory();
                    String state = Environment.getExternalStorageState();
                    // Without mounted external storage the share is abandoned with a toast.
                    if (state.equals(Environment.MEDIA_MOUNTED)) {
                        String path = sdcardDir.getAbsolutePath() + "/SharePic/";
                        File path1 = new File(path);
                        if (!path1.exists()) {
                            path1.mkdir();
                        }
                        String sFileName = System.currentTimeMillis() + ".png";
                        File f = new File(path1, sFileName);
                        FileOutputStream fOut = null;
                        // If writing fails, the exception is logged and uri stays null, so no
                        // intent is launched.
                        try {
                            fOut = new FileOutputStream(f);
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            fOut.flush();
                            fOut.close();
                            uri = Uri.fromFile(f);
                        } catch (Exception e) {
                            Log.e("TAG", "startShareActivityByIntent() ", e);
                        }
                    } else {
                        Toast.makeText(context, "微信保存并分享图片失败，请插入sdcard再试", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    uri = Uri.parse(u);
                }

                // Attaches the image as EXTRA_STREAM and shareText under Kdescription; a failure
                // to start the activity is logged and reported with a toast.
                if (uri != null) {
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.putExtra("Kdescription", shareContent.shareText);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Log.e("TAG", "startShareActivityByIntent() ", e);
                        Toast.makeText(context, "对不起，分享出现问题，我们会尽快解决", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Needs package com.sina.weibo. Without a preloaded sharePicBitmap, it downloads sharePicUrl
     * and sends text, picture and target URL together; with one, it sends only that bitmap.
     * registerAPP runs before each send, and a failed download still registers but sends nothing.
     */
    public static void shareToWeibo(final ShareContent shareContent,final Context context) {
        if (!ShareUtil.isAppInstalled(context, "com.sina.weibo")) {
            Toast.makeText(context, "请安装新浪微博后再分享", Toast.LENGTH_LONG).show();
        } else {
            if (shareContent.sharePicBitmap==null) {
                ExtendImageView.loadDrawableByUrl(context, shareContent.sharePicUrl, new ExtendImageView.LoadCallback() {
                    @Override
                    public void onLoadResult(Bitmap bmp) {
                        WeiBoAPI.registerAPP(context);
                        if (bmp != null) {
                            SendMultiMessageToWeiboRequest request = WeiBoAPI.getReq(shareContent.shareText, bmp, shareContent.shareTargetUrl);
                            WeiBoAPI.shareAll(shareContent.activity, request);
                        }
                    }
                });
            } else {
                WeiBoAPI.registerAPP(context);
                WeiBoAPI.sendBitmapRequest(WeiBoAPI.getBitmapReq(shareContent.sharePicBitmap),shareContent.activity);
            }
        }
    }

    /**
     * init runs before both checks; a missing app and an unsupported version each end with a
     * different toast.
     */
    public static void shareToZhiFuPay(final ShareContent shareContent,final Context context) {
        ZhifuPayAPI.init(context);
        if (!ZhifuPayAPI.CheckZhifuPayInstalled())
            Toast.makeText(context, "请安装支付宝后再分享", Toast.LENGTH_LONG).show();
        else if (!ZhifuPayAPI.CheckZhifuPaySupport()) {
            Toast.makeText(context, "请升级支付宝版本", Toast.LENGTH_LONG).show();
        } else {
            // Without a preloaded bitmap, a web page message goes out with the target URL, title,
            // text and normalised picture URL; with one, only the image is sent.
            if (shareContent.sharePicBitmap==null) {
                ZhifuPayAPI.sendWebPageMessage(shareContent.shareTargetUrl, shareContent.shareTitle,shareContent.shareText, makeUrl(shareContent.sharePicUrl));
            } else {
                ZhifuPayAPI.sendByteImage(context,shareContent.sharePicBitmap);
            }
        }
    }

    /**
     * init precedes the install check. A non-empty localPicPath takes priority and sends that
     * image file; otherwise a web page message is sent, as in shareToZhiFuPay.
     */
    public static void shareToDingding(final ShareContent shareContent,final Context context) {
        DingDingAPI.init(context);
        if (!DingDingAPI.checkDingdingInstalled())
            Toast.makeText(context,"请安装钉钉后再分享",Toast.LENGTH_LONG).show();
        else {
            if (!TextUtils.isEmpty(shareContent.localPicPath)) {
                DingDingAPI.sendLocalImage(context,shareContent.localPicPath);
            } else {
                DingDingAPI.sendWebPageMessage(shareContent.shareTargetUrl, shareContent.shareTitle,shareContent.shareText, makeUrl(shareContent.sharePicUrl));
            }
        }
    }

    /**
     * Null or empty becomes an empty string, a value starting with // gets http: prepended, and
     * anything else is returned unchanged.
     */
    private static String makeUrl(String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            picUrl = "";
        } else if (picUrl.startsWith("//")) {
            picUrl = "http:" + picUrl;
        }
        return picUrl;
    }

}
