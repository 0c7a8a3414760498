/*
 * Holds the state of one search request for a result page. Values come from the launch intent and
 * from later edits, and each is kept in a field and in a SearchParams map named regulation, which
 * is shared with the current search business (item, shop or funny). The usual order is: construct
 * from an intent, optionally call initFromIntent, modifySearchParam or replaceSearchParam, then
 * call doSearch. doSearch writes the per-request keys and calls refresh, and loadMore asks the
 * business for the next page. The business reports back through the listener callbacks here, which
 * clear the searching flag and forward to the observer. The result getters read a
 * SearchResultHolder that must first be supplied through setDataModel, and the delivery and
 * location values live in static SearchLocation fields.
 */
package com.tmall.wireless.module.search.searchResult;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.network.NetworkUtils2;
import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup;
import com.tmall.wireless.module.search.date.DateUtils2;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.dataobject.TMSizeEditInfoDO;
import com.tmall.wireless.module.search.dataobject.TmallCatInfo;
import com.tmall.wireless.module.search.xbase.beans.LocationServiceNotice;
import com.tmall.wireless.module.search.xbase.beans.SearchParams;
import com.tmall.wireless.module.search.xbase.beans.TabGroupBean;
import com.tmall.wireless.module.search.xbase.beans.datatype.ShopInfo;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMSearchType;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchBusiness;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceParams;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponse;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponseBean;
import com.tmall.wireless.module.search.xconstants.SposConstants;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xmodel.SearchResultHolder;
import com.tmall.wireless.module.search.xmodel.TMSearchItemBusiness;
import com.tmall.wireless.module.search.xmodel.TMSearchModel;
import com.tmall.wireless.module.search.xmodel.TMSearchShopBusiness;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.NavUtils;
import com.tmall.wireless.module.search.xutils.SearchLocation;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;

/**
 * The class implements both the page-facing model interface and the listener interface. Each
 * changeToSearch method passes this instance to the new business, so the business reports load
 * results straight back here.
 */
public class SearchResultModel implements ITMSearchResultModel, ITMSearchBusinessListener {
    /**
     * Set together with shopSearch and funnySearch by each changeToSearch method. The constructor
     * calls changeToSearchItem, so this starts as ITEM rather than null.
     */
    SearchMode searchMode;
    private String auctionTag;
    private String categoryId;
    private String keyword;
    private String spos = "unknown";
    private String prop;
    private String startPrice;
    private String endPrice;
    private boolean manyPoints;
    private boolean postFee;
    private String lng;
    private String lat;
    private String loc;
    private String category;
    private String brandId;
    private String cspuId;
    private String spuId;
    private String sellerId;
    private String userId;
    private String sort;
    private String combo;
    private String miaosha;
    /**
     * doSearch sends this value under both the "channel" and "searchType" keys. parseIntent can
     * override it with a query parameter or from the URI path.
     */
    private String searchType = "item";
    private String couponFrom;
    private String couponStartFee;
    private String couponNp;
    /**
     * The one request map for every mode. Each business receives it through setRegulation.
     * resetParams clears this same object rather than replacing it.
     */
    private SearchParams regulation = new SearchParams();
    /**
     * Replaced only by the changeToSearch methods, which destroy the previous business first. The
     * constructor always sets it, and doSearch, loadMore, getListData and getCurPagenation use it
     * without a null check.
     */
    private volatile TMSearchModel searchBusiness;
    /**
     * Optional. Each callback checks it for null before notifying, so results arriving with no
     * observer only clear the searching flag.
     */
    private ITMSearchResultModelObserver observer;
    /**
     * Null until setDataModel is called. Most result getters dereference it directly.
     */
    private SearchResultHolder dataModel;
    private boolean shopSearch = false;
    private boolean funnySearch = false;
    private String sizePersonalSwitch;
    /**
     * Controls the "isInit" value sent by the next doSearch, which then clears it. Launches
     * without a data URI leave it false unless setIsFirstSearch(true) or initFromIntent runs
     * first.
     */
    private boolean firstSearch;

    /**
     * Set true by doSearch and loadMore, and cleared by any of the three result callbacks.
     */
    private boolean searching;
    /**
     * Holds the keyword of the last doSearch, handed to the business on the following search.
     */
    private String preKeyword;
    private TMSizeEditInfoDO sizeEditInfo;
    private String promo;
    private String guideTags;
    private String extendParam;
    /**
     * A trace builder whose dump is sent as "appSpos" on every doSearch. resetParams clears it.
     */
    private SearchTraceBuilder appSpos = new SearchTraceBuilder();
    private String extendKey;
    private String extendValue;
    private final ArrayList<TmallCatInfo> currentChooseCatList = new ArrayList<>();
    private ArrayList<TmallCatInfo> currentChooseCatParents = new ArrayList<>();
    private String couponUse;
    private String couponId;
    private String couponGroupId;
    /**
     * Set only by parseIntent and never cleared afterwards, so it keeps its launch-time value for
     * the life of the model.
     */
    private boolean couponIsFrontpage;

    /**
     * Builds the request from the launch intent. The URI is parsed only when the intent carries a
     * data string. Shared text then overrides any URI keyword. buildParams runs after both so the
     * final field values reach regulation, and the item business is created last so it starts with
     * that regulation and keyword.
     */
    public SearchResultModel(Intent intent) {
        // Without a data string, the URI fields keep their defaults: spos "unknown", searchType
        // "item" and firstSearch false.
        if (intent != null && !TextUtils.isEmpty(intent.getDataString())) {
            parseIntent(intent);
        }
        // text shared into the app is used as the search keyword
        if (intent != null && Intent.ACTION_SEND.equals(intent.getAction())) {
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (!TextUtils.isEmpty(sharedText)) {
                keyword = sharedText;
            }
        }
        buildParams();
        changeToSearchItem();
    }

    @Override
    public SearchParams getRegulation() {
        return regulation;
    }

    /**
     * Never returns null: a missing extra or one that fails the cast to a tag list gives an empty
     * list, and a failed cast is logged.
     */
    public List<TMSearchInputTagDO> parseInputTagFromIntent(Intent intent) {
        ArrayList<TMSearchInputTagDO> list = null;
        try {
            // The cast checks only the list class, not its element type. A null intent throws
            // inside this try too, so it is logged and yields an empty list.
            list = (ArrayList<TMSearchInputTagDO>) intent.getSerializableExtra(
                "search_input_query_tags");
        } catch (Exception e) {
            SearchLog.logErrorWithThrowable("search.searchitems",
                "parcess searchinput params in bundle exception. ",
                e);
        }

        if (list == null) {
            list = new ArrayList<TMSearchInputTagDO>();
        }
        return list;
    }

