/*
 * Drives the size-recommendation banner from the SKU model's item, either showing its size, tip,
 * button text and icon or hiding the banner. Setting a non-null DisplayDTO triggers a refresh. The
 * inherited setSkuModel only stores the model, so after a model change the banner updates only
 * when notifyDataSetChanged is called.
 */
package com.taobao.tao.sku.presenter.banner;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.util.TrackUtils;
import com.taobao.tao.sku.view.banner.BannerView;
import com.taobao.tao.sku.view.banner.IBannerView;

/**
 * 推荐尺码Presenter
 */
public class BannerPresenter extends AbstractPresenter implements IBannerPresenter {

    IBannerView view = null;

    public BannerPresenter(BannerView view) {
        this.view = view;
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        super.setDisplayDTO(displayDTO);
        if (this.displayDTO != null){
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (this.view != null){
            // The exposure event is committed on every refresh while a view exists, even when the
            // banner ends up hidden.
            TrackUtils.commitEvent("Page_Detail", 2201, "Page_Detail_Show_SKU_Sizesuit", "spm=a2141.7631564.sizesuit");
            if (this.skuModel == null){
                view.hideView(true);
            }else{
                // A missing DisplayDTO does not hide the banner; only an explicit showBanner of
                // false does.
                if (displayDTO != null && !displayDTO.showBanner) {
                    view.hideView(true);
                } else {
                    SkuCoreNode.SkuItem skuItem = skuModel.getSkuItem();
                    if (skuItem == null) {
                        view.hideView(true);
                    } else {
                        view.hideView(false);
                        // The banner is shown first, then hidden again unless both tip and button
                        // text are non-empty; size text and icon are not checked and may be passed
                        // empty.
                        if (TextUtils.isEmpty(skuItem.recommendTip) || TextUtils.isEmpty(skuItem.buttonText)){
                            view.hideView(true);
                        }else{
                            view.setBannerText(skuItem.recommendSize);
                            view.setBannerSubText(skuItem.recommendTip);
                            view.setBannerNaviText(skuItem.buttonText);
                            view.setBannerIcon(skuItem.buttonIcon);
                        }
                    }
                }
            }

        }
    }
}
