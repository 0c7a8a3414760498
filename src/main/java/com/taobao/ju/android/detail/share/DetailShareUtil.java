/*
 * Builds share URLs for an item detail page and opens a share dialog that sends the chosen target
 * to the matching share channel. shareItem resolves two URLs: getShareUrl looks up a configured
 * template by type, fills its ${item_id} and ${ju_id} placeholders through getUrl, and falls back
 * to a given default. Both URLs then go to showShareDialog, which builds one ShareContent from the
 * item's pictures. Its listener changes that object's target URL for some choices before calling
 * the channel's share method and its tracking call.
 */
package com.taobao.ju.android.detail.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.miscdata.ShareInfoMiscDataHelper;
import com.taobao.ju.android.common.share.DomainSwitchManager;
import com.taobao.ju.android.common.share.Share;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.R;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.track.param.JParamBuilder;

public class DetailShareUtil {

    /**
     * Uses the configured URL for urlType with placeholders filled. Falls back to defaultUrl when
     * none is configured.
     */
    public static String getShareUrl(ItemDetailTO juItem, String defaultUrl, String urlType) {
        // The configured template may be empty or absent, in which case getUrl returns it
        // unchanged and the fallback on the return line applies.
        String url = ShareInfoMiscDataHelper.getInstance().getShareUrl(urlType);
        url = getUrl(juItem, url);
        return !TextUtils.isEmpty(url) ? url : defaultUrl;
    }

    public static String getUrl(ItemDetailTO juItem, String url) {
        // An empty or null url is returned as is, so callers must handle that themselves, as
        // getShareUrl does.
        if (!TextUtils.isEmpty(url)) {
            // A template such as "...?id=${item_id}" with itemId 34 becomes "...?id=34".
            // String.valueOf turns a null id into the text "null".
            if (url.indexOf("${item_id}") > 0) {
                // String.replace substitutes every occurrence of the placeholder.
                url = url.replace("${item_id}", String.valueOf(juItem.itemId));
            }

            // The ju id is filled the same way, after the item id, so a template can carry both.
            if (url.indexOf("${ju_id}") > 0) {
                url = url.replace("${ju_id}", String.valueOf(juItem.juId));
            }
        }
        return url;
    }


