/*
 * Declares what an area presenter can ask of its view: report a load error, show the chosen area,
 * open a page of the picker, and handle back, whose boolean says whether the press was consumed.
 */
package com.taobao.tao.sku.view.area;

import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;
import com.taobao.verify.Verifier;

import java.util.List;

public interface IAreaView extends IBaseSkuView {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 地区信息获取错误
     */
    void showGetAllAreaError(String errorMsg);

    /**
     * 设置选择的区域
     */
    void setSelectedArea(String result);

    /**
     * 展示地区选择页
     */
    void showAreasChoice(List<AreaNewItemVO> result, int index, AreaNewItemVO includeParent);

    /**
     * 区域选择返回事件
     */
    boolean back();
}
