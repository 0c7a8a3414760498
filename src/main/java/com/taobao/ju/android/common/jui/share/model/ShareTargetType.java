/*
 * Lists the supported share destinations, each paired with the lower-case string that identifies
 * it, and converts such a string back to a constant.
 */
package com.taobao.ju.android.common.jui.share.model;

/**
 * 分享目标类型枚举
 */
public enum ShareTargetType {
    Share2Weixin("wxfriend"),
    Share2WeixinTimeline("wxtimeline"),
    Share2SinaWeibo("weibo"),
    Share2ALiPay("zhifubao"),
    Share2Dingding("dingding"),
    Share2JuKouLing("jukouling"),
    Share2Message("message"),
    Share2QRCode("qrcode"),
    Share2Copy("copy"),
    Share2Other("other");

    /**
     * 目标枚举值
     */
    String value;

    private ShareTargetType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return this.name();
    }
    
    /**
     * Linear search over all constants with exact matching; a null or unknown string yields null.
     */
    public static ShareTargetType getEnum(String value) {
        ShareTargetType[] vals = values();
        for (ShareTargetType type : vals) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
    
}
