/*
 * Describes one selectable service as a display item: its id, name, whether it is free, its amount
 * and extra text. Sub-services nest as further instances of the same class, so a list can form a
 * tree.
 */
package com.taobao.android.detail.sdk.model.sku;

import java.util.List;

/**
 * 服务的具体信息
 * UI中的item信息
 */
public class ServiceItemVO {

    //服务ID
    public String serviceId;

    // 服务名称
    public String name;

    //服务是否免费
    public boolean isFree;

    // 展示的文案
    public String extraDisplayText;

    //服务金额
    public double priceText;

    /**
     * Holds child services of the same type; the list is stored by reference, not copied, and may
     * be null.
     */
    public List<ServiceItemVO> subServiceList;
    public ServiceItemVO(){}

    public ServiceItemVO(String serviceId, String name, boolean isFree, double priceText, List<ServiceItemVO> subServiceList){
        // Delegates with an empty extraDisplayText, so that field is never null when this
        // constructor is used.
        this(serviceId, name, isFree, priceText, "", subServiceList);
    }

    public ServiceItemVO(String serviceId, String name, boolean isFree, double priceText, String extraDisplayText, List<ServiceItemVO> subServiceList){
        this.serviceId = serviceId;
        this.name = name;
        this.isFree = isFree;
        this.extraDisplayText = extraDisplayText;
        this.priceText = priceText;
        this.subServiceList = subServiceList;
    }
}
