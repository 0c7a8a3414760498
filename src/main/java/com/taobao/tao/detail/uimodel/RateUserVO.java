/*
 * Plain holder of one rating row: head picture URL, nick, int star count, feedback text and sku
 * string.
 */
package com.taobao.tao.detail.uimodel;

public class RateUserVO {

    public String userHeadPicUrl;
    public String userNick;
    public int userStar;
    public String feedback;
    public String sku;
}
