/*
 * Holds the state of one search-results request: it reads filters from the launching Intent into
 * fields and mirrors them into a SearchParams map called regulation, which is the request's
 * parameter set. That same map object is handed to every search business that changeToSearchItem,
 * changeToSearchShop or changeToSearchFunny creates. The constructor parses the Intent, then
 * builds regulation, then creates the item business. doSearch and loadMore start requests and set
 * the searching flag. The business calls back through the listener methods, which clear the flag
 * and forward to the observer. Result data arrives separately through setDataModel and is read
 * back by the getters.
 */
package com.tmall.wireless.module.search.searchResult;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.network.NetworkUtils;
import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.dataobject.TMSizeEditInfoDO;
import com.tmall.wireless.module.search.dataobject.TmallCatInfo;
import com.tmall.wireless.module.search.date.DateUtils;
import com.tmall.wireless.module.search.xbase.beans.ActiveTab;
import com.tmall.wireless.module.search.xbase.beans.LocationServiceNotice;
import com.tmall.wireless.module.search.xbase.beans.SearchParams;
import com.tmall.wireless.module.search.xbase.beans.datatype.MinisiteItem;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMSearchType;
import com.tmall.wireless.module.search.xbiz.funnysearch.TMSearchFunnySearchBusiness;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceParams;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponse;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponseBean;
import com.tmall.wireless.module.search.xconstants.SearchConstants2;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xmodel.ItemSearchBusiness;
import com.tmall.wireless.module.search.xmodel.SearchResultData;
import com.tmall.wireless.module.search.xmodel.ShopSearchBusiness;
import com.tmall.wireless.module.search.xmodel.TMSearchKeywordBusiness;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.LocationHelper;
import com.tmall.wireless.module.search.xutils.SearchLog;
import com.tmall.wireless.module.search.xutils.SearchNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.global.SDKConfig;

/**
 * 这个主要是处理搜索请求的数据
 **/
public class SearchRequestModel implements ITMSearchResultModel, ITMSearchBusinessListener {


    /**
     * Set to true only in loadFromIntent, when the link has no keyword but has both a coupon id
     * and a coupon group id; nothing in this class sets it back to false.
     */
    private boolean couponIsFrontpage;
    private String auctionTag;
    private String categoryId;

    // 原始搜索关键词，用户主动或被动输入的关键词
    private String keyword;
    private String preKeyword;

    private String location;
    private String prop;
    private String category;
    private boolean postFee;
    private String startPrice;

    private String endPrice;
    private String sizePersonalSwitch;
    private boolean manyPoints;
    private String sort;
    private String brandId;
    private String combo;
    private String miaosha;
    private String sellerId;
    private String spos;
    private String guideTags;
    private String extendParam;
    private String extendKey;
    private String extendValue;

    /**
     * Trace pairs that doSearch serialises into the "appSpos" request parameter; resetParams
     * empties it.
     */
    private AppSposTracker appSpos = new AppSposTracker();

    private TMSizeEditInfoDO sizeEditInfo;

    /**
     * These two category lists are only cleared by resetParams and printed by toString in this
     * class.
     */
    private final ArrayList<TmallCatInfo> currentChooseCatList = new ArrayList<>();
    private ArrayList<TmallCatInfo> currentChooseCatParents = new ArrayList<>();
    /**
     * Parameter map sent with each search; every search business created here receives this same
     * object through setRegulation, so later puts and removes here change what the next request
     * carries.
     */
    private SearchParams regulation = new SearchParams();
    private String couponUse;
    private String couponId;
    private String couponGroupId;
    private String couponFrom;
    private String couponNp;
    private String couponStartFee;

    /**
     * Set by each changeTo method, together with the shopSearch and funnySearch flags.
     */
    SearchMode searchMode;
    private String searchType;
    private String userId;
    private String promo;

    // 经纬度
    private String lng;
    private String lat;
    private boolean shopSearch = false;
    private boolean funnySearch = false;
    private boolean isFirstSearch;

    /**
     * Current search business; a changeTo method destroys the old one before assigning a new one.
     */
    private volatile TMSearchKeywordBusiness searchBusiness;
    /**
     * True from doSearch or loadMore until onPageDataLoaded, onLoadFinish or onError runs.
     */
    private boolean searching;

