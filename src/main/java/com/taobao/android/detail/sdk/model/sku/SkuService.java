/*
 * Describes an SKU value-added service as a tree: each node has an id, a name, a free flag, a
 * price and display text, and it can hold child services in subServiceList.
 */
package com.taobao.android.detail.sdk.model.sku;

import java.util.List;

/**
 * SKU增值服务类
 *
 */
public class SkuService {

    /**
     * Leaves every field at its default value: null, false or 0.
     */
    public SkuService() {}

    /**
     * Delegates to the full constructor and passes an empty string, so extraDisplayText is ""
     * rather than null.
     */
    public SkuService(String serviceId, String name, boolean isFree, double priceText, List<SkuService> subServiceList) {
        this(serviceId, name, isFree, priceText, "", subServiceList);
    }

    public SkuService(String serviceId, String name, boolean isFree, double priceText, String extraDisplayText, List<SkuService> subServiceList) {
        this.serviceId = serviceId;
        this.name = name;
        this.isFree = isFree;
        this.extraDisplayText = extraDisplayText;
        this.priceText = priceText;
        this.subServiceList = subServiceList;
    }

    /**
     * 当前服务的id
     */
    public String serviceId;

    /**
     * 服务名称
     */
    public String name;
    /**
     * 是否是免费钱
     */
    public boolean isFree;

    /**
     * The price is held as a double, not as text.
     */
    public double priceText;

    /**
     * 额外显示的文字
     */
    public String extraDisplayText;

    /**
     * 子服务
     */
    public List<SkuService> subServiceList;
}
