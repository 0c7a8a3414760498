package com.taobao.tao.sku.view.property;

import com.taobao.tao.detail.node.SkuBaseNode;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

/**
 * 规格属性View
 */
public interface IPropertyView extends IBaseSkuView {


    /**
     * 设置规格属性数据
     */
    public void setPropertyList(List<SkuBaseNode.SkuProperty> datas);

    /**
     * 更新规格属性状态（是否可以选择、是否已选择）
     * */
    public void updateCheckStatus(List<String> selectedProps, List<String> disabledProps);
}
