/*
 * Carries out each share channel for a ShareContent: clipboard, SMS, the system chooser, a QR-code
 * dialog, Weixin, Weibo, Alipay and Dingding, plus a tracking click. Each public method is a
 * separate entry point; the app-based ones first check that the client is installed and show a
 * toast if not. Image channels use a ready bitmap from ShareContent when present and otherwise
 * load the picture URL asynchronously first. The Weixin path saves the bitmap to the media store,
 * or falls back to a PNG on external storage, then launches Weixin's own share screen with the
 * resulting URI.
 */
package com.taobao.ju.android.common.share;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.imageview.ExtendImageView;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.dialog.QRShareDialog;
import com.taobao.ju.android.common.jui.share.AlipayShare;
import com.taobao.ju.android.common.jui.dialog.util.DingDingAPI;
import com.taobao.ju.android.common.jui.dialog.util.ShareUtil;
import com.taobao.ju.android.common.jui.dialog.util.WeiBoAPI;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.util.PermissionUtils;
import com.taobao.ju.android.sdk.util.FileProviderUtils;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 用来处理分享的具体逻辑
 */
public class ShareHelper {

    /**
     * UT统计
     */
    public static void JUTShare(String title, Context activity, ShareContent content2) {
        // Records the share as a click with the title and target URL as parameters; the final true
        // flag is passed straight to JuUserTrack.
        JuUserTrack.click(activity,
                TrackBuilder2.make(UTCtrlParam.SHARE)			//功能区控件
                        .add(ParamType.PARAM_TITLE.getName(), title)
                        .add(ParamType.PARAM_ACTION.getName(), content2.shareTargetUrl), true);
    }

    /**
     * 复制到剪切板
     */
    public static void shareToClipbord(ShareContent content2, Context activity) {
        // Text and link are joined with a comma, and a null field becomes the literal "null"
        // through string concatenation.
        String content = content2.shareText + "," + content2.shareTargetUrl;
        copyToClipboard(content, activity);
    }

