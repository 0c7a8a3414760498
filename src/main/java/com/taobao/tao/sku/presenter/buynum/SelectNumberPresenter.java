/*
 * Feeds a list of preset order counts to a number-picker view and writes the chosen count back
 * into the SKU model. Input is checked against the item's maximum donate count. Visibility
 * callbacks are forwarded to the view before the base class's empty hooks.
 */
package com.taobao.tao.sku.presenter.buynum;

import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.view.buynum.ISelectNumberView;

import java.util.ArrayList;

/**
 * 下单件数选择
 */
public class SelectNumberPresenter extends AbstractPresenter implements ISelectNumberPresenter {

    private ISelectNumberView view;

    public SelectNumberPresenter(ISelectNumberView view) {
        this.view = view;
    }

    @Override
    public void setSkuModel(NewSkuModel skuModel) {
        super.setSkuModel(skuModel);
    }


    @Override
    public void notifyDataSetChanged() {

        if (view != null) {
            if (skuModel == null) {
                view.hideView(true);
            } else {

                // The view is hidden when there is no model or the count list is empty, and in
                // that case no list is set.
                ArrayList<ItemNode.CountItem> countList = skuModel.getItemNode().countList;
                if(CollectionUtils.isEmpty(countList)) {
                    view.hideView(true);
                    return;
                }

                view.setNumberList(countList);
            }
        }
    }

    @Override
    public void updateBuyNumber(long buyNumber) {
        if (skuModel != null) {
            // Does nothing when no model is set.
            skuModel.setBuyNum(buyNumber);
        }
    }

    @Override
    public boolean isInputNumberExceed(long inputNumber) {
        // The check is strictly greater than: with a maximum of 100, input 100 passes and 101
        // exceeds.
        long maxDonateNumber = skuModel.getItemNode().maxDonateCount;
        return inputNumber > maxDonateNumber;
    }

    @Override
    public long getMaxDonateNumber() {
        return skuModel.getItemNode().maxDonateCount;
    }

    @Override
    public void onInvisible() {
        view.onViewInvisible();
        super.onInvisible();
    }

    @Override
    public void onVisible() {
        view.onViewVisible();
        super.onVisible();
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
