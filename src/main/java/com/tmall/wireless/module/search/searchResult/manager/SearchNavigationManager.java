/*
 * Turns clicks on the search result page into navigation to shop, detail, chat, web, login and
 * CSPU pages through the NavigatorAdapter. The adapter is fetched on each call, and a method
 * quietly skips navigation when it is missing. Page state such as search type, keyword, category,
 * rn and the data model comes from the shared searchPage. Click-tracking events go out through
 * SearchUserTrack alongside the navigation: before it for item and shop-item clicks, and after the
 * navigation attempt for CSPU links. Only the static gotoDetail overload uses no instance state.
 */
package com.tmall.wireless.module.search.searchResult.manager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.searchResult.SearchResultModel;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xconstants.SpmConstants;
import com.tmall.wireless.common.navigator.NavigatorUtils;
import com.tmall.wireless.module.search.xutils.userTrack.IconUtMerger;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class SearchNavigationManager {

    private Activity activity;
    /**
     * Some methods null-check this before use, while gotoDetail, trackItemClick,
     * detailPictureParameterBuilder and parts of others read it directly.
     */
    private SearchResultModel searchPage;
    private ITMUIEventListener uiEventListener;

    public SearchNavigationManager(Activity activity, SearchResultModel searchPage, ITMUIEventListener uiEventListener) {
        this.activity = activity;
        this.searchPage = searchPage;
        this.uiEventListener = uiEventListener;
    }

    /**
     * 去店铺 根据ShopInfoDO
     *
     * @param shopInfo
     * @param sourceType
     */
    public void gotoShopActivity(ShopInfoDO shopInfo, String sourceType) {
        // Navigation needs both the adapter and searchPage, whose search type is passed on to the
        // shop page.
        NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        if (navService != null && searchPage != null) {
            navService.gotoShopActivity(activity, shopInfo, sourceType, searchPage.getSearchType());
        }
    }

    /**
     * 去店铺
     *
     * @param sellerId
     * @param sellerNick
     * @param source
     * @param wxQuery
     */
    public void gotoShopActivity(String sellerId, String sellerNick, String source, String wxQuery) {
        NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        if (navService != null && searchPage != null) {
            navService.gotoShopActivity(activity, sellerId, sellerNick, source, wxQuery, searchPage.getSearchType());
        }
    }

    /**
     * cspu返回的　更多商品
     *
     * @param dataObject
     */
    public void goToCspuItem(SearchItemDO dataObject, String keyword, String rn) {
        // Builds "searchItem" parameters from the keyword and the item's SPU and CSPU ids, with
        // cspuid converted to text.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("keyword", keyword);
        paramMap.put("spu_id", dataObject.spu_id);
        paramMap.put("cspu_id", String.valueOf(dataObject.cspuid));
        NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (navService != null) {
            uri = navService.createUri(activity, "searchItem", paramMap);
        }

        // A non-null uri means navService was present, so the toUri call below is only reached
        // with an adapter.
        if (uri != null) {
            TMStaRecord staRecord = new TMStaRecord();
            // The navigation record carries the item's own rn, while the click event below uses
            // the rn parameter.
            staRecord.addOtherParam("Rn", dataObject.rn);

            navService.toUri(activity, uri.toString(), staRecord);

        }

        // Committed even when no adapter or URI made navigation possible.
        SearchUserTrack.commitClickEvent("MoreSeller", rn, UtParams.create().putUt("item_id", dataObject.itemId));

    }

    /**
     * 去h5页面
     *
     * @param data
     */
    public void openH5(Object data) {
        // Only String payloads are opened, and any other object is ignored.
        if (data instanceof String) {
            NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
            if (navService != null) {
                navService.toUri(activity, String.valueOf(data));
            }
        }
    }

    /**
     * 去王信
     *
     * @param username
     * @param spm
     */
    public void gotoWangXin(String username, String spm) {
        // An empty or null username does nothing.
        if (!TextUtils.isEmpty(username)) {
            HashMap<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("username", username);
            paramMap.put("source", "TMALL");
            paramMap.put(SpmConstants.SPM_KEY, spm);
            // 带上needLogin信息
            paramMap.put("__meta__", "{\"needLogin\": 1}");
            // The parameter map becomes the query string of the wxsession page URL.
            String url = "tmall://page.tm/wxsession?" + NavigatorUtils.processProtocolParameters(paramMap);

            NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
            if (navService != null) {
                navService.toUri(activity, url);
            }
        }
    }

    /**
     * gtoDetail
     *
     * @param item
     */
    public void gotoDetail(SearchItemDO item, SkuInfo rowSkuInfo, String extraStr) {
        if (item != null) {
            // Tracking runs before navigation, so the click is recorded even if the adapter is
            // missing.
            trackItemClick(item);
            NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
            if (navService != null) {
                // Passes the search type and the CSPU flag from the data model, together with the
                // UI event listener, to the detail page.
                navService.gotoDetail(activity, item, rowSkuInfo, extraStr, searchPage.getSearchType(), searchPage.getDataModel().isCSPU, uiEventListener);
            }
        }
    }

    /**
     * 跳转到详情
     * 包含了跳转的打点处理
     *
     * @param item
     */
    public void gotoDetail(SearchItemDO item, String extraStr) {
        //打点
        gotoDetail(item, null, extraStr);
    }

    /**
     * @param item
     */
    public static void gotoDetail(Context context, ModuleItem item, String rn, String algv2, String algv3,
                                  boolean isCspu, int pos, String spm, String trackParams) {
        // Static, so the caller supplies the context and every tracking value. Nothing is read
        // from a manager instance.
        NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        if (navService != null) {
            navService.gotoDetail(context, item, rn, algv2, algv3, isCspu, pos, spm, trackParams);
        }
    }

    /**
     * 商品点击打点
     */
    private void trackItemClick(SearchItemDO itemDO) {
        // The id and index are each recorded under two keys, click_id/item_id and
        // pos/List-Item-Index. A null gid is sent as an empty string.
        UtParams param = UtParams.create().putUt("click_id", itemDO.itemId)
                .putUt("pos", itemDO.index)
                .putUt("List-Item-Index", itemDO.index)
                .putUt("item_id", itemDO.itemId)
                .putUt("gid", itemDO.gid != null ? itemDO.gid : "")
                .putUt("bucket_id", itemDO.bucket_id)
                .putUt("content", "/tmappsrp");
        // The long picture is preferred, with picUrl used when it is empty.
        param.putUt("pic", !TextUtils.isEmpty(itemDO.longPic) ? itemDO.longPic : itemDO.picUrl);

        if (itemDO.u2iFlag) {
            param.putUt("u2iFlag", "true");
        }

        String keyword = searchPage.getKeyword();
        // Keyword and category are added only when non-empty.
        if (!TextUtils.isEmpty(keyword)) {
            param.put("q", keyword);
        }
        String cat_id = searchPage.getCategoryId();
        if (!TextUtils.isEmpty(cat_id)) {
            param.put("catid", cat_id);
        }

        // A Set holds each tag at most once, so the joined itemtag below is either "" or
        // "chaopin".
        Set<String> itemtag = new HashSet<>();
        // Grid mode is detected only on a TMSearchResultActivity host. Any other host, or any
        // other mode, is tracked as list mode with the list icons and the chaopinVPic check.
        if (activity instanceof TMSearchResultActivity
                && ((TMSearchResultActivity) activity).getCurrTab().getListMode().mode == TMSearchResultActivity.MODE_GRID) {
            param.putUt("mode", "grid");
            param.putUt("iconBiz", IconUtMerger.mergeIconBizUt(itemDO.flowIcon));
            if (!TextUtils.isEmpty(itemDO.chaopinPic)) {
                itemtag.add("chaopin");
            }
        } else {
            param.putUt("mode", "list");
            param.putUt("iconBiz", IconUtMerger.mergeIconBizUt(itemDO.listIcon));
            if (!TextUtils.isEmpty(itemDO.chaopinVPic)) {
                itemtag.add("chaopin");
            }
        }

        param.putUt("itemtag", TextUtils.join("|", itemtag));
        SearchUserTrack.commitClickEvent("ItemClick", itemDO.rn, param);
    }

    /**
     * 详情页图片参数输出
     *
     * @param dataObject
     * @param arguMap
     */
    public void detailPictureParameterBuilder(SearchItemDO dataObject, HashMap<String, String> arguMap) {
        // Fills the caller's map in place. "from" and "isCSPU" are always set, the rest only for a
        // TMSearchResultActivity host.
        arguMap.put("from", "list");
        arguMap.put("isCSPU", String.valueOf(searchPage.getDataModel().isCSPU));

        if (activity instanceof TMSearchResultActivity) {
            if (((TMSearchResultActivity) activity).getCurrTab().getListMode().mode == TMSearchResultActivity.MODE_GRID) {
                // Grid mode: a long picture gives picType "0", otherwise picUrl with picType "1".
                // The small title falls back to the plain title.
                if (!TextUtils.isEmpty(dataObject.longPic)) {
                    arguMap.put("pic", dataObject.longPic);
                    arguMap.put("picType", "0");
                } else {
                    arguMap.put("pic", dataObject.picUrl);
                    arguMap.put("picType", "1");
                }
                arguMap.put("itemTitle", TextUtils.isEmpty(dataObject.wm_title_small) ? dataObject.title : dataObject.wm_title_small);
            } else if (((TMSearchResultActivity) activity).getCurrTab().getListMode().mode == TMSearchResultActivity.MODE_LIST) {
                arguMap.put("pic", dataObject.picUrl);
                arguMap.put("picType", "1");
                arguMap.put("itemTitle", TextUtils.isEmpty(dataObject.wm_title_list) ? dataObject.title : dataObject.wm_title_list);
            }
        }
    }

    /**
     * go to wap page
     *
     * @param url
     * @param rn
     */
    public void gotoWap(String url, String rn) {
        // Opens the URL in the "webview" page with the fixed load options below. The rn goes only
        // into the navigation record.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("url", url);
        paramMap.put("load_type", "1");
        paramMap.put("load_style", "1");
        paramMap.put("use_wideview", "true");
        NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (navService != null) {
            uri = navService.createUri(activity, "webview", paramMap);
        }
        if (uri != null) {
            TMStaRecord sta = new TMStaRecord();
            sta.setParam("默认", 2);
            sta.setParam("0", 3);
            sta.addOtherParam("Rn", rn);
            navService.toUri(activity, uri.toString(), sta);
        }
    }

    public void gotoDetailFromShopSearch(ShopInfoDO shopInfo, ShopInfoDO.ShopItemDO item,
                                         String extraStr) {
        // Does nothing unless both shop and item are given. The click event is committed before
        // navigation.
        if (shopInfo != null && item != null) {
            String clickId = String.valueOf(item.itemId);
            UtParams params = UtParams.create().putUt("pos", shopInfo.index)
                    .putUt("click_id", clickId)
                    .putUt("content", "/tmappsrp")
                    .putUt("hasBrandBg", shopInfo.isKaShop() ? 1 : 0)
                    .putUt("seller_id", shopInfo.uid);

            String keyword = searchPage.getKeyword();
            if (!TextUtils.isEmpty(keyword)) {
                params.put("q", keyword);
            }
            String cat_id = searchPage.getCategoryId();
            if (!TextUtils.isEmpty(cat_id)) {
                params.put("catid", cat_id);
            }
            SearchUserTrack.commitClickEvent("ShopItemClick", shopInfo.rn, params);

            NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
            if (navService != null && searchPage != null) {
                navService.gotoDetailFromShopSearch(activity, shopInfo, item, extraStr, searchPage.getSearchType());
            }
        }
    }

    /**
     * 登录
     */
    public void gotoLogin(int requestCode) {
        // Builds the "login" URI with no parameters.
        NavigatorAdapter navService = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
        Uri uri = null;
        if (navService != null) {
            uri = navService.createUri(activity, "login", null);
        }
        if (uri != null) {
            // A positive requestCode starts login with that code. Zero or a negative value
            // navigates without one.
            if (requestCode > 0) {
                navService.toUri(activity, uri.toString(), requestCode);
            } else {
                navService.toUri(activity, uri.toString());
            }
            // Request code 113 also commits a "LocationLogin" click event with the page's rn.
            if (113 == requestCode) {
                SearchUserTrack.commitClickEvent("LocationLogin", searchPage.getRn(), null);
            }
        }
    }


}