    /**
     * 复制到剪切板
     */
    private static void copyToClipboard(String value, Context activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Trims surrounding whitespace from the joined text before copying, then confirms with a
        // toast.
        clipboard.setText(value.trim());

        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 短信分享 ,不支持单独分享图片
     */
    public static void shareToMessage(ShareContent content2, Context activity) {
        String content = content2.shareText + "," + content2.shareTargetUrl;
        // The sms_body extra with the mms-sms type opens the messaging app prefilled; NEW_TASK
        // lets a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sms_body", content);
        intent.setType("vnd.android-dir/mms-sms");
        activity.startActivity(intent);
    }

    /**
     * 更多分享
     */
    public static void shareToMore(ShareContent content2, Context activity) {
        String subject = content2.shareTitle;
        String content = content2.shareText + "," + content2.shareTargetUrl;
        // ShareUtil builds the generic send intent with the title as subject and the joined text
        // as body.
        Intent intent = ShareUtil.buildSimpleShareIntent(subject, content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 分享到二维码
     */
    public static void shareToQrcode(ShareContent content2, Context activity) {
        Resources res = activity.getResources();
        // 二维码的大小
        int qrSize = res.getDimensionPixelSize(R.dimen.jhs_jui_qr_share_img_size);
        // 二维码的logo 的大小
        int qrLogoSize = res.getDimensionPixelSize(R.dimen.jhs_jui_qr_logo_size);

        // Both QR dimensions use one square size, and the logo is square too.
        showQrcodeDialog(activity, content2, qrSize, qrSize, qrLogoSize, qrLogoSize);
    }

    private static void showQrcodeDialog(Context activity, ShareContent content2, int qrSize, int qrSize1, int qrLogoSize, int qrLogoSize1) {
        Bitmap qrBitmap = ShareUtil.createQRBitmap(activity, content2.shareTargetUrl, qrSize, qrSize1,
                content2.qRCodeLogoResId, qrLogoSize, qrLogoSize1, true);
        // The dialog is built on content2.activity, not on the context passed in, so ShareContent
        // must carry a usable activity for the dialog to show.
        QRShareDialog qrShareDlg = new QRShareDialog(content2.activity, qrBitmap);

        qrShareDlg.show();
    }

    /**
     * 分享到Weixin
     *
     */
    public static void shareToWeixin(final Context activity,final ShareContent content2,final boolean shareToTimeLine) {
        // 先检查Weixin是否安装
        if (!ShareUtil.isAppInstalled(activity, "com.tencent.mm")) {
            Toast.makeText(activity, "请安装微信后再分享", Toast.LENGTH_LONG).show();
            return;
        }
        // A Weixin-specific picture URL wins when set; otherwise the general sharePicUrl is used.
        String imageUrl= TextUtils.isEmpty(content2.weiXinSharePicUrl)?content2.sharePicUrl:content2.weiXinSharePicUrl;

        // A prepared bitmap skips the network load entirely.
        if (content2.weiXinSharePicBitmap != null) {
            shareImageToWeixin(activity,content2,content2.weiXinSharePicBitmap,shareToTimeLine);
            return;
        }else {
           ExtendImageView.loadDrawableByUrl(activity,imageUrl,new ExtendImageView.LoadCallback(){
               @Override
               public void onLoadResult(Bitmap bmp) {
                   // Receives whatever bitmap the loader produced; a null bitmap makes
                   // shareImageToWeixin do nothing.
                   shareImageToWeixin(activity,content2,bmp,shareToTimeLine);
               }
           });
        }
    }

    /**
     * Package-private. The context is cast to Activity for the permission checks, so it must be
     * one.
     */
    static void shareImageToWeixin(final Context activity, final ShareContent content2, final Bitmap bmp, final boolean shareToTimeLine) {
        if (bmp != null) {
            Uri uri = null;
            Intent it_c_sns = new Intent();
            String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Looks up the storage permission twice: the false call drives the request branch and
            // the true call the settings hint, with their exact meaning set in PermissionUtils.
            // When a request is issued with code 100, the share ends there, and the user has to
            // start it again after granting.
            List<String> permissionList_change = PermissionUtils.getNoGrantedPermission((Activity) activity,permission,false);
            List<String> permissionList_refuse= PermissionUtils.getNoGrantedPermission((Activity) activity,permission,true);
            if(permissionList_change!=null&&permissionList_change.size()>0){
                    ActivityCompat.requestPermissions((Activity) activity,permissionList_change
                            .toArray(new String[permissionList_change.size()]), 100);
            }else if(permissionList_refuse.size()>0){
                Toast.makeText((Activity) activity, "可在“设置-应用和通知-惠选-权限”打开文件存储权限",Toast.LENGTH_LONG).show();
            }else {
                    // Chooses Weixin's timeline screen or its direct image screen by explicit
                    // component name, so these fixed class names must exist in the installed
                    // client.
                    if (shareToTimeLine) {
                        ComponentName com = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        it_c_sns.setComponent(com);
                    } else {
                        ComponentName com = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                        it_c_sns.setComponent(com);
                    }
                    it_c_sns.setAction(Intent.ACTION_SEND);
                    it_c_sns.setType("image");
                    String path = null;
                    try {
                        // The media store comes first and returns a URI string. Any failure is
                        // logged and leaves path null, so the file fallback runs.
                        path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bmp, null, null);
                    } catch (Exception e) {
                        Log.e("TAG", "startShareActivityByIntent() ", e);
                    }
                    if (TextUtils.isEmpty(path)) {
                        // Fallback: writes a PNG named by the current millis into SharePic on
                        // external storage and gets a URI through FileProviderUtils. Without
                        // mounted storage the user is told, and the share ends.
                        File sdRoot = Environment.getExternalStorageDirectory();
                        String sdState = Environment.getExternalStorageState();
                        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
                            String dir = sdRoot.getAbsolutePath() + "/" + "SharePic" + "/";
                            File fileDir = new File(dir);
                            if (!fileDir.exists()) {
                                fileDir.mkdir();
                            }
                            String file = System.currentTimeMillis() + ".png";
                            File tempFile = new File(fileDir, file);
                            try {
                                FileOutputStream fos = new FileOutputStream(tempFile);
                                // The quality value of 100 has no effect for PNG, which is
                                // lossless.
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.flush();
                                fos.close();
                                uri = FileProviderUtils.getUriForFile(activity, tempFile);
                            } catch (Exception e) {
                                Log.e("TAG", "startShareActivityByIntent() ", e);
                            }
                        } else {
                            Toast.makeText(
                                    activity,
                                    "微信保存并分享图片失败，请插入sdcard再试", Toast.LENGTH_LONG)
                                    .show();

                            return;
                        }
                    } else {
                        uri = Uri.parse(path);
                    }
                    // A null URI, left by a failed file write, ends the share silently with no
                    // toast.
                    if (uri != null) {
                        try {
                            it_c_sns.putExtra(Intent.EXTRA_STREAM, uri);
                            // Kdescription is a custom extra that carries the share text alongside
                            // the image.
                            it_c_sns.putExtra("Kdescription", content2.shareText);
                            it_c_sns.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Launch failures are caught and logged, and the user gets an apology
                            // toast.
                            activity.startActivity(it_c_sns);
                        } catch (Exception e) {
                            Log.e("TAG", "startShareActivityByIntent() ", e);
                            Toast.makeText(
                                    activity,
                                    "对不起，分享出现问题，我们会尽快解决",
                                    Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
        }
    }

    /**
     * 分享到微博
     */
    public static void shareToWeibo(final ShareContent content2, final Context activity) {
        if (!ShareUtil.isAppInstalled(activity, "com.sina.weibo")) {
            Toast.makeText(activity, "请安装新浪微博后再分享", Toast.LENGTH_LONG).show();
            return;
        }
        // Without a bitmap, the picture is loaded from sharePicUrl and sent as a multi-message
        // with text and link, and a failed load sends nothing. With a bitmap, only the image
        // request is sent, without text or link.
        if (content2.sharePicBitmap == null) {
            ExtendImageView.loadDrawableByUrl(activity, content2.sharePicUrl, new ExtendImageView.LoadCallback() {
                @Override
                public void onLoadResult(Bitmap bmp) {
                    // Registration comes before the null check, so it runs even when the load
                    // fails.
                    WeiBoAPI.registerAPP(activity);
                    if (bmp != null) {
                        SendMultiMessageToWeiboRequest weiboMessage = WeiBoAPI.getReq(content2.shareText, bmp, content2.shareTargetUrl);
                        WeiBoAPI.shareAll(content2.activity, weiboMessage);
                    }
                }
            });
        } else {
            WeiBoAPI.registerAPP(activity);
            WeiBoAPI.sendBitmapRequest(WeiBoAPI.getBitmapReq(content2.sharePicBitmap), content2.activity);
        }
    }

    /**
     * 分享到支付宝，必须下载支付宝客户端
     */
    public static void shareToZhiFuPay(ShareContent content2, Context activity) {
        // init runs first on every call, ahead of the install and version checks.
        AlipayShare.init(activity);
        if (!AlipayShare.CheckZhifuPayInstalled()) {
            Toast.makeText(activity, "请安装支付宝后再分享", Toast.LENGTH_LONG).show();
        } else if (!AlipayShare.CheckZhifuPaySupport()) {
            Toast.makeText(activity, "请升级支付宝版本", Toast.LENGTH_LONG).show();
        } else {
            // Without a bitmap, a web-page card goes out with the title, text and normalized
            // picture URL; a bitmap is sent as image bytes alone.
            if (content2.sharePicBitmap == null) {
                AlipayShare.sendWebPageMessage(content2.shareTargetUrl,
                        content2.shareTitle, content2.shareText, normalizeUrl(content2.sharePicUrl));
            } else {
                AlipayShare.sendByteImage(activity, content2.sharePicBitmap);
            }
        }
    }

    /**
     * 分享到钉钉，必须下载钉钉客户端
     */
    public static void shareToDingding(ShareContent content2, Context activity) {
        DingDingAPI.init(activity);
        if (!DingDingAPI.checkDingdingInstalled()) {
            Toast.makeText(activity, "请安装钉钉后再分享", Toast.LENGTH_LONG).show();
        } else {
            // Dingding picks its mode by localPicPath rather than by a bitmap: an empty path sends
            // a web-page card, otherwise the local image file is sent.
            if (TextUtils.isEmpty(content2.localPicPath)) {
                DingDingAPI.sendWebPageMessage(content2.shareTargetUrl,
                        content2.shareTitle, content2.shareText, normalizeUrl(content2.sharePicUrl));
            } else {
                DingDingAPI.sendLocalImage(activity, content2.localPicPath);
            }
        }
    }

    private static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else if (url.startsWith("//")) {
            url = "http:" + url;
        }
        return url;
    }

}
