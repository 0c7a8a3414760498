/*
 * Wraps one NodeBundle and answers read-only questions about it, such as whether the item is
 * seckill, Tmall, presale, hot or gift. It also gives ids, titles, shipping, rating and URL
 * values. Most methods check the bundle for null and then return false, an empty string, null, 1,
 * 0 or a new empty list. Many also read a child node such as sellerNode, itemNode, verticalNode or
 * featureNode without checking it, so callers must make sure that node is present.
 * getTaobaoDescUrl builds its result in steps, adding seller, buyer and switch-controlled query
 * parameters one after another.
 */
package com.taobao.android.detail.sdk.model.node;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.constants.DetailModelConstants;
import com.taobao.android.detail.sdk.utils.UrlHelper;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;

import java.util.ArrayList;
import java.util.Map;

/**
 * 详情数据中心的包装类
 * 
 */
public class NodeBundleWrapper {

    /**
     * Set once by the constructor and may be null; the null checks in the methods below cover that
     * case.
     */
    public final NodeBundle nodeBundle;

    public NodeBundleWrapper(NodeBundle nodeBundle) {
        this.nodeBundle = nodeBundle;
    }

    public boolean isSeckill() {
        return nodeBundle != null && nodeBundle.featureNode != null && nodeBundle.featureNode.secKill;
    }
    
    public boolean isSuperMarket(){
		return nodeBundle != null && nodeBundle.verticalNode.superMarketNode != null;
    	
    }
    
    /**
     * Only a shopType of exactly 2 counts; a missing bundle or seller node gives false.
     */
    public boolean isTmallGoods() {
        return nodeBundle != null && nodeBundle.sellerNode != null
                && nodeBundle.sellerNode.shopType == 2;
    }

    public boolean isJHS() {
        return nodeBundle != null && nodeBundle.verticalNode.jhsNode != null;
    }

    public boolean isHot() {
        return nodeBundle != null && nodeBundle.verticalNode.hotNode != null;
    }

    /**
     * True only for a hot item whose current state is REMIND or WARM; SECKILL or any other state
     * gives false.
     */
    public boolean isHotPrepare() {
        if(isHot()){
            HotNode.HotItemState state = nodeBundle.verticalNode.hotNode.getCurState();
            if(state == HotNode.HotItemState.REMIND || state == HotNode.HotItemState.WARM){
                return true;
            }
        }
        return false;
    }

    public boolean isHotKillState() {
        return isHot()
                && nodeBundle.verticalNode.hotNode.getCurState() == HotNode.HotItemState.SECKILL;
    }

    /**
     * Returns the bundle's map itself with no null check, so the bundle must be non-null here and
     * in getTrackEventParams.
     */
    public Map<String, String> getTrackParams() {
        return nodeBundle.trackParams;
    }

    public Map<String, String> getTrackEventParams() {
        return nodeBundle.trackEventParams;
    }

    public String getSellerId() {
        return nodeBundle != null ? nodeBundle.sellerNode.userId : DetailModelConstants.EMPTY_STRING;
    }

    public String getItemId() {
        return nodeBundle != null && nodeBundle.itemNode != null && nodeBundle.itemNode.itemId != null
        		? nodeBundle.itemNode.itemId : DetailModelConstants.EMPTY_STRING;
    }

    public String getItemTitle() {
        return nodeBundle != null ? nodeBundle.itemNode.title : DetailModelConstants.EMPTY_STRING;
    }

    public String getShippingTo() {
        return nodeBundle != null ? nodeBundle.shippingNode.to : DetailModelConstants.EMPTY_STRING;
    }
    
    public String getShippingFrom() {
        return nodeBundle != null ? nodeBundle.shippingNode.from : DetailModelConstants.EMPTY_STRING;
    }

    public String getDegradeUrl() {
        return nodeBundle != null ? nodeBundle.tradeNode.degradeUrl : null;
    }
    
    public String getMsoaToken(){
    	return nodeBundle!=null? nodeBundle.msoaToken: null;
    	
    }

    public String getShopId() {
        return nodeBundle != null ? nodeBundle.sellerNode.shopId : DetailModelConstants.EMPTY_STRING;
    }
    
    /**
     * Gives 1 when there is no bundle, so a missing bundle can never match the shopType of 2 that
     * isTmallGoods checks for.
     */
    public int getShopType() {
        return nodeBundle != null ? nodeBundle.sellerNode.shopType : 1;
    }

    public AskAllNode getQuestionAll() {
        return nodeBundle != null && nodeBundle.verticalNode != null ? nodeBundle.verticalNode.askAllNode : null;
    }

    public long getRateTotalCount() {
        return nodeBundle != null ? nodeBundle.itemNode.commentCount : 0;
    }

