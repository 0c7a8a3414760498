/*
 * Copies the main price, the extra prices, the countdown start and end times, and the current and
 * target amounts with their text into public fields for display.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 价格与倒计时模型，数据来自 priceNode 与 verticalNode.packTradeNode
 */
public class PriceCountdownModel extends ComponentViewModel {
    public PriceNode.PriceItem price;
    public ArrayList<PriceNode.PriceItem> extraPrice;
    public long endTime;
    public long startTime;
    public int currentAmount;
    public int targetAmount;
    public String amountText;

    public PriceCountdownModel(ComponentModel componentModel, NodeBundle oldNodeBundle) {
        super(componentModel, oldNodeBundle);
        // Requires oldNodeBundle, its priceNode, its verticalNode and verticalNode.packTradeNode
        // to be non-null, since each is read without a check.
        this.price = oldNodeBundle.priceNode.price;
        this.extraPrice = oldNodeBundle.priceNode.extraPrices;
        this.endTime = oldNodeBundle.verticalNode.packTradeNode.endTime;
        this.startTime = oldNodeBundle.verticalNode.packTradeNode.startTime;
        this.currentAmount = oldNodeBundle.verticalNode.packTradeNode.currentAmount;
        this.targetAmount = oldNodeBundle.verticalNode.packTradeNode.targetAmount;
        this.amountText = oldNodeBundle.verticalNode.packTradeNode.amountText;
    }

    public PriceCountdownModel(ComponentModel componentModel) {
        // Every field keeps its default here: null for the prices and text, 0 for the times and
        // amounts.
        super(componentModel);
    }

    @Override
    public int getViewModelType() {
        return 80001;
    }
}
