/*
 * Copies timing, URL and item fields from a NodeBundle's hotNode, plus trade button state, into
 * public fields for a bottom-bar entry. The hotNode-related fields are copied only when hotNode
 * exists. The trade flags and labels are always set, with built-in labels when the bundle's text
 * is empty. getCurState later asks the bundle's hotNode for its state at a given time.
 */
package com.taobao.android.detail.sdk.vmodel.bottombar;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.HotNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;

public class BottomBarHotSpotViewModel extends BottomBarWgtViewModel {

    public long                    activityStartTime;
    public long                    payAttentionTime;
    public long                    saleStartTime;
    public long                    activityEndTime;
    public boolean                 showSku;
    public String                  questionApiUrl;
    public String                  answerApiUrl;
    public String                  title;
    public ArrayList<String>       images;
    public String                  itemUrl;
    public boolean                 buyEnable;
    public boolean                 cartEnable;
    public String                  buyText;
    public String                  cartText;

    public BottomBarHotSpotViewModel(NodeBundle nodeBundle) {
        this(null, nodeBundle);
    }

    public BottomBarHotSpotViewModel(ComponentModel componentVO, NodeBundle nodeBundle) {
        super(componentVO, nodeBundle);

        // When hotNode is null, the times, URLs, title, images, itemUrl and showSku keep Java
        // defaults (0, false, null). showSku falls under this guard too, although it is read from
        // featureNode.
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
        // TextUtils.isEmpty treats null and "" alike, so either value falls back to the built-in
        // label; for example, a null buyText yields the default buy label.
        buyText = TextUtils.isEmpty(nodeBundle.tradeNode.buyText) ? "立即购买" : nodeBundle.tradeNode.buyText;
        cartText = TextUtils.isEmpty(nodeBundle.tradeNode.cartText) ? "加入购物车" : nodeBundle.tradeNode.cartText;
    }

    /**
     * Delegates to the hotNode reached through the inherited mNodeBundle rather than to the copied
     * time fields, so it requires that hotNode is present.
     */
    public HotNode.HotItemState getCurState(long curTime) {
        return mNodeBundle.verticalNode.hotNode.getCurState(curTime);
    }

    @Override
    public int getViewModelType() {
        return 20014;
    }

    @Override
    public double getWeight() {
        return widthRatio;
    }

    @Override
    public int getMiniWidth() {
        return 188;
    }

}
