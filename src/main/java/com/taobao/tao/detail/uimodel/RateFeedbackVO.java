/*
 * One feedback entry: the user's nick, avatar URL, star rating, text and chosen SKU.
 */
package com.taobao.tao.detail.uimodel;

public class RateFeedbackVO {
    public String userNick;
    public String userHeadPicUrl;

    public String feedback;
    public int userStar;

    public String sku;
}
