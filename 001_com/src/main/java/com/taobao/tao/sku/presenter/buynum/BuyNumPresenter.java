/*
 * Keeps the quantity stepper in line with the SKU model. setSkuModel subscribes to the model's
 * quantity and SKU-id change events. A new SKU id triggers a full redraw through
 * notifyDataSetChanged, while a quantity change only updates the number and the minus button. Plus
 * and minus clicks go straight to the model, whose change events then update the view. The public
 * fields hold the last values sent to the view by a full redraw.
 */
package com.taobao.tao.sku.presenter.buynum;

import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.base.AbstractBasePresenter;
import com.taobao.tao.sku.view.buynum.IBuyNumView;
import com.taobao.verify.Verifier;

import java.util.List;

public class BuyNumPresenter extends AbstractBasePresenter implements NewSkuModel.BuyNumChangedListener,
        NewSkuModel.SkuIdChangedListener, IBuyNumPresenter {
    public boolean canIncrement;
    public boolean canDecrement;
    public String buyNumText;
    public String buyNumTip;

    private IBuyNumView view;

    public BuyNumPresenter(IBuyNumView view) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.view = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if (this.skuModel != null) {
            this.skuModel.registerBuyNumChangedListener(this);
            this.skuModel.registerSkuIdChangedListener(this);
        }
    }

    @Override
    public void onIncrementBtnClicked() {
        if (skuModel != null) {
            // A false result from incrementBuyNum is treated as reaching the maximum, so the view
            // shows the exceed error; decrementing gives no such feedback.
            if (!skuModel.incrementBuyNum()) {
                if (view != null) {
                    view.showExceedMaximumError();
                }
            }
        }
    }

    @Override
    public void onDecrementBtnClicked() {
        if (skuModel != null) {
            skuModel.decrementBuyNum();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (view != null && skuModel != null) {
            // A display DTO with showBuyNum false hides the stepper, and no DTO at all means it is
            // shown.
            if (displayInfo != null && !displayInfo.showBuyNum) {
                view.hideView(true);
            } else {
                view.hideView(false);
                canIncrement = skuModel.canIncrementBuyNum();
                canDecrement = skuModel.canDecrementBuyNum();
                // Adding the count to an empty string turns it into the text shown in the stepper.
                buyNumText = "" + skuModel.getBuyNum();

                long limit = skuModel.getCurrentBuyLimit();
                int unitBuy = skuModel.getUnitBuy();
                // Long.MAX_VALUE stands for no limit. With unitBuy 3 and limit 5 the tip is
                // "(仅支持3倍购买 限购5件)". With neither, buyNumTip is cleared.
                if (unitBuy > 1 || Long.MAX_VALUE != limit) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("(");
                    if (unitBuy > 1) {
                        builder.append("仅支持").append(unitBuy).append("倍购买 ");
                    }
                    if (Long.MAX_VALUE != limit) {
                        builder.append("限购").append(limit).append("件");
                    }
                    buyNumTip = builder.append(")").toString();
                } else {
                    buyNumTip = null;
                }

                view.setBuyNumText(buyNumText);
                view.enableIncrementButton(canIncrement);
                view.enableDecrementButton(canDecrement);
                view.setBuyNumTip(buyNumTip);
            }
        }
    }

    @Override
    public void onBuyNumChanged(long cur) {
        if (view != null) {
            // Reads skuModel without a null check; this listener is only registered by setSkuModel
            // when a model is present.
            if (skuModel.canDecrementBuyNum()) {
                view.enableDecrementButton(true);
            } else {
                view.enableDecrementButton(false);
            }
            view.setBuyNumText("" + cur);
        }
    }

    @Override
    public void destroy() {
        // Removes the quantity listener and drops the model, after which notifyDataSetChanged and
        // the plus and minus handlers do nothing.
        if (skuModel != null) {
            skuModel.unRegisterBuyNumChangedListener(this);
            skuModel = null;
        }
    }

    @Override
    public void onSkuIdChanged(String newSkuId, List<String> newPropValueIdList) {
        notifyDataSetChanged();
    }
}
