/*
 * Defines the view that draws a panel's input components, refreshes them from an extended
 * component model and forwards the actions they raise.
 */
package com.taobao.tao.sku.view.component;

import com.taobao.android.detail.sdk.model.sku.BaseSkuInputComponent;
import com.taobao.android.detail.sdk.model.sku.ExtSkuComponentModel;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.ArrayList;

/**
 * 协议相关接口
 *
 */
public interface IComponentView extends IBaseSkuView {
    
    // 绘制组件
    void drawComponents(ArrayList<BaseSkuInputComponent> components);
    
    // 更新组件
    void updateExtSkuComponent(ExtSkuComponentModel component);
    
    
    /**
     * Forwards an action raised by a component widget, such as a tap on its note row.
     */
    void doAction(NotifyActionModel actionModel);
    
}
