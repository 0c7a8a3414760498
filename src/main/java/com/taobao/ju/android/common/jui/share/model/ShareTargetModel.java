/*
 * Turns a share-type string into a model with a display label, a drawable icon and a view type, so
 * a share panel can render each target. Only the types listed in ShareTargetType's branches
 * produce a model. Empty or unknown strings yield null.
 */
package com.taobao.ju.android.common.jui.share.model;

import android.text.TextUtils;

import com.taobao.ju.android.R;

public class ShareTargetModel {
    /**
     * Holds the matching ShareTargetType constant's value, which is equal to the string the caller
     * passed in.
     */
    public String type;
    public String name;

    /**
     * @drawable
     */
    public int iconImage;
    /**
     * Set to 1 for copy, QR code, message, JuKouLing and more, and set to 2 for Alipay, DingTalk,
     * Weibo, WeChat and Moments.
     */
    public int viewType;

    /**
     * Callers must null-check the result. For example, getTarget("") and getTarget of any
     * unmatched string both return null.
     */
    public static ShareTargetModel getTarget(String shareType) {

        ShareTargetModel share = null;
        // Null and "" both return early, so no object is allocated for them and the equals() calls
        // below never see null.
        if (TextUtils.isEmpty(shareType)) {
            return share;
        } else {
            share = new ShareTargetModel();
        }

        // Checks the branches in order, and the first constant whose value equals shareType wins.
        // Each call returns a new instance.
        if (ShareTargetType.Share2Copy.value.equals(shareType)) {
            share.name = "复制链接";
            share.type = ShareTargetType.Share2Copy.value;
            share.iconImage = R.drawable.jhs_jui_ic_popup_url;
            share.viewType = 1;
        } else if (ShareTargetType.Share2QRCode.value.equals(shareType)) {
            share.name = "二维码";
            share.type = ShareTargetType.Share2QRCode.value;
            share.iconImage = R.drawable.jhs_jui_ic_popup_qrcode;
            share.viewType = 1;
        } else if (ShareTargetType.Share2Message.value.equals(shareType)) {
            share.name = "短信";
            share.type = ShareTargetType.Share2Message.value;
            share.iconImage = R.drawable.jhs_jui_ic_popup_message;
            share.viewType = 1;
        } else if (ShareTargetType.Share2JuKouLing.value.equals(shareType)) {
            share.name = "聚口令";
            share.type = ShareTargetType.Share2JuKouLing.value;
            share.iconImage = R.drawable.jhs_jui_ic_popup_jukouling;
            share.viewType = 1;
        } else if (ShareTargetType.Share2ALiPay.value.equals(shareType)) {
            share.name = "支付宝";
            share.type = ShareTargetType.Share2ALiPay.value;
            share.iconImage = R.drawable.jhs_jui_ic_popup_zhifubao;
            share.viewType = 2;
        } else if (ShareTargetType.Share2Dingding.value.equals(shareType)) {
            share.name = "钉钉";
            share.type = ShareTargetType.Share2Dingding.value;
            share.iconImage = R.drawable.jhs_jui_ic_popup_dingding;
            share.viewType = 2;
        } else if (ShareTargetType.Share2SinaWeibo.value.equals(shareType)) {
            share.name = "新浪微博";
            share.type = ShareTargetType.Share2SinaWeibo.value;
            share.iconImage = R.drawable.jhs_jui_ic_popup_weibo;
            share.viewType = 2;
        } else if (ShareTargetType.Share2Weixin.value.equals(shareType)) {
            share.name = "微信";
            share.type = ShareTargetType.Share2Weixin.value;
            share.iconImage = R.drawable.jhs_jui_ic_popup_weixin;
            share.viewType = 2;
        } else if (ShareTargetType.Share2WeixinTimeline.value.equals(shareType)) {
            share.name = "朋友圈";
            share.type = ShareTargetType.Share2WeixinTimeline.value;
            share.iconImage = R.drawable.jhs_jui_ic_popup_pyq;
            share.viewType = 2;
        } else if (ShareTargetType.Share2Other.value.equals(shareType)) {
            share.name = "更多";
            share.type = ShareTargetType.Share2Other.value;
            share.iconImage = R.drawable.jhs_jui_icon_more_shareto;
            share.viewType = 1;
        } else {
            // The instance allocated above is discarded, so an unknown type gives null rather than
            // a model with empty fields.
            share = null;
        }

        return share;
    }

}
