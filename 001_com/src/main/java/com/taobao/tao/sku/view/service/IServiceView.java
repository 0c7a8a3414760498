/*
 * Contract for a view that renders a list of services and marks which service ids are currently
 * checked.
 */
package com.taobao.tao.sku.view.service;

import com.taobao.tao.sku.model.service.ServiceInfo;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

/**
 * 服务View
 */
public interface IServiceView extends IBaseSkuView {


    public void setServiceList(List<ServiceInfo> serviceList);

    public void updateCheckStatus(List<String> selectedService);

}
