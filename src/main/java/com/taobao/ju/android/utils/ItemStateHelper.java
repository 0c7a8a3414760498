/*
 * Maps the integer sale status of an item, from 0 to 4, to a label and to a background color read
 * from the app's color resources, using stateless static methods. It also holds string codes for
 * coupon and brand states, and key names for status data.
 */
package com.taobao.ju.android.utils;

import android.content.Context;

import com.taobao.ju.android.jubiz.common.R;

public class ItemStateHelper {

    /**
     * 商品状态       状态编码 说明
     * 未开抢        0
     * 已开抢        1
     * 还有机会      2
     * 抢光了        3
     * 已结束        4
     */

    /*详情页状态：原始*/
    public static final int JU_ITEM_STATUS_NOT_START = 0; //未开抢
    public static final int JU_ITEM_STATUS_STARTED = 1; //正在售卖
    public static final int JU_ITEM_STATUS_HAS_CHANCE = 2; //还有机会
    public static final int JU_ITEM_STATUS_SOLD_OUT = 3; //抢光了(售罄)
    public static final int JU_ITEM_STATUS_OFF_SHELVES = 4; //已结束(已下架)

    /**
     * Unlike the item statuses, coupon and brand states are string codes, so they are compared as
     * strings, not switched on as ints.
     */
    public static final String JU_ITEM_COUPON_STATUS_APPLING = "3"; //领取中
    public static final String JU_ITEM_COUPON_STATUS_OUT_OF_LIMIT = "4"; //领取超过限制
    public static final String JU_ITEM_COUPON_STATUS_EXPIRED = "5";//过期

    /*品牌状态*/
    public static final String BRAND_STATUS_NOT_START = "0";
    public static final String BRAND_STATUS_STARTED = "1";
    public static final String BRAND_STATUS_FINISHED = "2";

    public final static String KEY_TEXT = "text";
    public final static String KEY_COLOR = "color";
    public final static String KEY_IMG_RES_ID = "bgImg";

    public static final String KEY_STATUS_ICON = "status_icon";
    public static final String KEY_STATUS_TITLE="status_title";
    public static final String KEY_STATUS_DETAIL="status_detail";


    /**
     * 获取商品最新状态对应的文本
     */
    public static String getItemStateText(int status) {
        // Stays empty for any status outside 0 to 4, for example 7, because the switch has no
        // default branch.
        String stateText = "";
        switch (status) {
            case JU_ITEM_STATUS_NOT_START:
                stateText = "人想买";
                break;
            case JU_ITEM_STATUS_STARTED:
                stateText = "正在售卖";
                break;
            case JU_ITEM_STATUS_HAS_CHANCE:
                stateText = "还有机会";
                break;
            case JU_ITEM_STATUS_SOLD_OUT:
                stateText = "抢光了...";
                break;
            case JU_ITEM_STATUS_OFF_SHELVES:
                stateText = "已结束...";
                break;
        }
        return stateText;
    }

    /**
     * 获取商品最新状态对应的背景色
     */
    public static int getItemStateBgColor(Context context, int status) {
        int color;
        int redId;
        // Not-started and started items share one color, and sold-out and ended items share
        // another. Any other code, such as -1, falls to the platform's transparent color, so the
        // lookup below always gets a valid resource id.
        switch (status) {
            case JU_ITEM_STATUS_NOT_START:
                redId = R.color.jhs_WillBegin;
                break;
            case JU_ITEM_STATUS_STARTED:
                redId = R.color.jhs_WillBegin;
                break;
            case JU_ITEM_STATUS_HAS_CHANCE:
                redId = R.color.jhs_hasChance;
                break;
            case JU_ITEM_STATUS_SOLD_OUT:
                redId = R.color.jhs_NoChance;
                break;
            case JU_ITEM_STATUS_OFF_SHELVES:
                redId = R.color.jhs_NoChance;
                break;
            default:
                redId = android.R.color.transparent;
                break;
        }
        // Resolves the resource id against the given context's resources, so the context must not
        // be null.
        color = context.getResources().getColor(redId);
        return color;
    }

}
