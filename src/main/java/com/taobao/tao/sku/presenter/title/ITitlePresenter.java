/*
 * Presenter contract for a title area, reacting to taps on its picture and its close button.
 */
package com.taobao.tao.sku.presenter.title;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.presenter.base.IBasePresenter;

public interface ITitlePresenter extends IBasePresenter {

    void onTitlePicClicked(final SkuImageVO largeImage);

    void onCloseBtnClicked();
}
