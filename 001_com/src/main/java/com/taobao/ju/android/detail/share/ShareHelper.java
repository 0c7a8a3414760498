/*
 * Builds share links for an item detail page and opens the share dialog that sends them to each
 * channel. shareItem is the entry point. It resolves a token-generation URL and a dialog link
 * through getShareUrl, which looks up a configured template by key, fills the item and ju
 * placeholders via getUrl, and falls back to a supplied default. showShareDialog then picks the
 * share image, wraps everything in a ShareContent, and registers a listener that routes the chosen
 * target to the common share helper and logs a tracking event. Each method has two overloads, one
 * taking an ItemDetailTO and one taking a DetailModel whose extObjNode holds that ItemDetailTO.
 */
package com.taobao.ju.android.detail.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.node.DetailModel;
import com.taobao.ju.android.common.business.TaoKouLingBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.model.ShareTargetType;
import com.taobao.ju.android.common.jui.share.view.RequestTaoKouLingListener;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.miscdata.ShareUrlManager;
import com.taobao.ju.android.common.share.DomainSwitcher;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.event.ShareEvent;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;

/**
 * Holds only static methods and keeps no state of its own; all mutable data lives in the
 * ShareContent that each dialog creates.
 */
public class ShareHelper {

    /**
     * Resolves a link from the template configured under key, filling its placeholders from item.
     * When the manager has no template, or the filled result is empty or null, defaultUrl is
     * returned instead.
     */
    public static String getShareUrl(ItemDetailTO item, String defaultUrl, String key) {
        // A null template passes through getUrl unchanged, because TextUtils.isEmpty treats null
        // as empty, and the check on the return line then picks defaultUrl.
        String share_url = ShareUrlManager.getInstance().getShareUrl(key);
        share_url = getUrl(item, share_url);
        return share_url = TextUtils.isEmpty(share_url) ? defaultUrl : share_url;
    }

    /**
     * Same as the ItemDetailTO overload, except the item id comes from detailModel.getItemId() and
     * the ju id from the ItemDetailTO in detailModel.nodeBundle.extObjNode.
     */
    public static String getShareUrl(DetailModel detailModel, String defaultUrl, String key) {
        String share_url = ShareUrlManager.getInstance().getShareUrl(key);
        share_url = getUrl(detailModel, share_url);
        return share_url = TextUtils.isEmpty(share_url) ? defaultUrl : share_url;
    }

    /**
     * Substitutes ${item_id} and ${ju_id} in share_url, and String.replace swaps every occurrence
     * of each. For example, a template ending "?item_id=${item_id}&id=${ju_id}" with itemId 123
     * and juId 45 becomes "?item_id=123&id=45". Empty or null input is returned as given.
     */
    public static String getUrl(ItemDetailTO item, String share_url) {
        if (!TextUtils.isEmpty(share_url)) {
            if (share_url.indexOf("${item_id}") > 0) {
                // Concatenating with "" turns the id into text whatever its declared type.
                share_url = share_url.replace("${item_id}", item.itemId + "");
            }
            if (share_url.indexOf("${ju_id}") > 0) {
                share_url = share_url.replace("${ju_id}", item.juId + "");
            }
        }
        return share_url;
    }

    /**
     * The cast runs before share_url is checked, so detailModel.nodeBundle.extObjNode must hold an
     * ItemDetailTO even when share_url is empty.
     */
    public static String getUrl(DetailModel detailModel, String share_url) {
        ItemDetailTO item = (ItemDetailTO) detailModel.nodeBundle.extObjNode;
        String itemId = detailModel.getItemId();
        if (!TextUtils.isEmpty(share_url)) {
            if (share_url.indexOf("${item_id}") > 0) {
                share_url = share_url.replace("${item_id}", itemId + "");
            }
            if (share_url.indexOf("${ju_id}") > 0) {
                // The ju id still comes from the ItemDetailTO, since only the item id is read from
                // the model.
                share_url = share_url.replace("${ju_id}", item.juId + "");
            }
        }
        return share_url;
    }