    private ITMSearchResultModelObserver observer;
    /**
     * Result data supplied from outside through setDataModel; most page-data getters below read
     * straight from it.
     */
    private SearchResultData dataModel;

    private String spuId;
    private String cspuId;

    public SearchRequestModel(Intent data) {
        searchType = "item";
        // Defaults are set before parsing so that loadFromIntent can call startsWith on searchType
        // and only replaces spos when the link carries one.
        spos = "unknown";
        if (data != null && !TextUtils.isEmpty(data.getDataString())) {
            loadFromIntent(data);
        }

        // Text shared with ACTION_SEND replaces any keyword taken from the link data, but only
        // when the text is non-empty.
        if (data != null && Intent.ACTION_SEND.equals(data.getAction())) {
            String query = data.getStringExtra(Intent.EXTRA_TEXT);
            if (!TextUtils.isEmpty(query)) {
                this.keyword = query;
            }
        }

        // Fields are copied into regulation first; the item business is then created with that map
        // and the current keyword.
        buildRegulation();
        changeToSearchItem();
    }

    @Override
    public SearchParams getRegulation() {
        return regulation;
    }

    public List<TMSearchInputTagDO> parseInputTagFromIntent(Intent data) {
        // Never returns null: a missing extra, a failed cast or a null Intent (whose exception is
        // caught) all give an empty list.
        ArrayList<TMSearchInputTagDO> inputTags = null;
        try {
            inputTags = (ArrayList<TMSearchInputTagDO>) data
                    .getSerializableExtra("search_input_query_tags");
        } catch (Exception e) {
            SearchLog.e("search.searchitems", "parcess searchinput" +
                    " params in bundle exception. ", e);
        }
        if (inputTags == null) {
            inputTags = new ArrayList<>();
        }
        return inputTags;
    }

    /**
     * initParams from searchinput or category.
     *
     * @return 返回keyword有没有变化 有变化返回true，keyword没变化返回false
     */
    public boolean initFromIntent(TMSearchType searchType, Intent data) {
        // Returns only whether the keyword changed; filters, coupons and spos are rewritten either
        // way.
        boolean changedFlag;

        List<TMSearchInputTagDO> inputTags = parseInputTagFromIntent(data);
        TMSearchInputTagDO mergedTagDO = TMSearchInputTagDO.mergeCondition(inputTags);

        // Makes the next doSearch send isInit=1.
        setIsFirstSearch(true);

        changedFlag = updateKeyword(mergedTagDO.keyword);

        // Only an item search wipes the previous filters and appSpos traces; for other search
        // types the earlier regulation entries stay and the values below are laid over them.
        if (TMSearchType.itemSearch == searchType) {
            //reset regulation
            resetParams();
            addUserLocToParams();
        }


        // The merged tag's property replaces any earlier prop; an explicit "prop" extra further
        // down replaces it again.
        replaceProp(mergedTagDO.property);
        updateBrand(mergedTagDO.brand);
        updateCategory(mergedTagDO.category);

        setCouponUse(data.getStringExtra("search_coupon_use"));
        setCouponId(data.getStringExtra("search_coupon_id"));
        setCouponGroupId(data.getStringExtra("search_coupon_group_id"));
        setCouponFrom(data.getStringExtra("search_coupon_from"));
        setCouponNp(data.getStringExtra("search_coupon_np"));
        setCouponStartFee(data.getStringExtra("search_coupon_start_fee"));

        updateSpos(data.getStringExtra(SearchConstants2.SPOS_KEY));

        String spos = data.getStringExtra("sposKey");
        String spos2 = data.getStringExtra("sposValue");

        regulation.put("sort", data.getStringExtra("sort"));
        // The sposKey/sposValue pair is recorded in the tracker and also stamped on every input
        // tag.
        this.getAppSpos().addTrace(spos, spos2);

        for (int i = 0; i < inputTags.size(); ++i) {
            inputTags.get(i).setSpos(spos, spos2);
        }

        String prop = data.getStringExtra("prop");
        if (!TextUtils.isEmpty(prop)) {
            replaceProp(prop);
        }

        String auction_tag = data.getStringExtra("auction_tag");
        String loc = data.getStringExtra("loc");
        // The auction_tag and loc extras are applied only when non-empty, so an empty extra leaves
        // the current value in place.
        if (!TextUtils.isEmpty(auction_tag)) {
            updateAuctionTag(auction_tag);
        }
        if (!TextUtils.isEmpty(loc)) {
            updateLocation(loc);
        }
        updateAppSugLog(data.getStringExtra("app_sug_log"));

        // Written last, after any reset cleared the tracker, so an orderby=s trace is present
        // after every call.
        this.getAppSpos().setTrace("orderby", "s");
        return changedFlag;
    }

