/*
 * Contract for the service-selection view: build rows from a service list, then mark which ids are
 * checked.
 */
package com.taobao.tao.sku.view.service;

import com.taobao.tao.sku.entity.bean.ServiceUnitVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

public interface IServiceView extends IBaseSkuView{

    void setServiceList(List<ServiceUnitVO> list);
    void updateCheckStatus(List<String> items);

}
