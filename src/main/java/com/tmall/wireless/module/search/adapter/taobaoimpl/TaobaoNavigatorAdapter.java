/*
 * Routes search-page navigation to URLs, item detail, shop, cart and SKU pages. Each toUri
 * overload first tries a router: Nav, or JuNavigator for the overloads that take a TMStaRecord.
 * When that router returns false, the overload falls back to startIntent, which rewrites the URL
 * into an Intent through UrlRouter. The TMStaRecord overloads also parse the URL query into
 * tracking extras, and after a successful navigation they may call doRank. doRank reads remote
 * switches and the current search results and starts a RerankTask for the clicked item's seller.
 * The detail helpers parse the item id to a long and build a detail URL that carries the rn value.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.orange.OrangeConfig;
import com.tmall.wireless.common.navigator.NavigatorUtils;
import com.tmall.wireless.common.navigator.UrlRouter;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.resultbean.ItemData;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.rerank.EnvModeHelper;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc 淘宝Navigator适配器
 */
public class TaobaoNavigatorAdapter implements NavigatorAdapter {

    /**
     * Returns true for any non-empty URL, whether Nav or the intent fallback handled it. An empty
     * or null URL returns false and nothing is opened.
     */
    @Override
    public boolean toUri(Context context,String url) {
        boolean result = false;
        if(!TextUtils.isEmpty(url)) {
            if (!Nav.from(context).toUri(url)) {
                startIntent(context, url, null, 0);
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean toUri(Context context, String url, Bundle bundle) {
        boolean result = false;
        if(!TextUtils.isEmpty(url)) {
            if (!Nav.from(context).withExtras(bundle).toUri(url)) {
                startIntent(context, url, bundle, 0);
            }
            result = true;
        }
        return result;
    }

    /**
     * Builds a Bundle with the stat record, spm, seller id and detail-expose tracking params, then
     * routes through JuNavigator. staData and url must be non-null, because getOtherParamList and
     * parseQuery run before the empty check. Example: for a URL ending ?seller_id=9&impid=a, the
     * seller id is 9 and impid is a, while bucket and pageno are empty strings.
     */
    @Override
    public boolean toUri(Context context,String url, TMStaRecord staData) {
        boolean result;
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_sta_data_v2",staData);
        // When the record's other-param map is null, spm is an empty string; when the map exists
        // but has no "spm" key, spm is null.
        String spm = staData.getOtherParamList() != null ? (String) staData.getOtherParamList().get("spm"):"";
        bundle.putString(ParamType.PARAM_SPM_URL.getName(),spm);

        JTrackParams params = new JTrackParams();

        Map<String,String> queryMap = parseQuery(url);
        String sellerId = queryMap.containsKey("seller_id")?queryMap.get("seller_id"):"";
        bundle.putString(ParamType.PARAM_SELLER_ID.getName(), sellerId);

        // The _detailExpose value names the four keys put next. The whole params object goes
        // through JuUserTrack.updateNextAndGetSerializableDetailExposeParams before it is stored
        // in the bundle.
        params.put("_detailExpose", "bucket,pageno,impid,spm");

        params.put("spm", spm);

        String impid = queryMap.containsKey("impid") ? queryMap.get("impid") : "";
        params.put("impid", impid);
        String bucket = queryMap.containsKey("bucketid") ? queryMap.get("bucketid") : "";
        params.put("bucket", bucket);
        String pageno = queryMap.containsKey("pageno") ? queryMap.get("pageno") : "";
        params.put("pageno", pageno);
        bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(params));
        if(!TextUtils.isEmpty(url)) {
            // doRank runs only after JuNavigator succeeds and only while
            // EnvModeHelper.hasFinishedRank is true. doRank clears that flag before it starts a
            // RerankTask, so no second rerank starts from here while the flag stays false.
            boolean navigated = JuNavigator.from(context).withExtras(bundle).toUri(url);
            if(navigated){
                if(EnvModeHelper.hasFinishedRank) {
                    doRank();
                }
            }
            if (!navigated) {
                startIntent(context, url, bundle, 0);
            }
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Same steps as the three-argument tracking overload, except that requestCode is passed to
     * JuNavigator and to the fallback, and doRank also needs EnvConfig.isSupportDai to be true.
     */
    @Override
    public boolean toUri(Context context,String url, TMStaRecord staData, int requestCode) {
        boolean result;
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_sta_data_v2",staData);
        String spm = staData.getOtherParamList() != null ? (String) staData.getOtherParamList().get("spm"):"";
        bundle.putString(ParamType.PARAM_SPM_URL.getName(),spm);

        JTrackParams params = new JTrackParams();

        Map<String, String> queryMap = parseQuery(url);
        String sellerId = queryMap.containsKey("seller_id") ? queryMap.get("seller_id") : "";
        bundle.putString(ParamType.PARAM_SELLER_ID.getName(), sellerId);

        params.put("_detailExpose", "bucket,pageno,impid,spm");

        params.put("spm", spm);

        String impid = queryMap.containsKey("impid") ? queryMap.get("impid") : "";
        params.put("impid", impid);
        String bucket = queryMap.containsKey("bucketid") ? queryMap.get("bucketid") : "";
        params.put("bucket", bucket);
        String pageno = queryMap.containsKey("pageno") ? queryMap.get("pageno") : "";
        params.put("pageno", pageno);
        bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(params));
        if(!TextUtils.isEmpty(url)) {
            boolean navigated = JuNavigator.from(context).forResult(requestCode).withExtras(bundle).toUri(url);
            if(navigated){
                if(EnvModeHelper.hasFinishedRank && EnvConfig.isSupportDai) {
                    doRank();
                }
            }
            if (!navigated) {
                startIntent(context, url, bundle, requestCode);
            }
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean toUri(Context context, String url, int requestCode) {
        boolean result;
        if(!TextUtils.isEmpty(url)) {
            if (!Nav.from(context).forResult(requestCode).toUri(url)) {
                startIntent(context, url, null, requestCode);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean toUri(Context context, String url, Bundle bundle, int requestCode) {
        boolean result;
        if(!TextUtils.isEmpty(url)) {
            if (!Nav.from(context).withExtras(bundle).forResult(requestCode).toUri(url)) {
                startIntent(context, url, bundle, requestCode);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Fallback used when a router declines a URL. An Activity context starts for a result with
     * requestCode, including the 0 passed by the overloads that take no code. Any other context
     * uses startActivity, because startActivityForResult exists only on Activity. Bundle extras
     * are merged into the Intent only when the bundle is non-null.
     */
    private void startIntent(Context context, String url, Bundle bundle, int requestCode) {
        Intent intent = UrlRouter.getInstance().rewriteUrl(context, url);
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
    public void gotoDetailFromFunny(Context context, String itemId, String title, String card_type, ClickTrackInfo trackInfoObj) {
        // A null itemId does nothing. Long.MIN_VALUE marks a failed parse: "abc" opens nothing,
        // while "123" opens the detail page for 123. card_type is passed into the rn slot of
        // openItemDetail.
        if (itemId != null) {
            String spm = TMStaUtil.createSpmUrl("7754815", "funnyitem", 0);
            long itemIdLong = Long.MIN_VALUE;
            try {
                itemIdLong = Long.parseLong(itemId);
            } catch (Exception e) {

            }
            if (Long.MIN_VALUE != itemIdLong) {
                if (TextUtils.isEmpty(itemId)) {

                }
                openItemDetail(itemIdLong, context,card_type,spm);
            }
        }
    }

    @Override
    public void gotoDetailFromChaoshiConvegerItem(Context context, SearchItemDO item, String sortType, String keyword, String cid, boolean needsp, String spm, String card_type) {
        // item must be non-null. Its itemId goes through the same Long.MIN_VALUE parse. An empty
        // gid is set to "0" on the caller's item before the detail page opens with card_type as
        // rn.
        long itemId = Long.MIN_VALUE;
        try {
            itemId = Long.parseLong(item.itemId);
        } catch (Exception e) {
        }
        if (Long.MIN_VALUE != itemId) {
            if (TextUtils.isEmpty(item.gid)) {
                item.gid = "0";
            }
            openItemDetail(itemId, context, card_type, spm);
        }
    }

    @Override
    public void gotoDetail(Context context, SearchItemDO mData, SkuInfo desganSku, String cid, String keyword, boolean needsp, ITMUIEventListener listener) {
        // The spm position is mData.index narrowed to int. gotoItemDetail then parses the string
        // item id and opens the detail page with mData.rn.
        String spm = TMStaUtil.createSpmUrl("7754815", "item", (int) mData.index);
        gotoItemDetail(context, mData.itemId, mData.rn, mData.index, mData.gid, false, spm);
    }

    @Override
    public void gotoDetail(Context context, ModuleItem mItem, String cid, String keyword, String clickid, boolean isDesign, int location, String spm, String rn) {
        // A null moduleData throws inside the try and leaves the Long.MIN_VALUE marker, so nothing
        // opens. The rn argument is passed through and no spm extra is set.
        if (mItem != null) {
            ItemData mData = mItem.moduleData;
            long itemId = Long.MIN_VALUE;
            try {
                itemId = mData.itemId;
            } catch (Exception e) {
            }
            if (Long.MIN_VALUE != itemId) {
                openItemDetail(itemId, context,rn,null);
            }
        }
    }

    @Override
    public void gotoShopActivity(Context context, ShopInfoDO item, String keyword, String cid) {
        // Needs a non-null item with a non-empty uid. A ShopClick event carrying the position and
        // uid is committed before the shop page for that uid opens through the application
        // context. Routing exceptions are printed, not thrown.
        if ((item != null) && !TextUtils.isEmpty(item.uid)) {

            /** userTrack start**/
            com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack.commitClickEvent("ShopClick",
                    keyword,
                    UtParams.create()
                            .putUt("pos", item.index)
                            .putUt("click_id", item.uid)
                            .putUt("content","/tmappsrp")
            );
            /** userTrack end**/

            String url = "http://shop.m.taobao.com/shop/shop_index.htm?userId=" + "" + item.uid;
            try {
                Nav.from(context.getApplicationContext()).withExtras(null).toUri(url);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void gotoShopActivity(Context context, String sellerId, String search_whole_guide, String rn_conf_id, String query_conf_id, String rn) {

    }

    @Override
    public void gotoSearchInShop(Context context, String sellerId, String keyword) {

    }

    @Override
    public void gotoDetailFromShopSearch(Context context, ShopInfoDO shopInfoDO, ShopInfoDO.ShopItemDO itemDO, String pageName, String keyword) {
        // itemDO and shopInfoDO must be non-null. The numeric id becomes a string here and
        // gotoItemDetail parses it back.
        String itemId = String.valueOf(itemDO.itemId);
        String spm = TMStaUtil.createSpmUrl("7754815", "shopitem", 0);
        gotoItemDetail(context,itemId,shopInfoDO.rn,shopInfoDO.index,null,true,spm);
    }

    @Override
    public TMBaseIntent createIntent(Context c, String uri, HashMap<String, String> localData) {
        return NavigatorUtils.createIntent(c, uri, localData);
    }

    @Override
    public void gotoMarketCart(Context context, String s, String s1) {

    }


    /**
     * Only itemid, rn and spm reach openItemDetail. A null or non-numeric itemid makes parseLong
     * throw, the Long.MIN_VALUE marker stays, and nothing opens.
     */
    private void gotoItemDetail(Context context, String itemid, String rn, long index, String gid, boolean isDesgin, String spm) {
        long itemId = Long.MIN_VALUE;
        try {
            itemId = Long.parseLong(itemid);
        } catch (Exception e) {
        }
        if (Long.MIN_VALUE != itemId) {
            if (TextUtils.isEmpty(gid)) {

            }
            openItemDetail(itemId, context,rn,spm);
        }
    }

    private static void openItemDetail(long itemId, Context context, String rn, String spm) {
        // The id is formatted with %d and the URL gets from=search and list_param=rn:<rn>. For
        // example, id 42 with rn "x1" gives a URL ending i42.htm?from=search&list_param=rn:x1. rn
        // is concatenated as it is, so a null rn becomes the text "null". spm is added as spm_key
        // only when non-empty, and navigation uses the application context.
        String url = String.format("http://a.m.taobao.com/i%d.htm", itemId);
        try {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(spm)) {
                bundle.putString("spm_key", spm);
            }
            Nav.from(context.getApplicationContext()).withExtras(bundle).toUri(url + "?from=search&list_param=rn:"+rn);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public Uri createUri(Context context, String s, HashMap<String, String> intentParams) {
        // Returns the data URI of the Intent that NavigatorUtils builds, or null when no Intent is
        // built.
        Uri uri = null;
        Intent intent = NavigatorUtils.createIntent(context, s, intentParams);
        if (intent != null) {
            uri = intent.getData();
        }
        return uri;
    }

    @Override
    public String getRangeUrl(String url) {
        return null;
    }

    @Override
    public void gotoDetailSku(Context context, HashMap<String, String> intentParams) {
        // A null context or null params do nothing, and any Throwable is swallowed. Each HashMap
        // entry prints as key=value, so {a=1, b=2} joins to a=1&b=2 in map iteration order. Values
        // are not URL-encoded.
        if (context != null) {
            if (intentParams != null) {
                try {
                    String mParams = TextUtils.join("&", intentParams.entrySet());
                    StringBuffer url = new StringBuffer("http://a.m.taobao.com/sku123456780.htm?").append(mParams);
                    Nav.from(context).toUri(url.toString());
                } catch (Throwable t) {

                }
            }
        }
    }

    /**
     * Splits the trimmed URL on '?' and returns the text after the first '?' up to any next '?'. A
     * URL of one character or less, or one without a query, gives null. Example: "a?x=1&y" gives
     * "x=1&y", and "a?" gives null because split drops the trailing empty piece.
     */
    private String extractQuery(String query) {
        String trim = query.trim();
        String[] split = trim.split("[?]");
        if (trim.length() > 1) {
            if ((split.length > 1) && (split[1] != null)) {
                return split[1];
            }
        }
        return null;
    }

    /**
     * Splits the query on '&' and each part on '='. A later duplicate key overwrites an earlier
     * one, and text after a second '=' is dropped. Example: "a=1&b&c=2=3" gives {a=1, b="", c=2}.
     * Nothing is URL-decoded, and a URL with no query gives an empty map.
     */
    private Map<String, String> parseQuery(String q) {
        Map<String, String> queryMap = new HashMap<String, String>();
        q = extractQuery(q);
        String paramsFiledName = null;
        if (q != null) {
            String[] params = q.split("[&]");
            for (String param : params) {
                String[] fileds = param.split("[=]");
                if (fileds.length > 1) {
                    paramsFiledName = fileds[1];
                    queryMap.put(fileds[0], paramsFiledName);
                } else if (fileds[0] != "") {
                    queryMap.put(fileds[0], "");
                }
            }
        }
        return queryMap;
    }

    @Override
    public void gotoCart(Context context,String page,String module) {
        // The spm is built from page and module at position 0 and is the only query parameter on
        // the cart URL.
        String spm = TMStaUtil.createSpmUrl(page, module, 0);
        Nav.from(context).toUri("https://h5.m.taobao.com/awp/base/cart.htm" + "?spm=" + spm);
    }

    /**
     * Runs only when the search_rerank "enabled" setting is not "false" (its default) and
     * "rerankTabs" is present and contains the current tab name as a substring. After those checks
     * it clears hasFinishedRank. Every later early exit, and any exception, sets the flag back to
     * true, so the flag stays false only once RerankTask.execute is reached.
     */
    public void doRank() {
        OrangeConfig orangeInstance = OrangeConfig.getInstance();
        String rankSwitch = orangeInstance.getConfig("search_rerank", "enabled", "false");
        String tabs = orangeInstance.getConfig("search_rerank", "rerankTabs", null);
        final JuDaiAdapter juDaiAdapter = AdapterFactoryLoader.getAdapter(JuDaiAdapter.class);
        String curTabName = juDaiAdapter.getCurrentSelectedTabName();
        if ("false".equals(rankSwitch) || tabs == null || !tabs.contains(curTabName)){
            return;
        } else {
            com.tmall.wireless.rerank.EnvModeHelper.hasFinishedRank = false;
            final com.tmall.wireless.rerank.RerankTask rerankTask = new com.tmall.wireless.rerank.RerankTask();
            com.tmall.wireless.rerank.EnvModeHelper.resetLSTMParameter();
            try {
                JuDaiAdapter adapter = AdapterFactoryLoader.getAdapter(JuDaiAdapter.class);
                if (adapter == null || adapter.getSearchResultData() == null || adapter.getSearchResultData().isEmpty()) {
                    com.tmall.wireless.rerank.EnvModeHelper.hasFinishedRank = true;
                } else {
                    final List<ResultItem> list = adapter.getSearchResultData();
                    // Every result gets rerankScore -0.1 before the clicked position is checked,
                    // so scores are reset even when no task starts.
                    for (ResultItem resultItem : list) {
                        resultItem.dataJson.put("rerankScore", -0.1);
                    }
                    int clickedItemPosition = AdapterFactoryLoader.getAdapter(JuDaiAdapter.class).getClickedPosition();

                    // A position of -1 means no item was clicked.
                    if (clickedItemPosition == -1) {
                        com.tmall.wireless.rerank.EnvModeHelper.hasFinishedRank = true;
                        return;
                    }

                    // sellerEmbedding is comma-separated, and only its first two values go to the
                    // task along with the position. Example: "0.3,0.7,0.1" passes "0.3" and "0.7".
                    // A position outside the list throws inside the try and is handled like any
                    // other failure.
                    String embeddingStr = list.get(clickedItemPosition).dataJson.getString("sellerEmbedding");
                    if (TextUtils.isEmpty(embeddingStr)) {
                        com.tmall.wireless.rerank.EnvModeHelper.hasFinishedRank = true;
                        return;
                    }
                    String[] embeddingStrArray = embeddingStr.split("\\,");
                    if (embeddingStrArray == null || embeddingStrArray.length < 2) {
                        com.tmall.wireless.rerank.EnvModeHelper.hasFinishedRank = true;
                        return;
                    }

                    String curSellerEmbedding0 = embeddingStrArray[0];
                    String curSellerEmbedding1 = embeddingStrArray[1];

                    rerankTask.execute(clickedItemPosition, curSellerEmbedding0, curSellerEmbedding1);
                }
            } catch (Exception e) {
                // On failure the flag is restored, and a task that is already RUNNING is cancelled
                // with interruption.
                com.tmall.wireless.rerank.EnvModeHelper.hasFinishedRank = true;
                if (rerankTask.getStatus() == AsyncTask.Status.RUNNING) {
                    rerankTask.cancel(true);
                }
            }
        }
    }
}
