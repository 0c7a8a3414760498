/*
 * Radio-box result model that tags itself as type 2 and carries a list of elements.
 */
package com.taobao.android.detail.sdk.model.sku;

import java.util.ArrayList;

/**
 * radiobox返回结果
 * Model
 *
 */
public class SkuRadioBoxData extends BaseSkuInputComponent{

    public SkuRadioBoxData(){
        this.type = 2;
    }

    /**
     * 文本
     */
    public ArrayList<Element> elements;
}
