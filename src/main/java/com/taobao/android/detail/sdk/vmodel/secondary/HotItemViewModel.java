/*
 * Builds the view model of a hot item from a DetailNodeBundle. Activity times, question and answer
 * API URLs, the SKU flag and the item title, images and URL are copied only when a hot node
 * exists. Trade button flags and labels are always copied, with fixed fallback labels when the
 * text is empty.
 */
package com.taobao.android.detail.sdk.vmodel.secondary;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.node.HotNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

public class HotItemViewModel extends ItemViewModel {

    public long activityStartTime;
    public long payAttentionTime;
    public long saleStartTime;
    public long activityEndTime;

    public boolean showSku;
    public String questionApiUrl;
    public String answerApiUrl;

    public String title;
    public ArrayList<String> images;
    public String itemUrl;

    public boolean buyEnable;
    public boolean cartEnable;
    public String buyText;
    public String cartText;

    public HotItemViewModel(DetailNodeBundle mNodeBundle) {
        this(null, mNodeBundle);
    }

    public HotItemViewModel(ComponentModel componentModel, DetailNodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        // Without a hot node the four times stay 0, showSku stays false and the strings and image
        // list stay null, even though showSku and the item fields come from other nodes.
        if (nodeBundle.verticalNode.hotNode != null) {
            activityStartTime = nodeBundle.verticalNode.hotNode.activityStartTime;
            payAttentionTime = nodeBundle.verticalNode.hotNode.payAttentionTime;
            saleStartTime = nodeBundle.verticalNode.hotNode.saleStartTime;
            activityEndTime = nodeBundle.verticalNode.hotNode.activityEndTime;
            showSku = nodeBundle.featureNode.showSku;
            questionApiUrl = nodeBundle.verticalNode.hotNode.questionApiUrl;
            answerApiUrl = nodeBundle.verticalNode.hotNode.answerApiUrl;

            title = nodeBundle.itemNode.title;
            images = nodeBundle.itemNode.images;
            itemUrl = nodeBundle.itemNode.itemUrl;
        }

        buyEnable = nodeBundle.tradeNode.isBuyEnable;
        cartEnable = nodeBundle.tradeNode.isCartEnable;
        // TextUtils.isEmpty covers both null and "", so either one gets the built-in label.
        buyText = TextUtils.isEmpty(nodeBundle.tradeNode.buyText) ? "立即购买" : nodeBundle.tradeNode.buyText;
        cartText = TextUtils.isEmpty(nodeBundle.tradeNode.cartText) ? "加入购物车" : nodeBundle.tradeNode.cartText;

    }


    /**
     * Dereferences hotNode without a check, so it needs a bundle whose vertical node has one.
     */
    public HotNode.HotItemState getCurState(long startTime) {
        return mNodeBundle.verticalNode.hotNode.getCurState(startTime);
    }

    @Override
    public int getViewModelType() {
        return 20014;
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public int getMiniWidth() {
        // Fixed minimum width, compared with 44 for tags and 0 for titles.
        return 188;
    }
}