    public void addUserLocToParams() {
        // Restores a saved location code only when a session is valid and the "userid" stored in
        // the "search" preferences equals the current user id; in every other case regulation is
        // left untouched.
        LoginAdapter account = AdapterProvider.getAdapter(LoginAdapter.class);
        if (account != null && account.isSessionValid()) {
            final String userId = account.getUserId();
            final SearchParams params = this.getRegulation();
            SharedPreferences preferences =
                    ApplicationHolder.getApplication().getSharedPreferences("search", Context.MODE_PRIVATE);
            String storedUserId = preferences.getString("userid", "");
            if (!TextUtils.isEmpty(storedUserId)) {
                if (storedUserId.equals(userId)) {
                    String storedLocCode = preferences.getString("userloc_code", "");
                    if (!TextUtils.isEmpty(storedLocCode)) {
                        params.put("userloc", storedLocCode);
                    }
                }
            }
        }
    }

    /**
     * 从跳转链接中读取搜索参数
     */
    private void loadFromIntent(Intent intent) {

        // Each value comes from the Intent query first; auctionTag and keyword fall back to the
        // parsed data string when empty, but brandId and categoryId fall back only when null, so
        // an empty query value wins for those two.
        SearchPageParams params = SearchPageParams.parse(intent.getDataString());

        auctionTag = SearchNavigator.getQueryParameter(intent, "auctionTag");
        if (TextUtils.isEmpty(auctionTag)) {
            auctionTag = params.auctionTag;
        }

        // 初始查询关键词
        keyword = SearchNavigator.getQueryParameter(intent, "keyword");
        if (TextUtils.isEmpty(keyword)) {
            keyword = params.keyword;
        }
        if (!TextUtils.isEmpty(keyword)) {
            // Commas become spaces, e.g. "shoes,red" is searched as "shoes red".
            keyword = keyword.replace(",", " ");
        }

        brandId = SearchNavigator.getQueryParameter(intent, "brandId");
        if (brandId == null) {
            brandId = params.brandId;
        }

        categoryId = SearchNavigator.getQueryParameter(intent, "cat");
        if (categoryId == null) {
            categoryId = params.categoryId;
        }
        userId = SearchNavigator.getQueryParameter(intent, "userId");
        sellerId = SearchNavigator.getQueryParameter(intent, "sellerId");
        location = SearchNavigator.getQueryParameter(intent, "loc");
        prop = SearchNavigator.getQueryParameter(intent, "prop");
        category = SearchNavigator.getQueryParameter(intent, "category");
        // Only "true" in any letter case turns the flag on; a missing or other value leaves it
        // false.
        postFee = "true".equalsIgnoreCase(
                SearchNavigator.getQueryParameter(intent, "postFee"));
        startPrice = SearchNavigator.getQueryParameter(intent, "startPrice");
        endPrice = SearchNavigator.getQueryParameter(intent, "endPrice");

        sort = SearchNavigator.getQueryParameter(intent, "sort");

        manyPoints = "true".equalsIgnoreCase(
                SearchNavigator.getQueryParameter(intent, "manyPoints"));
        miaosha = SearchNavigator.getQueryParameter(intent, "miaoSha");
        combo = SearchNavigator.getQueryParameter(intent, "combo");

        guideTags =
                SearchNavigator.getQueryParameter(intent, "guideTags");

        extendKey = SearchNavigator.getQueryParameter(intent, "extendKey");
        extendValue = SearchNavigator.getQueryParameter(intent, "extendValue");

        // searchType keeps its "item" default unless the link names one.
        if (null != SearchNavigator.getQueryParameter(intent, "searchType")) {
            searchType = SearchNavigator.getQueryParameter(intent, "searchType");
        }

        // 按链接路径确定搜索频道
        if (intent.getData() != null && intent.getData().getPath() != null) {
            // The link path can force the channel: a supermarket path turns "item" into "chaoshi"
            // and a tmallhk path turns it into "tmallhk", while a type that already starts with
            // that prefix is kept as it is.
            String path = intent.getData().getPath();
            if (path.equals("/superMarket")
                    || path.equals("/m/supermarket.htm")
                    || path.equals("/chaoshi.htm")
                    || path.equals("/chaoshiWap.htm")
                    || path.equals("/chaoshi.htm")
                    || path.equals("/chaoshiWap.htm")) {
                if (!searchType.startsWith("chaoshi")) {
                    searchType = "chaoshi";
                }
            }

            if (path.equals("/searchtmallhk") || path.equals("/m/tmallhk.htm")) {
                if (!searchType.startsWith("tmallhk")) {
                    searchType = "tmallhk";
                }
            }
        }

        couponUse = SearchNavigator.getQueryParameter(intent, "g_m");
        couponId = SearchNavigator.getQueryParameter(intent, "g_couponId");
        couponGroupId = SearchNavigator.getQueryParameter(intent, "g_couponGroupId");
        couponFrom = SearchNavigator.getQueryParameter(intent, "g_couponFrom");
        couponNp = SearchNavigator.getQueryParameter(intent, "np");
        couponStartFee = SearchNavigator.getQueryParameter(intent, "g_startFee");
        // A coupon landing with no keyword counts as the coupon front page, e.g. couponId and
        // couponGroupId present with an empty keyword.
        if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(couponId) && !TextUtils.isEmpty(couponGroupId)) {
            couponIsFrontpage = true;
        }

