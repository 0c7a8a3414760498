/*
 * Implements NavigatorAdapter so that no navigation happens: every toUri overload returns false,
 * every goto method returns without opening a page, and the Uri, URL and intent builders return
 * null. No method reads its Context or other arguments.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;

import java.util.HashMap;

/**
 * NavigatorAdapter的一个空实现.
 */

public class NoOpNavigatorAdapter implements NavigatorAdapter {
    /**
     * False means the URI was not opened; the other toUri overloads give the same answer whatever
     * options, record or result code they get.
     */
    @Override
    public boolean toUri(Context context, String uri) {
        return false;
    }

    @Override
    public boolean toUri(Context context, String uri, Bundle options) {
        return false;
    }

    @Override
    public boolean toUri(Context context, String uri, TMStaRecord record) {
        return false;
    }

    /**
     * The resultCode is not used, so nothing is started that could return a result to the calling
     * activity.
     */
    @Override
    public boolean toUri(Context context, String uri, TMStaRecord record, int resultCode) {
        return false;
    }

    @Override
    public boolean toUri(Context context, String uri, int resultCode) {
        return false;
    }

    @Override
    public boolean toUri(Context context, String uri, Bundle options, int resultCode) {
        return false;
    }

    /**
     * The tracking info and ids are ignored; no detail page opens.
     */
    @Override
    public void gotoDetailFromFunny(Context context, String itemId, String traceId, String aInfo, ClickTrackInfo trackInfo) {

    }

    @Override
    public void gotoDetailFromChaoshiConvegerItem(Context context, SearchItemDO searchItemDO, String bpm, String addCartBpm, String addCartBizParam, boolean isAuction, String itemId, String url) {

    }

    /**
     * The item, SKU, cart parameters and the UI event listener are all ignored, so the listener
     * gets no callback.
     */
    @Override
    public void gotoDetail(Context context, SearchItemDO searchItemDO, SkuInfo partnerSkuInfo, String addCartBizParam, String addCartBizSource, boolean isGotoDetailFromCartBtn, ITMUIEventListener uiEventListener) {

    }

    @Override
    public void gotoDetail(Context context, ModuleItem item, String bpm, String extArgs, String bizParams, boolean isGotoDetailFromCartBtn, int skuId, String itemId, String url) {

    }

    /**
     * Neither gotoShopActivity overload opens a shop, whichever way the shop is identified.
     */
    @Override
    public void gotoShopActivity(Context context, ShopInfoDO shopInfo, String bpm, String shopCurrentBizParam) {

    }

    @Override
    public void gotoShopActivity(Context context, String sellerNick, String shopCurrentBizParam, String bpm, String userId, String token) {

    }

    @Override
    public void gotoSearchInShop(Context context, String getResultUrl, String Source) {

    }

    @Override
    public void gotoDetailFromShopSearch(Context context, ShopInfoDO shopInfoDO, ShopInfoDO.ShopItemDO item, String bizParams, String bizSource) {

    }

    /**
     * The parameter map is not read.
     */
    @Override
    public void gotoDetailSku(Context context, HashMap<String, String> paramMap) {

    }

    /**
     * Neither cart method opens a page, whatever bpm or cart search URL is given.
     */
    @Override
    public void gotoCart(Context context, String bpm, String cartSearchUrl) {

    }

    @Override
    public void gotoMarketCart(Context context, String bpm, String cartSearchUrl) {

    }

    /**
     * Returns null instead of building a Uri, so the entries in argMap are dropped and callers
     * must check the result before use.
     */
    @Override
    public Uri createUri(Context context, String uri, HashMap<String, String> argMap) {
        return null;
    }

    /**
     * Returns null rather than originUrl, so the input cannot be used as the result.
     */
    @Override
    public String getRangeUrl(String originUrl) {
        return null;
    }

    /**
     * No TMBaseIntent is built from the uri or argMap; the result is null.
     */
    @Override
    public TMBaseIntent createIntent(Context context, String uri, HashMap<String, String> argMap) {
        return null;
    }


}
