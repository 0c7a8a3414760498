/*
 * Builds the bottom action bar's state and handles its button clicks. setDisplayDTO,
 * onBottomBarStyleChanged and notifyDataSetChanged all end in updateBottomBar. updateBottomBar
 * merges the SKU model's buy and cart flags and trade-node texts with any display overrides, fills
 * in default labels, adds the current style and passes one BottomBarState to the view. Buy and
 * cart clicks first send a tracking event with the item id, and navigate only if
 * isSelectionComplete passes; confirm skips tracking and only checks completeness.
 */
package com.taobao.tao.sku.presenter.bottombar;

import android.text.TextUtils;

import com.alibaba.taodetail.base.track.TrackType;
import com.taobao.tao.sku.model.viewstate.BottomBarState;
import com.taobao.tao.sku.model.display.SkuDisplayDTO;
import com.taobao.tao.sku.presenter.base.AbstractBasePresenter;
import com.taobao.tao.sku.util.TrackUtils;
import com.taobao.tao.sku.view.bottombar.IBottomBarView;
import com.taobao.verify.Verifier;

public class BottomBarPresenter extends AbstractBasePresenter implements IBottomBarPresenter {

    // 底部操作区面板风格
    public String mBottomBarStyle;

    private IBottomBarView view;

    public BottomBarPresenter(IBottomBarView view) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.view = view;
    }

    @Override
    public void setDisplayDTO(SkuDisplayDTO dinfo) {
        super.setDisplayDTO(dinfo);
        // A null DTO or an empty bottomBarStyle keeps the previous style and skips the refresh,
        // though the superclass has still stored the DTO.
        if (dinfo != null && !TextUtils.isEmpty(dinfo.bottomBarStyle)) {
            mBottomBarStyle = dinfo.bottomBarStyle;
            updateBottomBar();
        }
    }

    @Override
    public void onBottomBarStyleChanged(String style) {
        mBottomBarStyle = style;
        updateBottomBar();
    }

    @Override
    public void notifyDataSetChanged() {
        updateBottomBar();
    }

    /**
     * 刷新底部操作区
     */
    private void updateBottomBar() {
        if (view != null) {
            BottomBarState sbs = new BottomBarState();

            // With no model, both buttons default to enabled.
            sbs.buySupport = skuModel == null ? true : skuModel.buyEnable();
            sbs.cartSupport = skuModel == null ? true : skuModel.cartEnable();

            if (skuModel != null && skuModel.getTradeNode() != null) {
                sbs.buyText = skuModel.getTradeNode().buyText;
                sbs.cartText = skuModel.getTradeNode().cartText;
            }
            // A display text replaces the trade-node text only when it is non-empty. For example,
            // trade-node buyText "A" with display buyText "" stays "A", and if both are empty the
            // default below is used.
            if (displayInfo != null) {
                if (!TextUtils.isEmpty(displayInfo.buyText)) {
                    sbs.buyText = displayInfo.buyText;
                }
                if (!TextUtils.isEmpty(displayInfo.cartText)) {
                    sbs.cartText = displayInfo.cartText;
                }
                if (!TextUtils.isEmpty(displayInfo.confirmText)) {
                    sbs.confirmText = displayInfo.confirmText;
                }
            }
            // Buy and cart labels are never left empty, but confirmText has no default and can
            // stay unset.
            if (TextUtils.isEmpty(sbs.buyText)) {
                sbs.buyText = "立即购买";
            }
            if (TextUtils.isEmpty(sbs.cartText)) {
                sbs.cartText = "加入购物车";
            }
            sbs.bottomBarStyle = this.mBottomBarStyle;
            view.setBottomBarStyle(sbs);
        }
    }

    @Override
    public void onBuyBtnClicked() {
        if (skuModel != null && view != null) {
            String itemId = skuModel.getItemId();
            // Tracking fires on every click that has a model and view, even when the selection is
            // incomplete and no navigation follows.
            String args = "item_id=" + itemId;
            TrackUtils.ctrlClicked(TrackType.BUTTON, "Buy", mandatoryTrackParams, args);
            if (isSelectionComplete()) {
                view.navi2buy();
            }
        }
    }

    @Override
    public void onCartBtnClicked() {
        if (skuModel != null && view != null) {
            String itemId = skuModel.getItemId();
            String args = "item_id=" + itemId;
            TrackUtils.ctrlClicked(TrackType.BUTTON, "AddToCart", mandatoryTrackParams, args);

            if (isSelectionComplete()) {
                view.navi2cart();
            }
        }
    }

    /**
     * 检查选择信息的完整性，需要选择完属性和服务才能点击购买，否则提示错误。
     */
    private boolean isSelectionComplete() {
        // Properties are checked before services, so only the first missing part is reported. With
        // no view or no model it returns false and shows no message.
        if (view != null && skuModel != null) {
            if (!skuModel.isSkuPropComplete()) {
                view.showCommonError("请选择商品属性");
                return false;
            } else if (!skuModel.isServiceComplete()) {
                view.showCommonError("请选择商品服务");
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onConfirmBtnClicked() {
        // isSelectionComplete returns false when view is null, so finishSku is only reached when a
        // view exists.
        if (isSelectionComplete()) {
            view.finishSku();
        }
    }

}
