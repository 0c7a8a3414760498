/*
 * Resolves the share URLs for an item and opens the share dialog, with an overload for a bare
 * ItemDetailTO and another for a NodeBundleWrapper. shareItem is the entry point: it starts from a
 * fallback URL and resolves the command URL and the target URL through getShareUrl and getUrl. It
 * then opens the dialog with showShareDialog and records a click. getShareUrl fetches a configured
 * template from ShareUrlManager by key, fills its ${item_id} and ${ju_id} placeholders, and falls
 * back to the caller's default when the result is empty. Each showShareDialog attaches a listener
 * holding the command URL: TaoKouLingShareListener for the bare form, ItemNodeShareListener for
 * the wrapper form.
 */
package com.taobao.ju.android.detail.share;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.share.model.ShareContent;
import com.taobao.ju.android.common.jui.share.view.ShareView;
import com.taobao.ju.android.common.miscdata.ShareUrlManager;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;

/**
 * Builds share URLs and opens the share dialog for an item. One form takes a bare ItemDetailTO,
 * the other a NodeBundleWrapper whose extObjNode holds the ItemDetailTO.
 */
public class ItemShareHelper {
    
    /**
     * When the template for backKey is null or empty, getUrl returns it unchanged and defaultUrl
     * is returned; otherwise the filled template is returned.
     */
    public static String getShareUrl(final ItemDetailTO itemDetail, final String defaultUrl,
                                     final String backKey) {
        
        String url = getUrl(itemDetail, ShareUrlManager.getInstance().getShareUrl(backKey));
        return !TextUtils.isEmpty(url) ? url : defaultUrl;
    }
    
    /**
     * Differs from the overload above only in where values come from: ${item_id} is filled from
     * accessor.getItemId() rather than itemDetail.itemId.
     */
    public static String getShareUrl(final NodeBundleWrapper accessor, final String defaultUrl,
                                     final String backKey) {
        
        String url = getUrl(accessor, ShareUrlManager.getInstance().getShareUrl(backKey));
        return !TextUtils.isEmpty(url) ? url : defaultUrl;
    }
    
