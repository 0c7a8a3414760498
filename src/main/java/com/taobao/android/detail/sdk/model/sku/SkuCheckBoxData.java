/*
 * Checkbox result model that tags itself as type 1 and carries a list of elements.
 */
package com.taobao.android.detail.sdk.model.sku;

import java.util.ArrayList;

/**
 * checkbox返回结果
 * Model
 *
 */
public class SkuCheckBoxData extends BaseSkuInputComponent {

    public SkuCheckBoxData(){
        this.type = 1;
    }

    /**
     * 文本
     */
    public ArrayList<Element> elements;

}
