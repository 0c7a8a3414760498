/*
 * Routes UI events from the search result page to the TMSearchResultActivity that owns it.
 * onTrigger switches on an integer event id, casts the argument to the type that event carries,
 * and calls into the activity's jump manager, navigator adapter, search model, tag manager,
 * waterfall manager or bubble manager. Many cases both navigate and commit a user-track click
 * event. Cases that change the search first update the activity's searchResultModel and then call
 * doSearch and refresh the views. The handler keeps no state apart from the activity reference,
 * and only the compare event sets a non-null result.
 */
package com.tmall.wireless.module.search.searchResult;

import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.common.datatype.TriggerResult;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.datatype.TMStaRecord;
import com.tmall.wireless.module.search.dapei.widget.MatchItem2;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.dataobject.SearchItemSubtype;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.searchResult.componet.Discount;
import com.tmall.wireless.module.search.ui.KnowAboutShopDialog;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.shopitem.ShopItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.SkuInfo;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xbiz.compare.CompareManager;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchPageItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.TrackInfo;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xutils.ProtocolUtils;
import com.tmall.wireless.module.search.xutils.SearchNavigator;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class SearchResultEventHandler implements ITMUIEventListener {

    /**
     * Every piece of state this handler reads or changes lives on this activity, including the
     * model, reStoreView, funnySearchSet and prevRn.
     */
    final TMSearchResultActivity activity;

    SearchResultEventHandler(TMSearchResultActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public TriggerResult onTrigger(int eventId, Object eventArg) {

        TriggerResult result = null;

        switch (eventId) {
            case 104: {
                // The argument is cast without a check, so the caller must pass a
                // SearchItemSubtype for this event.
                activity.mJumpManager.gotoShopActivity((SearchItemSubtype) eventArg,
                        activity.searchResultModel.getRn());
                break;
            }

            case 105: {
                ShopItemAdapter.ClickTag clickTag = (ShopItemAdapter.ClickTag) eventArg;
                // The click is dropped unless the tag, its shop and its item are all present.
                if ((clickTag != null) && (clickTag.shop != null) && (clickTag.item != null)) {
                    if (activity.mJumpManager != null)
                        activity.mJumpManager.gotoDetailFromShopSearch(clickTag.shop, clickTag.item, activity.taokeUnid);
                }
                break;
            }

            // The first matching type wins and each branch breaks, so one click opens at most one
            // detail page; a supermarket Converge is copied into a fresh SearchItemDO first.
            case 101: {
                if (eventArg != null && eventArg instanceof Converge) {
                    SearchItemDO itemData = new SearchItemDO();
                    Converge converge = (Converge) eventArg;
                    // Only itemId, price and rn are copied from the Converge; every other
                    // SearchItemDO field keeps its default.
                    itemData.itemId = converge.itemId;
                    itemData.price = converge.price;
                    itemData.rn = converge.rn;
                    SearchNavigator.gotoDetailFromChaoshiConvegerItem(activity, itemData, null,
                            activity.searchResultModel.getKeyword(), activity.searchResultModel.getCategoryId(), false,
                            TMStaUtil.createSpmUrl("7757886", "item", 0), converge.rn);
                    break;
                }
                if (eventArg != null && eventArg instanceof SearchItemDO) {
                    SearchItemDO itemData = (SearchItemDO) eventArg;
                    activity.mJumpManager.gotoDetail(itemData, activity.taokeUnid);
                    break;
                }
                // isInstance is false for null, so a null argument reaches the break below without
                // any jump.
                if (ModuleItem.class.isInstance(eventArg)) {
                    ModuleItem moduleItem = (ModuleItem) eventArg;
                    // The current tab's list mode and the item's position are passed on; the
                    // position also becomes the index in the spm url.
                    activity.mJumpManager.gotoDetail(activity, moduleItem, null,
                            activity.searchResultModel.getKeyword(), activity.searchResultModel.getCategoryId(), false,
                            activity.getCurrTab().getListMode().mode,
                            TMStaUtil.createSpmUrl("7771942", "item", moduleItem.position),
                            activity.searchResultModel.getRn());
                }
                break;

            }

            case 106: {

                // hotInfo.type picks which filter the id feeds. The input tag and the model are
                // updated together, so the tag the user sees matches the filter the search
                // applies.
                TMNaviHotInfo hotInfo = (TMNaviHotInfo) eventArg;
                TMSearchInputTagDO tag = new TMSearchInputTagDO();
                tag.setShow(hotInfo.name);
                String id = null;
                switch (hotInfo.type) {
                    case 0:
                        tag.setCategory(hotInfo.id);
                        activity.searchResultModel.updateCategory(hotInfo.id);
                        id = hotInfo.id;
                        break;
                    case 1:
                        tag.setBrand(hotInfo.id);
                        activity.searchResultModel.updateBrand(hotInfo.id);
                        // The "20000:" prefix goes only into the tracking id; the tag and the
                        // model get the raw id. For example, brand id "123" becomes "20000:123".
                        id = "20000:" + hotInfo.id;
                        break;
                    case 2:
                        tag.setProperty(hotInfo.id);
                        activity.searchResultModel.addProp(hotInfo.id);
                        id = hotInfo.id;
                        break;
                    default:
                        // unsupported navigation type: no search is started
                        return result;
                }

                // Marks the page's stats record as a hot-navigation search before the new search
                // begins.
                activity.model.getStaDataV2(true).addOtherParam("hot_navigation", true);
                String type = "hotnav";
                activity.searchResultModel.updateSpos(type);

                // Joins the clicked position and the tracking id, e.g. index 3 with brand id 123
                // gives "3_20000:123". A fixed locale keeps the %d formatting the same on every
                // device.
                String spos = String.format(Locale.CHINA, "%d_%s", hotInfo.index, id);

                // The same spos value goes to the tag and to the app-level trace under the
                // "hotnav" type.
                tag.setSpos(type, spos);
                activity.searchResultModel.getAppSpos().addTrace(type, spos);
                // All model changes above are made before doSearch is called. The tag is added and
                // the views are refreshed only afterwards.
                activity.doSearch();

                UtParams info = UtParams.create()
                        .putUt("type", hotInfo.type)
                        .putUt("click_id", id);
                TMSearchUtUtil.commitClickEvent("NavHot", hotInfo.rn, info);

                activity.tagManager.addTagDo(tag);
                activity.updateViewsWhenSearching();

                break;
            }

            case 109: {
                SearchItemDO itemData = (SearchItemDO) eventArg;
                // Opens the shop by shopId and sellerId with the source "item", then logs a
                // ShopClick that uses sellerId as click_id.
                activity.mJumpManager.gotoShopActivity(itemData.shopId, itemData.sellerId, itemData.rn, "item");
                Map<String, Object> ut = new HashMap<String, Object>();
                ut.put("click_type", "shop");
                ut.put("click_id", itemData.sellerId);
                ut.put("combo", "sr-srp-ShopAllitems");
                TMSearchUtUtil.commitClickEvent("ShopClick", itemData.rn, ut);
                break;
            }

            case 110: {
                // The argument is a map keyed "skuInfo" and "itemData". A missing key yields null,
                // and that null is passed straight to gotoDetail.
                Map params = (Map) eventArg;
                SkuInfo skuInfo = (SkuInfo) params.get("skuInfo");
                SearchItemDO itemData = (SearchItemDO) params.get("itemData");
                activity.mJumpManager.gotoDetail(itemData, skuInfo, activity.taokeUnid);
                break;
            }

            case 112:
                // Only opens login, passing 115; the argument is ignored.
                activity.mJumpManager.gotoLogin(115);
                break;

            case 114:
                if (eventArg != null && eventArg instanceof SearchItemSubtype) {
                    SearchItemSubtype item = (SearchItemSubtype) eventArg;
                    // The dialog opens only when the shop has a non-empty introduction url.
                    // Because it gets this handler as its listener, the events it raises come back
                    // through onTrigger.
                    if (item.shopIntroductionBean != null
                            && !TextUtils.isEmpty(item.shopIntroductionBean.introductionUrl)) {
                        KnowAboutShopDialog dialog = new KnowAboutShopDialog(activity, item);
                        dialog.setEventListener(this);
                        dialog.show();
                    }
                }
                break;

            case 115:
                if (eventArg != null && eventArg instanceof SearchItemSubtype) {
                    SearchItemSubtype item = (SearchItemSubtype) eventArg;
                    if (activity.mNavigatorAdapter != null) {
                        // Starts a search inside the shop from the item's uid and query, but only
                        // when a navigator adapter is set.
                        activity.mNavigatorAdapter.gotoSearchInShop(activity, item.uid, item.query);
                    }
                }
                break;

            case 113:
                if (eventArg != null && eventArg instanceof SearchItemSubtype) {
                    SearchItemSubtype item = (SearchItemSubtype) eventArg;
                    if (activity.mNavigatorAdapter != null) {
                        // Opens the similar-shop target stored on the item, when a navigator
                        // adapter is present.
                        activity.mNavigatorAdapter.toUri(activity, item.similarShop);
                    }
                }
                break;

            case 1104:
                // Needs both a SearchItemDO and a non-empty topListUrl; otherwise nothing happens
                // and no click is logged.
                if (SearchItemDO.class.isInstance(eventArg) && !TextUtils.isEmpty(((SearchItemDO) eventArg).topListUrl)) {
                    // When no biz config adapter is set, the spm a-part falls back to "a1z60".
                    String tmCode = activity.mBizConfigAdapter != null ? activity.mBizConfigAdapter.getSpmA() : "a1z60";
                    String spmB = "7754815";
                    String spmC = "toplist";
                    String topListUrl = ((SearchItemDO) eventArg).topListUrl;
                    // Adds an spm-url query parameter built as a.b.c.0. With the fallback it reads
                    // "a1z60.7754815.toplist.0".
                    String topListUrl_spm_url = ProtocolUtils.addQueryParameterToUrl(topListUrl, "spm-url",
                            tmCode + "." + spmB + "." + spmC + ".0");
                    if (activity.mNavigatorAdapter != null)
                        activity.mNavigatorAdapter.toUri(activity, topListUrl_spm_url);
                    // The click is logged even when there is no navigator adapter and no page
                    // opened.
                    TMSearchUtUtil.commitClickEvent("SrpFindSimilar", activity.searchResultModel.getRn(), null);
                }
                break;

            case 4101:
                if (eventArg instanceof Discount) {
                    Discount discount = (Discount) eventArg;
                    // A coupon search starts from a clean slate: parameters reset, keyword
                    // emptied, tags cleared and tag views redrawn, all before the coupon fields
                    // are set.
                    activity.searchResultModel.resetParams();
                    activity.searchResultModel.updateKeyword("");
                    if (activity.tagManager != null) {
                        activity.tagManager.clearAllTagDo();
                        activity.tagManager.updateInputTagViews();
                    }
                    activity.searchResultModel.setCouponId(discount.couponId);
                    activity.searchResultModel.setCouponGroupId(discount.couponGroupId);
                    // The coupon source is always this fixed string for this event, whatever the
                    // Discount holds.
                    activity.searchResultModel.setCouponFrom("tm_search_select_more");
                    activity.searchResultModel.setCouponStartFee(discount.startFee);
                    activity.updateViewsWhenSearching();
                    activity.doSearch();
                }
                break;

            case 14102:
                if (eventArg instanceof Discount) {
                    Discount discount = (Discount) eventArg;
                    // Unlike 4101, this keeps the keyword, tags and other parameters and
                    // overwrites a coupon field only when the new value is non-empty. An empty
                    // value leaves the earlier one in place.
                    if (!TextUtils.isEmpty(discount.couponId)) {
                        activity.searchResultModel.setCouponId(discount.couponId);
                    }
                    if (!TextUtils.isEmpty(discount.couponGroupId)) {
                        activity.searchResultModel.setCouponGroupId(discount.couponGroupId);
                    }
                    if (!TextUtils.isEmpty(discount.startFee)) {
                        activity.searchResultModel.setCouponStartFee(discount.startFee);
                    }
                    activity.updateViewsWhenSearching();
                    activity.doSearch();
                }
                break;

            case 2100:
                if (eventArg instanceof MatchItem2) {
                    MatchItem2 matchItem2 = (MatchItem2) eventArg;
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // Builds the map for resetParamAndSearch: the keyword is the query and also
                    // the spos value, under the fixed spos key "supercollocation".
                    map.put("q", matchItem2.keyword);
                    String spos = "supercollocation";
                    String text2Spos = matchItem2.keyword;
                    map.put("sposKey", spos);
                    map.put("sposValue", text2Spos);

                    activity.resetParamAndSearch(map);

                    // The click is logged after the search is started, using the match item's own
                    // rn rather than the model's.
                    TMSearchUtUtil.commitClickEvent("SuperCollocation", matchItem2.rn,
                            UtParams.create()
                                    .putUt("name", matchItem2.keyword));
                }
                break;

            case 2101:
                activity.mSearchWaterfallManager.showDapeiView();
                break;

            case 4106:
                activity.closeAllOpenedView();
                break;

            case 4107:
                // A non-Integer argument is ignored. Otherwise the bubble scroll gets the
                // waterfall's current distance to the top along with the given value.
                if (eventArg instanceof Integer)
                    activity.mBubbleManager.scrollBubbleAnimator(activity.mSearchWaterfallManager.getSearchWaterfallDistToTop(), (Integer) eventArg);
                break;

            case 4108:
                // Only refreshes the views for a search in progress; no search is started here.
                activity.updateViewsWhenSearching();
                break;

            case 2102:
                // Hides both the dividing line and the preview view, in that order.
                activity.mSearchWaterfallManager.hideDapeiDividingLine();
                activity.mSearchWaterfallManager.hidePreDapeiView();
                break;

            case 4104:
                activity.mSearchWaterfallManager.resetSearchWaterfall();
                break;

            case 4105: {
                // Runs the waterfall's tensor model for the item only when the manager exists and
                // the argument is a SearchItemDO.
                if (activity.mSearchWaterfallManager != null && eventArg != null &&
                        eventArg instanceof SearchItemDO) {
                    activity.mSearchWaterfallManager.runTensorModel((SearchItemDO) eventArg);
                }
                break;
            }

            case 2105:
                // Events 2105 and 2106 do the same thing: the raw argument goes straight to
                // openH5.
                activity.mJumpManager.openH5(eventArg);
                break;

            case 2106:
                activity.mJumpManager.openH5(eventArg);
                break;

            case 2103: {
                activity.mSearchWaterfallManager.resetAddCartData();
                break;
            }

            case 1102: {
                // Ids 1102 and 1106 add a view to reStoreView, and 1103 and 1107 remove it again.
                // Each add needs its matching remove, or the view stays in the list.
                View v = (View) eventArg;
                activity.reStoreView.add(v);
                break;
            }
            case 1103: {
                View v = (View) eventArg;
                activity.reStoreView.remove(v);
                break;
            }
            case 1106: {
                View v = (View) eventArg;
                activity.reStoreView.add(v);
                break;
            }
            case 1107: {
                View v = (View) eventArg;
                activity.reStoreView.remove(v);
                break;
            }

            case 2104 :{
                if(eventArg instanceof  SearchItemDO){
                    // Whether the detail is shown depends on the showSrpDetail flag read from the
                    // current data model.
                    activity.mSearchResultActivityDelegate.showDetailInfo((SearchItemDO) eventArg,
                            activity.searchResultModel.getDataModel().showSrpDetail,activity.mJumpManager );
                }
                break;
            }

            case 1109 : {
                // The cast is unchecked, so this event must carry a SearchItemDO; the current
                // keyword and rn go along with it.
                activity.mJumpManager.goToCspuItem((SearchItemDO) eventArg, activity.searchResultModel.getKeyword(),
                        activity.searchResultModel.getRn());
                break;
            }

            // The click is tracked before the item is added, so it is logged whether or not the
            // add succeeds. The outcome is handed back to the caller in the TriggerResult.
            case 2107 : {
                if (eventArg instanceof SearchItemDO) {
                    final SearchItemDO itemData = (SearchItemDO) eventArg;
                    TMSearchUtUtil.commitClickEvent("MiaoMiaoItemCompareClick", activity.searchResultModel.getRn(),
                            UtParams.create().putUt("item_id", itemData.itemId)
                                    .putUt("q", activity.searchResultModel.getKeyword()));

                    // The compare list is a process-wide singleton. Adding uses the activity's
                    // base context, and the returned flag reports whether the item went in.
                    boolean isSuccess = CompareManager.getInstance().addCompareItemAndToast(activity.getBaseContext(), itemData);

                    // The caller reads the add's success from this result; no other case sets it.
                    result = new TriggerResult(isSuccess);
                }
                break;
            }

            case 3100 : {
                if (eventArg instanceof FunnySearchItemInfoBean) {
                    FunnySearchItemInfoBean itemInfoBean = (FunnySearchItemInfoBean) eventArg;
                    // A bare bean opens the detail with no TrackInfo and logs the click with no
                    // parameters; only the card path below reports card details.
                    SearchNavigator.gotoDetailFromFunny(activity, String.valueOf(itemInfoBean.itemId), itemInfoBean.img,
                            activity.searchResultModel.getRn(), null);
                    TMSearchUtUtil.commitClickEvent("FunnySearchItemClick", activity.searchResultModel.getRn(), null);
                } else if (eventArg instanceof TrackInfo) {
                    TrackInfo trackInfo = (TrackInfo) eventArg;
                    if (trackInfo.tag instanceof FunnySearchItemInfoBean) {
                        // Only a TrackInfo whose tag is an item bean is handled; any other tag
                        // does nothing.
                        FunnySearchItemInfoBean itemInfoBean = (FunnySearchItemInfoBean) ((TrackInfo) eventArg).tag;
                        SearchNavigator.gotoDetailFromFunny(activity, String.valueOf(itemInfoBean.itemId), itemInfoBean.img,
                                activity.searchResultModel.getRn(), trackInfo);
                        Map<String, Object> ut = new HashMap<String, Object>();
                        ut.put("item_id", String.valueOf(itemInfoBean.itemId));
                        ut.put("card_id", trackInfo.cardId);
                        ut.put("card_pos", trackInfo.cardPos);
                        ut.put("item_pos", trackInfo.itemPos);
                        ut.put("card_type", trackInfo.cardType);
                        ut.put("card_tag", trackInfo.actTag);
                        // Card types "6", "7" and "8" map to the ugc labels below; any other type
                        // leaves the ugc key out. The same mapping appears twice more in 3101.
                        if ("6".equals(trackInfo.cardType)) {
                            ut.put("ugc", "askEveryOne");
                        } else if ("7".equals(trackInfo.cardType)) {
                            ut.put("ugc", "userComment");
                        } else if ("8".equals(trackInfo.cardType)) {
                            ut.put("ugc", "goodgoods");
                        }
                        TMSearchUtUtil.commitClickEvent("FunnySearchItemClick", activity.searchResultModel.getRn(), ut);
                    }
                }
                break;
            }
            //查看更多的点击
            case 3101 : {
                // A plain String is the target url to open; the click is logged even when no
                // navigator adapter is set.
                if (eventArg instanceof String) {
                    if (activity.mNavigatorAdapter != null) {
                        activity.mNavigatorAdapter.toUri(activity, (String)eventArg);
                    }
                    TMSearchUtUtil.commitClickEvent("FunnySearchClickMore", activity.searchResultModel.getRn(), null);

                } else if (eventArg instanceof TrackInfo) {
                    TrackInfo trackInfo = (TrackInfo) eventArg;
                    if (trackInfo.tag instanceof String) {
                        // The stats record goes with the navigation, while the ut map below goes
                        // with the click event; both carry the same card fields.
                        TMStaRecord staRecord = new TMStaRecord();
                        staRecord.addOtherParam("list_type", "search");
                        staRecord.addOtherParam("rn", activity.searchResultModel.getRn());
                        staRecord.addOtherParam("card_id", trackInfo.cardId);
                        staRecord.addOtherParam("card_type", trackInfo.cardType);
                        staRecord.addOtherParam("card_pos", trackInfo.cardPos);
                        staRecord.addOtherParam("card_tag", trackInfo.actTag);

                        if ("6".equals(trackInfo.cardType)) {
                            staRecord.addOtherParam("ugc", "askEveryOne");
                        } else if ("7".equals(trackInfo.cardType)) {
                            staRecord.addOtherParam("ugc", "userComment");
                        } else if ("8".equals(trackInfo.cardType)) {
                            staRecord.addOtherParam("ugc", "goodgoods");
                        }

                        if (activity.mNavigatorAdapter != null) {
                            activity.mNavigatorAdapter.toUri(activity, (String) trackInfo.tag, staRecord);
                        }

                        Map<String, Object> ut = new HashMap<String, Object>();
                        ut.put("card_id", trackInfo.cardId);
                        ut.put("card_type", trackInfo.cardType);
                        ut.put("card_tag", trackInfo.actTag);

                        ut.put("card_pos", trackInfo.cardPos);
                        // Here item_pos is added only when non-empty, whereas the item click in
                        // 3100 always sets it.
                        if(!TextUtils.isEmpty(trackInfo.itemPos)) {
                            ut.put("item_pos", trackInfo.itemPos);
                        }
                        if ("6".equals(trackInfo.cardType)) {
                            ut.put("ugc", "askEveryOne");
                        } else if ("7".equals(trackInfo.cardType)) {
                            ut.put("ugc", "userComment");
                        } else if ("8".equals(trackInfo.cardType)) {
                            ut.put("ugc", "goodgoods");
                        }
                        TMSearchUtUtil.commitClickEvent("FunnySearchClickMore", activity.searchResultModel.getRn(), ut);
                    }
                }
                break;
            }
            case 3102 : {
                if(eventArg instanceof FunnySearchPageItem) {
                    // The set removes repeats, using FunnySearchPageItem's equality, so prevRn is
                    // recorded only the first time a page item is reported.
                    if(!activity.funnySearchSet.contains(eventArg)) {
                        activity.funnySearchSet.add((FunnySearchPageItem)eventArg);
                        activity.prevRn = activity.searchResultModel.getRn();
                    }

                }
                break;

            }
            case 4102:
            {
                // Shows the loading animation; the argument is ignored.
                activity.showLoadingCat();
                break;
            }
            case 4103:
            {
                // Dismisses the in-page loading view; the argument is ignored.
                activity.dismissInsideLoading();
                break;
            }
            case 4109 :
            {
                // Starts the waterfall's add-to-cart fly animation; the manager is called without
                // a null check.
                activity.mSearchWaterfallManager.addCartFlyAction();
                break;
            }

        }
        // Still null here unless 2107 set it.
        return result;
    }
}