    /**
     * Does nothing for a null item. The dialog's initial target is weixinShareUrl, and only the
     * kou ling choice switches it to shareTaoKoulinUrl.
     */
    public static void showShareDialog(final Activity context, final ItemDetailTO juItem, final String shareTaoKoulinUrl, final String weixinShareUrl,
                                       String shareTitle, String shareContent, boolean isShowTaoKeLing) {
        if (juItem == null) {
            return;
        }
        // The main picture comes from the first item picture, and the brand image prefix is chosen
        // from that picture string.
        String pic = "";
        // With no pictures, only the image server prefix is used.
        if (juItem.itemPics != null && !juItem.itemPics.isEmpty()) {
            pic = juItem.itemPics.get(0);
        }
        pic = EnvConfig.getBrandImageServerPrefix(pic) + pic;
        // The large share picture uses a different field and the general image server prefix, so
        // it can differ from pic.
        String weiXinPic = EnvConfig.getImageServerPrefix(juItem.shareWirelessPicUrl) + juItem.shareWirelessPicUrl;
        final ShareContent shareContent1 = new ShareContent(context, shareTitle, shareContent, pic, weixinShareUrl, R.drawable.jhs_detail_icon);
        //设置微信分享大图信息
        shareContent1.weiXinSharePicUrl = weiXinPic;
        // isShowTaoKeLing is passed to the view, which decides whether the kou ling choice is
        // offered.
        ShareView shareView = new ShareView(shareContent1, isShowTaoKeLing);
        // The view calls this listener with the chosen target's type string, and each branch below
        // compares it with one ShareTargetType value.
        shareView.requestTaoKouLingListener = new RequestTaoKouLingListener() {
            @Override
            public void onSuccess(Context context, String shareType) {
                // An empty or unknown shareType does nothing.
                if (!TextUtils.isEmpty(shareType)) {
                    //分享到聚口令
                    if (shareType.equals(ShareTargetType.Share2JuKouLing.value)) {
                        // shareContent1 is shared by every choice in this dialog, so this new URL
                        // stays in place for later choices.
                        shareContent1.shareTargetUrl = shareTaoKoulinUrl;
                        // The kou ling is generated from the item and ju ids, with the content
                        // already pointing at shareTaoKoulinUrl.
                        new TaoKouLingBusiness(context, null, shareContent1, juItem.itemId, juItem.juId).generateTaoKouling(context);
                        // Each branch shares first and then reports the channel label to tracking
                        // with the same content.
                        Share.JUTShare("聚口令", context, shareContent1);
                    } else if (shareType.equals(ShareTargetType.Share2Message.value)) {
                        Share.shareToMessage(shareContent1, context);
                        Share.JUTShare("短信", context, shareContent1);
                    } else if (shareType.equals(ShareTargetType.Share2QRCode.value)) {
                        Share.shareToQrcode(shareContent1, context);
                        Share.JUTShare("二维码", context, shareContent1);
                    } else if (shareType.equals(ShareTargetType.Share2Copy.value)) {
                        Share.shareToClipbord(shareContent1, context);
                        Share.JUTShare("复制", context, shareContent1);
                    } else if (shareType.equals(ShareTargetType.Share2Other.value)) {
                        Share.shareToMore(shareContent1, context);
                        Share.JUTShare("更多", context, shareContent1);
                    } else if (shareType.equals(ShareTargetType.Share2Weixin.value)) {
                        //替换分享地址的域名
                        shareContent1.shareTargetUrl = DomainSwitchManager.getInstance().switchDomain(shareContent1.shareTargetUrl);
                        // switchDomain works on whatever URL the content holds now. After an
                        // earlier kou ling choice, that is shareTaoKoulinUrl, and after an earlier
                        // pick here it is the already switched URL. The boolean false selects a
                        // chat share, and true in the next branch selects the timeline.
                        Share.shareToWeixin(context, shareContent1, false);
                        Share.JUTShare("微信", context, shareContent1);
                    } else if (shareType.equals(ShareTargetType.Share2WeixinTimeline.value)) {
                        //替换分享地址的域名
                        shareContent1.shareTargetUrl = DomainSwitchManager.getInstance().switchDomain(shareContent1.shareTargetUrl);
                        Share.shareToWeixin(context, shareContent1, true);
                        Share.JUTShare("朋友圈", context, shareContent1);
                    } else if (shareType.equals(ShareTargetType.Share2SinaWeibo.value)) {
                        Share.shareToWeibo(shareContent1, context);
                        Share.JUTShare("微博", context, shareContent1);
                    }else if (shareType.equals(ShareTargetType.Share2ALiPay.value)) {
                        // Alipay sharing is given the application context rather than the one
                        // passed in.
                        Share.shareToZhiFuPay(shareContent1, context.getApplicationContext());
                        Share.JUTShare("支付宝", context, shareContent1);
                    }else if (shareType.equals(ShareTargetType.Share2Dingding.value)) {
                        Share.shareToDingding(shareContent1, context);
                        Share.JUTShare("钉钉", context, shareContent1);
                    }
                }
            }
        };
        // The listener is set before show, so every choice made in the dialog reaches it.
        shareView.show();
    }



    /**
     * Does nothing for a null item, so no dialog appears and no click is tracked.
     */
    public static void shareItem(Activity context, View v, ItemDetailTO juItem) {
        if (juItem == null) {
            return;
        }
        // The default main share URL carries only the item id, and it is used when no
        // "OtherItemDetailUrl" template is configured.
        String defaultShareUrl = "https://detail.shop.example/home.htm?item_id=" + juItem.itemId;
        defaultShareUrl = getShareUrl(juItem, defaultShareUrl, "OtherItemDetailUrl");
        // Both placeholders come after the start of the string, so getUrl's indexOf check finds
        // them.
        String defaultWeiXinShareUrl = "http://share.shop.example/market/item/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}";
        // The placeholders are filled here, so the fallback given to getShareUrl is already a
        // complete URL.
        defaultWeiXinShareUrl = getUrl(juItem, defaultWeiXinShareUrl);
        // A configured "ItemDetailUrl" overrides the filled default.
        String weiXiShare = getShareUrl(juItem, defaultWeiXinShareUrl, "ItemDetailUrl");
        // The item's short name becomes the share body text, shown under the fixed title.
        String shareContent = juItem.shortName;
        String shareTitle = "我在手机聚划算上发现了一个宝贝";

        // defaultShareUrl becomes the URL for the kou ling share.
        showShareDialog(context, juItem, defaultShareUrl, weiXiShare, shareTitle, shareContent, true);

        // The click is tracked with item and ju ids after the dialog is shown.
        JUT.click(v,
                JParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Share)
                        .add(ParamType.PARAM_ITEM_ID.name, juItem.itemId)
                        .add(ParamType.PARAM_JU_ID.name, juItem.juId),
                true);
    }
}
