/*
 * Translates an item status code into the label and background colour that a view shows for it.
 * Both lookups switch on the same five int constants and share no state, so they can be called in
 * any order. Only the colour lookup needs a Context, which it uses to turn a colour resource id
 * into a colour value.
 */
package com.taobao.ju.android.compat.util.common;

import android.content.Context;

import com.taobao.ju.android.compat.R;

/**
 * Maps the five item status codes (0 to 4) to display text and a background colour.
 */
public class JuItemStatus {
    public static final int JU_ITEM_STATUS_NOT_START = 0;
    public static final int JU_ITEM_STATUS_STARTED = 1;
    public static final int JU_ITEM_STATUS_HAS_CHANCE = 2;
    public static final int JU_ITEM_STATUS_SOLD_OUT = 3;
    public static final int JU_ITEM_STATUS_OFF_SHELVES = 4;

    public static final String KEY_IMG_RES_ID = "bgImg";
    public static final String KEY_COLOR = "color";
    public static final String KEY_TEXT = "text";
    public static final String KEY_STATUS_TITLE = "status_title";
    public static final String KEY_STATUS_DETAIL = "status_detail";
    public static final String KEY_STATUS_ICON = "status_icon";

    /**
     * Unlike the item codes above, this coupon status is a String, so compare it with equals.
     */
    public static final String JU_ITEM_COUPON_STATUS_APPLING = "3";



    /**
     * Labels are hard-coded strings rather than string resources, so they do not follow the device
     * locale.
     */
    public static String getItemStateText(int type) {
        // Codes outside 0 to 4 match no case and yield an empty string.
        String text = "";

        switch (type) {
            case JU_ITEM_STATUS_NOT_START:
                text = "即将开始";
                break;
            case JU_ITEM_STATUS_STARTED:
                text = "正在售卖";
                break;
            case JU_ITEM_STATUS_HAS_CHANCE:
                text = "还有机会";
                break;
            case JU_ITEM_STATUS_SOLD_OUT:
                text = "卖光了...";
                break;
            case JU_ITEM_STATUS_OFF_SHELVES:
                text = "已结束...";
                break;
        }

        return text;
    }

    /**
     * Picks a colour resource id first and resolves it once at the end, so ctx must be non-null
     * even for unknown codes. For example, code 2 maps to jhs_hasChance, which is then looked up
     * through ctx.
     */
    public static int getItemStateBgColor(Context ctx, int type) {
        // Unknown codes keep the transparent system colour.
        int colorResId = android.R.color.transparent;
        switch (type) {
            case JU_ITEM_STATUS_NOT_START:
                colorResId = R.color.jhs_WillBegin;
                break;
            case JU_ITEM_STATUS_STARTED:
                colorResId = R.color.jhs_Begin;
                break;
            case JU_ITEM_STATUS_HAS_CHANCE:
                colorResId = R.color.jhs_hasChance;
                break;
            case JU_ITEM_STATUS_SOLD_OUT:
                colorResId = R.color.jhs_NoChance;
                break;
            // Off-shelves shares the sold-out colour, so the two states look the same.
            case JU_ITEM_STATUS_OFF_SHELVES:
                colorResId = R.color.jhs_NoChance;
                break;
        }

        return ctx.getResources().getColor(colorResId);

    }
}