    /**
     * Opens the share dialog for item and does nothing when item is null. shareUrl becomes the
     * ShareContent link, while targetUrl is kept for the branches that generate a token.
     * mShowQrCode is handed straight to ShareView.
     */
    public static void showShareDialog(final Activity activity, final ItemDetailTO item, final String targetUrl, final String shareUrl, String name,
            String subTitle, boolean mShowQrCode) {
        if (item != null) {
            String itemPicsUrl = "";
            // Only the first picture is used; with no pictures the path stays empty before the
            // prefix is added.
            if (item.itemPics != null && !item.itemPics.isEmpty()) {
                itemPicsUrl = item.itemPics.get(0);
            }
            // The list picture gets the brand image server prefix, while the WeChat picture gets
            // the general image server prefix. Each prefix is requested from EnvConfig with the
            // path it will precede.
            itemPicsUrl = EnvConfig.getBrandImageServerPrefix(itemPicsUrl) + itemPicsUrl;
            String weixinSharePicUrl = EnvConfig.getImageServerPrefix(item.shareWirelessPicUrl) + item.shareWirelessPicUrl;

            final ShareContent shareContent = new ShareContent(activity, name, subTitle, itemPicsUrl, shareUrl, DetailResources.DrawableResource.jhs_detail_icon);
            shareContent.weiXinSharePicUrl = weixinSharePicUrl;

            ShareView dialog = new ShareView(shareContent, mShowQrCode);
            // Every call of this listener works on the single shareContent captured above, so a
            // shareTargetUrl assigned in one branch is still set when a later call reads it.
            dialog.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {

                @Override
                public void onSuccess(Context context, String currentShareTarget) {
                    if (!TextUtils.isEmpty(currentShareTarget)) {
                        // The token target sets shareTargetUrl to targetUrl before generating the
                        // token from shareContent, then records the tracking event.
                        if (currentShareTarget.equals(ShareTargetType.Share2JuKouLing.getValue())) {
                            shareContent.shareTargetUrl = targetUrl;
                            new TaoKouLingBusiness(context, null, shareContent, item.itemId, item.juId).generateTaoKouling(context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("聚口令", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2Message.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToMessage(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("短信", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2QRCode.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToQrcode(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("二维码", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2Copy.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToClipbord(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("复制", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2Other.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToMore(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("更多", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2Weixin.getValue())) {
                            if(!TextUtils.isEmpty(item.juId)){
                                shareContent.shareTargetUrl = DomainSwitcher.getInstance()
                                        .switchDomain(shareContent.shareTargetUrl);
                                com.taobao.ju.android.common.share.ShareHelper.shareToWeixin(context, shareContent, false);
                            }else{
                                shareContent.shareTargetUrl = targetUrl; 
                                new TaoKouLingBusiness(context, null, shareContent, item.itemId, item.juId).generateTaoKouling(context);
                            }
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("微信", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                            if(!TextUtils.isEmpty(item.juId)){ 
                                shareContent.shareTargetUrl = DomainSwitcher.getInstance()
                                        .switchDomain(shareContent.shareTargetUrl);
                                com.taobao.ju.android.common.share.ShareHelper.shareToWeixin(context, shareContent, true);
                            }else{
                                shareContent.shareTargetUrl = targetUrl; 
                                new TaoKouLingBusiness(context, null, shareContent, item.itemId, item.juId).generateTaoKouling(context);
                            }
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("朋友圈", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToWeibo(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("微博",context, shareContent);
                        }else if (currentShareTarget.equals(ShareTargetType.Share2ALiPay.getValue())) {
                            // Alipay sharing receives the application context instead of the
                            // context handed to the listener.
                            com.taobao.ju.android.common.share.ShareHelper.shareToZhiFuPay(shareContent, context.getApplicationContext());
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("支付宝", context, shareContent);
                        }else if (currentShareTarget.equals(ShareTargetType.Share2Dingding.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToDingding(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("钉钉", context, shareContent);
                        }
                    }
                }
            } );
            // The dialog is shown only after the listener is registered, so every target the user
            // picks is routed through it.
            dialog.show();
        }
    }

    /**
     * DetailModel variant; it does nothing unless nodeBundle and extObjNode are present. Its
     * routing listener matches the ItemDetailTO variant, and only the choice of share image
     * differs.
     */
    public static void showShareDialog(final Activity activity, final DetailModel detailModel, final String targetUrl, final String shareUrl, String name,
                                        String subTitle, boolean mShowQrCode) {
        if (detailModel != null && detailModel.nodeBundle != null && detailModel.nodeBundle.extObjNode != null) {
            DetailNodeBundle bundle = detailModel.nodeBundle;
            final ItemDetailTO item = (ItemDetailTO) detailModel.nodeBundle.extObjNode;

            ArrayList<String> itemPics;
            // Falls back to the item node's images when the ItemDetailTO has no pictures, so
            // bundle.itemNode and its images list must be non-null in that case.
            if(item.itemPics != null && item.itemPics.size()>0) {
                itemPics = item.itemPics;
            }else {
                itemPics = bundle.itemNode.images;
            }

            String itemPicsUrl = "";
            if (!itemPics.isEmpty()) {
                itemPicsUrl = itemPics.get(0);
            }
            // A non-empty juItemUrl makes the first item node image win even over ItemDetailTO
            // pictures. For example, with itemPics [a], images [b] and a juItemUrl set, b is
            // shared.
            if(!TextUtils.isEmpty(item.juItemUrl)){
                itemPicsUrl = bundle.itemNode.images.get(0);
            }
            itemPicsUrl = EnvConfig.getBrandImageServerPrefix(itemPicsUrl) + itemPicsUrl;
            String weixinSharePicUrl = EnvConfig.getImageServerPrefix(item.shareWirelessPicUrl) + item.shareWirelessPicUrl;

            final ShareContent shareContent = new ShareContent(activity, name, subTitle, itemPicsUrl, shareUrl, DetailResources.DrawableResource.jhs_detail_icon);
            shareContent.weiXinSharePicUrl = weixinSharePicUrl;

            ShareView dialog = new ShareView(shareContent, mShowQrCode);
            dialog.setRequestTaoKouLingListener(new RequestTaoKouLingListener() {

                @Override
                public void onSuccess(Context context, String currentShareTarget) {
                    if (!TextUtils.isEmpty(currentShareTarget)) {
                        if (currentShareTarget.equals(ShareTargetType.Share2JuKouLing.getValue())) {
                            shareContent.shareTargetUrl = targetUrl;
                            new TaoKouLingBusiness(context, null, shareContent, item.itemId, item.juId).generateTaoKouling(context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("聚口令", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2Message.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToMessage(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("短信", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2QRCode.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToQrcode(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("二维码", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2Copy.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToClipbord(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("复制", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2Other.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToMore(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("更多", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2Weixin.getValue())) {
                            // Same juId rule as the ItemDetailTO overload: direct WeChat share
                            // through DomainSwitcher with a ju id, token generation on targetUrl
                            // without one.
                            if(!TextUtils.isEmpty(item.juId)){
                                shareContent.shareTargetUrl = DomainSwitcher.getInstance()
                                        .switchDomain(shareContent.shareTargetUrl);
                                com.taobao.ju.android.common.share.ShareHelper.shareToWeixin(context, shareContent, false);
                            }else{
                                shareContent.shareTargetUrl = targetUrl;
                                new TaoKouLingBusiness(context, null, shareContent, item.itemId, item.juId).generateTaoKouling(context);
                            }
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("微信", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2WeixinTimeline.getValue())) {
                            if(!TextUtils.isEmpty(item.juId)){
                                shareContent.shareTargetUrl = DomainSwitcher.getInstance()
                                        .switchDomain(shareContent.shareTargetUrl);
                                com.taobao.ju.android.common.share.ShareHelper.shareToWeixin(context, shareContent, true);
                            }else{
                                shareContent.shareTargetUrl = targetUrl;
                                new TaoKouLingBusiness(context, null, shareContent, item.itemId, item.juId).generateTaoKouling(context);
                            }
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("朋友圈", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2SinaWeibo.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToWeibo(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("微博", context, shareContent);
                        } else if (currentShareTarget.equals(ShareTargetType.Share2ALiPay.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToZhiFuPay(shareContent, context.getApplicationContext());
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("支付宝", context, shareContent);
                        }else if (currentShareTarget.equals(ShareTargetType.Share2Dingding.getValue())) {
                            com.taobao.ju.android.common.share.ShareHelper.shareToDingding(shareContent, context);
                            com.taobao.ju.android.common.share.ShareHelper.JUTShare("钉钉", context, shareContent);
                        }
                    }
                }
            } );
            dialog.show();
        }
    }

    /**
     * 分享
     *
     */
    public static void shareItem(Activity activity, View shareBtn, ItemDetailTO item) {
        // A null item opens no dialog and logs no click.
        if (item != null) {
            // targetUrl takes the OtherItemDetailUrl template, or this plain detail URL, for token
            // generation; the dialog link comes from the ItemDetailUrl template below.
            String defaultUrl = "https://detail.shop.example/home.htm?item_id=" + item.itemId;

            String targetUrl = defaultUrl;
            targetUrl = getShareUrl(item, defaultUrl, "OtherItemDetailUrl");
            // The built-in mobile template is filled first and then serves as the fallback when no
            // ItemDetailUrl template is configured.
            String shareUrl = getUrl(item, "http://wap.shop.example/market/item/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}");
            // default_url, not shareUrl, becomes the link handed to the dialog.
            String default_url = getShareUrl(item, shareUrl, "ItemDetailUrl");

            String name = "我在手机聚划算上发现了一个宝贝";
            String subTitle = item.shortName;


            // The QR code option is always requested here. The click is tracked after the dialog
            // is opened, carrying the item id and ju id.
            showShareDialog(activity, item, targetUrl, default_url, name, subTitle, true);
            JuUserTrack.click(shareBtn, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Share).add(ParamType.PARAM_ITEM_ID.getName(), item.itemId).add(
                    ParamType.PARAM_JU_ID.getName(), item.juId), true);
        }
    }
    
    /**
     * 分享
     *
     */
    public static void shareItem(Activity activity, View shareBtn, DetailModel detailModel, ShareEvent event) {
        // Same guard as the DetailModel dialog overload, so the dialog call below always gets a
        // model it accepts.
        if (detailModel != null && detailModel.nodeBundle != null && detailModel.nodeBundle.extObjNode != null) {
            ItemDetailTO item = (ItemDetailTO) detailModel.nodeBundle.extObjNode;
            String defaultUrl = "https://detail.shop.example/home.htm?item_id=" + detailModel.getItemId();

            // targetUrl is the OtherItemDetailUrl template or the plain detail URL; it is what token
            // generation shares, while default_url is the link shown in the dialog.
            String targetUrl = defaultUrl;
            // Uses the ItemDetailTO overload, so ${item_id} here comes from item.itemId, whereas
            // default_url below takes its item id from detailModel.getItemId().
            targetUrl = getShareUrl(item, defaultUrl, "OtherItemDetailUrl");
            String shareUrl = getUrl(detailModel, "http://wap.shop.example/market/item/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}");
            String default_url = getShareUrl(detailModel, shareUrl, "ItemDetailUrl");

            String name = "我在手机聚划算上发现了一个宝贝";
            String subTitle = detailModel.getItemTitle();

            // items opened from the flash-sale channel share the flash-sale page
            if(event != null && event.getParam() != null
                    && event.getParam() instanceof Intent
                    && ((Intent)event.getParam()).getData() != null) {
                Uri uri = ((Intent)event.getParam()).getData();
                // Both channel markers must appear in the intent's data URI; one alone keeps
                // default_url. The override runs after the template lookup, so it takes precedence
                // over any configured ItemDetailUrl.
                if(uri.toString().contains("umpChannel=qianggou") && uri.toString().contains("u_channel=qianggou")){
                    default_url = "https://flash.shop.example/m/sale/alone/qgdetail/mtp.htm?item_id="+detailModel.getItemId();
                }
            }

            showShareDialog(activity, detailModel, targetUrl, default_url, name, subTitle, true);
            // Tracking pairs the model's item id with the ItemDetailTO's ju id.
            JuUserTrack.click(shareBtn, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Share).add(ParamType.PARAM_ITEM_ID.getName(), detailModel.getItemId()).add(
                    ParamType.PARAM_JU_ID.getName(), item.juId), true);
        }
    }
}
