/*
 * Wraps one NodeBundle and answers read-only questions about it: item flags such as seckill,
 * hot-sale state, presale, gifts and ISV plugin, plus identifiers, shipping and rating data, and
 * description URLs. Each method reads the bundle's sub-nodes again on every call, so results
 * follow later changes to the bundle. Most methods fall back to false, an empty string, null or an
 * empty list when the bundle itself is null. getTaobaoDescUrl builds a value instead of reading
 * one, adding seller, buyer and switch-driven query parameters.
 */
package com.taobao.android.detail.sdk.model.node;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.utils.UrlUtils;
import com.taobao.tao.detail.biz.adapter.DetailSwitcherAdapter;

import java.util.ArrayList;
import java.util.Map;

public class NodeBundleAccessor {
    /**
     * The wrapped bundle; it may be null, which most queries treat as no data.
     */
    public final NodeBundle nodeBundle;

    public NodeBundleAccessor(NodeBundle nodeBundle) {
        this.nodeBundle = nodeBundle;
    }

    public boolean isSeckill() {
        return (this.nodeBundle == null || this.nodeBundle.featureNode == null || !this.nodeBundle.featureNode.secKill) ? false : true;
    }

    public boolean isSuperMarket() {
        return (this.nodeBundle == null || this.nodeBundle.verticalNode.superMarketNode == null) ? false : true;
    }

    public boolean isTmallGoods() {
        // True only when the seller's shopType is exactly 2; a missing bundle or seller node
        // counts as false.
        return (this.nodeBundle == null || this.nodeBundle.sellerNode == null || this.nodeBundle.sellerNode.shopType != 2) ? false : true;
    }

    public boolean isJHS() {
        return (this.nodeBundle == null || this.nodeBundle.verticalNode.jhsNode == null) ? false : true;
    }

    public boolean isHot() {
        return (this.nodeBundle == null || this.nodeBundle.verticalNode.hotNode == null) ? false : true;
    }

    /**
     * A hot item counts as preparing while its current state is REMIND or WARM. isHot
     * short-circuits first, so the state is read only after the bundle and hot node are known to
     * exist.
     */
    public boolean isHotPrepare() {
        HotNode.HotItemState curState;
        return isHot() && ((curState = this.nodeBundle.verticalNode.hotNode.getCurState()) == HotNode.HotItemState.REMIND || curState == HotNode.HotItemState.WARM);
    }

    /**
     * isHot is checked before the state is read, so a missing hot node gives false rather than a
     * state comparison.
     */
    public boolean isHotKillState() {
        return isHot() && this.nodeBundle.verticalNode.hotNode.getCurState() == HotNode.HotItemState.SECKILL;
    }

    /**
     * Returns the bundle's own map, so changes made through the result show up in the bundle.
     */
    public Map<String, String> getTrackParams() {
        return this.nodeBundle.trackParams;
    }

    public Map<String, String> getTrackEventParams() {
        return this.nodeBundle.trackEventParams;
    }

    public String getSellerId() {
        return this.nodeBundle != null ? this.nodeBundle.sellerNode.userId : "";
    }

    /**
     * Unlike the other string getters, this also turns a missing item node or a null itemId into
     * an empty string.
     */
    public String getItemId() {
        return (this.nodeBundle == null || this.nodeBundle.itemNode == null || this.nodeBundle.itemNode.itemId == null) ? "" : this.nodeBundle.itemNode.itemId;
    }

    public String getItemTitle() {
        return this.nodeBundle != null ? this.nodeBundle.itemNode.title : "";
    }

    public String getShippingTo() {
        return this.nodeBundle != null ? this.nodeBundle.shippingNode.to : "";
    }

    public String getShippingFrom() {
        return this.nodeBundle != null ? this.nodeBundle.shippingNode.from : "";
    }

    /**
     * Falls back to null, not to the empty string that the other URL getters use.
     */
    public String getDegradeUrl() {
        if (this.nodeBundle != null) {
            return this.nodeBundle.tradeNode.degradeUrl;
        }
        return null;
    }

    public String getMsoaToken() {
        if (this.nodeBundle != null) {
            return this.nodeBundle.msoaToken;
        }
        return null;
    }

    public String getShopId() {
        return this.nodeBundle != null ? this.nodeBundle.sellerNode.shopId : "";
    }

    /**
     * Defaults to 1 without a bundle, which isTmallGoods-style checks read as not Tmall, because
     * only 2 matches there.
     */
    public int getShopType() {
        return this.nodeBundle != null ? this.nodeBundle.sellerNode.shopType : 1;
    }

    public AskAllNode getQuestionAll() {
        if (this.nodeBundle == null || this.nodeBundle.verticalNode == null) {
            return null;
        }
        return this.nodeBundle.verticalNode.askAllNode;
    }

    /**
     * commentCount is a boxed number unwrapped with longValue; without a bundle the count is 0.
     */
    public long getRateTotalCount() {
        return this.nodeBundle != null ? this.nodeBundle.itemNode.commentCount.longValue() : 0L;
    }

