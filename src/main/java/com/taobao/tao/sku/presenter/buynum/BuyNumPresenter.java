/*
 * Keeps the quantity stepper in step with the SKU model. When given a model it registers as
 * buy-number and SKU-id listener. notifyDataSetChanged rebuilds title, count, button states and
 * tip, and count changes get a lighter update. A SKU change triggers a full refresh, since limits
 * and tips depend on the selected SKU. Click handlers only ask the model to change the count and
 * never set the displayed count themselves.
 */
package com.taobao.tao.sku.presenter.buynum;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.SkuCoreNode;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.view.buynum.IBuyNumView;

import java.util.List;

/**
 * 商品数量UI展示Presenter.
 */
public class BuyNumPresenter extends AbstractPresenter implements NewSkuModel.BuyNumChangedListener,
        NewSkuModel.SkuIdChangedListener, IBuyNumPresenter {

    private IBuyNumView view;

    /**
     * Last values computed by notifyDataSetChanged; buyNumTip is reset each refresh, but
     * buyNumTitle keeps its old value when DisplayDTO gives no number_text.
     */
    public boolean canIncrement;
    public boolean canDecrement;
    public String buyNumTitle;
    public String buyNumText;
    public String buyNumTip;

    public BuyNumPresenter(IBuyNumView view) {
        this.view = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
        if (skuModel != null) {
            skuModel.registerBuyNumChangedListener(this);
            skuModel.registerSkuIdChangedListener(this);
        }
    }

    @Override
    public void onIncrementBtnClicked() {
        // A false return from incrementBuyNum is treated as hitting the maximum.
        if (skuModel != null && !skuModel.incrementBuyNum()) {
            if (view != null) {
                view.showExceedMaximumError();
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
            if (displayDTO != null && !displayDTO.showBuyNum){
                view.hideView(true);
            }else {
                view.hideView(false);

                canIncrement = skuModel.canIncrementBuyNum();
                canDecrement = skuModel.canDecrementBuyNum();
                // DisplayDTO's preset count is shown only while the model count is below 1; for
                // example, model 0 with preset 3 shows 3.
                if (skuModel.getBuyNum() < 1 && displayDTO != null && displayDTO.buyNum > 0) {
                    buyNumText = displayDTO.buyNum + "";
                } else {
                    buyNumText = skuModel.getBuyNum() + "";
                }
                long buyLimit = skuModel.getCurrentBuyLimit();
                // A negative max_value means no cap; otherwise the limit is lowered to it, e.g.
                // limit Long.MAX_VALUE with max_value 5 gives 5.
                if (displayDTO != null && displayDTO.max_value >= 0) {
                    if (buyLimit > displayDTO.max_value) {
                        buyLimit = displayDTO.max_value;
                    }
                }
                int unitBuy = skuModel.getUnitBuy();
                buyNumTip = "";
                // Long.MAX_VALUE is treated as no limit. With unitBuy 2 and limit 5 the tip reads
                // (仅支持2倍购买 限购5件); with neither, it stays empty.
                if (unitBuy > 1 || Long.MAX_VALUE != buyLimit) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("(");
                    if (unitBuy > 1) {
                        sb.append("仅支持").append(unitBuy).append("倍购买 ");
                    }
                    if (Long.MAX_VALUE != buyLimit) {
                        sb.append("限购").append(buyLimit).append("件");
                    }
                    sb.append(")");
                    buyNumTip = sb.toString();
                }
                // Later sources override the built tip: first the SKU's limitText, then
                // DisplayDTO's number_tips.
                SkuCoreNode.SkuAttribute currentSkuAttribute = skuModel.getCurrentSkuAttribute();
                if (currentSkuAttribute != null && !TextUtils.isEmpty(currentSkuAttribute.limitText)) {
                    buyNumTip = currentSkuAttribute.limitText;
                }
                if (displayDTO != null && !TextUtils.isEmpty(displayDTO.number_text)) {
                    buyNumTitle = displayDTO.number_text;
                }
                if (displayDTO != null && !TextUtils.isEmpty(displayDTO.number_tips)) {
                    buyNumTip = displayDTO.number_tips;
                }
                view.setBuyNumTitle(buyNumTitle);
                view.setBuyNumText(buyNumText);
                view.enableIncrementButton(canIncrement);
                view.enableDecrementButton(canDecrement);
                view.setBuyNumTip(buyNumTip);
            }
        }
    }

    @Override
    public void onBuyNumChanged(long buyNum) {
        if (view != null) {
            // Only the decrement state and count text are refreshed here; the increment state
            // waits for the next full refresh.
            view.enableDecrementButton(skuModel.canDecrementBuyNum());
            view.setBuyNumText(buyNum + "");
        }
    }

    @Override
    public void destroy() {
        // Unregisters the buy-number listener and drops the model reference, which makes the
        // null-guarded handlers do nothing.
        if (skuModel != null) {
            skuModel.unRegisterBuyNumChangedListener(this);
            skuModel = null;
        }
    }

    @Override
    public void onSkuIdChanged(String skuId, List<String> selectedValues) {
        this.notifyDataSetChanged();
    }
}
