/*
 * Plain model of a service: its id, name, free flag, price and nested sub-services, which share
 * the same type and so form a tree. The full constructor stores every argument as given.
 */
package com.taobao.tao.newsku.model;

import com.taobao.verify.Verifier;

import java.util.List;

public class ServiceInfo {
    public String serviceId;
    public String name;
    public boolean isFree;
    public double priceText;
    public List<ServiceInfo> subServiceList;

    public ServiceInfo() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public ServiceInfo(String serviceId, String name, boolean isFree, double priceText, List<ServiceInfo> subServiceList) {
        this.serviceId = serviceId;
        this.name = name;
        this.isFree = isFree;
        this.priceText = priceText;
        this.subServiceList = subServiceList;
    }
}
