package com.taobao.tao.sku.presenter.title;

import com.taobao.tao.sku.entity.dto.LargeImageDTO;
import com.taobao.tao.sku.presenter.base.IBasePresenter;

/**
 * Presenter for the SKU panel's title area, which shows the preview picture, price, stock and
 * close button.
 */
public interface ITitlePresenter extends IBasePresenter {

    void onTitlePicClicked(final LargeImageDTO largeImage);

    void onCloseBtnClicked();
}