    /**
     * Applies a search-input handoff. updateKeyword compares against the current keyword before
     * anything is reset, so the return value is true only when the merged tag keyword differs. For
     * item search, resetParams clears regulation and the trace first; everything written after it
     * survives.
     */
    public boolean initFromIntent(TMSearchType type, Intent intent) {
        List<TMSearchInputTagDO> tags = parseInputTagFromIntent(intent);

        TMSearchInputTagDO iqt = TMSearchInputTagDO.mergeCondition(tags);
        // This makes the next doSearch send isInit "1", whatever the earlier searches sent.
        setIsFirstSearch(true);
        boolean needDoSearch = updateKeyword(iqt.keyword);

        // Shop and funny searches keep their current filters. Only item search starts from an
        // empty map, and the cached user location is added back after the reset.
        if (TMSearchType.itemSearch == type) {
            resetParams();
            addUserLocToParams();
        }

        // Tag property, brand and category overwrite the current values even when empty, which
        // removes their keys.
        replaceProp(iqt.property);

        updateBrand(iqt.brand);
        updateCategory(iqt.category);

        // Each of these setters removes its key when the extra is missing or empty. An intent
        // without coupon extras therefore drops any coupon filter. couponUse is stored on the
        // model only and never put into regulation.
        setCouponUse(intent.getStringExtra("search_coupon_use"));
        setCouponId(intent.getStringExtra("search_coupon_id"));
        setCouponGroupId(intent.getStringExtra("search_coupon_group_id"));
        setCouponFrom(intent.getStringExtra("search_coupon_from"));
        setCouponNp(intent.getStringExtra("search_coupon_np"));
        setCouponStartFee(intent.getStringExtra("search_coupon_start_fee"));

        String spos = intent.getStringExtra(SposConstants.SPOS_KEY);
        // A missing extra sets the spos field to null. updateSpos writes the key only for a
        // non-empty value, so after an item reset the key stays absent and getSpos returns null.
        updateSpos(spos);
        String searchAppendSposkey = intent.getStringExtra("sposKey");
        String searchAppendSpos = intent.getStringExtra("sposValue");
        String sort = intent.getStringExtra("sort");
        // The intent's sort is written whether or not the extra is present.
        regulation.put("sort", sort);
        getAppSpos().addTrace(searchAppendSposkey, searchAppendSpos);
        // Each input tag carries the same appended spos pair as the trace.
        for (int i = 0; i < tags.size(); i++) {
            TMSearchInputTagDO tag = tags.get(i);
            tag.setSpos(searchAppendSposkey, searchAppendSpos);
        }

        String prop = intent.getStringExtra("prop");
        // A non-empty "prop" extra replaces the property merged from the tags.
        if (!TextUtils.isEmpty(prop)) {
            replaceProp(prop);
        }

        // Unlike prop, brand and category, these two are applied only when non-empty. An item
        // reset has already nulled them, so an absent extra leaves them cleared.
        String auction_tag = intent.getStringExtra("auction_tag");
        String loc = intent.getStringExtra("loc");
        if (!TextUtils.isEmpty(auction_tag)) {
            updateAuctionTag(auction_tag);
        }
        if (!TextUtils.isEmpty(loc)) {
            updateLocation(loc);
        }

        String appSug = intent.getStringExtra("app_sug_log");
        // Written even when the extra is absent, so the value reaches regulation unchanged.
        updateAppSugLog(appSug);

        // Set last, after any reset, so the order-by trace is always present when this returns.
        getAppSpos().setTrace("orderby", "s");
        return needDoSearch;
    }

    /**
     * A cached location code is reused only when the stored user id matches the logged-in user. An
     * empty stored id never matches, so a logged-out or first run adds nothing.
     */
    public void addUserLocToParams() {
        // If no login adapter is registered, or the session is not valid, the map is left
        // untouched.
        LoginAdapter adapter = AdapterFactoryLoader.getAdapter(LoginAdapter.class);
        if (adapter != null) {
            if (adapter.isSessionValid()) {
                String newUid = adapter.getUserId();

                SearchParams map = getRegulation();

                Context context = ApplicationHolder.getApplication();
                // This method only reads the "search" preferences file. This class never writes
                // the "userid" or "userloc_code" entries.
                SharedPreferences prefs = context.getSharedPreferences(
                    "search", Context.MODE_PRIVATE);
                String oldUid = prefs.getString("userid", "");
                if (!TextUtils.isEmpty(oldUid) && oldUid.equals(newUid)) {
                    String loc = prefs.getString("userloc_code", "");
                    if (!TextUtils.isEmpty(loc)) {
                        map.put("userloc", loc);
                    }
                }
            }
        }
    }

