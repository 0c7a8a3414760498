/*
 * Serializable SKU model base that holds a single caption text string.
 */
package com.taobao.android.detail.sdk.model.sku;

import java.io.Serializable;

public class BaseSkuComponent implements Serializable {

    /**
     * 规格中心的文案，作为设置界面上方横向section的标题展示
     */
    public String text;

}
