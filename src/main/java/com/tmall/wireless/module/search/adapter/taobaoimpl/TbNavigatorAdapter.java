/*
 * Routes the search module's navigation requests to pages by URI. Each toUri overload first asks
 * the Nav router (JuNav in the TMStaRecord variant), and when that router returns false it falls
 * back to useTmNav, which rewrites the URI into an Intent and starts it. Item-detail entry points
 * parse an item id into a long, with Long.MIN_VALUE marking "not parsed", and pass it to
 * gotoTaobaoItemDetail, which builds the detail URL with the rn list parameter and an optional spm
 * extra. The TMStaRecord overload reads query parameters out of the URI through urlRequest and
 * truncateUrlPage to fill tracking extras. Some overrides do nothing or return null.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.track.server.JTrackParams;
import com.tmall.wireless.common.navigator.TMNavigatorRewriteEngine;
import com.tmall.wireless.common.navigator.TMNavigatorUtils;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.dataobject.ShopSearchDataObject;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.resultbean.ItemData;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.ut.TMSearchFunnyUT;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;
import java.util.Map;

public class TbNavigatorAdapter implements NavigatorAdapter {

    @Override
    public boolean toUri(Context context, String uri) {
        // The result only says that a non-empty URI was dispatched, so it is true even when Nav
        // declined and the fallback path ran.
        boolean success = false;
        if (!TextUtils.isEmpty(uri)) {
            // Nav.toUri returns false when no route took the URI; the fallback then starts the
            // rewritten Intent with request code 0.
            if (!Nav.from(context).toUri(uri)) {
                useTmNav(context, uri, null, 0);
            }
            success = true;
        }
        return success;
    }

    @Override
    public boolean toUri(Context context, String uri, Bundle bundle) {
        boolean success = false;
        if (!TextUtils.isEmpty(uri)) {
            // The same extras bundle goes to both the Nav attempt and the fallback, so the target
            // sees the same data either way.
            if (!Nav.from(context).withExtras(bundle).toUri(uri)) {
                useTmNav(context, uri, bundle, 0);
            }
            success = true;
        }
        return success;
    }

    @Override
    public boolean toUri(Context context, String uri, TMStaRecord staRecord) {
        // staRecord is dereferenced below, so it must be non-null; it travels whole in the extras
        // and its "spm" entry is copied out separately.
        Bundle kwArgs = new Bundle();
        kwArgs.putSerializable("key_intent_sta_data_v2", staRecord);
        String spmUrl = (String) (staRecord.otherParamList != null ? staRecord.otherParamList.get("spm") : "");
        kwArgs.putString(ParamType.PARAM_SPM_URL.name, spmUrl);

        JTrackParams trackParams = new JTrackParams();
        // When the URI has no "?" part the map is empty and every value read from it below falls
        // back to "", e.g. "...?impid=7&bucketid=2" yields impid "7", bucket "2", pageno "".
        Map<String, String> urlMap = urlRequest(uri); //截取url种的数据，方便传递数据
        final String sellerId = urlMap.containsKey("seller_id")
                ? urlMap.get("seller_id"):"";
        kwArgs.putString(ParamType.PARAM_SELLER_ID.name,sellerId);
        // The _detailExpose value names the four keys put just below.
        trackParams.put("_detailExpose", "bucket,pageno,impid,spm");
        trackParams.put("spm", spmUrl);
        trackParams.put("impid", urlMap.containsKey("impid") ? urlMap.get("impid") : "");
        trackParams.put("bucket", urlMap.containsKey("bucketid") ? urlMap.get("bucketid") : "");
        trackParams.put("pageno", urlMap.containsKey("pageno") ? urlMap.get("pageno") : "");
        kwArgs.putSerializable(ParamType.PARAM_TRACK_PARAMS.name, JUT.updateNextAndGetSerializableDetailExposeParams(trackParams));

        boolean success = false;

        if (!TextUtils.isEmpty(uri)) {
            // JuNav is used here instead of Nav so the extras carry the seller id, spm and
            // serialized track params built above.
            if (!JuNav.from(context).withExtras(kwArgs).toUri(uri)) {
                useTmNav(context, uri, kwArgs, 0);
            }
            success = true;
        }
        return success;
    }

    @Override
    public boolean toUri(Context context, String uri, int requestCode) {
        boolean success = false;
        if (!TextUtils.isEmpty(uri)) {
            // The fallback gets the same requestCode, so a result comes back from either route.
            if (!Nav.from(context).forResult(requestCode).toUri(uri)) {
                useTmNav(context, uri, null, requestCode);
            }
            success = true;
        }
        return success;
    }

    @Override
    public boolean toUri(Context context, String uri, Bundle bundle, int requestCode) {
        boolean success = false;
        if (!TextUtils.isEmpty(uri)) {
            if (!Nav.from(context).withExtras(bundle).forResult(requestCode).toUri(uri)) {
                useTmNav(context, uri, bundle, requestCode);
            }
            success = true;
        }
        return success;
    }

    /**
     * The rewrite engine maps the URI to an Intent and the extras are merged in; from an Activity
     * it starts for a result with requestCode (0 from the plain overloads), otherwise it uses
     * startActivity and requestCode has no effect.
     */
    private void useTmNav(Context context, String uri, Bundle bundle, int requestCode) {
        Intent intent = TMNavigatorRewriteEngine.getInstance().rewriteUrl(context, uri);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void gotoDetailFromFunny(Context context, String itemId, String pic,
                                    String rn, TMSearchFunnyUT tTraceLog) {
        // A null itemId does nothing.
        if (itemId != null) {
            // Long.MIN_VALUE is the "not parsed" marker: a non-numeric id such as "abc" leaves it
            // in place and no page opens; a real id equal to Long.MIN_VALUE would be skipped the
            // same way.
            long itemIdInt = Long.MIN_VALUE;
            final String spmStr = TMStaUtil.createSpmUrl("7754815", "funnyitem", 0);
            try {
                itemIdInt = Long.parseLong(itemId);
            } catch (Exception ex) {
            }

            if (Long.MIN_VALUE != itemIdInt) {
                gotoTaobaoItemDetail(itemIdInt, context, rn, spmStr);
            }
        }
    }

    @Override
    public void gotoDetailFromChaoshiConvegerItem(Context context,
                                                  GoodsSearchDataObject goodsData,
                                                  String cs_conveger_id,
                                                  String keyword,
                                                  String cid,
                                                  boolean isAggregateSearch,
                                                  String spm,
                                                  String rn
    ) {
        long tmLinkItemId = Long.MIN_VALUE;
        try {
            tmLinkItemId = Long.parseLong(goodsData.itemId);
        } catch (Exception ex) {
        }

        if (Long.MIN_VALUE != tmLinkItemId) {
            // An empty gid is replaced by "0" on the caller's object itself, so the change
            // outlives this call.
            if (TextUtils.isEmpty(goodsData.gid)) {
                goodsData.gid = "0";
            }
            gotoTaobaoItemDetail(tmLinkItemId, context, rn, spm);
        }
    }

    @Override
    public void gotoDetail(Context context, GoodsSearchDataObject goodsData, SkuInfo skuInfo, String taokeUnid,
                           String searchType, boolean isAggregateSearch, ITMUIEventListener eventListener) {
        // The item's list index, cast to int, becomes the spm position; the aggregate flag is
        // always passed as false from here.
        final String spm = TMStaUtil.createSpmUrl("7754815", "item", (int) goodsData.index);
        gotoDetailsActivity(context, goodsData.itemId, goodsData.rn, goodsData.index, goodsData.gid, false, spm);
    }

    @Override
    public void gotoDetail(Context context, ModuleItem moduleItem, String cs_conveger_id, String keyword,
                           String cid, boolean isAggregateSearch, int listModel, String spm, String rn) {
        // A null moduleItem does nothing; a null moduleData throws on the field read, which the
        // catch absorbs, leaving the marker so nothing opens.
        if (moduleItem != null) {
            ItemData itemData = moduleItem.moduleData;

            long tmLinkItemId = Long.MIN_VALUE;
            try {
                tmLinkItemId = itemData.itemId;
            } catch (Exception ex) {
            }

            if (Long.MIN_VALUE != tmLinkItemId) {
                // No spm is given, so the detail page gets no spm_key extra.
                gotoTaobaoItemDetail(tmLinkItemId, context, rn, null);
            }
        }
    }

    @Override
    public void gotoShopActivity(Context context, ShopSearchDataObject shopData, String rn, String keyword) {

        // Navigation needs a non-null shopData with a non-empty uid; the click event (position,
        // uid as click id) is committed before the page opens.
        if (null != shopData && !TextUtils.isEmpty(shopData.uid)) {
            TMSearchUtUtil.commitClickEvent("ShopClick", rn,
                    UtParams.create().putUt("pos", shopData.index).putUt("click_id", (shopData.uid)).putUt("content", "/tmappsrp"));
            try {
                // Any exception from the launch is printed and swallowed so the caller keeps
                // running.
                Nav.from(context.getApplicationContext()).withExtras(null).toUri("http://shop.m.taobao.com/shop/shop_index.htm?userId=" + shopData.uid);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void gotoShopActivity(Context context, String shopId, String sellerId,
                                 String rn, String spm, String searchType) {

    }

    @Override
    public void gotoSearchInShop(Context context, String shopId, String query) {

    }

    @Override
    public void gotoDetailFromShopSearch(Context context, ShopSearchDataObject shopData,
                                         ShopSearchDataObject.TMShopItem item, String cs_conveger_id, String keyword) {
        // The numeric item id goes back to a string because gotoDetailsActivity parses it again;
        // gid is null and the aggregate flag is true here.
        String itemId = String.valueOf(item.itemId);
        final String spm = TMStaUtil.createSpmUrl("7754815", "shopitem", 0);
        gotoDetailsActivity(context, itemId, shopData.rn, shopData.index, null, true, spm);
    }

    @Override
    public TMBaseIntent createIntent(Context caller, String classPath, HashMap<String, String> paramMap) {
        return TMNavigatorUtils.createIntent(caller, classPath, paramMap);
    }

    @Override
    public Uri createUri(Context caller, String classPath, HashMap<String, String> paramMap) {
        // Returns the data Uri of the built intent, or null when no intent could be built.
        TMBaseIntent intent = TMNavigatorUtils.createIntent(caller, classPath, paramMap);
        if(intent != null) {
            return intent.getData();
        }

        return null;
    }

    /**
     * Parses clickItemId and, only when it parses, opens the detail page with the given rn and
     * spm.
     */
    private void gotoDetailsActivity(final Context context, final String clickItemId, final String rn,
                                     final long index, final String gid, final boolean isAggregateSearch, final String spmStr) {
        long tmLinkItemId = Long.MIN_VALUE;

        try {
            tmLinkItemId = Long.parseLong(clickItemId);
        } catch (Exception ex) {
        }

        if (Long.MIN_VALUE != tmLinkItemId) {
            String clickedItemId = TextUtils.isEmpty(gid) ? "0" : gid;
            gotoTaobaoItemDetail(tmLinkItemId, context, rn, spmStr);
        }
    }

    /**
     * Formats the id with %d, so id 42 gives path "i42.htm", then appends from=search and
     * list_param=rn:<rn>; a null rn appears as "rn:null" through string concatenation.
     */
    private static void gotoTaobaoItemDetail(long itemId, Context context, String rn, String spmStr) {
        final String m_format_str_detailString = "http://a.m.taobao.com/i%d.htm";
        String detailString = String.format(m_format_str_detailString, itemId);
        try {
            Bundle bundle = new Bundle();
            // spm_key is added only for a non-empty spm, so callers passing null send an empty
            // bundle.
            if (!TextUtils.isEmpty(spmStr)) {
                bundle.putString("spm_key",spmStr);
            }
            Nav.from(context.getApplicationContext()).withExtras(bundle).toUri(detailString + "?from=search&list_param=rn:" + rn);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getRangeUrl(String url) {
        return null;
    }

    @Override
    public void gotoDetailSku(Context context, HashMap<String, String> args) {
        if(context == null || args == null)
            return;
        try {
            // Each HashMap entry's toString is "key=value", so {a=1, b=2} joins to "a=1&b=2" in
            // the map's iteration order, with no URL encoding.
            String params = TextUtils.join("&", args.entrySet());
            String url = "http://a.m.taobao.com/sku123456780.htm?" + params;
            Nav.from(context).toUri(url);
        }catch (Throwable e){
        }
    }

    @Override
    public void gotoCart(Context context, String naviSpmA, String naviSpmB) {
        // The spm query value is built from the two navigation parts with position 0.
        String url = "https://h5.m.taobao.com/awp/base/cart.htm?spm=" + TMStaUtil.createSpmUrl(naviSpmA, naviSpmB, 0) ;
        Nav.from(context).toUri(url);
    }

    @Override
    public void gotoMarketCart(Context context, String naviSpmA, String naviSpmB){}

    /**
     * 解析URL，返回"?"之后的参数部分
     */
    private String truncateUrlPage(String strURL) {
        // Splitting on "?" keeps only the text between the first and second "?": "x?a=1" gives
        // "a=1", while "x" and "x?" give null because split drops trailing empty pieces.
        String strAllParam = null;
        String[] arrSplit = null;
        strURL = strURL.trim();
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1 && arrSplit.length > 1 && arrSplit[1] != null) {
            strAllParam = arrSplit[1];
        }
        return strAllParam;
    }

    /**
     * 解析URL中的参数
     *
     * @param URL ：1122.taobao.com/sdf?msg1=ddd&msg2=sdf
     */
    private Map<String, String> urlRequest(String URL) {
        // Splits on "&" then "=": "a=1" stores ("a","1"), a bare "b" stores ("b",""), "a=1=2"
        // keeps only "1", "=c" stores an empty key, and a repeated key keeps its last value.
        Map<String, String> mapRequest = new HashMap<String, String>();
        String strUrlParam = truncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // Empty segments such as the middle of "a=1&&b=2" split to a single "" and are
                // skipped.
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }
}
