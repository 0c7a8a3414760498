/*
 * Describes one share destination for display, holding its label, drawable icon id, type string
 * and a view type, and builds preset instances from a type string. getTarget compares the string
 * against the values of ShareTargetType and fills a new object with a fixed label, icon and view
 * type for each known value, returning null for null, empty or unmatched input.
 */
package com.taobao.ju.android.common.jui.share.model;

import android.text.TextUtils;

import com.taobao.ju.android.common.R;

/**
 * 分享目标实体bean
 *
 */
public class ShareTarget {
    /**
     * Display label; getTarget fills it with a fixed Chinese caption per type.
     */
    private String name;

    // 图标的资源ID
    private int iconImage;

    // 要分享的目标应用或者方式
    private String type;

    /**
     * Set to 1 or 2 by getTarget: 1 for copy, qrcode, message, jukouling and other, 2 for
     * zhifubao, dingding, weibo, wxfriend and wxtimeline.
     */
    private int viewType;

    public void setName(String name) {
        this.name = name;
    }

    public void setIconImage(int iconImage) {
        this.iconImage = iconImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIconImage() {
        return iconImage;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * 获取分享目标DTO
     */
    public static ShareTarget getTarget(String type) {
        // Each call returns a new object, and because the stored type is the matched enum value,
        // getType returns a string equal to the argument. For example getTarget("weibo") yields
        // the weibo icon with view type 2, while getTarget("WEIBO") returns null since matching is
        // exact and case-sensitive.
        ShareTarget target;
        // TextUtils.isEmpty covers both null and "", so neither reaches the comparisons below.
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        target = new ShareTarget();
        if (ShareTargetType.Share2Copy.getValue().equals(type)) {
            target.setName("复制链接");
            target.setType(ShareTargetType.Share2Copy.getValue());
            target.setIconImage(R.drawable.jhs_jui_ic_popup_url);
            target.setViewType(1);
        } else if (ShareTargetType.Share2QRCode.getValue().equals(type)) {
            target.setName("二维码");
            target.setType(ShareTargetType.Share2QRCode.getValue());
            target.setIconImage(R.drawable.jhs_jui_ic_popup_qrcode);
            target.setViewType(1);
        } else if (ShareTargetType.Share2Message.getValue().equals(type)) {
            target.setName("短信");
            target.setType(ShareTargetType.Share2Message.getValue());
            target.setIconImage(R.drawable.jhs_jui_ic_popup_message);
            target.setViewType(1);
        } else if (ShareTargetType.Share2JuKouLing.getValue().equals(type)) {
            target.setName("聚口令");
            target.setType(ShareTargetType.Share2JuKouLing.getValue());
            target.setIconImage(R.drawable.jhs_jui_ic_popup_jukouling);
            target.setViewType(1);
        } else if (ShareTargetType.Share2ALiPay.getValue().equals(type)) {
            target.setName("支付宝");
            target.setType(ShareTargetType.Share2ALiPay.getValue());
            target.setIconImage(R.drawable.jhs_jui_ic_popup_zhifubao);
            target.setViewType(2);
        } else if (ShareTargetType.Share2Dingding.getValue().equals(type)) {
            target.setName("钉钉");
            target.setType(ShareTargetType.Share2Dingding.getValue());
            target.setIconImage(R.drawable.jhs_jui_ic_popup_dingding);
            target.setViewType(2);
        } else if (ShareTargetType.Share2SinaWeibo.getValue().equals(type)) {
            target.setName("新浪微博");
            target.setType(ShareTargetType.Share2SinaWeibo.getValue());
            target.setIconImage(R.drawable.jhs_jui_ic_popup_weibo);
            target.setViewType(2);
        } else if (ShareTargetType.Share2Weixin.getValue().equals(type)) {
            target.setName("微信");
            target.setType(ShareTargetType.Share2Weixin.getValue());
            target.setIconImage(R.drawable.jhs_jui_ic_popup_weixin);
            target.setViewType(2);
        } else if (ShareTargetType.Share2WeixinTimeline.getValue().equals(type)) {
            target.setName("朋友圈");
            target.setType(ShareTargetType.Share2WeixinTimeline.getValue());
            target.setIconImage(R.drawable.jhs_jui_ic_popup_pyq);
            target.setViewType(2);
        } else if (ShareTargetType.Share2Other.getValue().equals(type)) {
            target.setName("更多");
            target.setType(ShareTargetType.Share2Other.getValue());
            target.setIconImage(R.drawable.jhs_jui_icon_more_shareto);
            target.setViewType(1);
        } else {
            target = null;
        }
        return target;
    }
}