    /**
     * A missing bundle yields a fresh empty list, so callers can iterate the result without a null
     * check.
     */
    public ArrayList<RateNode.RateKeyword> getRateKeywords() {
        return this.nodeBundle != null ? this.nodeBundle.rateNode.keywords : new ArrayList<>();
    }

    /**
     * Returns the first entry of the image list; a null or empty list gives an empty string.
     */
    public String getFirstPicUrl() {
        return (this.nodeBundle == null || this.nodeBundle.itemNode.images == null || this.nodeBundle.itemNode.images.isEmpty()) ? "" : this.nodeBundle.itemNode.images.get(0);
    }

    public String getModuleDescUrl() {
        return this.nodeBundle != null ? this.nodeBundle.itemNode.moduleDescUrl : "";
    }

    /**
     * Builds the URL in a fixed order: shopId and sellerId when a seller node exists, then buyerId
     * when a buyer node exists, then shopRec and relatedRec set to false. Those two are added only
     * when their switch (show_shop_rec, show_related_rec) is false and the URL does not already
     * contain the key. For example, with both switches off and neither key present, both are
     * appended with value false.
     */
    public String getTaobaoDescUrl() {
        String str = this.nodeBundle.itemNode.taobaoDescUrl;
        // An empty or null base URL returns an empty string before any query is appended.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            if (this.nodeBundle.sellerNode != null) {
                str = UrlUtils.appendQuery(str, "shopId", this.nodeBundle.sellerNode.shopId);
                str = UrlUtils.appendQuery(str, "sellerId", this.nodeBundle.sellerNode.userId);
            }
            if (this.nodeBundle.buyerNode != null) {
                str = UrlUtils.appendQuery(str, "buyerId", this.nodeBundle.buyerNode.userId);
            }
            // contains is a plain substring test, so any occurrence of shopRec anywhere in the URL
            // skips this append.
            if (DetailSwitcherAdapter.isFalse("show_shop_rec") && !str.contains("shopRec")) {
                str = UrlUtils.appendQuery(str, "shopRec", "false");
            }
            return (DetailSwitcherAdapter.isFalse("show_related_rec") && !str.contains("relatedRec")) ? UrlUtils.appendQuery(str, "relatedRec", "false") : str;
        } catch (Exception e) {
            return str;
        }
    }

    public boolean isSwitchToOldApp() {
        return (this.nodeBundle == null || this.nodeBundle.featureNode == null || !this.nodeBundle.featureNode.switchToOldApp) ? false : true;
    }

    public String getThemeType() {
        return this.nodeBundle != null ? this.nodeBundle.itemNode.themeType : "";
    }

    public boolean showSku() {
        return this.nodeBundle != null && this.nodeBundle.featureNode.showSku;
    }

    /**
     * A SKU page exists for a hot item in REMIND or WARM state, when the feature node asks to show
     * the SKU, or when the item has non-empty skuText. isHotPrepare already implies isHot, so the
     * first pair reduces to isHotPrepare.
     */
    public boolean hasSkuPage() {
        return (isHot() && isHotPrepare()) || (this.nodeBundle != null && this.nodeBundle.featureNode.showSku) || (this.nodeBundle != null && !TextUtils.isEmpty(this.nodeBundle.itemNode.skuText));
    }

    public boolean isPresale() {
        return (this.nodeBundle == null || this.nodeBundle.verticalNode == null || this.nodeBundle.verticalNode.presaleNode == null) ? false : true;
    }

    public boolean isCartRecommend() {
        return (this.nodeBundle == null || this.nodeBundle.featureNode == null || !this.nodeBundle.featureNode.hasCartRecommend) ? false : true;
    }

    /**
     * True when the sell-out node exists and sellOutStatus is any value other than 0.
     */
    public boolean isItemGifts() {
        return (this.nodeBundle == null || this.nodeBundle.verticalNode == null || this.nodeBundle.verticalNode.sellOutNode == null || this.nodeBundle.verticalNode.sellOutNode.sellOutStatus == 0) ? false : true;
    }

    /**
     * Needs the whole chain verticalNode, isvCustomNode, tradeBefor down to a non-empty pluginId;
     * any missing link yields false.
     */
    public boolean isIsvCustom() {
        return (this.nodeBundle == null || this.nodeBundle.verticalNode == null || this.nodeBundle.verticalNode.isvCustomNode == null || this.nodeBundle.verticalNode.isvCustomNode.tradeBefor == null || TextUtils.isEmpty(this.nodeBundle.verticalNode.isvCustomNode.tradeBefor.pluginId)) ? false : true;
    }

    public String getWwPromptMsg() {
        if (this.nodeBundle == null || this.nodeBundle.verticalNode == null || this.nodeBundle.verticalNode.mWwPromptNode == null) {
            return null;
        }
        return this.nodeBundle.verticalNode.mWwPromptNode.msg;
    }

    /**
     * Gives null, not an empty string, whenever the bundle, vertical node or supermarket node is
     * missing.
     */
    public String getTpId() {
        return (this.nodeBundle == null || this.nodeBundle.verticalNode == null || this.nodeBundle.verticalNode.superMarketNode == null) ? null : this.nodeBundle.verticalNode.superMarketNode.tpId;
    }
}
