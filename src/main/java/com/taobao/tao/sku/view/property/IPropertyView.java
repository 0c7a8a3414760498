package com.taobao.tao.sku.view.property;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

/**
 * Value ids passed to these methods are joined property-value ids, built with
 * SkuPropPathUtils.joinPropValueId in PropertyListView.
 */
public interface IPropertyView extends IBaseSkuView {

    /**
     * 绑定属性列表
     * 
     * @param propertyList
     */
    void setPropertyList(List<SkuBaseNode.SkuProperty> propertyList);

    /**
     * 根据属性的子节点的可选状态的列表更新
     * 
     * @param hasChecked 已选中的列表
     * @param ableChecked 不可选的列表
     */
    void updateCheckStatus(List<String> hasChecked, List<String> ableChecked);

    /**
     * 当有新增属性点击添加时触发回调
     * 
     * @param propValueId 属性值id
     */
    void onPropValueAdded(String propValueId);

}
