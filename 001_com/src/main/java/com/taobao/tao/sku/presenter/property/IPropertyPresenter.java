package com.taobao.tao.sku.presenter.property;

import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.verify.Verifier;

/**
 * 用于处理规格属性选择逻辑的 Presenter。主要负责点击属性值时对应的处理。
 */
public interface IPropertyPresenter extends IBasePresenter {
    /**
     * Always String.class. Both click overloads below lead to the same handling; the two-id form
     * first joins its ids into one property value ID.
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * UI 框架接收到点击属性值的事件，在此处理属性值选中或者取消选中以后的逻辑。
     * 
     * @param propId
     *            属性对应对应的 ID
     * @param valueId
     *            属性值的 ID，在此方法中与属性 ID 拼接成属性值对应的 ID
     * @param checked
     *            该属性值是选中或是取消选中
     */
    void onPropValueBtnClicked(String propId, String valueId, boolean checked);

    /**
     * UI 框架接收到点击属性值的事件，在此处理属性值选中或者取消选中以后的逻辑。
     * 
     * @param propValueId
     *            需要处理的属性值对应的 ID
     * @param checked
     *            该属性值是选中还是取消选中
     */
    void onPropValueBtnClicked(String propValueId, boolean checked);
}
