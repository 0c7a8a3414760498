/*
 * Builds the view model for the flash-sale component from a ComponentNode. When the node has a hot
 * node, it copies the four phase times, the SKU flag, the question and answer URLs, and the item
 * title, images and URL. The trade node's buy and cart flags and texts are always copied, and
 * blank texts fall back to default labels. getCurState asks the live hot node for the phase at a
 * given time.
 */
package com.taobao.android.detail.sdk.vmodel.hot;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.HotNode;
import com.taobao.android.detail.sdk.model.node.ComponentNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

/**
 * 秒杀组件
 */
public class HotNodeViewModel extends BaseHotViewModel {

    /**
     * values: 秒杀的四个阶段的具体时间
     */
    public long activityStartTime;
    public long payAttentionTime;
    public long saleStartTime;
    public long activityEndTime;

    /**
     * 点击“立即购买按钮”或“加入购物车按钮”是否弹出SKU选择框
     */
    public boolean showSku;

    /**
     * 问效问答按钮URL
     */
    public String questionApiUrl;
    public String answerApiUrl;

    /**
     * 标题
     */
    public String title;

    /**
     * 商品图片
     */
    public ArrayList<String> images;

    /**
     * 详情地址
     */
    public String itemUrl;

    /**
     * 立即购买是否可点击
     */
    public boolean buyEnable;

    /**
     * 加入购物车是否可点击
     */
    public boolean cartEnable;

    /**
     * 立即购买文案
     */
    public String buyText;

    /**
     * 加入购物车文案
     */
    public String cartText;

    /**
     * Passes a null component model; every field below is read from the node itself.
     */
    public HotNodeViewModel(ComponentNode node) {
        this(null, node);
    }

    public HotNodeViewModel(ComponentModel componentModel, ComponentNode node) {
        super(componentModel, node);

        // The node and its verticalNode must be non-null. Without a hotNode, the times stay 0,
        // showSku stays false and the URLs, title and images stay null, while the trade fields
        // below are still set.
        if (node.verticalNode.hotNode != null) {
            activityStartTime = node.verticalNode.hotNode.activityStartTime;
            payAttentionTime = node.verticalNode.hotNode.payAttentionTime;
            saleStartTime = node.verticalNode.hotNode.saleStartTime;
            activityEndTime = node.verticalNode.hotNode.activityEndTime;

            showSku = node.featureNode.showSku;

            questionApiUrl = node.verticalNode.hotNode.questionApiUrl;
            answerApiUrl = node.verticalNode.hotNode.answerApiUrl;

            title = node.itemNode.title;
            images = node.itemNode.images;
            itemUrl = node.itemNode.itemUrl;
        }



        // Read whether or not hotNode exists, so every node passed in needs a non-null tradeNode.
        buyEnable = node.tradeNode.isBuyEnable;
        cartEnable = node.tradeNode.isCartEnable;

        // TextUtils.isEmpty treats null and "" alike, so a missing server text shows the default
        // label.
        buyText = TextUtils.isEmpty(node.tradeNode.buyText) ? "立即购买" : node.tradeNode.buyText;
        cartText = TextUtils.isEmpty(node.tradeNode.cartText) ? "加入购物车" : node.tradeNode.cartText;
    }

    /**
     * Uses the node's hot node at call time, not the copied times, so it needs hotNode to be
     * non-null.
     */
    public HotNode.HotItemState getCurState(long liveCurrentTime){
        return node.verticalNode.hotNode.getCurState(liveCurrentTime);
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
        return 188;
    }
}
