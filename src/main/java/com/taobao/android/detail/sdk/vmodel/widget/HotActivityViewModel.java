/*
 * Builds a hot-activity widget model from a NodeBundle. It copies timing values, the question and
 * answer URLs and item details when a hot node exists, and it always copies buy and cart flags and
 * labels from the trade node. The current state is not stored: it is worked out on demand from the
 * bundle's hot node and a server time the caller supplies. The type is fixed at 20014 and the
 * minimum width at 188.
 */
package com.taobao.android.detail.sdk.vmodel.widget;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.HotNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

public class HotActivityViewModel extends WidgetViewModel {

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
    public boolean cartEnable;
    public String cartText;
    public boolean buyEnable;
    public String buyText;
    public String itemId;
    public boolean needOpenGradient;

    public HotActivityViewModel(NodeBundle n) {
        this(null, n);
    }

    public HotActivityViewModel(ComponentModel c, NodeBundle n) {
        super(c, n);
        itemId = n.itemNode == null ? null : n.itemNode.itemId;
        // Stays false for the NodeBundle-only constructor, or when the component model has no
        // mapping.
        needOpenGradient = c != null && c.mapping != null && c.mapping.getBooleanValue("needOpenGradient");

        // Without a hot node, the timing, URL and item fields keep their defaults of 0, false and
        // null.
        if (n.verticalNode.hotNode != null) {
            activityStartTime = n.verticalNode.hotNode.activityStartTime;
            payAttentionTime = n.verticalNode.hotNode.payAttentionTime;
            saleStartTime = n.verticalNode.hotNode.saleStartTime;
            activityEndTime = n.verticalNode.hotNode.activityEndTime;
            showSku = n.featureNode.showSku;

            questionApiUrl = n.verticalNode.hotNode.questionApiUrl;
            answerApiUrl = n.verticalNode.hotNode.answerApiUrl;

            title = n.itemNode.title;
            images = n.itemNode.images;
            itemUrl = n.itemNode.itemUrl;
        }
        buyEnable = n.tradeNode.isBuyEnable;
        cartEnable = n.tradeNode.isCartEnable;
        // A null or empty label falls back to a fixed default text, and the cart label below works
        // the same way.
        buyText = TextUtils.isEmpty(n.tradeNode.buyText) ? "立即购买" : n.tradeNode.buyText;
        cartText = TextUtils.isEmpty(n.tradeNode.cartText) ? "加入购物车" : n.tradeNode.cartText;
    }

    /**
     * Reads the hot node from the stored bundle, so call this only for bundles that have one.
     */
    public HotNode.HotItemState getCurState(long serverTime) {
        return mNodeBundle.verticalNode.hotNode.getCurState(serverTime);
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