        isFirstSearch = true;
        String spos = SearchNavigator.getQueryParameter(intent, SearchConstants2.SPOS_KEY);
        if (!TextUtils.isEmpty(spos)) {
            this.spos = spos;
        }

        spuId = SearchNavigator.getQueryParameter(intent, "spu_id");
        cspuId = SearchNavigator.getQueryParameter(intent, "cspu_id");
        extendParam = SearchNavigator.getQueryParameter(intent, "extendparam");
        sort = SearchNavigator.getQueryParameter(intent, "sort");
    }

    private void buildRegulation() {
        // Only non-empty fields are written and nothing is removed, so this adds to what
        // regulation already holds; after resetParams it rebuilds the map from the fields alone.
        if (!TextUtils.isEmpty(categoryId)) {
            regulation.put("cat", categoryId);
        }

        if (!TextUtils.isEmpty(location)) {
            regulation.put("loc", location);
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
        if (!TextUtils.isEmpty(sellerId)) {
            regulation.put("user_id", sellerId);
        }

        // Runs after the sellerId step, so when both are set the user_id entry holds userId.
        if (!TextUtils.isEmpty(userId)) {
            regulation.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(endPrice)) {
            regulation.put("end_price", endPrice);
        }
        // Boolean filters become fixed flag values: many_points "1" and post_fee "-1".
        if (manyPoints) {
            regulation.put("many_points", "1");
        }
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
        // The extend pair is written only when both key and value are present.
        if (!TextUtils.isEmpty(extendKey) && !TextUtils.isEmpty(extendValue)) {
            regulation.put("extend_key", extendKey);
            regulation.put("extend_value", extendValue);
        }
        if (!TextUtils.isEmpty(spos)) {
            regulation.put(SearchConstants2.SPOS_KEY, spos);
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

    public void setShouldPending(boolean shouldPending) {
        // Only the item business supports pending; with any other business the call does nothing.
        if (null != searchBusiness && searchBusiness instanceof ItemSearchBusiness) {
            ((ItemSearchBusiness) searchBusiness).setShouldPending(shouldPending);
        }
    }

    @Override
    public final void changeToSearchItem() {
        // The three changeTo methods follow the same steps: destroy the old business, create the
        // new one with the shared regulation and current keyword, then set the two flags and
        // searchMode to match.
        if (searchBusiness != null) {
            searchBusiness.onDestroy();
        }

        searchBusiness = new ItemSearchBusiness(this);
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
        searchBusiness = new TMSearchFunnySearchBusiness(this);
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
        searchBusiness = new ShopSearchBusiness(this);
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
     * Reads the last result set held in dataModel.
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

    /**
     * Read from regulation rather than the sort field, so a sort written straight into the map, as
     * initFromIntent does, is what is reported.
     */
    @Override
    public String getSort() {
        return regulation.get("sort");
    }

    @Override
    public String getAuctionTag() {
        return auctionTag;
    }

    @Override
    public String getLocation() {
        return location;
    }


    @Override
    public String getRn() {
        return dataModel.rn;
    }

    @Override
    public void doSearch() {
        searchBusiness.currentPage = 1;
        updateGeoParams();

        LoginAdapter account = AdapterProvider.getAdapter(LoginAdapter.class);
        boolean isLogin = account.isSessionValid();

        // The first search after setIsFirstSearch(true) sends isInit=1, and every later search
        // sends 2 until the flag is set again.
        regulation.put("isInit", String.valueOf(isFirstSearch ? 1 : 2));
        isFirstSearch = false;

        // Delivery address and area code come from the static LocationHelper and are added only
        // for a logged-in user; when absent, the earlier entries are not removed.
        if (isLogin && !TextUtils.isEmpty(LocationHelper.deliveryAddress)) {
            regulation.put("delivery_addr", LocationHelper.deliveryAddress);
        }

        if (isLogin && !TextUtils.isEmpty(LocationHelper.areaCode)) {
            regulation.put("area_code", LocationHelper.areaCode + "");
        }

        regulation.put("channel", getSearchType());
        regulation.put("searchType", getSearchType());

        regulation.put("sort", getSort());

        // The business receives the keyword of the previous doSearch, e.g. searching "a" then "b"
        // passes "a" on the second call; the first call passes null.
        searchBusiness.preKeyword = preKeyword;
        preKeyword = keyword;

        // The session key combines the global device id and the current time in milliseconds,
        // giving e.g. "tmall_<device>_1700000000000".
        regulation.put("sessionkey", String.format("tmall_%s_%d",
                SDKConfig.getInstance().getGlobalDeviceId(), System.currentTimeMillis()));
        regulation.put("appSpos", appSpos.dump());

        searchBusiness.refresh();
        searching = true;
        DateUtils.resetLastParam();

    }

    @Override
    public void setIsFirstSearch(boolean isFirstSearch) {
        this.isFirstSearch = isFirstSearch;
    }

    @Override
    public void replaceSearchParam(Map<String, String> searchParam) {
        if (searchParam == null || searchParam.size() == 0) {
            return;
        }
        resetParams();
        modifySearchParam(searchParam);
        buildRegulation();
        return;
    }

    @Override
    public void modifySearchParam(Map<String, String> params) {
        String keyword = params.get("q");
        String category = params.get("cat");
        if (TextUtils.isEmpty(category)) {
            category = params.get("categoryId");
        }
        String brand = params.get("brand");
        if (TextUtils.isEmpty(brand)) {
            brand = params.get("brandIds");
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
        // Only the exact string "true" enables post_fee; any other present value removes it below.
        boolean postFee = "true".equals(params.get("post_fee"))
                ? true : false;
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
        // spos defaults to the current value, so it changes only when the map carries a non-null
        // one.
        String spos = this.spos;
        if (params.get(SearchConstants2.SPOS_KEY) != null) {
            spos = params.get(SearchConstants2.SPOS_KEY);
        }
        if (params.containsKey("appSpos")) {
            updateAppSpos(params.get("appSpos"));
        }

        // A present but null searchType keeps the old type and still rewrites channel with it.
        if (params.containsKey("searchType")) {
            if (null != params.get("searchType")) {
                searchType = params.get("searchType");
            }
            regulation.put("channel", searchType);
        }

        if (params.containsKey("shopType")) {
            String shopType = params.get("shopType");
            regulation.put("shop_type", shopType);
        }
        if (params.containsKey("sProp")) {
            String strategyProp = params.get("sProp");
            regulation.put("strategyProp", strategyProp);
        }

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
        if (params.containsKey("startFee")) {
            setCouponStartFee(params.get("startFee"));
        }
        if (params.containsKey("np")) {
            setCouponNp(params.get("np"));
        }

        if (params.containsKey("q")) {
            updateKeyword(keyword);
        }
        if (params.containsKey("cat")
                || params.containsKey("categoryId")) {
            updateCategory(category);
        }
        if (params.containsKey("brand")
                || params.containsKey("brandIds")) {
            updateBrand(brand);
        }
        // prop is appended rather than replaced, e.g. "a:1" plus "b:2" gives "a:1;b:2".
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
        if (params.containsKey("post_fee")) {
            this.postFee = postFee;
            if (this.postFee) {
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
        // A value that fails Double.valueOf, including null, is skipped and the old price stays; a
        // negative number clears it.
        if (params.containsKey("start_price")
                || params.containsKey("startPrice")) {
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

        if (params.containsKey("user_id")) {
            this.userId = userId;
            regulation.put("user_id", userId);
        }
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
        if (params.containsKey("sort")) {
            this.sort = sort;
            regulation.put("sort", sort);
        }
        if (params.containsKey(SearchConstants2.SPOS_KEY)) {
            this.spos = spos;
            regulation.put(SearchConstants2.SPOS_KEY, spos);
        }
    }

    public void updateAppSpos(String appSpos) {

        if (TextUtils.isEmpty(appSpos)) {
            return;
        }
        String[] list = appSpos.split("=");
        if (list != null && list.length >= 2) {
            this.getAppSpos().addTrace(list[0], list[1]);
        }
    }

    private void updateGeoParams() {
        // A coordinate of exactly 0 counts as no location, and its key is removed so an earlier
        // value is not sent; e.g. lng 120.15 is sent as "120.15".
        lng = 0d != LocationHelper.lng ? LocationHelper.lng + "" : null;
        lat = 0d != LocationHelper.lat ? LocationHelper.lat + "" : null;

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
        if (null != searchBusiness) {
            searchBusiness.onDestroy();
        }
    }

    @Override
    public void changeSort(String sort) {
        this.sort = sort;
        regulation.put("sort", sort);

        JuDaiAdapter juDaiAdapter = AdapterProvider.getAdapter(JuDaiAdapter.class);
        if (juDaiAdapter != null) {
            juDaiAdapter.setCurrentSelectedTabName(sort);
        }
    }

    @Override
    public TMSearchKeywordBusiness getSearchBusiness() {
        return searchBusiness;
    }

    @Override
    public void cancelSearch() {

    }

    @Override
    public void removePriceParams() {
        startPrice = null;
        endPrice = null;
        regulation.remove("start_price");
        regulation.remove("end_price");
    }

    @Override
    public void setStartPrice(double startPrice) {
        if (startPrice < 0) {
            this.startPrice = null;
            regulation.remove("start_price");
            return;
        }
        this.startPrice = startPrice + "";
        regulation.put("start_price", this.startPrice);
    }

    @Override
    public void setEndPrice(double endPrice) {
        if (endPrice < 0) {
            this.endPrice = null;
            regulation.remove("end_price");
            return;
        }
        this.endPrice = endPrice + "";
        regulation.put("end_price", this.endPrice);
    }

    /**
     * True only when the below-results group exists and has at least one module.
     */
    public boolean hasBelowSrp() {
        return getBelowSrpOreoModel() != null && getBelowSrpOreoModel().modules != null
                && getBelowSrpOreoModel().modules.length > 0;
    }

    @Override
    public ArrayList<ResultItem> getListData() {
        return searchBusiness.dataList;
    }

    @Override
    public MinisiteItem getMinisiteItem() {
        if (dataModel == null || dataModel.minisiteList == null || dataModel.minisiteList.size() <= 0) {
            return null;
        }
        return dataModel.minisiteList.get(0);
    }

    @Override
    public void updateSizeEditInfo(TMSizeEditInfoDO sizeEditInfo) {
        this.sizeEditInfo = sizeEditInfo;
        regulation.put("size_role", String.valueOf(sizeEditInfo.getId()));
        String sizeInfo = sizeEditInfo.getInfo();
        if (!TextUtils.isEmpty(sizeInfo)) {
            regulation.put("size_info", sizeInfo);
        } else {
            regulation.remove("size_info");
        }
    }

    @Override
    public boolean updateKeyword(String keyword) {
        if (TextUtils.equals(keyword, this.keyword)) {
            return false;
        }
        this.keyword = keyword;
        if (null != searchBusiness) {
            searchBusiness.keyword = this.keyword;
        }
        return true;
    }

    @Override
    public void resetParams() {
        categoryId = null;
        location = null;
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

    @Override
    public JSONObject getPromptResults() {
        return dataModel.promptResults;
    }

    @Override
    public OreoLandingPageModelGroup getCmLandingPageModule() {
        return dataModel.landingPageOreoModel;
    }

    @Override
    public void changeDeliveryInfo(String deliveryAddress, long deliverId, String areaCode) {
        LocationHelper.deliverId = deliverId;
        LocationHelper.deliveryAddress = deliveryAddress;
        LocationHelper.areaCode = areaCode;
    }

    @Override
    public LocationServiceNotice getLocationServiceNotice() {
        return dataModel.locationServiceNotice;
    }

    @Override
    public long getDeliverId() {
        return LocationHelper.deliverId;
    }

    @Override
    public int getItemCount() {
        return searchBusiness != null && searchBusiness.dataList != null ? searchBusiness.dataList.size() : 0;
    }

    @Override
    public int getRealItemCount() {
        return searchBusiness != null ? searchBusiness.totalItemNum : 0;
    }

    @Override
    @Deprecated
    public void updateSpos(String spos) {
        this.spos = spos;
        if (!TextUtils.isEmpty(this.spos)) {
            regulation.put(SearchConstants2.SPOS_KEY, this.spos);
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
     * This function calculates the page number.
     *
     * @param position item position
     * @return page number
     */
    @Override
    public int getCurPagenation(int position) {
        // Counts the entries whose value is below position, stopping at the first value at or
        // above it; e.g. values 20 and 40 with position 25 give page 2, an empty array gives 1,
        // and a position past every value gives the entry count plus one.
        int pg = 1;
        for (int index = 0; index < searchBusiness.pageSizeArray.size(); index++) {
            if (position <= searchBusiness.pageSizeArray.valueAt(index)) {
                break;
            }
            pg++;
        }
        return pg;
    }

    /**
     * With no business the total is Integer.MAX_VALUE, so no page limit is reported.
     */
    @Override
    public int getTotalPageNum() {
        return searchBusiness != null ? searchBusiness.totalPage : Integer.MAX_VALUE;
    }

    /**
     * Falls back to 20 when there is no business or its page size is not positive.
     */
    @Override
    public int getPageSize() {
        return searchBusiness != null && searchBusiness.pageSize > 0 ? searchBusiness.pageSize : 20;
    }

    @Override
    public String getStyle() {
        return dataModel.style;
    }

    @Override
    public FilterItem getServerTabData() {
        if (TextUtils.isEmpty(dataModel.sortName)
                || TextUtils.isEmpty(dataModel.sortParam)) {
            return null;
        }
        FilterItem result = new FilterItem();
        result.name = dataModel.sortName;
        result.param = dataModel.sortParam;
        result.comboValue = dataModel.comboValue;
        result.isSelected = dataModel.isSelected;
        result.position = dataModel.sortPos;
        return result;
    }

    @Override
    public ActiveTab[] getActiveTabBean() {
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
            regulation.put("startFee", startFee);
        }
    }

    @Override
    public boolean needReplacePriceRangeCache() {
        return dataModel.localCache != null && dataModel.localCache.containsKey("priceRange");
    }

    /**
     * Returns -1 when the entry is absent or does not parse, matching the setters' use of negative
     * values for no limit.
     */
    private double parsePriceParam(String key) {
        String param = regulation.get(key);
        try {
            if (param != null) {
                return Double.parseDouble(param);
            }
        } catch (Exception e) {
            // ignore
        }
        return -1;
    }

    @Override
    public double getStartPrice() {
        return parsePriceParam("start_price");
    }

    @Override
    public double getEndPrice() {
        return parsePriceParam("end_price");
    }

    @Override
    public void updateCategory(String category) {
        this.categoryId = category;

        if (!TextUtils.isEmpty(this.categoryId)) {
            regulation.put("cat", category);
        } else {
            regulation.remove("cat");
        }
    }

    @Override
    public void updateBrand(String brandId) {
        this.brandId = brandId;

        if (!TextUtils.isEmpty(this.brandId)) {
            regulation.put("brand", brandId);
        } else {
            regulation.remove("brand");
        }
    }

    @Override
    public void addProp(String prop) {
        if (!TextUtils.isEmpty(prop)) {
            if (TextUtils.isEmpty(this.prop)) {
                this.prop = prop;
            } else {
                this.prop = this.prop + ";" + prop;
            }

            if (!TextUtils.isEmpty(this.prop)) {
                regulation.put("prop", this.prop);
            } else {
                regulation.remove("prop");
            }
        }
    }

    @Override
    public void replaceProp(String prop) {
        this.prop = prop;

        if (TextUtils.isEmpty(this.prop)) {
            regulation.remove("prop");
        } else {
            regulation.put("prop", this.prop);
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
                this.auctionTag = this.auctionTag + ";" + auctionTag;
            }
            updateAuctionTag(this.auctionTag);
        }
    }

    @Override
    public void delAuctionTag(String auctionTag) {
        if (!TextUtils.isEmpty(auctionTag) && !TextUtils.isEmpty(this.auctionTag)) {
            String[] tags = this.auctionTag.split(";");
            String result = "";
            for (int i = 0; i < tags.length; ++i) {
                if (!TextUtils.isEmpty(tags[i]) && !tags[i].equals(auctionTag)) {
                    result += result.isEmpty() ? tags[i] : ";" + tags[i];
                }
            }
            updateAuctionTag(result);
        }
    }

    @Override
    public void updateAppSugLog(String appSugLog) {
        regulation.put("appSugLog", appSugLog);
    }

    @Override
    public AppSposTracker getAppSpos() {
        return appSpos;
    }

    @Override
    public void updateLocation(String loc) {
        location = loc;
        regulation.put("loc", location);
    }

    @Override
    public void updateExtendKeyValue(String extendKey, String extendValue) {
        this.extendKey = extendKey;
        this.extendValue = extendValue;
        if (!TextUtils.isEmpty(extendKey) && !TextUtils.isEmpty(extendValue)) {
            regulation.put("extend_key", extendKey);
            regulation.put("extend_value", extendValue);
        } else {
            regulation.remove("extend_key");
            regulation.remove("extend_value");
        }
    }

    @Override
    public SearchResultData getDataModel() {
        return dataModel;
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onPageDataLoaded() {
        searching = false;

        if (null != observer) {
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
    public void onError(String errorCode, String errorMsg) {
        BizConfigAdapter bizConfig = AdapterProvider.getAdapter(BizConfigAdapter.class);
        if (bizConfig == null) {
            errorMsg = "喵呜～系统繁忙，请稍后再试！\n刷新下试试吧";
        } else {
            boolean networkConnected = NetworkUtils.isNetworkConnected(ApplicationHolder.getApplication());
            if (networkConnected) {
                errorMsg = bizConfig.getNetConnectAlertStr();
            } else {
                errorMsg = bizConfig.getMtopErrorAlertStr();
            }
        }

        searching = false;
        if (null != observer) {
            observer.onSearchError(errorCode, errorMsg);
        }
    }


    @Override
    public void setDataModel(SearchResultData dataModel) {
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
                ", loc='" + location + '\'' +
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
    public void addExtraParams(Map<String, String> extras) {
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {
                    continue;
                }
                if (this.regulation.containsKeyEx(key)) {
                    this.regulation.removeEx(key);
                }
                this.regulation.putEx(key, val);
            }
        }
    }

    /**
     * Runs independently of regulation and the search business; the callback gets onLoadDataStart,
     * then either onDataSuccess or onDataError followed by onLoadDataFinish, and the request is
     * still sent when the callback is null.
     */
    public void queryCartPrice(QueryCartPriceParams params, final DataCallBack<QueryCartPriceResponse> callBack) {
        if(null != callBack){
            callBack.onLoadDataStart();
        }
        RemoteBusiness.build(params).addListener(new MtopResultListener<QueryCartPriceResponseBean>() {

            @Override
            protected void onSuccess(Result result, QueryCartPriceResponseBean resultBean) {
                if(null != callBack) {
                    callBack.onDataSuccess(resultBean.getAliReturn());
                    callBack.onLoadDataFinish();
                }
            }

            @Override
            protected void onError(Result result) {
                if(null != callBack) {
                    callBack.onDataError();
                    callBack.onLoadDataFinish();
                }
            }
        }).startRequest(QueryCartPriceResponseBean.class);
    }
}
