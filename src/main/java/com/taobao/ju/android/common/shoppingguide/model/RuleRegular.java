/*
 * Groups four RuleItem conditions in public snake_case fields, which the camel-case getters return
 * as they are. RuleComponent.getKey needs all four to be non-null.
 */
package com.taobao.ju.android.common.shoppingguide.model;

import java.io.Serializable;

public class RuleRegular implements Serializable {
    public RuleItem expose_item;
    public RuleItem click_item;
    public RuleItem click_brand;
    public RuleItem click_detail;

    public RuleItem getExposeItem() {
        return expose_item;
    }

    public RuleItem getClickItem() {
        return click_item;
    }

    public RuleItem getClickBrand() {
        return click_brand;
    }

    public RuleItem getClickDetail() {
        return click_detail;
    }

}
