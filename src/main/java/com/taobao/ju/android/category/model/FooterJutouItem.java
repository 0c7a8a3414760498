/*
 * List footer entry of MixType carrying a display label and the all-option flag; the helper
 * attaches its click tracking.
 */
package com.taobao.ju.android.category.model;

import com.taobao.ju.android.common.model.MixType;

public class FooterJutouItem extends MixType {

    public String displayName = "";
    public boolean isAllOption = false;

    public FooterJutouItem(String display, boolean isAllOption) {
        this.displayName = display;
        this.isAllOption = isAllOption;
    }
}
