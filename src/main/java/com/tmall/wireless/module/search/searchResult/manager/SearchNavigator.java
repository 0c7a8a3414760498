/*
 * Turns taps on search results into page jumps. Each navigation method looks up the
 * NavigatorAdapter through AdapterProvider and, only when one is registered, passes it the
 * activity plus routing data; otherwise the jump is skipped silently. Several methods first build
 * a parameter map, have the adapter create a Uri from a page name, and open it with a TMStaRecord
 * that carries an Rn. Item and shop clicks also commit user-track events that read the keyword and
 * category from the SearchRequestModel. The activity, model and UI event listener are fixed at
 * construction and shared by all methods.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.SearchItemSubtype;
import com.tmall.wireless.module.search.dataobject.SearchItemSubtype.ShopItem;
import com.tmall.wireless.module.search.searchResult.SearchRequestModel;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xconstants.SpmConstants;
import com.tmall.wireless.module.search.xutils.ProtocolUtils;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtIconBizHelper;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SearchNavigator {
    private Activity activity;
    private SearchRequestModel searchResult;
    private ITMUIEventListener uiEventListener;

    public SearchNavigator(Activity activity, SearchRequestModel searchResult, ITMUIEventListener uiEventListener) {
        this.activity = activity;
        this.searchResult = searchResult;
        this.uiEventListener = uiEventListener;
    }

    /**
     * 店铺跳转
     */
    public void gotoShopActivity(SearchItemSubtype shopInfo, String fromTitle) {
        // Needs both a registered adapter and a non-null model, because the search type that is
        // passed along comes from the model. If either is missing, nothing opens.
        NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (adapter != null
                && searchResult != null) {
            adapter.gotoShopActivity(activity, shopInfo, fromTitle, searchResult.getSearchType());
        }
    }

    /**
     * Variant for callers that have the shop's uid, spm, title and icon as separate strings rather
     * than a SearchItemSubtype. It makes the same adapter and model checks.
     */
    public void gotoShopActivity(String uid, String spm, String title, String icon) {
        NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (adapter != null
                && searchResult != null) {
            adapter.gotoShopActivity(activity, uid, spm, title, icon, searchResult.getSearchType());
        }
    }

    /**
     * 跳转到更多型号搜索结果页
     */
    public void goToCspuItem(final SearchItemDO data, String currKey, String rn) {
        // data must be non-null. The numeric cspuid is stored as text, so cspuid 12 becomes "12".
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", currKey);
        map.put("spu_id", data.spu_id);
        map.put("cspu_id", String.valueOf(data.cspuid));
        NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (adapter != null) {
            uri = adapter.createUri(activity, "searchItem", map);
        }
        // A non-null uri also means the adapter was found. The record carries the item's own rn,
        // while the click event below uses the rn passed in by the caller.
        if (uri != null) {
            TMStaRecord record = new TMStaRecord();
            record.addOtherParam("Rn", data.rn);
            adapter.toUri(activity, uri.toString(), record);
        }
        // MoreSeller is committed even when no page could be opened.
        TMSearchUtUtil.commitClickEvent("MoreSeller", rn,
                UtParams.create().putUt("item_id", data.itemId));
    }

    /**
     * 打开H5页面
     */
    public void openH5(Object wapData) {
        // Only String payloads navigate; any other type, including null, is ignored.
        if (wapData instanceof String) {
            NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
            if (adapter != null) {
                adapter.toUri(activity, String.valueOf(wapData));
            }
        }
    }

    /**
     * 跳转旺信
     */
    public void gotoWangXin(String shopUsername, String spmTag) {
        // A null or empty username skips the whole jump.
        if (!TextUtils.isEmpty(shopUsername)) {
            HashMap params = new HashMap<>();
            params.put("username", shopUsername);
            params.put("source", "TMALL");
            params.put(SpmConstants.SPM_KEY, spmTag);
            // The __meta__ value is a JSON flag with needLogin set to 1.
            params.put("__meta__", "{\"needLogin\": 1}");
            // ProtocolUtils turns the params map into the query string that follows the wxsession
            // page address.
            String uri = "tmall://page.tm/wxsession?" +
                    ProtocolUtils.processProtocolParameters(params);
            NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
            if (adapter != null) {
                adapter.toUri(activity, uri);
            }
        }
    }

    public void gotoDetail(SearchItemDO itemData, SkuInfo skuInfo, String itemExt) {
        // A null item does nothing. Otherwise the click is tracked before the adapter lookup, so
        // it is recorded even when no adapter is registered.
        if (itemData != null) {
            trackItemClick(itemData);
            NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
            if (adapter != null) {
                // searchResult must be non-null here: its search type and its data model's isCSPU
                // flag are forwarded along with the UI listener.
                adapter.gotoDetail(activity, itemData, skuInfo, itemExt, searchResult.getSearchType(), searchResult.getDataModel().isCSPU, uiEventListener);
            }
        }
    }

    /**
     * Same as the three-argument form, with no SKU info.
     */
    public void gotoDetail(SearchItemDO itemData, String itemExt) {
        gotoDetail(itemData, null, itemExt);
    }

    /**
     * Static form for callers that have no navigator instance. Every routing value comes from the
     * arguments and is forwarded unchanged.
     */
    public static void gotoDetail(Context context, ModuleItem item, String keyword, String categoty,
                                  String icon, boolean isCspu, int position, String searchType, String itemExt) {

        NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        if (adapter != null) {
            adapter.gotoDetail(context, item, keyword, categoty, icon, isCspu, position, searchType, itemExt);
        }
    }

    private void trackItemClick(final SearchItemDO data) {
        // The item id fills both click_id and item_id, and the index fills both pos and
        // List-Item-Index. A null gid is sent as an empty string.
        UtParams params = UtParams.create()
                .putUt("click_id", data.itemId)
                .putUt("pos", data.index)
                .putUt("List-Item-Index", data.index)
                .putUt("item_id", data.itemId)
                .putUt("gid", (data.gid == null ? "" : data.gid))
                .putUt("bucket_id", data.bucket_id)
                .putUt("content", "/tmappsrp");
        // Prefers the long picture and falls back to picUrl when longPic is null or empty.
        String image = TextUtils.isEmpty(data.longPic) ? data.picUrl : data.longPic;
        params.putUt("pic", image);
        if (data.u2iFlag) {
            params.putUt("u2iFlag", "true");
        }
        // q and catid are added with put rather than putUt and are left out when empty.
        String query = searchResult.getKeyword();
        if (!TextUtils.isEmpty(query)) {
            params.put("q", query);
        }
        String bigCid = searchResult.getCategoryId();
        if (!TextUtils.isEmpty(bigCid)) {
            params.put("catid", bigCid);
        }
        Set<String> tags = new HashSet<>();
        // Grid mode applies only when the activity is a TMSearchResultActivity whose current tab
        // is in MODE_GRID. Any other case is tracked as list mode, using listIcon and the vertical
        // chaopin picture.
        if (activity instanceof TMSearchResultActivity &&
                ((TMSearchResultActivity) activity).getCurrTab().getListMode().mode
                        == TMSearchResultActivity.MODE_GRID) {
            params.putUt("mode", "grid");
            params.putUt("iconBiz",
                    UtIconBizHelper.mergeIconBizUt(data.flowIcon));
            if (!TextUtils.isEmpty(data.chaopinPic)) {
                tags.add("chaopin");
            }
        } else {
            params.putUt("mode", "list");
            params.putUt("iconBiz",
                    UtIconBizHelper.mergeIconBizUt(data.listIcon));
            if (!TextUtils.isEmpty(data.chaopinVPic)) {
                tags.add("chaopin");
            }
        }
        // The set can only ever hold "chaopin", so itemtag is either "chaopin" or an empty string.
        params.putUt("itemtag", TextUtils.join("|", tags));

        TMSearchUtUtil.commitClickEvent("ItemClick", data.rn, params);
    }

    /**
     * Fills the caller's map with picture and title values for the detail page, reading the list
     * mode from the current tab. The "from" and isCSPU entries are always written, so searchResult
     * must be non-null.
     */
    public void detailPictureParameterBuilder(SearchItemDO data, HashMap<String, String> params) {
        params.put("from", "list");
        params.put("isCSPU", String.valueOf(searchResult.getDataModel().isCSPU));
        if (activity instanceof TMSearchResultActivity &&
                ((TMSearchResultActivity) activity).getCurrTab().getListMode().mode
                        == TMSearchResultActivity.MODE_GRID) {
            // In grid mode the long picture wins with picType "0"; otherwise picUrl is used with
            // picType "1". The small title falls back to data.title when it is empty.
            if (!TextUtils.isEmpty(data.longPic)) {
                params.put("pic", data.longPic);
                params.put("picType", "0");
            } else {
                params.put("pic", data.picUrl);
                params.put("picType", "1");
            }
            params.put("itemTitle", TextUtils.isEmpty(data.wm_title_small) ? data.title : data.wm_title_small);
        } else if (activity instanceof TMSearchResultActivity &&
                ((TMSearchResultActivity) activity).getCurrTab().getListMode().mode
                        == TMSearchResultActivity.MODE_LIST) {
            params.put("pic", data.picUrl);
            params.put("picType", "1");
            // List mode always uses picUrl with picType "1", and the list title falls back to
            // data.title when it is empty.
            params.put("itemTitle", TextUtils.isEmpty(data.wm_title_list) ? data.title : data.wm_title_list);
        }
    }

    /**
     * Opens url in the webview page with fixed load options. Nothing opens when there is no
     * adapter or the adapter returns no Uri.
     */
    public void gotoWap(String url, String rn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("load_type", "1");
        params.put("load_style", "1");
        params.put("use_wideview", "true");

        NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (adapter != null) {
            uri = adapter.createUri(activity, "webview", params);
        }

        if (uri != null) {
            // The record gets two fixed params plus the caller's rn.
            TMStaRecord record = new TMStaRecord();
            record.setParam("默认", 2);
            record.setParam("0", 3);
            record.addOtherParam("Rn", rn);
            adapter.toUri(activity, uri.toString(), record);
        }
    }

    public void gotoDetailFromShopSearch(SearchItemSubtype shopInfo, ShopItem item, String itemExt) {
        // Both shopInfo and item are required, otherwise nothing happens. The ShopItemClick event
        // is committed before navigation, with hasBrandBg set to 1 when isKaShop() is true and 0
        // otherwise.
        if (shopInfo != null && item != null) {
            String itemId = String.valueOf(item.itemId);
            UtParams params = UtParams.create()
                    .putUt("pos", shopInfo.index)
                    .putUt("click_id", itemId)
                    .putUt("content", "/tmappsrp")
                    .putUt("hasBrandBg", shopInfo.isKaShop() ? 1 : 0)
                    .putUt("seller_id", shopInfo.uid);
            // As in trackItemClick, an empty keyword or category is left out of the event.
            String query = searchResult.getKeyword();
            if (!TextUtils.isEmpty(query)) {
                params.put("q", query);
            }

            String bigCid = searchResult.getCategoryId();
            if (!TextUtils.isEmpty(bigCid)) {
                params.put("catid", bigCid);
            }

            TMSearchUtUtil.commitClickEvent("ShopItemClick", shopInfo.rn, params);

            NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
            if (adapter != null
                    && searchResult != null) {
                adapter.gotoDetailFromShopSearch(activity, shopInfo, item, itemExt, searchResult.getSearchType());
            }
        }
    }

    /**
     * Opens the login page. A positive requestCode starts it for a result; zero or a negative
     * value starts it normally.
     */
    public void gotoLogin(int requestCode) {
        NavigatorAdapter adapter = AdapterProvider.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (adapter != null) {
            uri = adapter.createUri(activity, "login", null);
        }
        if (uri != null) {
            if (requestCode > 0) {
                adapter.toUri(activity, uri.toString(), requestCode);
            } else {
                adapter.toUri(activity, uri.toString());
            }
            // Request code 113 also commits a LocationLogin event with the model's rn. This is
            // reached only when a Uri was created.
            if (113 == requestCode) {
                TMSearchUtUtil.commitClickEvent("LocationLogin", searchResult.getRn(), null);
            }
        }
    }
}
