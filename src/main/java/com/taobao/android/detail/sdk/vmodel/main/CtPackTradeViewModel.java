/*
 * Main-page view model for a group-buy trade block. The bundle constructor copies the price and
 * extra prices from the price node. It also copies the start and end times, the current and target
 * amounts and the amount text from the pack-trade node.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 描述：团购
 */
public class CtPackTradeViewModel extends MainViewModel {

    public PriceNode.PriceData price;
    public String amountText;
    public ArrayList<PriceNode.PriceData> extraPrice;
    public long endTime;
    public long startTime;
    public int currentAmount ;
    public int targetAmount ;

    /**
     * This constructor leaves every trade field at its default: null for objects and zero for
     * numbers.
     */
    public CtPackTradeViewModel(ComponentModel componentModel) {
        super(componentModel);
    }

    public CtPackTradeViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        // Nothing here is null-checked. The bundle, its price node, its vertical node and that
        // node's pack-trade node must all be present, or a NullPointerException is thrown.
        price = nodeBundle.priceNode.price;
        extraPrice = nodeBundle.priceNode.extraPrices;
        endTime = nodeBundle.verticalNode.packTradeNode.endTime;
        startTime = nodeBundle.verticalNode.packTradeNode.startTime;
        currentAmount = nodeBundle.verticalNode.packTradeNode.currentAmount;
        targetAmount = nodeBundle.verticalNode.packTradeNode.targetAmount;
        amountText = nodeBundle.verticalNode.packTradeNode.amountText;
    }

    @Override
    public int getViewModelType() {
        return 80001;
    }

}
