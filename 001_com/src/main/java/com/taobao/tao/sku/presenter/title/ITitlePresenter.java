/*
 * Presenter contract for the SKU title section: it extends the base presenter with handlers for a
 * click on a title image and for the close button.
 */
package com.taobao.tao.sku.presenter.title;

import com.taobao.tao.sku.model.dto.ImageInfo;
import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.verify.Verifier;

/**
 * 说明:商品Sku标题模块Presenter
 */
public interface ITitlePresenter extends IBasePresenter {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 点击标题中图片的事件处理
     */
    void onTitlePicClicked(ImageInfo imgInfo);

    /**
     * 点击关闭按钮
     */
    void onCloseBtnClicked();
}
