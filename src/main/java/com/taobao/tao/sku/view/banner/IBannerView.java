/*
 * Setters a banner presenter uses to push the title, text, subtext, navigation label and icon into
 * the view.
 */
package com.taobao.tao.sku.view.banner;

import com.taobao.tao.sku.view.base.IBaseSkuView;

public interface IBannerView extends IBaseSkuView {
    void setBannerNaviText(String navi);

    void setBannerIcon(String icon);

    void setBannerSubText(String subtext);

    void setBannerText(String text);

    void setBannerTitle(String title);
}
