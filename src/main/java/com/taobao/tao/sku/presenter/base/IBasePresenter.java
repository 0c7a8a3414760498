/*
 * Common contract for SKU panel presenters: data setters, a refresh hook, visibility callbacks,
 * back handling and teardown.
 */
package com.taobao.tao.sku.presenter.base;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;

public interface IBasePresenter {

    void setSkuModel(NewSkuModel skuModel);

    void setDisplayDTO(DisplayDTO displayDTO);

    void notifyDataSetChanged();

    void onVisible();

    void onInvisible();

    /**
     * 如果已给Presenter处理，需返回true，否则返回false
     */
    boolean onBack();

    void destroy();

}
