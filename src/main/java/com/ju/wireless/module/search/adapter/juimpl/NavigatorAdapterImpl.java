/*
 * Routes search actions to pages: the generic toUri overloads, item detail, shop, SKU and cart
 * pages, plus intent and URI builders. Each toUri overload first tries Nav with any extras and
 * request code. When Nav reports it did not handle the URI, it falls back to startActivityByUri,
 * which turns the URI into an Intent through UrlRouter. The item-detail entry points parse the
 * item id, using Long.MIN_VALUE as the "no id" marker, and end in openItemPage, which adds the rn
 * list parameter and an optional spm extra. Parse and navigation exceptions are swallowed or
 * printed, so callers get no error signal.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.tmall.wireless.common.navigator.NavigatorUtils;
import com.tmall.wireless.common.navigator.UrlRouter;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.resultbean.ItemData;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;

public class NavigatorAdapterImpl implements NavigatorAdapter {

    @Override
    public boolean toUri(Context context, String uriString) {
        // An empty or null URI returns false without navigating; every other path returns true,
        // even when the fallback runs, so true means an attempt was made, not that a page opened.
        if (TextUtils.isEmpty(uriString)) {
            return false;
        }
        // Nav returns false when nothing handled the URI; only then is the UrlRouter fallback
        // used, with request code 0.
        if (!Nav.from(context).toUri(uriString)) {
            startActivityByUri(context, uriString, null, 0);
        }
        return true;
    }

    @Override
    public boolean toUri(Context context, String uriString, Bundle bundle) {
        if (TextUtils.isEmpty(uriString)) {
            return false;
        }
        // The same bundle goes to both the Nav attempt and the fallback, so the target sees
        // identical extras either way.
        if (!Nav.from(context).withExtras(bundle).toUri(uriString)) {
            startActivityByUri(context, uriString, bundle, 0);
        }

        return true;
    }

    @Override
    public boolean toUri(Context context, String uriString, TMStaRecord staRecord) {
        Bundle bundle = new Bundle();
        // The statistics record travels under key_intent_sta_data_v2 so the opened page can read
        // it from its extras.
        bundle.putSerializable("key_intent_sta_data_v2", staRecord);
        if (TextUtils.isEmpty(uriString)) {
            return false;
        }
        if (!Nav.from(context).withExtras(bundle).toUri(uriString)) {
            startActivityByUri(context, uriString, bundle, 0);
        }
        return true;
    }

    @Override
    public boolean toUri(Context context, String uriString, TMStaRecord staRecord, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_sta_data_v2", staRecord);
        // Wraps the record the same way and delegates to the Bundle-plus-request-code overload,
        // which performs the empty check.
        return toUri(context, uriString, bundle, requestCode);
    }

    @Override
    public boolean toUri(Context context, String uriString, int requestCode) {
        if (TextUtils.isEmpty(uriString)) {
            return false;
        }
        // forResult hands the request code to Nav, and the fallback receives the same code.
        if (!Nav.from(context).forResult(requestCode).toUri(uriString)) {
            startActivityByUri(context, uriString, null, requestCode);
        }
        return true;
    }

    @Override
    public boolean toUri(Context context, String uriString, Bundle bundle, int requestCode) {
        if (TextUtils.isEmpty(uriString)) {
            return false;
        }
        if (!Nav.from(context).withExtras(bundle).forResult(requestCode).toUri(uriString)) {
            startActivityByUri(context, uriString, bundle, requestCode);
        }
        return true;
    }

    private void startActivityByUri(Context context, String uriString, Bundle bundle,
                                    int requestCode) {
        // UrlRouter converts the URI into an Intent; a non-null bundle is merged into its extras.
        Intent intent = UrlRouter.getInstance().rewriteUrl(context, uriString);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // From an Activity the request code is always used through startActivityForResult, even
        // when it is 0; any other context starts the Intent plainly and the code is dropped.
        if (context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }

    }

    @Override
    public void gotoDetailFromFunny(Context context, String id, String key, String rn, ClickTrackInfo clickTrackInfo) {
        if (id == null) {
            return;
        }
        // Long.MIN_VALUE means "not parsed": a non-numeric id such as "abc" leaves it in place and
        // nothing opens, and an id equal to Long.MIN_VALUE itself is treated the same way.
        long itemId = Long.MIN_VALUE;
        String spm = TMStaUtil.createSpmUrl("7754815", "funnyitem", 0);
        try {
            itemId = Long.parseLong(id);
        } catch (Exception ex) {
        }

        if (Long.MIN_VALUE != itemId) {
            String iids = "";
            boolean showSkuDialog = true;
            if (!TextUtils.isEmpty(iids)) {
                showSkuDialog = false;
            }
            if (showSkuDialog) {
                openItemPage(itemId, context, rn, spm);
            } else {
                openItemPage(itemId, context, rn, spm);
            }
        }

    }

    @Override
    public void gotoDetailFromChaoshiConvegerItem(Context context, SearchItemDO itemDo, String key, String path, String mode, boolean isGlobal, String spm, String rn) {
        long itemId = Long.MIN_VALUE;
        try {
            // A null itemDo or a non-numeric itemId throws here and is caught, leaving the marker
            // so no page opens.
            itemId = Long.parseLong(itemDo.itemId);
        } catch (Exception ex) {
        }

        if (Long.MIN_VALUE != itemId) {
            // Writes a default gid of "0" back into the caller's object before navigating.
            if (TextUtils.isEmpty(itemDo.gid)) {
                itemDo.gid = "0";
            }
            openItemPage(itemId, context, rn, spm);
        }

    }

    @Override
    public void gotoDetail(Context context, SearchItemDO itemDO, SkuInfo sku, String keyword, String msgCode, boolean needRefreshUserTrack, ITMUIEventListener eventListener) {
        // 点击列表项水表
        String spm = TMStaUtil.createSpmUrl("7754815", "item", (int) itemDO.index);
        // Delegates to gotoItemDetail, which parses the string id again and opens the item page
        // with this item's rn.
        gotoItemDetail(context, itemDO.itemId, itemDO.rn, itemDO.index, itemDO.gid, false, spm);

    }

    @Override
    public void gotoDetail(Context context, ModuleItem itemDo, String key, String path, String mode, boolean isGlobal, int position, String spm, String rn) {
        // 点击列表项水表
        if (itemDo != null) {
            ItemData item = itemDo.moduleData;

            long itemId = Long.MIN_VALUE;
            try {
                // A null moduleData makes this access throw; the catch keeps the marker, so no
                // page opens.
                itemId = item.itemId;
            } catch (Exception ex) {

            }
            if (Long.MIN_VALUE != itemId) {
                // No spm is passed, so the page opens without an spm_key extra.
                openItemPage(itemId, context, rn, null);
            }

        }
    }

    @Override
    public void gotoShopActivity(Context context, ShopInfoDO itemDo, String key,
                                 String oreoEvent) {
        // A missing shop or empty uid returns before any tracking or navigation.
        if (null == itemDo || TextUtils.isEmpty(itemDo.uid)) {
            return;
        }
        // The click is tracked before navigating, so it is recorded even if navigation then fails.
        SearchUserTrack.commitClickEvent("ShopClick", key,
                                         UtParams.create().putUt("pos", itemDo.index)
                                                 .putUt("click_id", itemDo.uid).putUt("content", "/tmappsrp")
                                        );
        try {
            // Uses the application context and puts uid into the shop page's userId query value;
            // failures are printed, not thrown.
            Nav.from(context.getApplicationContext()).withExtras(null)
                    .toUri("http://shop.m.taobao.com/shop/shop_index.htm?userId=" + itemDo.uid);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void gotoDetailFromShopSearch(Context context, ShopInfoDO shop, ShopInfoDO.ShopItemDO item, String keyword,
                                         String oreoEvent) {
        // The numeric id is turned back into a string because gotoItemDetail parses it again;
        // position and rn come from the shop, not the item.
        String itemId = String.valueOf(item.itemId);
        String spmB = TMStaUtil.createSpmUrl("7754815", "shopitem", 0);
        gotoItemDetail(context, itemId, shop.rn, shop.index, null, true, spmB);
    }

    @Override
    public void gotoSearchInShop(Context context, String title, String shopKey) {
    }

    @Override
    public void gotoShopActivity(Context context, String url, String activityId, String type, String key, String oreoEvent) {
    }

    /**
     * Shared path for string ids: parses the id with the same Long.MIN_VALUE marker and, if that
     * succeeds, opens the item page with the given rn and spm.
     */
    private void gotoItemDetail(Context context, String id, String rn, long index, String gid, boolean useDetail,
                                String spm) {
        long iid = Long.MIN_VALUE;
        try {
            iid = Long.parseLong(id);
        } catch (Exception ex) {
        }

        if (Long.MIN_VALUE != iid) {
            String iids = "";
            if (!TextUtils.isEmpty(gid)) {
                iids = gid;
            }
            if (useDetail) {
                openItemPage(iid, context, rn, spm);
            } else {
                openItemPage(iid, context, rn, spm);
            }
        }

    }

    private static void openItemPage(long itemId, Context context, String rn, String spm) {
        // The id fills %d, so item 123 gives the path segment i123.htm. The query then adds
        // from=search and list_param=rn:<rn>, and a null rn appears as the text null.
        String urlPattern = "http://a.m.taobao.com/i%d.htm";
        String url = String.format(urlPattern, itemId);
        try {
            Bundle bundle = new Bundle();
            // spm_key is added only for a non-empty spm, so callers passing null send an empty
            // extras bundle.
            if (!TextUtils.isEmpty(spm)) {
                bundle.putString("spm_key", spm);
            }
            // The application context keeps this call independent of the caller's Activity; any
            // exception is printed and swallowed.
            Nav.from(context.getApplicationContext()).withExtras(bundle)
                    .toUri(url + "?from=search&list_param=rn:" + rn);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public TMBaseIntent createIntent(Context context, String uri,
            HashMap<String, String> params) {
        return NavigatorUtils.createIntent(context, uri, params);
    }

    @Override
    public void gotoDetailSku(Context context, HashMap<String, String> params) {
        if (context == null || params == null) {
            return;
        }
        try {
            // HashMap entries print as key=value, so {color=red, size=M} joins to color=red&size=M
            // in the map's iteration order; any Throwable below is swallowed.
            String param = TextUtils.join("&", params.entrySet());
            String url = "http://a.m.taobao.com/sku123456780.htm?" + param;
            Nav.from(context).toUri(url);
        } catch (Throwable e) {
        }
    }

    @Override
    public void gotoCart(Context context, String key, String spmC) {
        // The spm query value is built from key and spmC at position 0.
        Nav.from(context).toUri("https://h5.m.taobao.com/awp/base/cart.htm?spm=" + TMStaUtil.createSpmUrl(key, spmC, 0));
    }

    @Override
    public void gotoMarketCart(Context context, String key, String spmC) {
    }

    @Override
    public Uri createUri(Context context, String target, HashMap<String, String> keyValuesMap) {
        Intent intent = NavigatorUtils.createIntent(context, target, keyValuesMap);
        // A null Intent from NavigatorUtils yields null; otherwise the Intent's data URI is
        // returned.
        return intent != null ? intent.getData() : null;
    }

    @Override
    public String getRangeUrl(String uri) {
        return null;
    }
}