    /**
     * Query parameters take precedence over SearchUriParams. auctionTag and keyword fall back when
     * empty, but brandId and categoryId fall back only when null, so an empty query value is kept.
     */
    private void parseIntent(Intent intent) {
        // The parsed URI supplies fallbacks for auctionTag, keyword, brandId and categoryId only.
        // Every other field comes from a query parameter alone.
        SearchUriParams searchUriParams = SearchUriParams.parse(intent.getDataString());

        auctionTag = NavUtils.getQueryParameter(intent, "auctionTag");
        if (TextUtils.isEmpty(auctionTag)) {
            auctionTag = searchUriParams.auctionTag;
        }

        keyword = NavUtils.getQueryParameter(intent, "keyword");
        if (TextUtils.isEmpty(keyword)) {
            keyword = searchUriParams.keyword;
        }
        // Example: a keyword of "dress,red" becomes "dress red", so comma lists reach the search
        // as space-separated terms.
        if (!TextUtils.isEmpty(keyword)) {
            // 增加对多个关键字空格的逗号分隔
            keyword = keyword.replace(",", " ");
        }

        brandId = NavUtils.getQueryParameter(intent, "brandId");
        if (brandId == null) {
            brandId = searchUriParams.brandId;
        }

        categoryId = NavUtils.getQueryParameter(intent, "cat");
        if (categoryId == null) {
            categoryId = searchUriParams.categoryId;
        }

        userId = NavUtils.getQueryParameter(intent, "userId");

        sellerId = NavUtils.getQueryParameter(intent, "sellerId");

        loc = NavUtils.getQueryParameter(intent, "loc");

        prop = NavUtils.getQueryParameter(intent, "prop");

        category = NavUtils.getQueryParameter(intent, "category");

        // The match ignores case, so "TRUE" also enables free shipping. An absent or other value
        // gives false, which differs from the exact match in modifySearchParam.
        postFee = "true".equalsIgnoreCase(NavUtils.getQueryParameter(intent, "postFee"));

        startPrice = NavUtils.getQueryParameter(intent, "startPrice");

        endPrice = NavUtils.getQueryParameter(intent, "endPrice");

        sort = NavUtils.getQueryParameter(intent, "sort");

        manyPoints = "true".equalsIgnoreCase(NavUtils.getQueryParameter(intent, "manyPoints"));

        miaosha = NavUtils.getQueryParameter(intent, "miaoSha");

        combo = NavUtils.getQueryParameter(intent, "combo");

        guideTags = NavUtils.getQueryParameter(intent, "guideTags");

        extendKey = NavUtils.getQueryParameter(intent, "extendKey");

        extendValue = NavUtils.getQueryParameter(intent, "extendValue");

        // searchType keeps its "item" default unless the URI names one.
        if (NavUtils.getQueryParameter(intent, "searchType") != null) {
            searchType = NavUtils.getQueryParameter(intent, "searchType");
        }
        // Example: with no searchType parameter, the default "item" on path /chaoshi.htm becomes
        // "chaoshi". On /m/tmallhk.htm it becomes "tmallhk". Any other path leaves the type as it
        // is.
        if (intent.getData() != null && intent.getData().getPath() != null) {
            String path = intent.getData().getPath();
            if (path.equals("/superMarket")
                || path.equals("/m/supermarket.htm")
                || path.equals("/chaoshi.htm")
                || path.equals("/chaoshiWap.htm")
                || path.equals("/chaoshi.htm")
                || path.equals("/chaoshiWap.htm")) {
                // A type that already starts with the channel name is kept, so a more specific
                // variant is not reduced to the bare channel.
                if (!searchType.startsWith("chaoshi")) {
                    searchType = "chaoshi";
                }
            } else if (path.equals("/searchtmallhk") || path.equals("/m/tmallhk.htm")) {
                if (!searchType.startsWith("tmallhk")) {
                    searchType = "tmallhk";
                }
            }
        }
        // These fields are only stored here. buildParams later writes each non-empty one into
        // regulation under its own key.
        couponUse = NavUtils.getQueryParameter(intent, "g_m");
        couponId = NavUtils.getQueryParameter(intent, "g_couponId");
        couponGroupId = NavUtils.getQueryParameter(intent, "g_couponGroupId");
        couponFrom = NavUtils.getQueryParameter(intent, "g_couponFrom");
        couponNp = NavUtils.getQueryParameter(intent, "np");
        couponStartFee = NavUtils.getQueryParameter(intent, "g_startFee");
        // The coupon front page applies only without a keyword and with both a coupon id and a
        // group id.
        if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(couponId)
            && !TextUtils.isEmpty(couponGroupId)) {
            couponIsFrontpage = true;
        }
        // A launch with a data URI always marks the next search as the first.
        firstSearch = true;
        String spos = NavUtils.getQueryParameter(intent, SposConstants.SPOS_KEY);
        // spos keeps its "unknown" default unless a non-empty value is given.
        if (!TextUtils.isEmpty(spos)) {
            this.spos = spos;
        }
        spuId = NavUtils.getQueryParameter(intent, "spu_id");
        cspuId = NavUtils.getQueryParameter(intent, "cspu_id");
        extendParam = NavUtils.getQueryParameter(intent, "extendparam");
        sort = NavUtils.getQueryParameter(intent, "sort");
    }

    /**
     * Copies the fields into regulation, writing only non-empty values. Keys for empty fields are
     * left as they were, so callers wanting a clean map reset first. userId is written after
     * sellerId under the same "user_id" key, so it wins when both are set.
     */
    private void buildParams() {
        // Each key written here is the same key that the matching update method writes or removes
        // later. This keeps the field-based and map-based views in step.
        if (!TextUtils.isEmpty(categoryId)) {
            regulation.put("cat", categoryId);
        }
        if (!TextUtils.isEmpty(loc)) {
            regulation.put("loc", loc);
        }
        if (!TextUtils.isEmpty(prop)) {
            regulation.put("prop", prop);
        }
        if (!TextUtils.isEmpty(category)) {
            regulation.put("category", category);
        }
        if (!TextUtils.isEmpty(startPrice)) {
            regulation.put("start_price", startPrice);
        }

        if (!TextUtils.isEmpty(brandId)) {
            regulation.put("brand", brandId);
        }
        // Example: a sellerId of "5" and a userId of "9" leave "user_id" as "9". sellerId alone
        // leaves "5".
        if (!TextUtils.isEmpty(sellerId)) {
            regulation.put("user_id", sellerId);
        }
        if (!TextUtils.isEmpty(userId)) {
            regulation.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(endPrice)) {
            regulation.put("end_price", endPrice);
        }
        // manyPoints is sent as "1" when true. When false, the key is left as it was.
        if (manyPoints) {
            regulation.put("many_points", "1");
        }
        // The free-shipping flag is sent as "-1", not as a boolean.
        if (postFee) {
            regulation.put("post_fee", "-1");
        }
        if (!TextUtils.isEmpty(combo)) {
            regulation.put("combo", combo);
        }
        if (!TextUtils.isEmpty(miaosha)) {
            regulation.put("miaosha", miaosha);
        }
        if (!TextUtils.isEmpty(sort)) {
            regulation.put("sort", sort);
        }
        if (!TextUtils.isEmpty(auctionTag)) {
            regulation.put("auction_tag", auctionTag);
        }
        if (!TextUtils.isEmpty(promo)) {
            regulation.put("promo", promo);
        }
        if (!TextUtils.isEmpty(guideTags)) {
            regulation.put("guideTags", guideTags);
        }
        if (!TextUtils.isEmpty(extendParam)) {
            regulation.put("extendparam", extendParam);
        }
        if (!TextUtils.isEmpty(sort)) {
            regulation.put("sort", sort);
        }
        // The extend pair is written only as a pair. A key without a value, or a value without a
        // key, writes neither.
        if (!TextUtils.isEmpty(extendKey) && !TextUtils.isEmpty(extendValue)) {
            regulation.put("extend_key", extendKey);
            regulation.put("extend_value", extendValue);
        }
        // spos is still "unknown" unless set otherwise, so this key is normally written.
        if (!TextUtils.isEmpty(spos)) {
            regulation.put(SposConstants.SPOS_KEY, spos);
        }
        if (!TextUtils.isEmpty(cspuId)) {
            regulation.put("cspu_id", cspuId);
        }
        if (!TextUtils.isEmpty(spuId)) {
            regulation.put("spu_id", spuId);
        }
        if (!TextUtils.isEmpty(couponId)) {
            regulation.put("couponId", couponId);
        }
        if (!TextUtils.isEmpty(couponGroupId)) {
            regulation.put("couponGroupId", couponGroupId);
        }
        if (!TextUtils.isEmpty(couponFrom)) {
            regulation.put("couponFrom", couponFrom);
        }
        if (!TextUtils.isEmpty(couponNp)) {
            regulation.put("np", couponNp);
        }
        if (!TextUtils.isEmpty(couponStartFee)) {
            regulation.put("startFee", couponStartFee);
        }
    }

    /**
     * Only the item business supports pending; other search modes ignore the call.
     */
    public void setShouldPending(boolean shouldPending) {
        if (searchBusiness != null && searchBusiness instanceof TMSearchItemBusiness) {
            TMSearchItemBusiness itemBusiness = (TMSearchItemBusiness) searchBusiness;
            itemBusiness.setShouldPending(shouldPending);
        }
    }

    @Override
    public final void changeToSearchItem() {
        if (searchBusiness != null) {
            searchBusiness.onDestroy();
        }
        searchBusiness = new TMSearchItemBusiness(this);
        searchBusiness.setRegulation(regulation);
        searchBusiness.keyword = keyword;
        shopSearch = false;
        funnySearch = false;
        searchMode = SearchMode.ITEM;
    }

    @Override
    public void changeToSearchFunny() {

        if (searchBusiness != null) {
            searchBusiness.onDestroy();
        }
        searchBusiness = new FunnySearchBusiness(this);
        searchBusiness.setRegulation(regulation);
        searchBusiness.keyword = keyword;
        shopSearch = false;
        funnySearch = true;
        searchMode = SearchMode.FUNNY;
    }

    @Override
    public void changeToSearchShop() {
        if (searchBusiness != null) {
            searchBusiness.onDestroy();
        }
        searchBusiness = new TMSearchShopBusiness(this);
        searchBusiness.setRegulation(regulation);
        searchBusiness.keyword = keyword;
        shopSearch = true;
        funnySearch = false;
        searchMode = SearchMode.SHOP;
    }

    @Override
    public void setObserver(ITMSearchResultModelObserver observer) {
        this.observer = observer;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    /**
     * Requires setDataModel to have been called, as do the other getters that read dataModel.
     */
    @Override
    public String[] getSplitq() {
        return dataModel.splitq;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getBrandId() {
        return brandId;
    }

    @Override
    public String getProp() {
        return prop;
    }

    @Override
    public String getSort() {
        // Reads sort from regulation, not the field, so it reflects whatever was last written
        // there.
        return regulation.get("sort");
    }

    @Override
    public String getAuctionTag() {
        return auctionTag;
    }

    @Override
    public String getLocation() {
        return loc;
    }

    @Override
    public String getRn() {
        return dataModel.rn;
    }

    @Override
    public void doSearch() {
        searchBusiness.currentPage = 1;
        updateGeoParams();
        boolean isLogin = AdapterFactoryLoader.getAdapter(LoginAdapter.class).isSessionValid();
        // "1" only for the first search since the flag was set, "2" after, because the flag is
        // cleared at once.
        regulation.put("isInit", String.valueOf(firstSearch ? 1 : 2));
        firstSearch = false;
        // Delivery address and area code, set through changeDeliveryInfo, are sent only for a
        // logged-in session.
        if (isLogin && !TextUtils.isEmpty(SearchLocation.deliveryAddress)) {
            // Keys written here stay in regulation if the user later logs out. Only resetParams or
            // an overwrite removes them.
            regulation.put("delivery_addr", SearchLocation.deliveryAddress);
        }
        if (isLogin && !TextUtils.isEmpty(SearchLocation.areaCode)) {
            regulation.put("area_code", SearchLocation.areaCode + "");
        }
        // This runs on every search, so any "channel" written by modifySearchParam is replaced by
        // the current searchType.
        regulation.put("channel", getSearchType());
        regulation.put("searchType", getSearchType());
        regulation.put("sort", getSort());
        // The business receives the keyword of the previous doSearch, not the current one.
        searchBusiness.preKeyword = preKeyword;
        // Example: a first search for "a" sends preKeyword null, and a next search for "b" sends
        // "a".
        preKeyword = keyword;
        // A fresh session key per search, in the form "tmall_<device id>_<current millis>".
        regulation.put("sessionkey", String.format(
            "tmall_%s_%d", SDKConfig.getInstance()
                .getGlobalDeviceId(), System.currentTimeMillis()));
        // The trace is captured at this moment. Traces added after this call travel with the next
        // doSearch.
        regulation.put("appSpos", appSpos.dump());
        // searching stays true until onPageDataLoaded, onLoadFinish or onError clears it.
        searchBusiness.refresh();
        searching = true;

        DateUtils2.resetLastParam();
    }

    @Override
    public void setIsFirstSearch(boolean firstSearch) {
        this.firstSearch = firstSearch;
    }

    @Override
    public void replaceSearchParam(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return;
        }
        resetParams();
        modifySearchParam(params);
        buildParams();
    }

    @Override
    public void modifySearchParam(Map<String, String> params) {
        String keyword = params.get("q");
        String category = params.get("cat");
        if (TextUtils.isEmpty(category)) {
            category = params.get("categoryId");
        }
        String brandIds = params.get("brand");
        if (TextUtils.isEmpty(brandIds)) {
            brandIds = params.get("brandIds");
        }
        String prop = params.get("prop");
        String sort = params.get("sort");
        if (TextUtils.isEmpty(sort)) {
            sort = params.get("orderBy");
        }
        String promo = params.get("promo");
        String auctionTag = params.get("auction_tag");
        if (TextUtils.isEmpty(auctionTag)) {
            auctionTag = params.get("auctionTag");
        }
        // Only the exact lower-case "true" enables free shipping here.
        boolean postFeeFlag = "true".equals(params.get("post_fee"));
        String combo = params.get("combo");
        String miaosha = params.get("miaosha");
        String startPrice = params.get("start_price");
        if (TextUtils.isEmpty(startPrice)) {
            startPrice = params.get("startPrice");
        }
        String endPrice = params.get("end_price");
        if (TextUtils.isEmpty(endPrice)) {
            endPrice = params.get("endPrice");
        }
        String userId = params.get("user_id");
        String loc = params.get("loc");
        if (TextUtils.isEmpty(loc)) {
            loc = params.get("location");
        }
        String guideTags = params.get("guideTags");
        String extendParam = params.get("extendparam");
        // A spos key mapped to null falls back to the current spos.
        String spos = params.get(SposConstants.SPOS_KEY) != null ? params.get(SposConstants.SPOS_KEY) : this.spos;

        // The value is read as one "key=value" pair added to the trace. Existing traces are not
        // cleared.
        if (params.containsKey("appSpos")) {
            String searchAppendAppSpos = params.get("appSpos");
            updateAppSpos(searchAppendAppSpos);
        }

        // A null searchType keeps the current type but still writes channel.
        if (params.containsKey("searchType")) {
            if (params.get("searchType") != null) {
                searchType = params.get("searchType");
            }
            regulation.put("channel", searchType);
        }

        if (params.containsKey("shopType")) {
            String shopType = params.get("shopType");
            regulation.put("shop_type", shopType);
        }

        if (params.containsKey("sProp")) {
            String sProp = params.get("sProp");
            regulation.put("strategyProp", sProp);
        }

        // Unlike setCouponId and its siblings, these three lines write an empty or null value
        // directly instead of removing the key.
        if (params.containsKey("couponId")) {
            couponId = params.get("couponId");
            regulation.put("couponId", couponId);
        }
        if (params.containsKey("couponGroupId")) {
            couponGroupId = params.get("couponGroupId");
            regulation.put("couponGroupId", couponGroupId);
        }
        if (params.containsKey("couponFrom")) {
            couponFrom = params.get("couponFrom");
            regulation.put("couponFrom", couponFrom);
        }
        // These two go through their setters, so an empty value removes "startFee" or "np".
        if (params.containsKey("startFee")) {
            setCouponStartFee(params.get("startFee"));
        }

        if (params.containsKey("np")) {
            setCouponNp(params.get("np"));
        }

        // The change-detection result of updateKeyword is discarded here. The caller decides
        // whether to search again.
        if (params.containsKey("q")) {
            updateKeyword(keyword);
        }
        if (params.containsKey("cat")
            || params.containsKey("categoryId")) {
            updateCategory(category);
        }
        if (params.containsKey("brand")
            || params.containsKey("brandIds")) {
            updateBrand(brandIds);
        }
        // prop is appended to the current value here, not replaced.
        if (params.containsKey("prop")) {
            addProp(prop);
        }
        if (params.containsKey("sort")
            || params.containsKey("orderBy")) {
            changeSort(sort);
        }
        if (params.containsKey("promo")) {
            this.promo = promo;
            regulation.put("promo", promo);
        }
        if (params.containsKey("auction_tag")
            || params.containsKey("auctionTag")) {
            updateAuctionTag(auctionTag);
        }
        // Only an exact lower-case "true" sets "-1". Any other present value, including "TRUE" or
        // null, removes the key.
        if (params.containsKey("post_fee")) {
            postFee = postFeeFlag;
            if (postFee) {
                regulation.put("post_fee", "-1");
            } else {
                regulation.remove("post_fee");
            }
        }
        if (params.containsKey("combo")) {
            this.combo = combo;
            regulation.put("combo", this.combo);
        }
        if (params.containsKey("miaosha")) {
            this.miaosha = miaosha;
            regulation.put("miaosha", this.miaosha);
        }
        if (params.containsKey("start_price")
            || params.containsKey("startPrice")) {
            // A non-numeric or null price throws and is ignored, leaving the current price; a
            // negative one clears it.
            try {
                setStartPrice(Double.valueOf(startPrice));
            } catch (Exception e) {
            }
        }
        if (params.containsKey("end_price")
            || params.containsKey("endPrice")) {
            try {
                setEndPrice(Double.valueOf(endPrice));
            } catch (Exception e) {
            }
        }
        // This writes "user_id" directly and leaves sellerId unchanged. A later buildParams would
        // still let userId win.
        if (params.containsKey("user_id")) {
            this.userId = userId;
            regulation.put("user_id", userId);
        }
        // updateLocation writes the value even when empty, so an empty "loc" is sent rather than
        // removed.
        if (params.containsKey("loc")
            || params.containsKey("location")) {
            updateLocation(loc);
        }
        if (params.containsKey("guideTags")) {
            this.guideTags = guideTags;
            regulation.put("guideTags", guideTags);
        }
        if (params.containsKey("extendparam")) {
            this.extendParam = extendParam;
            regulation.put("extendparam", extendParam);
        }
        // This runs after changeSort, so with {"sort": "", "orderBy": "p"} the sort first becomes
        // "p" and is then set back to "". With only "orderBy" present, changeSort alone applies.
        if (params.containsKey("sort")) {
            this.sort = sort;
            regulation.put("sort", sort);
        }
        if (params.containsKey(SposConstants.SPOS_KEY)) {
            this.spos = spos;
            regulation.put(SposConstants.SPOS_KEY, spos);
        }
    }

    /**
     * Expects "key=value". Text without "=" is ignored, and only the first two parts are used, so
     * "a=b=c" adds trace a -> b.
     */
    public void updateAppSpos(String appSpos) {
        if (!TextUtils.isEmpty(appSpos)) {
            // String.split drops trailing empty strings. So "a=" yields one part and is ignored,
            // while "=b" yields an empty key that is still passed to addTrace.
            String[] arr = appSpos.split("=");
            if (arr.length >= 2) {
                getAppSpos().addTrace(arr[0], arr[1]);
            }
        }
    }

    /**
     * A coordinate of exactly 0.0 counts as no fix, and its key is removed rather than sent as
     * zero.
     */
    private void updateGeoParams() {
        // SearchLocation is static and shared. A stored longitude of 120.15 is sent as the text
        // "120.15".
        lng = 0.0 != SearchLocation.lng ? SearchLocation.lng + "" : null;
        lat = 0.0 != SearchLocation.lat ? SearchLocation.lat + "" : null;

        if (!TextUtils.isEmpty(lng)) {
            regulation.put("lng", lng);
        } else {
            regulation.remove("lng");
        }
        if (!TextUtils.isEmpty(lat)) {
            regulation.put("lat", lat);
        } else {
            regulation.remove("lat");
        }
    }

    @Override
    public boolean isSearching() {
        return searching;
    }

    @Override
    public void onDestroy() {
        if (searchBusiness != null) {
            searchBusiness.onDestroy();
        }
    }

    @Override
    public void changeSort(String sort) {
        this.sort = sort;
        regulation.put("sort", sort);
        JuDaiAdapter adapter = AdapterFactoryLoader.getAdapter(JuDaiAdapter.class);
        if (adapter != null) {
            adapter.setCurrentSelectedTabName(this.sort);
        }
    }

    @Override
    public TMSearchModel getSearchBusiness() {
        return searchBusiness;
    }

    @Override
    public void removePriceParams() {
        startPrice = null;
        endPrice = null;
        regulation.remove("start_price");
        regulation.remove("end_price");
    }

    /**
     * Negative means no lower bound. Values are stored as double text, e.g. 10 -> "10.0".
     */
    @Override
    public void setStartPrice(double startPrice) {
        if (startPrice < 0) {
            this.startPrice = null;
            regulation.remove("start_price");
        } else {
            this.startPrice = startPrice + "";
            regulation.put("start_price", this.startPrice);
        }
    }

    @Override
    public void setEndPrice(double endPrice) {
        if (endPrice < 0) {
            this.endPrice = null;
            regulation.remove("end_price");
        } else {
            this.endPrice = endPrice + "";
            regulation.put("end_price", this.endPrice);
        }
    }

    @Override
    public ArrayList<ResultItem> getListData() {
        return searchBusiness.dataList;
    }

    @Override
    public void cancelSearch() {
    }

    /**
     * The first minisite entry, or null when there is no data model or list.
     */
    @Override
    public ShopInfo getMinisiteItem() {
        if (dataModel != null && dataModel.minisiteList != null && dataModel.minisiteList.size() > 0) {
            return dataModel.minisiteList.get(0);
        }
        return null;
    }

    @Override
    public void updateSizeEditInfo(TMSizeEditInfoDO sizeEditInfo) {
        this.sizeEditInfo = sizeEditInfo;
        regulation.put("size_role", sizeEditInfo.getId() + "");
        String jsonStr = sizeEditInfo.getInfo();
        if (!TextUtils.isEmpty(jsonStr)) {
            regulation.put("size_info", jsonStr);
        } else {
            regulation.remove("size_info");
        }
    }

    @Override
    public boolean updateKeyword(String query) {
        boolean needDoSearch = true;

        if (TextUtils.equals(query, keyword)) {
            needDoSearch = false;
        } else {
            this.keyword = query;
            if (this.searchBusiness != null) {
                this.searchBusiness.keyword = keyword;
            }
        }
        return needDoSearch;
    }

    @Override
    public void resetParams() {
        categoryId = null;
        loc = null;
        prop = null;
        startPrice = null;
        brandId = null;
        sellerId = null;
        endPrice = null;
        manyPoints = false;
        postFee = false;
        combo = null;
        miaosha = null;
        sort = null;
        auctionTag = null;
        guideTags = null;
        extendKey = null;
        extendValue = null;
        userId = null;
        promo = null;
        lng = null;
        lat = null;
        regulation.clear();
        regulation.clearEx();
        appSpos.clear();

        currentChooseCatList.clear();
        currentChooseCatParents.clear();
    }

    @Override
    public OreoDataModelGroup getAboveSegmentOreoModel() {
        return dataModel.aboveSegmentOreoModel;
    }

    @Override
    public OreoDataModelGroup getBelowSegmentOreoModel() {
        return dataModel.belowSegmentOreoModel;
    }

    @Override
    public OreoDataModelGroup getAboveSrpOreoModel() {
        return dataModel.aboveSrpOreoModel;
    }

    @Override
    public OreoDataModelGroup getBelowSrpOreoModel() {
        return dataModel.belowSrpOreoModel;
    }

    /**
     * True only when the below-SRP group has at least one module.
     */
    public boolean hasBelowSrp() {
        // This needs setDataModel first, because the null checks cover the group and its modules
        // but not dataModel itself.
        return getBelowSrpOreoModel() != null
            && getBelowSrpOreoModel().modules != null
            && getBelowSrpOreoModel().modules.length > 0;
    }

    @Override
    public JSONObject getPromptResults() {
        return dataModel.promptResults;
    }

    @Override
    public OreoLandingPageModelGroup getCmLandingPageModule() {
        return dataModel.landingPageOreoModel;
    }

    @Override
    public void changeDeliveryInfo(String deliveryAddr, long deliverId, String areaCode) {
        SearchLocation.deliverId = deliverId;
        SearchLocation.deliveryAddress = deliveryAddr;
        SearchLocation.areaCode = areaCode;
    }

    @Override
    public LocationServiceNotice getLocationServiceNotice() {
        return dataModel.locationServiceNotice;
    }

    @Override
    public long getDeliverId() {
        return SearchLocation.deliverId;
    }

    @Override
    public int getItemCount() {
        // 0 when there is no business or list yet.
        return (searchBusiness == null || searchBusiness.dataList == null)
            ? 0
            : searchBusiness.dataList.size();
    }

    @Override
    public int getRealItemCount() {
        return (searchBusiness == null) ? 0 : searchBusiness.totalItemNum;
    }

    @Override
    @Deprecated
    public void updateSpos(String spos) {
        this.spos = spos;

        if (!TextUtils.isEmpty(this.spos)) {
            regulation.put(SposConstants.SPOS_KEY, this.spos);
        }
    }

    @Override
    public String getSpos() {
        return spos;
    }

    @Override
    public void loadMore() {
        searchBusiness.loadNextPage();
        searching = true;
    }

    @Override
    public int getCurPageIndex() {
        return searchBusiness != null ? searchBusiness.currentPage : 0;
    }

    /**
     * onLoadDataStart is reported before the request starts. A success without an out object is
     * reported as a failure with the response code and message.
     */
    public void queryCartPrice(final QueryCartPriceParams queryCartPriceParams,
                               final DataCallBack<QueryCartPriceResponse> callBack) {
        if (callBack != null) {
            callBack.onLoadDataStart();
        }
        // The request is built from the given params, and the response is parsed as
        // QueryCartPriceResponseBean. The request is sent even when callBack is null; the results
        // are then dropped.
        RemoteBusiness.build(queryCartPriceParams)
            .addListener(new IRemoteBaseListener() {
                @Override
                public void onSystemError(int i, MtopResponse mtopResponse,
                                          Object o) {
                    // System errors and plain errors take the same path: onFailed with the
                    // response code and message.
                    if (callBack == null) {
                        return;
                    }
                    callBack.onFailed(mtopResponse,
                        mtopResponse.getResponseCode(),
                        mtopResponse.getRetMsg());
                }

                @Override
                public void onSuccess(int i, MtopResponse mtopResponse,
                                      BaseOutDo baseOutDo, Object o) {
                    if (callBack == null) {
                        return;
                    }
                    if (baseOutDo != null) {
                        QueryCartPriceResponse queryCartPriceResponse =
                            (QueryCartPriceResponse) baseOutDo.getData();
                        callBack.onSuccess((queryCartPriceResponse));
                    } else {
                        callBack.onFailed(mtopResponse,
                            mtopResponse.getResponseCode(),
                            mtopResponse.getRetMsg());
                    }
                }

                @Override
                public void onError(int i, MtopResponse mtopResponse, Object o) {
                    if (callBack == null) {
                        return;
                    }
                    callBack.onFailed(mtopResponse,
                        mtopResponse.getResponseCode(),
                        mtopResponse.getRetMsg());
                }
            })
            .startRequest(QueryCartPriceResponseBean.class);
    }

    /**
     * Returns the 1-based index of the first pageSizeArray entry whose value is at least
     * curPageIndex. Values 20, 40, 60 and index 25 give 2. An index past every entry gives size +
     * 1, here 4.
     */
    @Override
    public int getCurPagenation(int curPageIndex) {
        int pagination = 0;
        // The comparison is strict, so an index equal to an entry stops at that entry. With 20, 40
        // and 60, index 20 gives 1 and 21 gives 2. An empty array gives 1.
        while (pagination < searchBusiness.pageSizeArray.size()
            && curPageIndex > searchBusiness.pageSizeArray.valueAt(pagination)) {
            pagination++;
        }

        pagination++;
        return pagination;
    }

    @Override
    public int getTotalPageNum() {
        // With no business the total is unbounded, so paging is not treated as finished.
        return (searchBusiness != null) ? searchBusiness.totalPage : Integer.MAX_VALUE;
    }

    @Override
    public int getPageSize() {
        // Falls back to 20 when there is no business or its page size is not positive.
        return (searchBusiness == null || searchBusiness.pageSize <= 0) ? 20 : searchBusiness.pageSize;
    }

    @Override
    public String getStyle() {
        return dataModel.style;
    }

    @Override
    public ServerTabItem getServerTabData() {
        if (TextUtils.isEmpty(dataModel.sortName)
            || TextUtils.isEmpty(dataModel.sortParam)) {
            return null;
        }
        ServerTabItem spi = new ServerTabItem();
        spi.name = dataModel.sortName;
        spi.param = dataModel.sortParam;
        spi.comboValue = dataModel.comboValue;
        spi.isSelected = dataModel.isSelected;
        spi.position = dataModel.sortPos;
        return spi;
    }

    @Override
    public TabGroupBean[] getActiveTabBean() {
        return dataModel.activeTabs;
    }

    @Override
    public boolean getCouponIsFrontpage() {
        return couponIsFrontpage;
    }

    @Override
    public String getCouponUse() {
        return couponUse;
    }

    @Override
    public void setCouponUse(String couponUse) {
        this.couponUse = couponUse;
    }

    @Override
    public String getCouponId() {
        return couponId;
    }

    @Override
    public void setCouponId(String couponId) {
        this.couponId = couponId;
        if (TextUtils.isEmpty(couponId)) {
            regulation.remove("couponId");
        } else {
            regulation.put("couponId", couponId);
        }
    }

    @Override
    public String getCouponGroupId() {
        return couponGroupId;
    }

    @Override
    public void setCouponGroupId(String couponGroupId) {
        this.couponGroupId = couponGroupId;
        if (TextUtils.isEmpty(couponGroupId)) {
            regulation.remove("couponGroupId");
        } else {
            regulation.put("couponGroupId", couponGroupId);
        }
    }

    @Override
    public String getCouponFrom() {
        return couponFrom;
    }

    @Override
    public void setCouponFrom(String couponFrom) {
        this.couponFrom = couponFrom;
        if (TextUtils.isEmpty(couponFrom)) {
            regulation.remove("couponFrom");
        } else {
            regulation.put("couponFrom", couponFrom);
        }
    }

    @Override
    public String getCouponNp() {
        return couponNp;
    }

    @Override
    public void setCouponNp(String couponNp) {
        this.couponNp = couponNp;
        if (TextUtils.isEmpty(couponNp)) {
            regulation.remove("np");
        } else {
            regulation.put("np", couponNp);
        }
    }

    @Override
    public String getCouponStartFee() {
        return couponStartFee;
    }

    @Override
    public void setCouponStartFee(String startFee) {
        this.couponStartFee = startFee;
        if (TextUtils.isEmpty(startFee)) {
            regulation.remove("startFee");
        } else {
            regulation.put("startFee", couponStartFee);
        }
    }

    @Override
    public boolean needReplacePriceRangeCache() {
        // Requires a data model. True only when the server-side cache has a priceRange entry.
        return dataModel.localCache != null
            && dataModel.localCache.containsKey("priceRange");
    }

    /**
     * Returns -1 when the key is absent or not numeric, matching the setters where a negative
     * value means unset.
     */
    private double getParamAsDouble(String key) {
        double result = -1;
        // Example: "12.0" gives 12.0, "abc" gives -1, and an absent key gives -1.
        String value = regulation.get(key);
        if (value != null) {
            try {
                result = Double.parseDouble(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    public double getStartPrice() {
        return getParamAsDouble("start_price");
    }

    @Override
    public double getEndPrice() {
        return getParamAsDouble("end_price");
    }

    @Override
    public void updateCategory(String categoryId) {
        this.categoryId = categoryId;
        if (!TextUtils.isEmpty(this.categoryId)) {
            regulation.put("cat", categoryId);
        } else {
            regulation.remove("cat");
        }
    }

    @Override
    public void updateBrand(String brandIds) {
        this.brandId = brandIds;
        if (!TextUtils.isEmpty(this.brandId)) {
            regulation.put("brand", brandIds);
        } else {
            regulation.remove("brand");
        }
    }

    @Override
    public void addProp(String setProp) {
        if (!TextUtils.isEmpty(setProp)) {
            if (TextUtils.isEmpty(prop)) {
                prop = setProp;
            } else {
                prop += ";" + setProp;
            }
            if (!TextUtils.isEmpty(this.prop)) {
                regulation.put("prop", prop);
            } else {
                regulation.remove("prop");
            }
        }
    }

    @Override
    public void replaceProp(String setProp) {
        prop = setProp;
        if (TextUtils.isEmpty(prop)) {
            regulation.remove("prop");
        } else {
            regulation.put("prop", prop);
        }
    }

    @Override
    public void updateAuctionTag(String auctionTag) {
        this.auctionTag = auctionTag;
        regulation.put("auction_tag", this.auctionTag);
    }

    @Override
    public void addAuctionTag(String auctionTag) {
        if (!TextUtils.isEmpty(auctionTag)) {
            if (TextUtils.isEmpty(this.auctionTag)) {
                this.auctionTag = auctionTag;
            } else if (!this.auctionTag.contains(auctionTag)) {
                this.auctionTag += ";" + auctionTag;
            }
            updateAuctionTag(this.auctionTag);
        }
    }

    @Override
    public void delAuctionTag(String auctionTag) {
        if (TextUtils.isEmpty(auctionTag) || TextUtils.isEmpty(this.auctionTag)) {
            return;
        }
        String[] tmp = this.auctionTag.split(";");
        String temp = "";
        for (int i = 0; i < tmp.length; i++) {
            if (!TextUtils.isEmpty(tmp[i]) && !tmp[i].equals(auctionTag)) {
                temp += temp.isEmpty() ? tmp[i] : (";" + tmp[i]);
            }
        }
        updateAuctionTag(temp);
    }

    @Override
    public void updateAppSugLog(String appSug) {
        regulation.put("appSugLog", appSug);
    }

    @Override
    public SearchTraceBuilder getAppSpos() {
        return appSpos;
    }

    @Override
    public void updateLocation(String loc) {
        this.loc = loc;

        regulation.put("loc", this.loc);
    }

    @Override
    public void updateExtendKeyValue(String extendkey, String extendValue) {
        extendKey = extendkey;
        this.extendValue = extendValue;
        if (!TextUtils.isEmpty(extendkey) && !TextUtils.isEmpty(this.extendValue)) {
            regulation.put("extend_key", extendKey);
            regulation.put("extend_value", this.extendValue);
        } else {
            regulation.remove("extend_key");
            regulation.remove("extend_value");
        }
    }

    @Override
    public SearchResultHolder getDataModel() {
        return dataModel;
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onPageDataLoaded() {
        searching = false;
        if (observer != null) {
            observer.onSearchSuccess();
        }
    }

    @Override
    public void onLoadFinish() {
        searching = false;
        if (observer != null) {
            observer.onLoadFinish();
        }
    }

    @Override
    public void onError(String code, String msg) {
        BizConfigAdapter adapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
        String prompt = "喵呜～系统繁忙，请稍后再试！\n刷新下试试吧";

        if (adapter != null) {
            if (NetworkUtils2.isNetworkConnected(ApplicationHolder.getApplication())) {
                prompt = adapter.getNetConnectAlertStr();
            } else {
                prompt = adapter.getMtopErrorAlertStr();
            }
        }

        searching = false;
        if (observer != null) {
            observer.onSearchError(code, prompt);
        }
    }

    @Override
    public void setDataModel(SearchResultHolder dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public String getSearchType() {
        return searchType;
    }

    @Override
    public String toString() {
        return "SearchReqModel{" +
            "auctionTag='" + auctionTag + '\'' +
            ", foregroundCategoryId='" + categoryId + '\'' +
            ", keyword='" + keyword + '\'' +
            ", loc='" + loc + '\'' +
            ", prop='" + prop + '\'' +
            ", postFee=" + postFee +
            ", startPrice='" + startPrice + '\'' +
            ", endPrice='" + endPrice + '\'' +
            ", sizePersonalSwitch='" + sizePersonalSwitch + '\'' +
            ", manyPoints=" + manyPoints +
            ", sort='" + sort + '\'' +
            ", brandId='" + brandId + '\'' +
            ", combo='" + combo + '\'' +
            ", miaosha='" + miaosha + '\'' +
            ", sellerId='" + sellerId + '\'' +
            ", spos='" + spos + '\'' +
            ", guideTags='" + guideTags + '\'' +
            ", extendKey='" + extendKey + '\'' +
            ", extendValue='" + extendValue + '\'' +
            ", userId='" + userId + '\'' +
            ", promo='" + promo + '\'' +
            ", lng='" + lng + '\'' +
            ", lat='" + lat + '\'' +
            ", sizeEditInfoDO=" + sizeEditInfo +
            ", currentChooseCatList=" + currentChooseCatList +
            ", currentChooseCatParents=" + currentChooseCatParents +
            ", isSearching=" + searching +
            ", regulation=" + regulation +
            ", searchBusiness=" + searchBusiness +
            ", observer=" + observer +
            ", dataModel=" + dataModel +
            '}';
    }

    @Override
    public boolean isShopSearch() {
        return shopSearch;
    }

    @Override
    public boolean isFunnySearch() {
        return funnySearch;
    }

    @Override
    public SearchMode getSearchMode() {
        return searchMode;
    }

    @Override
    public void addExtraParams(Map<String, String> params) {
        if (params != null) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> stringStringEntry : entries) {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (regulation.containsKeyEx(key)) {
                        regulation.removeEx(key);
                    }
                    regulation.putEx(key, value);
                }
            }
        }
    }
}
