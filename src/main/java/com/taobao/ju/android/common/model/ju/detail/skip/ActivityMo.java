/*
 * One entry of an item's activity list, with helpers that read its button and type code.
 */
package com.taobao.ju.android.common.model.ju.detail.skip;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 作为item活动列表内容
 *
 */
public class ActivityMo implements Serializable {

    public String icon;
    public String description;
    public ActivityButton button;
    //1 优惠券
    public String type;
    public String amount;

    /**
     * False whenever the button is missing.
     */
    public boolean isClickable() {
        return button != null && button.status;
    }

    /**
     * Only the exact string "1" counts; null or any other code gives false.
     */
    public boolean isCoupon() {
        return TextUtils.equals(type, "1");
    }

    /**
     * Returns an empty string, never null, when the button is missing or its link is null or
     * empty.
     */
    public String getLink() {
        if (button != null && !TextUtils.isEmpty(button.link)) {
            return button.link;
        }
        return "";
    }
}
