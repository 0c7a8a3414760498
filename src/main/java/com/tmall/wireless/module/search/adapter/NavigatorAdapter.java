/*
 * Navigation operations for the search module. The toUri overloads open a URI string from a
 * Context and return a boolean, optionally carrying a Bundle of options or a TMStaRecord, and a
 * request code. createUri and createIntent build a Uri or Intent from a URI string plus a string
 * parameter map and return it to the caller. The remaining methods open detail, SKU, cart, shop
 * and in-shop search pages from search result objects, passing tracking strings such as tlog
 * parameters, an ad flag and a uniform track tag alongside the target.
 */
package com.tmall.wireless.module.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;

import java.util.HashMap;

public interface NavigatorAdapter {
    /**
     * The overloads differ only in extra launch data: none, a request code, a Bundle, a
     * TMStaRecord, or one of the last two paired with a request code.
     */
    boolean toUri(Context ctx, String uri);

    boolean toUri(Context context, String uri, int requestCode);

    boolean toUri(Context ctx, String uri, Bundle options);

    boolean toUri(Context context, String uri, TMStaRecord record);

    boolean toUri(Context context, String uri, Bundle options, int requestCode);

    boolean toUri(Context context, String uri, TMStaRecord record, int requestCode);

    /**
     * These return a built object instead of a boolean, so the caller decides whether and how to
     * launch it.
     */
    Uri createUri(Context context, String uriString, HashMap<String, String> params);

    Intent createIntent(Context context, String uriString, HashMap<String, String> params);

    /**
     * Detail from a SearchItemDO with its SkuInfo and an event listener; the next overload instead
     * takes a ModuleItem with a module type, a from string and a uniform track tag.
     */
    void gotoDetail(Context ctx, SearchItemDO item, SkuInfo skuInfo, String searchWebTlogParam,
                    String itemIDsTracelog, boolean isAd, ITMUIEventListener eventListener);

    void gotoDetail(Context context, ModuleItem moduleItem, String params, String tlog,
                    String tlogParams, boolean isAd,
                    int moduleType, String from, String uniformTrackTag);

    /**
     * The SKU variant takes all of its inputs as one string map.
     */
    void gotoDetailSku(Context context, HashMap<String, String> params);

    /**
     * Takes the item as separate id, url and method strings together with its ClickTrackInfo.
     */
    void gotoDetailFromFunny(Context ctx, String itemid, String url, String method, ClickTrackInfo clickTrackInfo);

    /**
     * Like the SearchItemDO detail overload, but adds a keyword list and a uniform track tag and
     * drops SkuInfo and the listener.
     */
    void gotoDetailFromChaoshiConvegerItem(Context ctx, SearchItemDO item,
                                           String params, String tlog, String tlogParams,
                                           boolean isAd, String keywordList, String uniformTrackTag);

    /**
     * Needs both the shop and one of its items as a ShopInfoDO.ShopItemDO.
     */
    void  gotoDetailFromShopSearch(Context context, ShopInfoDO shop, ShopInfoDO.ShopItemDO shopItemDO, String params, String extendParams);

    /**
     * @param itemTitle  itemTitle
     * @param extendParams 详细扩展参数
     */
    void gotoMarketCart(Context context, String itemTitle, String extendParams);

    /**
     * Two shop overloads: one takes a ShopInfoDO, the other an item id and shop user id; both pass
     * isSearchInShop as a String, not a boolean.
     */
    void gotoShopActivity(Context context, ShopInfoDO shopInfoDO, String searchWebTlogParam, String isSearchInShop);

    void gotoShopActivity(Context context, String itemId, String tlogParams, String shopUserId, String searchWebTlogParam, String isSearchInShop);

    void gotoCart(Context context, String searchOrigin, String tlog);

    void gotoSearchInShop(Context context, String shopID, String uniformTrackTag);

    /**
     * Maps one URL string to another and returns it instead of navigating.
     */
    String getRangeUrl(String paramUrl);
}