    /**
     * Each placeholder found is replaced everywhere it occurs through String.replace; for example,
     * item_id=${item_id}&id=${ju_id} with itemId 5 and juId "7" becomes item_id=5&id=7. A null or
     * empty url is returned as it came in.
     */
    public static String getUrl(final ItemDetailTO itemDetail, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("${item_id}") > 0) {
                url = url.replace("${item_id}", String.valueOf(itemDetail.itemId));
            }
            if (url.indexOf("${ju_id}") > 0) {
                url = url.replace("${ju_id}", String.valueOf(itemDetail.juId));
            }
        }
        return url;
    }
    
    public static String getUrl(final NodeBundleWrapper accessor, String url) {
        
        // Only juId is read from the ItemDetailTO; the item id comes from the wrapper.
        ItemDetailTO itemDetail = (ItemDetailTO) accessor.nodeBundle.extObjNode;
        String itemId = accessor.getItemId();
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("${item_id}") > 0) {
                url = url.replace("${item_id}", String.valueOf(itemId));
            }
            if (url.indexOf("${ju_id}") > 0) {
                url = url.replace("${ju_id}", String.valueOf(itemDetail.juId));
            }
        }
        
        return url;
    }
    
    /**
     * Does nothing when itemDetail is null. targetUrl becomes the shared link in ShareContent,
     * while shareUrl is not put into the content and is only held by the listener for the command
     * path.
     */
    public static void showShareDialog(final Activity activity, final ItemDetailTO itemDetail,
                                       final String shareUrl, final String targetUrl, final String jhsDetailUrlChannel,
                                       final String shareMessage, final boolean showCopy) {
        
        if (null != itemDetail) {
            // With no itemPics, picPath stays empty and jHSPicUrl is whatever the brand prefix
            // gives for an empty path.
            String picPath = "";
            if (itemDetail.itemPics != null && itemDetail.itemPics.size() > 0) {
                picPath = itemDetail.itemPics.get(0);
            }
            String jHSPicUrl = EnvConfig.getBrandImageServerPrefix(picPath) + picPath;
            String shareWirelessPicUrl = EnvConfig.getImageServerPrefix(itemDetail.shareWirelessPicUrl)
                + itemDetail.shareWirelessPicUrl;
            
            ShareContent shareContent = new ShareContent(activity, jhsDetailUrlChannel, shareMessage, jHSPicUrl,
                targetUrl, R.drawable.jhs_detail_icon);
            // The WeChat picture is built separately from shareWirelessPicUrl, using the general
            // image server prefix rather than the brand one.
            shareContent.weiXinSharePicUrl = shareWirelessPicUrl;
            
            ShareView mJuShareView = new ShareView(shareContent, showCopy);
            
            // The listener shares this exact ShareContent, so any changes it makes on a target
            // pick affect what this dialog shares.
            mJuShareView.setRequestTaoKouLingListener(new TaoKouLingShareListener(shareContent, shareUrl, itemDetail));
            
            mJuShareView.show();
        }
        
    }
    
    public static void showShareDialog(final Activity activity, final NodeBundleWrapper accessor,
                                       final String shareUrl, final String targetUrl, final String jhsDetailUrlChannel,
                                       final String shareMessage, final boolean showCopy) {
        // All three links are checked because extObjNode is cast to ItemDetailTO on the next
        // lines.
        if (null != accessor && null != accessor.nodeBundle && null != accessor.nodeBundle.extObjNode) {
            NodeBundle bundle = accessor.nodeBundle;
            ItemDetailTO itemDetail = (ItemDetailTO) accessor.nodeBundle.extObjNode;
            
            // Picture choice starts from the bundle's first image. With a juId, the first itemPics
            // entry is preferred, falling back to the bundle image. A non-empty juItemUrl then
            // forces the bundle image. For example, juId "7", itemPics [a] and an empty juItemUrl
            // give a; the same with juItemUrl set gives images[0].
            String picPath = bundle.itemNode.images.get(0);
            ArrayList<String> asArrayList = bundle.itemNode.images;
            if (!TextUtils.isEmpty(itemDetail.juId)) {
                if (itemDetail.itemPics != null && itemDetail.itemPics.size() > 0) {
                    picPath = itemDetail.itemPics.get(0);
                } else {
                    picPath = asArrayList.get(0);
                }
            }
            if (!TextUtils.isEmpty(itemDetail.juItemUrl)) {
                picPath = asArrayList.get(0);
            }
            String jHSPicUrl = EnvConfig.getBrandImageServerPrefix(picPath) + picPath;
            String shareWirelessPicUrl = EnvConfig.getImageServerPrefix(itemDetail.shareWirelessPicUrl)
                + itemDetail.shareWirelessPicUrl;
            
            ShareContent shareContent = new ShareContent(activity, jhsDetailUrlChannel, shareMessage, jHSPicUrl,
                targetUrl, R.drawable.jhs_detail_icon);
            shareContent.weiXinSharePicUrl = shareWirelessPicUrl;
            
            ShareView mJuShareView = new ShareView(shareContent, showCopy);
            // The choice of ItemNodeShareListener here is what makes the WeChat targets key on
            // juItemUrl for this form.
            mJuShareView.setRequestTaoKouLingListener(new ItemNodeShareListener(shareContent, shareUrl, itemDetail));
            mJuShareView.show();
        }
        
    }
    
    /**
     * 分享商品
     */
    public static void shareItem(Activity act, View view, final ItemDetailTO itemDetail) {
        // A null item opens no dialog and tracks no click.
        if (null == itemDetail)
            return;
        
        // Fallback used when no OtherItemDetailUrl template is configured; the resolved value
        // becomes the command URL held by the listener.
        String shareUrl = "https://detail.ju.taobao.com/home.htm?item_id=" + itemDetail.itemId;
        shareUrl = ItemShareHelper.getShareUrl(itemDetail, shareUrl, "OtherItemDetailUrl");
        
        // The target URL is resolved in two layers: a built-in template is filled by getUrl and
        // passed as the default for the ItemDetailUrl lookup, so it is used when that key yields
        // nothing. The fixed sentence fills the jhsDetailUrlChannel parameter, shortName fills
        // shareMessage, and the copy option is shown.
        showShareDialog(act, itemDetail, shareUrl, ItemShareHelper.getShareUrl(itemDetail,
                ItemShareHelper.getUrl(itemDetail,
                    "http://nmi.juhuasuan.com/market/ju/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}"),
                "ItemDetailUrl"),
            "我在手机聚划算上发现了一个宝贝", itemDetail.shortName, true);
        
        // Tracking runs after the dialog is shown, with itemId and juId as parameters.
        TrackBuilder2 builder = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Share).
            add(ParamType.PARAM_ITEM_ID.getName(), itemDetail.itemId).
            add(ParamType.PARAM_JU_ID.getName(), itemDetail.juId);
        UserTrack.click(view, builder, true);
    }
    
    /**
     * 分享商品
     */
    public static void shareItem(Activity act, View view, final NodeBundleWrapper accessor) {
        if (null == accessor || null == accessor.nodeBundle || null == accessor.nodeBundle.extObjNode)
            return;
        // Safe to cast only because of the null checks just above; this object supplies juId,
        // while the id and title come from the wrapper.
        ItemDetailTO itemDetail = (ItemDetailTO) accessor.nodeBundle.extObjNode;
        
        String shareUrl = "https://detail.ju.taobao.com/home.htm?item_id=" + accessor.getItemId();
        // The command URL uses the ItemDetailTO overload, so its ${item_id} comes from
        // itemDetail.itemId, while the target URL below uses the wrapper overloads and
        // accessor.getItemId().
        shareUrl = ItemShareHelper.getShareUrl(itemDetail, shareUrl, "OtherItemDetailUrl");
        
        showShareDialog(act, accessor, shareUrl, ItemShareHelper.getShareUrl(accessor, ItemShareHelper.getUrl(accessor,
            "http://nmi.juhuasuan.com/market/ju/detail_wap.php?hostchange=false&item_id=${item_id}&id=${ju_id}"),
            "ItemDetailUrl"), "我在手机聚划算上发现了一个宝贝",
            accessor.getItemTitle(), true);
        
        // Item id is taken from the wrapper here too, matching the fallback URL built above.
        TrackBuilder2 builder = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Share).
            add(ParamType.PARAM_ITEM_ID.getName(), accessor.getItemId()).
            add(ParamType.PARAM_JU_ID.getName(), itemDetail.juId);
        UserTrack.click(view, builder, true);
    }
}
