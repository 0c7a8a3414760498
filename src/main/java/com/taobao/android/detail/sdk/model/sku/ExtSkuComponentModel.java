package com.taobao.android.detail.sdk.model.sku;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 外循环SKU的文案与基因信息Model
 *
 */
public class ExtSkuComponentModel implements Serializable {

    /**
     * 规格中心的文案，作为设置界面上方横向section的标题展示
     */
    public String caption;

    /**
     * 当前选择是否完整，如（”请选择一个颜色“，”请选择颜色、尺码“）
     */
    public boolean isComplete;
    /**
     * 基因信息
     */
    public Map<String, String> componentExtParams = new HashMap<>();
}
