/*
 * Builds the bottom bar's button configuration from the SKU model and DisplayDTO, and checks the
 * user's selection before buy, add-to-cart or confirm proceed. Every data change, style change or
 * refresh goes through updateBottomBar, which builds a fresh BottomBarStyleVO and hands it to the
 * view. Click handlers validate through isSkuSelectionComplete, which reports the first missing
 * choice through the view.
 */
package com.taobao.tao.sku.presenter.bottombar;

import com.taobao.tao.sku.entity.bean.BottomBarStyleVO;
import android.text.TextUtils;

import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.util.TrackUtils;
import com.taobao.tao.sku.view.bottombar.IBottomBarView;

public class BottomBarPresenter extends AbstractPresenter implements IBottomBarPresenter {

    private IBottomBarView view = null;
    /**
     * Last non-empty style received; an empty value never overwrites it, so the bar keeps its
     * previous style.
     */
    public String mBottomBarStyle;

    public BottomBarPresenter(IBottomBarView view) {
        this.view = view;
    }

    @Override
    public void setDisplayDTO(DisplayDTO displayDTO) {
        super.setDisplayDTO(displayDTO);
        if (displayDTO != null && !TextUtils.isEmpty(displayDTO.bottomBarStyle)) {
            this.mBottomBarStyle = displayDTO.bottomBarStyle;
        }
        // Runs even when displayDTO is null, so the bar is rebuilt from model data alone.
        updateBottomBar();
    }

    @Override
    public void onBottomBarStyleChanged(String bottomBarStyle) {
        if (!TextUtils.isEmpty(bottomBarStyle)) {
            this.mBottomBarStyle = bottomBarStyle;
        }
        updateBottomBar();
    }

    @Override
    public void notifyDataSetChanged() {
        updateBottomBar();
    }

    private void updateBottomBar() {
        if (this.view != null) {
            BottomBarStyleVO config = new BottomBarStyleVO();
            // Without a model, both buying and adding to cart default to supported.
            config.buySupport = skuModel == null ? true : skuModel.buyEnable(); // 是否支持购买
            config.cartSupport = skuModel == null ? true : skuModel.cartEnable(); // 是否支持加购
            if (skuModel != null && skuModel.getTradeNode() != null) {
                // 获取购买、加购文案
                config.buyText = skuModel.getTradeNode().buyText;
                config.cartText = skuModel.getTradeNode().cartText;
            }
            // Text precedence: trade node text first, then any non-empty DisplayDTO text overrides
            // it, then the fallbacks below fill what is still empty. For example, a trade node
            // buyText with an empty DisplayDTO buyText keeps the trade node text, and both empty
            // gives the fallback.
            if (displayDTO != null) {
                if (!TextUtils.isEmpty(displayDTO.buyText)) {
                    config.buyText = displayDTO.buyText;
                }
                if (!TextUtils.isEmpty(displayDTO.cartText)) {
                    config.cartText = displayDTO.cartText;
                }
                if (!TextUtils.isEmpty(displayDTO.confirmText)) {
                    config.confirmText = displayDTO.confirmText;
                }
                if (!TextUtils.isEmpty(displayDTO.confirmSubText)) {
                    config.confirmSubText = displayDTO.confirmSubText;
                }
                // Backgrounds are copied without the emptiness check used for the texts above.
                config.buyBtnBg = displayDTO.buyBtnBg;
                config.cartBtnBg = displayDTO.cartBtnBg;
                config.confirmBtnBg = displayDTO.confirmBtnBg;
            }
            // 购买按钮兜底文案
            if (TextUtils.isEmpty(config.buyText)) {
                config.buyText = "立即购买";
            }
            // 加购按钮兜底文案
            if (TextUtils.isEmpty(config.cartText)) {
                config.cartText = "加入购物车";
            }
            // bottom bar类型
            config.bottomBarStyle = mBottomBarStyle;
            this.view.setBottomBarStyle(config);
        }
    }

    @Override
    public void onBuyBtnClicked() {

        if(skuModel!= null && view != null){
            String itemId = skuModel.getItemId();
            // The click is tracked before validation, so blocked attempts are logged too.
            TrackUtils.ctrlClicked(TrackType.BUTTON, "Buy", "item_id=" + itemId);

            // Charity items skip the property, service and package checks and only require a
            // non-zero buy count.
            if(skuModel.isCharityItem()) {
                if(skuModel.getBuyNum() == 0) {
                    view.showCommonError("请选择捐赠金额");
                    return;
                }
            } else {
                if(!isSkuSelectionComplete()) {
                    return;
                }
            }
            view.navi2buy();
        }
    }

    @Override
    public void onCartBtnClicked() {
        if(skuModel != null && view != null){
            String itemId = skuModel.getItemId();
            TrackUtils.ctrlClicked(TrackType.BUTTON, "AddToCart", "item_id=" + itemId);

            if(isSkuSelectionComplete()) {
                view.navi2cart();
            }
        }
    }

    /**
     * SKU是否已经选择完成
     */
    private boolean isSkuSelectionComplete() {
        // Checks run in the order properties, services, packages, and only the first failure's
        // message is shown. Returns false without a message when the view or model is missing.
        if (view != null && skuModel != null) {
            if (!skuModel.isSkuPropComplete()) {
                view.showCommonError("请选择商品属性");
                return false;
            }
            if (!skuModel.isServiceComplete()) {
                view.showCommonError("请选择商品服务");
                return false;
            }
            if (!skuModel.isExtComponentComplete()) {
                view.showCommonError("请选择相关套餐");
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onConfirmBtnClicked() {
        // finishSku is reached only when validation passed, which also guarantees the view is
        // non-null.
        if (isSkuSelectionComplete()) {
            view.finishSku();
        }
    }
}