    /**
     * With no bundle, each call builds a new empty list, so changes a caller makes to it are not
     * kept.
     */
    public ArrayList<RateNode.RateKeyword> getRateKeywords() {
        return nodeBundle != null ? nodeBundle.rateNode.keywords: new ArrayList<RateNode.RateKeyword>();
    }

    public String getFirstPicUrl() {
        return nodeBundle != null && nodeBundle.itemNode.images != null && !nodeBundle.itemNode.images.isEmpty() ?
                nodeBundle.itemNode.images.get(0) : DetailModelConstants.EMPTY_STRING;
    }

    public String getModuleDescUrl(){
        return nodeBundle != null ? nodeBundle.itemNode.moduleDescUrl : DetailModelConstants.EMPTY_STRING;
    }

    /**
     * Needs a non-null bundle and itemNode; an empty or null description URL returns "" before any
     * parameters are added.
     */
    public String getTaobaoDescUrl() {
        String url = nodeBundle.itemNode.taobaoDescUrl;;
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Each step reassigns url, so if an append or switch lookup throws, the exception is
        // swallowed and the URL built up to that point is returned.
        try {
            if (nodeBundle.sellerNode != null) {
                url = UrlHelper.appendQuery(url, "shopId",
                        nodeBundle.sellerNode.shopId);
                url = UrlHelper.appendQuery(url, "sellerId",
                        nodeBundle.sellerNode.userId);
            }
            if (nodeBundle.buyerNode != null) {
                url = UrlHelper.appendQuery(url, "buyerId",
                        nodeBundle.buyerNode.userId);
            }
            // Adds the flag only when the switch is off and "shopRec" does not already appear
            // anywhere in the URL, so an existing value is never duplicated or overwritten.
            if (DetailSwitcherAdapter.isFalse("show_shop_rec") && !url.contains("shopRec")) {
                url = UrlHelper.appendQuery(url, "shopRec", "false");
            }
            if (DetailSwitcherAdapter.isFalse("show_related_rec") && !url.contains("relatedRec")) {
                url = UrlHelper.appendQuery(url, "relatedRec", "false");
            }
        } catch (Exception e) {
        }
        return url;
    }

    public boolean isSwitchToOldApp() {
        return nodeBundle != null && nodeBundle.featureNode != null && nodeBundle.featureNode.switchToOldApp;
    }

    public String getThemeType(){
        return nodeBundle != null ? nodeBundle.itemNode.themeType: "";
    }
    
    public boolean showSku() {
        return nodeBundle != null && nodeBundle.featureNode.showSku;
    }
    
    /**
     * Because && binds tighter than ||, this reads as (hot and prepare) or showSku or non-empty
     * skuText. For example, a hot item in WARM state has a SKU page even when showSku is false and
     * skuText is empty.
     */
    public boolean hasSkuPage() {
        return isHot() && isHotPrepare() || (nodeBundle != null && nodeBundle.featureNode.showSku)
                || (nodeBundle != null && !TextUtils.isEmpty(nodeBundle.itemNode.skuText));
    }
    
    public boolean isPresale() {
        return nodeBundle != null && nodeBundle.verticalNode != null && nodeBundle.verticalNode.presaleNode != null;
    }
    
    public boolean isCartRecommend() {
        return nodeBundle != null && nodeBundle.featureNode != null && nodeBundle.featureNode.hasCartRecommend;
    }

    /**
     * Any non-zero sellOutStatus counts, so status 0 or a missing sellOut node gives false.
     */
    public boolean isItemGifts() {
        return nodeBundle != null && nodeBundle.verticalNode != null
                && nodeBundle.verticalNode.sellOutNode != null
                && nodeBundle.verticalNode.sellOutNode.sellOutStatus != 0;
    }
    
    /**
     * True only when the whole chain down to tradeBefor exists and its pluginId is non-empty.
     */
    public boolean isIsvCustom(){
    	 return nodeBundle != null && nodeBundle.verticalNode != null
                 && nodeBundle.verticalNode.isvCustomNode != null
                 && nodeBundle.verticalNode.isvCustomNode.tradeBefor!=null
                 && !TextUtils.isEmpty(nodeBundle.verticalNode.isvCustomNode.tradeBefor.pluginId);
    }
    
    /**
     * Returns null, not an empty string, when the bundle, vertical node or prompt node is missing.
     */
    public String getWwPromptMsg() {
        return nodeBundle != null && nodeBundle.verticalNode != null
                && nodeBundle.verticalNode.mWwPromptNode != null
                ? nodeBundle.verticalNode.mWwPromptNode.msg : null;
    }
    
    /**
     * Null whenever the item has no supermarket node, matching the case where isSuperMarket is
     * false.
     */
    public String getTpId(){
    	return nodeBundle != null && nodeBundle.verticalNode != null
                && nodeBundle.verticalNode.superMarketNode != null
                ? nodeBundle.verticalNode.superMarketNode.tpId : null;
    	
    }
}
