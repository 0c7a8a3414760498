package com.taobao.tao.sku.presenter.banner;

import com.taobao.tao.sku.presenter.base.IBasePresenter;

/**
 * 推荐尺码Presenter
 */
public interface IBannerPresenter extends IBasePresenter {
}
