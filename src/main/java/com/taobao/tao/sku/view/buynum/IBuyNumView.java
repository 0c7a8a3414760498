/*
 * Contract the presenter uses to drive the stepper: set the shown quantity, title and tip, toggle
 * the plus and minus buttons, and report a quantity above the maximum.
 */
package com.taobao.tao.sku.view.buynum;

import com.taobao.tao.sku.view.base.IBaseSkuView;

public interface IBuyNumView extends IBaseSkuView {

    /**
     * 设置购买数量显示区域提示文案
     */
    public void setBuyNumTip(String tip);

    /**
     * 设置数量组件标题
     */
    public void setBuyNumTitle(String buyNumTitle);

    /**
     * 设置加号按钮可用或不可用
     */
    public void enableIncrementButton(boolean enabled);

    /**
     * 设置减号按钮可用或不可用
     */
    public void enableDecrementButton(boolean enabled);

    /**
     * 设置购买数量
     */
    public void setBuyNumText(String buyNumber);

    /**
     * 显示超过最大数量错误信息
     */
    public void showExceedMaximumError();
}
