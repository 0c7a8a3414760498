/*
 * Declares what a presenter can do to the installment block of the SKU panel: set the title and
 * subtitle, build the option list, and rebind data onto options already built.
 */
package com.taobao.tao.sku.view.installment;

import com.taobao.tao.sku.entity.bean.InstallmentVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

public interface IInstallmentView extends IBaseSkuView{

    /**
     * 设置分期的标题
     */
    void setInstallmentTitle(String title);

    /**
     * 设置分期的副标题
     */
    void setInstallmentSubTitle(String subTitle);

    /**
     * 设置分期的列表数据
     */
    void setInstallmentList(List<InstallmentVO> list);

    /**
     * 更新分期sku数据
     */
    void updateInstallmentList(List<InstallmentVO> list);

}
