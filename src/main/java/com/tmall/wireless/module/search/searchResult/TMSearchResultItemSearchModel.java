/*
 * Holds the state of one search-result page. It gathers query, filter, coupon and tracking values
 * from the launching Intent or from later parameter maps, and writes each into the SearchParams
 * map `regulation`. It also drives a replaceable business object that runs the network search.
 * changeToSearchItem, changeToSearchShop and changeToSearchFunny each create a new business and
 * give it this same regulation instance and the current keyword, so later edits to the map reach
 * the business without being assigned again. doSearch adds per-request values before asking the
 * business to refresh, and the business reports back through the listener callbacks, which clear
 * isSearching and notify the observer.
 */
package com.tmall.wireless.module.search.searchResult;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.network.TMNetworkUtil;
import com.tmall.wireless.module.search.adapter.LoginAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.component.model.OreoDataModelGroup;
import com.tmall.wireless.module.search.component.model.OreoLandingPageModelGroup;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.dataobject.TMSizeEditInfoDO;
import com.tmall.wireless.module.search.dataobject.TmallCatInfo;
import com.tmall.wireless.module.search.protocol.GoodsParseHelper;
import com.tmall.wireless.module.search.xbase.beans.ActiveTabBean;
import com.tmall.wireless.module.search.xbase.beans.LocationServiceNotice;
import com.tmall.wireless.module.search.xbase.beans.SearchParams;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMMinisiteItem;
import com.tmall.wireless.module.search.xbase.beans.datatype.TMSearchType;
import com.tmall.wireless.module.search.xbiz.funnysearch.TMSearchFunnySearchBusiness;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceParams;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponse;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.QueryCartPriceResponseBean;
import com.tmall.wireless.module.search.xconstants.TMSearchSpos;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xmodel.TMSearchCommonBusiness;
import com.tmall.wireless.module.search.xmodel.TMSearchItemBusiness;
import com.tmall.wireless.module.search.xmodel.TMSearchResultDataModel;
import com.tmall.wireless.module.search.xmodel.TMSearchShopBusiness;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;
import com.tmall.wireless.module.search.xutils.TMSearchLocationServiceManager;
import com.tmall.wireless.module.search.xutils.SearchLog;
import com.tmall.wireless.module.search.xutils.TMSearchNavigatorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;

/**
 * Acts both as the result-page model and as the listener the search business calls back. Many
 * setters update a field and its regulation key together so the two stay in step.
 */
public class TMSearchResultItemSearchModel implements ITMSearchResultModel, ITMSearchBusinessListener{
    private String auctionTag;

    /**
     * The URL "cat" value goes into regulation under "cat", while backgroundCategoryId, read from
     * the URL "category" parameter, goes in under "category".
     */
    private String foregroundCategoryId;
    private String backgroundCategoryId;

    private String keyword;
    /**
     * Keyword of the previous doSearch, passed to the business as preKeyword on the next call;
     * null before the first search.
     */
    private String mPreKeyword;

    private String loc;
    private String prop;
    private String startPrice;
    private String endPrice;
    private String brandId;
    private String spuId;
    private String cspuId;
    private String combo;
    private String miaosha;
    private boolean manyPoints;
    private boolean postFee;
    private String sellerId;
    private String sizePersonalSwitch;
    private String promo;
    private String sort;
    private String guideTags;
    private String extendKey;
    private String extendValue;
    private String extendParam;
    private String userId;
    private String lng;
    private String lat;
    private String couponUse;
    private String couponId;
    private String couponGroupId;
    private String couponFrom;
    private String couponNp;
    private String couponStartFee;
    private boolean isCouponFrontpage;

    /**
     * Starts as "unknown" and is replaced only by a non-empty URL spos, by updateSpos, or by
     * modifySearchParam.
     */
    private String spos = "unknown";

    private AppSpos appSpos = new AppSpos();

    /**
     * The active business. Each changeTo method destroys the previous one before assigning a new
     * one.
     */
    private volatile TMSearchCommonBusiness searchBusiness;

    private ITMSearchResultModelObserver observer;

    /**
     * Result data passed in through setDataModel; the result getters below read it directly.
     */
    private TMSearchResultDataModel dataModel;

    private boolean isSearching; //all page search flag

    private TMSizeEditInfoDO sizeEditInfoDO;

    /**
     * Channel name sent under both "channel" and "searchType" in doSearch. Supermarket and
     * cross-border URL paths override the default.
     */
    private String searchType = "item";

    private final ArrayList<TmallCatInfo> currentChooseCatList = new ArrayList<TmallCatInfo>();

    private ArrayList<TmallCatInfo> currentChooseCatParents = new ArrayList<TmallCatInfo>();

    /**
     * Controls the "isInit" request value: doSearch sends 1 while this is true, then clears it so
     * later searches send 2 until setIsFirstSearch(true) is called again.
     */
    private boolean isFirstSearch;
    
    /**
     * Request parameter map shared by reference with every business this model creates.
     * resetParams empties both its normal and extended sections.
     */
    private SearchParams regulation = new SearchParams();
    @Override
    public SearchParams getRegulation() {
        return regulation;
    }
    private boolean isShopSearch = false;
    private boolean isFunnySearch = false;

    /**
     * Forwarded only when the active business is the item business; with a shop or funny business,
     * or none, the call does nothing.
     */
    public void setShouldPending(boolean isPending) {
        if(searchBusiness != null && searchBusiness instanceof TMSearchItemBusiness){
            ((TMSearchItemBusiness)searchBusiness).setShouldPending(isPending);
        }
    }
    /**
     * Reads the serialized tag list from the "search_input_query_tags" extra. If the extra is
     * missing or the cast fails, the failure is logged and an empty list is returned, so callers
     * never get null.
     */
    public List<TMSearchInputTagDO> parseInputTagFromIntent(Intent intent) {
        List<TMSearchInputTagDO> inputTagDOs = null;
        try {
            inputTagDOs = (ArrayList<TMSearchInputTagDO>) intent.getSerializableExtra("search_input_query_tags");
        } catch (Exception e) {
            SearchLog.e("search.searchitems", "parcess searchinput params in bundle exception. ", e);
        }
        if (inputTagDOs == null) {
            inputTagDOs = new ArrayList<TMSearchInputTagDO>();
        }
        return inputTagDOs;
    }

    /**
     * Re-applies a new search Intent to this model and returns true only when the keyword changed.
     * Merged input tags supply keyword, property, brand and category. Coupon, spos, tracking,
     * prop, auction-tag, location and suggestion-log extras are then applied in order, so later
     * steps override earlier ones.
     */
    public boolean initFromIntent(TMSearchType searchType, Intent intent) {
        //merge input params
        List<TMSearchInputTagDO> inputTagDOs = parseInputTagFromIntent(intent);
        TMSearchInputTagDO inputTagMergeDO = TMSearchInputTagDO.mergeCondition(inputTagDOs);
        
        //parse q, cat, brand, prop, price etc
        setIsFirstSearch(true);
        // The keyword is applied before resetParams. resetParams leaves keyword alone, so the
        // returned flag reflects only this comparison.
        boolean hasFirstTabChanged=updateKeyword(inputTagMergeDO.keyword);
        // Only item searches start from a clean parameter set. Other search types keep their
        // earlier filters and have the new values written over them.
        if(TMSearchType.itemSearch == searchType){
            resetParams();
            // Must run after resetParams, because the reset would otherwise wipe the "userloc"
            // entry it adds.
            addUserLocToParams();
        }
        replaceProp(inputTagMergeDO.property);
        updateBrand(inputTagMergeDO.brand);
        updateCategory(inputTagMergeDO.category);

        // Each coupon setter removes its key when the extra is absent or empty, so a new Intent
        // without coupon extras drops the earlier coupon filters from regulation.
        setCouponUse(intent.getStringExtra("search_coupon_use"));
        setCouponId(intent.getStringExtra("search_coupon_id"));
        setCouponGroupId(intent.getStringExtra("search_coupon_group_id"));
        setCouponFrom(intent.getStringExtra("search_coupon_from"));
        setCouponNp(intent.getStringExtra("search_coupon_np"));
        setCouponStartFee(intent.getStringExtra("search_coupon_start_fee"));

        String spos = intent.getStringExtra(TMSearchSpos.SPOS_KEY);
        // An absent spos extra sets the field to null but leaves any earlier spos entry in
        // regulation untouched.
        updateSpos(spos);

        String traceKey = intent.getStringExtra("sposKey");
        /** 传递过来的spos的key是sposKey，value是sposValue */
        String traceValue = intent.getStringExtra("sposValue");
        // The incoming tracking pair is read from the "sposKey" and "sposValue" extras and added
        // to the app-level trace; every input tag below gets the same pair.
        getAppSpos().addTrace(traceKey, traceValue);

        for (int i = 0; i < inputTagDOs.size(); i++) {
            inputTagDOs.get(i).setSpos(traceKey, traceValue);
        }
        
        // A non-empty "prop" extra replaces the property merged from the input tags above, rather
        // than being appended to it.
        String propIds = intent.getStringExtra("prop");
        if (!TextUtils.isEmpty(propIds)) {
            replaceProp(propIds);
        }

        String auctionTag = intent.getStringExtra("auction_tag");
        String locId = intent.getStringExtra("loc");
        // Auction tag and location are changed only when their extras are non-empty, so missing
        // extras keep the earlier values.
        if (!TextUtils.isEmpty(auctionTag)) {
            updateAuctionTag(auctionTag);
        }
        if (!TextUtils.isEmpty(locId)) {
            updateLocation(locId);
        }

        String updatedappSugLog = intent.getStringExtra("app_sug_log");
        updateAppSugLog(updatedappSugLog);

        // Set last, so it overrides any "orderby" trace added earlier in this method.
        getAppSpos().setTrace("orderby", "s");

        return hasFirstTabChanged;
    }
    /**
     * Adds the cached "userloc_code" as "userloc" only when the session is valid and the user id
     * stored in the "search" preferences matches the current user. This prevents another account's
     * cached location from being sent; with no match, nothing is added.
     */
    public void addUserLocToParams(){
        LoginAdapter loginAdapter =  AdapterProvider.getAdapter(LoginAdapter.class);
        if(loginAdapter!=null && loginAdapter.isSessionValid()){
            String userID = loginAdapter.getUserId();
            SearchParams params = getRegulation();
            SharedPreferences perference = ApplicationHolder.getApplication().getSharedPreferences("search", 0);
            String id = perference.getString("userid", "");
            if (!TextUtils.isEmpty(id) && id.equals(userID)) {
                String code = perference.getString("userloc_code", "");
                if (!TextUtils.isEmpty(code)) {
                    params.put("userloc", code);
                }
            }
        }
    }
    /**
     * A null Intent is accepted; the model then starts with default fields, an empty regulation
     * apart from the default spos, and an item business.
     */
    public TMSearchResultItemSearchModel(Intent intent) {
        //parse Intent
        if (intent != null && !TextUtils.isEmpty(intent.getDataString())) {
            initParamsFromUrl(intent);
        }

        //parse params from share
        if (intent != null && Intent.ACTION_SEND.equals(intent.getAction())) {
            String query = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (!TextUtils.isEmpty(query)) {
                keyword = query;
            }
        }
        
        // Parameters go into regulation before the business exists; changeToSearchItem then hands
        // that filled map and the keyword to it.
        initSearchRegulation();

        changeToSearchItem();
    }

    /**
     * Copies URL query parameters into fields, trying TMSearchNavigatorUtil first and, for four of
     * them, falling back to values parsed from the data string by InParams. The fields become
     * regulation entries only later, in initSearchRegulation.
     */
    private void initParamsFromUrl(Intent intent) {
        InParams inParams = InParams.parse(intent.getDataString());
        auctionTag = TMSearchNavigatorUtil.getQueryParameter(intent, "auctionTag");
        // For auctionTag and keyword an empty query value falls back to the parsed data string.
        // brandId and cat below fall back only when the parameter is absent (null), so an empty
        // value stays empty.
        if (TextUtils.isEmpty(auctionTag)) {
            auctionTag = inParams.auctionTag;
        }
        keyword = TMSearchNavigatorUtil.getQueryParameter(intent, "keyword");
        if (TextUtils.isEmpty(keyword)) {
            keyword = inParams.keyword;
        }
        if (!TextUtils.isEmpty(keyword)) {
            // Commas become spaces, so "red,dress" is searched as "red dress".
            keyword = keyword.replace(",", " ");
        }
        brandId = TMSearchNavigatorUtil.getQueryParameter(intent, "brandId");
        if (brandId == null) {
            brandId = inParams.brandId;
        }
        foregroundCategoryId = TMSearchNavigatorUtil.getQueryParameter(intent, "cat");
        if (foregroundCategoryId == null) {
            foregroundCategoryId = inParams.categoryId;
        }
        this.userId = TMSearchNavigatorUtil.getQueryParameter(intent, "userId");
        this.sellerId = TMSearchNavigatorUtil.getQueryParameter(intent, "sellerId");
        this.loc = TMSearchNavigatorUtil.getQueryParameter(intent, "loc");
        this.prop = TMSearchNavigatorUtil.getQueryParameter(intent, "prop");
        this.backgroundCategoryId = TMSearchNavigatorUtil.getQueryParameter(intent, "category");
        // Any case of "true" enables the flag; a missing or other value leaves it false.
        this.postFee = "true".equalsIgnoreCase(TMSearchNavigatorUtil.getQueryParameter(intent, "postFee"));
        this.startPrice = TMSearchNavigatorUtil.getQueryParameter(intent, "startPrice");
        this.endPrice = TMSearchNavigatorUtil.getQueryParameter(intent, "endPrice");
        this.sort = TMSearchNavigatorUtil.getQueryParameter(intent, "sort");

        this.manyPoints = "true".equalsIgnoreCase(TMSearchNavigatorUtil.getQueryParameter(intent, "manyPoints"));
        this.miaosha = TMSearchNavigatorUtil.getQueryParameter(intent, "miaoSha");
        this.combo = TMSearchNavigatorUtil.getQueryParameter(intent, "combo");
        this.guideTags = TMSearchNavigatorUtil.getQueryParameter(intent, "guideTags");
        this.extendKey = TMSearchNavigatorUtil.getQueryParameter(intent, "extendKey");
        this.extendValue = TMSearchNavigatorUtil.getQueryParameter(intent, "extendValue");

        // The searchType parameter is used only when present; otherwise the "item" default or an
        // earlier value is kept.
        if (TMSearchNavigatorUtil.getQueryParameter(intent, "searchType") != null) {
            searchType = TMSearchNavigatorUtil.getQueryParameter(intent, "searchType");
        }

        // 根据path确定超市或天猫国际频道
        if (intent.getData() != null && intent.getData().getPath() != null) {
            String path = intent.getData().getPath();
            if (path.equals("/superMarket") || path.equals("/m/supermarket.htm")

                || path.equals("/chaoshi.htm") || path.equals("/chaoshiWap.htm") || path.equals("/chaoshi.htm") || path.equals("/chaoshiWap.htm")) {
                // A type that already starts with the channel prefix is kept. For example,
                // "chaoshi_x" stays as it is, while "item" becomes "chaoshi".
                if (!searchType.startsWith("chaoshi")) {
                    searchType = "chaoshi";
                }
            } else if (path.equals("/searchtmallhk") || path.equals("/m/tmallhk.htm")) {
                if (!searchType.startsWith("tmallhk")) {
                    searchType = "tmallhk";
                }
            }
        }
        // parse coupon
        this.couponUse = TMSearchNavigatorUtil.getQueryParameter(intent, "g_m");
        this.couponId = TMSearchNavigatorUtil.getQueryParameter(intent, "g_couponId");
        this.couponGroupId = TMSearchNavigatorUtil.getQueryParameter(intent, "g_couponGroupId");
        this.couponFrom = TMSearchNavigatorUtil.getQueryParameter(intent, "g_couponFrom");
        this.couponNp = TMSearchNavigatorUtil.getQueryParameter(intent, "np");
        this.couponStartFee = TMSearchNavigatorUtil.getQueryParameter(intent, "g_startFee");
        // Marks a coupon landing page: no keyword, but both a coupon id and a coupon group id are
        // present.
        if (TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(couponId) && !TextUtils.isEmpty(couponGroupId)) {
            isCouponFrontpage= true;
        }
        isFirstSearch = true;
        String spos = TMSearchNavigatorUtil.getQueryParameter(intent, TMSearchSpos.SPOS_KEY);
        // A missing or empty spos parameter leaves the "unknown" default in place.
        if(!TextUtils.isEmpty(spos)){
            this.spos = spos;
        }
        this.spuId = TMSearchNavigatorUtil.getQueryParameter(intent, "spu_id");
        this.cspuId = TMSearchNavigatorUtil.getQueryParameter(intent, "cspu_id");
    }

    /**
     * Writes every non-empty field into regulation under its request key. It only adds entries, so
     * anything already in the map stays unless a field here overwrites it.
     */
    private void initSearchRegulation() {
        if (!TextUtils.isEmpty(foregroundCategoryId)) {
            regulation.put("cat", foregroundCategoryId);
        }
        if (!TextUtils.isEmpty(loc)) {
            regulation.put("loc", loc);
        }
        if (!TextUtils.isEmpty(prop)) {
            regulation.put("prop", prop);
        }
        if (!TextUtils.isEmpty(backgroundCategoryId)) {
            regulation.put("category", backgroundCategoryId);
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
        // When both sellerId and userId are set, userId is written last and wins the "user_id"
        // key.
        if (!TextUtils.isEmpty(userId)) {
            regulation.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(endPrice)) {
            regulation.put("end_price", endPrice);
        }
        // Boolean filters are sent as fixed flag strings, "1" for many points and "-1" for free
        // postage; a false value adds nothing.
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
        // The extend pair is sent only when both halves are non-empty, so half a pair never
        // reaches the request.
        if (!TextUtils.isEmpty(extendKey) && !TextUtils.isEmpty(extendValue)) {
            regulation.put("extend_key", extendKey);
            regulation.put("extend_value", extendValue);
        }

        if (!TextUtils.isEmpty(spos)) {
            regulation.put(TMSearchSpos.SPOS_KEY, spos);
        }
        if (!TextUtils.isEmpty(cspuId)) {
            regulation.put("cspu_id", cspuId);
        }
        if (!TextUtils.isEmpty(spuId)) {
            regulation.put("spu_id", spuId);
        }

        // coupon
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
     * Switches to item search. The old business is destroyed first, and the new one gets the
     * shared regulation and the current keyword. Both the isShopSearch and isFunnySearch flags and
     * the mode are updated so the getters agree.
     */
    @Override
    public final void changeToSearchItem() {
        if (searchBusiness != null) {
            searchBusiness.onDestroy();
        }
        searchBusiness = new TMSearchItemBusiness(this);
        searchBusiness.regulation = regulation;
        searchBusiness.keyword = keyword;
        isShopSearch = false;
        isFunnySearch = false;
        mode = SearchMode.ITEM;
    }
    @Override
    public void changeToSearchFunny() {
        if (searchBusiness != null) {
            searchBusiness.onDestroy();
        }
        searchBusiness = new TMSearchFunnySearchBusiness(this);
        searchBusiness.regulation = regulation;
        searchBusiness.keyword = keyword;
        isShopSearch = false;
        isFunnySearch = true;
        mode = SearchMode.FUNNY;
    }
    @Override
    public void changeToSearchShop() {
        if (searchBusiness != null) {
            searchBusiness.onDestroy();
        }
        searchBusiness = new TMSearchShopBusiness(this);
        searchBusiness.regulation = regulation;
        searchBusiness.keyword = keyword;
        isShopSearch = true;
        isFunnySearch = false;
        mode = SearchMode.SHOP;
    }

    @Override
    public void setObserver(ITMSearchResultModelObserver observer) {
        this.observer = observer;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public String[] getSplitq() {
        return dataModel.splitq;
    }

    @Override
    public String getCategoryId() {
        return foregroundCategoryId;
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
        // Reads from regulation rather than the sort field, so it reflects whatever was last put
        // under "sort", including values set through modifySearchParam.
        return regulation.get("sort");
    }

    @Override
    public String getAuctionTag() {
        return auctionTag;
    }
    @Override
    public String getLocation(){
        return loc;
    }
    @Override
    public String getRn() {
        return dataModel.rn;
    }

    /**
     * Starts a fresh search from page one. It refreshes location, the init flag, delivery data,
     * channel, session key and tracking in regulation, then calls refresh on the business.
     * isSearching stays true until a listener callback clears it.
     */
    @Override
    public void doSearch() {
        searchBusiness.currentPage = 1;

        // Refreshes "lng" and "lat" from the location manager before every search.
        updateLocation();

        boolean isLogin = AdapterProvider.getAdapter(LoginAdapter.class).isSessionValid();
        regulation.put("isInit", String.valueOf(isFirstSearch ? 1 : 2));
        isFirstSearch = false;

        // Address and area code come from static state set by changeDeliveryInfo and are added
        // only for a valid session. When they are absent, earlier values already in regulation are
        // not removed.
        if (isLogin && !TextUtils.isEmpty(TMSearchLocationServiceManager.deliveryAddress)) { // 地址
            regulation.put("delivery_addr", TMSearchLocationServiceManager.deliveryAddress);
        }

        if (isLogin && !TextUtils.isEmpty(TMSearchLocationServiceManager.areaCode)) { // 地区code
            regulation.put("area_code", TMSearchLocationServiceManager.areaCode + "");
        }

        regulation.put("channel", getSearchType());
        regulation.put("searchType", getSearchType());
        // Hands over the previous search's keyword, then remembers this one. Searching "shoes" and
        // then "boots" gives the business preKeyword "shoes" on the second call.
        searchBusiness.preKeyword = mPreKeyword;
        mPreKeyword = keyword;
        // The session key has the form "tmall_<deviceId>_<millis>", so each search sends a new
        // value.
        regulation.put("sessionkey",String.format("tmall_%s_%d", SDKConfig.getInstance().getGlobalDeviceId(), System.currentTimeMillis()));
        // Sends the accumulated tracking data in its dumped text form under "appSpos".
        regulation.put("appSpos", appSpos.dump());
        searchBusiness.refresh();
        isSearching = true;
        GoodsParseHelper.resetLastParam();
    }

    @Override
    public void setIsFirstSearch(boolean isInit){
        isFirstSearch = isInit;
    }
    /**
     * Builds a new parameter set from the map. resetParams clears filters and regulation,
     * modifySearchParam applies the map, and initSearchRegulation writes the fields back. Fields
     * that resetParams does not clear, such as spos, the coupon fields, backgroundCategoryId,
     * spuId, cspuId and extendParam, therefore return to regulation. A null or empty map changes
     * nothing.
     */
    @Override
    public void replaceSearchParam(Map<String, String> params) {
        if (params != null && params.size() != 0) {
            resetParams();
            modifySearchParam(params);
            initSearchRegulation();
        }
    }

    /**
     * Applies a partial update on top of the current state. Each filter changes only when its key,
     * or its alternate name, is present in the map.
     */
    @Override
    public void modifySearchParam(Map<String, String> params) {
        // All values are read up front, including alternate key names such as "categoryId" or
        // "orderBy". A present key with a null or empty value still clears or blanks its filter;
        // for example, "cat" mapped to null removes "cat".
        String keyword = params.get("q");
        String categoryId = params.get("cat");
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = params.get("categoryId");
        }
        String brandId = params.get("brand");
        if (TextUtils.isEmpty(brandId)) {
            brandId = params.get("brandIds");
        }
        String prop = params.get("prop");
        String sort = params.get("sort");
        sort = TextUtils.isEmpty(sort) ? params.get("orderBy") : sort;
        String promo = params.get("promo");
        String auctionTag = params.get("auction_tag");
        auctionTag = TextUtils.isEmpty(auctionTag) ? params.get("auctionTag")
                : auctionTag;
        boolean postFee = "true".equals(params.get("post_fee"));
        String combo = params.get("combo");
        String miaosha = params.get("miaosha");
        String startPrice = params.get("start_price");
        startPrice = TextUtils.isEmpty(startPrice) ? params.get("startPrice")
                : startPrice;
        String endPrice = params.get("end_price");
        endPrice = TextUtils.isEmpty(endPrice) ? params.get("endPrice") : endPrice;
        String userId = params.get("user_id");
        String location = params.get("loc");
        location = TextUtils.isEmpty(location) ? params.get("location") : location;
        String guideTags = params.get("guideTags");
        String extendParam = params.get("extendparam");
        // A present spos key with a null value falls back to the current spos, so the field is
        // never blanked this way.
        String spos = params.get(TMSearchSpos.SPOS_KEY) != null ? params.get(TMSearchSpos.SPOS_KEY) : this.spos;
        
        if (params.containsKey("appSpos")) { // will merge with existent appSpos.
            String appSpos = params.get("appSpos");
            // The value is parsed as "key=value" and added to the existing trace, not used to
            // replace it.
            updateAppSpos(appSpos);
        }
        if (params.containsKey("searchType")) {
            // A null searchType keeps the old one, but "channel" is still rewritten with it.
            if (params.get("searchType") != null) {
                searchType = params.get("searchType");
            }
            regulation.put("channel", searchType);
        }
        
        if (params.containsKey("shopType")) {
            String shoptype = params.get("shopType");
            regulation.put("shop_type", shoptype);
        }
        if (params.containsKey("sProp")) {
            String sProp = params.get("sProp");
            regulation.put("strategyProp", sProp);
        }

        // coupon params
        if(params.containsKey("couponId")) {
            // couponId, couponGroupId and couponFrom are put as given, while startFee and np go
            // through setters that remove their key when the value is empty.
            this.couponId = params.get("couponId");
            regulation.put("couponId", this.couponId);
        }
        if(params.containsKey("couponGroupId")) {
            this.couponGroupId = params.get("couponGroupId");
            regulation.put("couponGroupId", this.couponGroupId);
        }
        if(params.containsKey("couponFrom")) {
            this.couponFrom = params.get("couponFrom");
            regulation.put("couponFrom", this.couponFrom);
        }
        if(params.containsKey("startFee")) {
            String couponStartFee = params.get("startFee");
            setCouponStartFee(couponStartFee);
        }
        if(params.containsKey("np")) {
            String couponNp = params.get("np");
            setCouponNp(couponNp);
        }
        // item params
        if (params.containsKey("q")) {
            updateKeyword(keyword);
        }
        if (params.containsKey("cat")
                || params.containsKey("categoryId")) {
            updateCategory(categoryId);
        }
        if (params.containsKey("brand")
                || params.containsKey("brandIds")) {
            updateBrand(brandId);
        }
        if (params.containsKey("prop")) {
            // Appends rather than replaces: a "prop" of "p2" on top of an existing "p1" gives
            // "p1;p2".
            addProp(prop);
        }
        if (params.containsKey("sort") || params.containsKey("orderBy")) {
            changeSort(sort);
        }
        if (params.containsKey("promo")) {
            this.promo = promo;
            regulation.put("promo", promo);
        }
        if (params.containsKey("auction_tag")
                || params.containsKey("auctionTag")) {
            this.updateAuctionTag(auctionTag);
        }
        // Only the exact lowercase string "true" enables free postage here; any other value,
        // including null, removes "post_fee".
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
        if (params.containsKey("start_price")
                || params.containsKey("startPrice")) {
            // A null or non-numeric price throws inside Double.valueOf; the exception is swallowed
            // and the previous price stays.
            try {
                double startPriceDou = Double.valueOf(startPrice);
                setStartPrice(startPriceDou);
            } catch (Exception e) {
            }
        }
        if (params.containsKey("end_price")
                || params.containsKey("endPrice")) {
            try {
                double endPriceDou = Double.valueOf(endPrice);
                setEndPrice(endPriceDou);
            } catch (Exception e) {
            }
        }
        if (params.containsKey("user_id")) {
            this.userId = userId;
            regulation.put("user_id", userId);
        }
        if (params.containsKey("loc")
                || params.containsKey("location")) {
            updateLocation(location);
        }
        if (params.containsKey("guideTags")) {
            this.guideTags = guideTags;
            regulation.put("guideTags", guideTags);
        }
        if (params.containsKey("extendparam")) {
            this.extendParam = extendParam;
            regulation.put("extendparam", extendParam);
        }
        if (params.containsKey(TMSearchSpos.SPOS_KEY)) {
            this.spos = spos;
            regulation.put(TMSearchSpos.SPOS_KEY, spos);
        }
    }
    
    /**
     * Splits on "=" and uses the first two parts: "from=home" adds trace ("from", "home"), and
     * "a=b=c" adds ("a", "b"). A value without "=" is ignored.
     */
    public void updateAppSpos(String appSpos) {
        if (!TextUtils.isEmpty(appSpos)) {
            String[] splits = appSpos.split("=");
            if (splits.length >= 2) {
                getAppSpos().addTrace(splits[0], splits[1]);
            }
        }
    }

    
    /**
     * Copies the static coordinates from the location manager into fields and regulation.
     */
    private void updateLocation(){
        // A coordinate of exactly 0 is treated as unknown and its key is removed, so an earlier
        // position is not sent again.
        lng = (0d != TMSearchLocationServiceManager.lng) ? (TMSearchLocationServiceManager.lng+"") : null;
        lat = (0d != TMSearchLocationServiceManager.lat) ? (TMSearchLocationServiceManager.lat+"") : null;
        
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
        return isSearching;
    }

    /**
     * Passes destruction on to the active business; the model keeps its own fields and regulation.
     */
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
    }

    @Override
    public TMSearchCommonBusiness getSearchBusiness() {
        return searchBusiness;
    }

    @Override
    public void removePriceParams() {
        this.startPrice = null;
        this.endPrice = null;
        regulation.remove("start_price");
        regulation.remove("end_price");
    }

    /**
     * A negative price clears the bound; otherwise the double is stored as text, so 10 becomes
     * "10.0". getStartPrice returns -1 for a cleared bound, which matches this rule.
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
    public void cancelSearch() {
    }

    @Override
    public ArrayList<ResultItem> getListData() {
        // Returns the business's own list, not a copy, so it changes as pages load.
        return searchBusiness.dataList;
    }

    @Override
    public TMMinisiteItem getMinisiteItem() {
        // Returns the first minisite entry, or null when there is no data model or the list is
        // null or empty.
        return dataModel != null && dataModel.minisiteList != null && dataModel.minisiteList.size() > 0 ? dataModel.minisiteList.get(0) : null;
    }
    @Override
    public void updateSizeEditInfo(TMSizeEditInfoDO sizeEdit){
        // The role id is always sent as "size_role"; "size_info" is removed when the info text is
        // empty.
        this.sizeEditInfoDO = sizeEdit;
        regulation.put("size_role", String.valueOf(sizeEditInfoDO.id));
        String sizeEditInfo = sizeEditInfoDO.info;
        if(!TextUtils.isEmpty(sizeEditInfo)){
            regulation.put("size_info", sizeEditInfo);
        } else {
            regulation.remove("size_info");
        }
    }
    
    /**
     * Returns true only when the value differs, with null-safe comparison, and then pushes it to
     * the active business as well. An unchanged keyword returns false and touches nothing.
     */
    @Override
    public boolean updateKeyword(String keyword){
        boolean hasChanged = false;
        if (!TextUtils.equals(keyword, this.keyword)){
            this.keyword = keyword;
            if(searchBusiness != null){
                searchBusiness.keyword=this.keyword;
            }
            return true;
        }
        return hasChanged;
    }
    
    /**
     * Clears filter fields, both sections of regulation, the tracking data and the chosen-category
     * lists. keyword, searchType, spos, the coupon fields, backgroundCategoryId, spuId, cspuId and
     * extendParam are not touched.
     */
    @Override
    public void resetParams() {

        foregroundCategoryId = null;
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
        this.userId = null;
        promo = null;
        lng = null;
        lat = null;

        regulation.clear();
        regulation.clearEx();//clear extend
        appSpos.clear();// 重置所有的appSpos数据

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

    /**
     * Writes static fields shared across model instances; doSearch reads them for logged-in users
     * on the next search.
     */
    @Override
    public void changeDeliveryInfo(String deliveryAddress, long deliverId, String areaCode) {
        TMSearchLocationServiceManager.deliverId = deliverId;
        TMSearchLocationServiceManager.deliveryAddress = deliveryAddress;
        TMSearchLocationServiceManager.areaCode = areaCode;
    }

    @Override
    public LocationServiceNotice getLocationServiceNotice() {
        return dataModel.locationServiceNotice;
    }

    @Override
    public long getDeliverId() {
        return TMSearchLocationServiceManager.deliverId;
    }

    /**
     * Number of items loaded so far, and 0 when there is no business or list; getRealItemCount
     * below returns the business's total count instead.
     */
    @Override
    public int getItemCount() {
        return (searchBusiness != null && searchBusiness.dataList != null) ? searchBusiness.dataList.size() : 0;
    }
    @Override
    public int getRealItemCount() {
        return (searchBusiness != null) ? searchBusiness.totalItemNum : 0;
    }

    @Deprecated
    @Override
    public void updateSpos(String spos) {
        this.spos = spos;
        if (!TextUtils.isEmpty(this.spos)) {
            regulation.put(TMSearchSpos.SPOS_KEY, this.spos);
        }
    }

    @Override
    public String getSpos() {
        return spos;
    }

    /**
     * Asks the business for the next page without resetting currentPage or refreshing request
     * values, so regulation is sent as last set.
     */
    @Override
    public void loadMore() {
        searchBusiness.loadNextPage();
        isSearching = true;
    }

    @Override
    public int getCurPageIndex() {
        return searchBusiness != null ? searchBusiness.currentPage : 0;
    }

    /**
     * Runs a standalone cart-price request that does not use regulation or the search business.
     * onLoadDataStart is called before the request is sent. A success with a body passes the cast
     * data to onSuccess; a success without a body, a system error or an error each report onFailed
     * with the response code and message.
     */
    public void queryCartPrice(QueryCartPriceParams param, final DataCallBack<QueryCartPriceResponse> callback) {
        if(callback != null) {
            callback.onLoadDataStart();
        }
        RemoteBusiness.build(param).addListener(new IRemoteBaseListener() {

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object obj) {
                callback.onFailed(response, response.responseCode, response.getRetMsg());
            }

            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object requestContext) {
                // response success,so packaged data as POJO object
                if (null != baseOutDo) {
                    QueryCartPriceResponse pojo = (QueryCartPriceResponse) baseOutDo.getData();
                    callback.onSuccess(pojo);
                } else {
                    callback.onFailed(response, response.responseCode, response.getRetMsg());
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object requestContext) {
                callback.onFailed(response, response.responseCode, response.getRetMsg());
            }
        }).startRequest(QueryCartPriceResponseBean.class);
    }

    /**
     * Returns the 1-based page that holds an item position. It scans the stored page values in
     * order and stops at the first one that is at least the position. With values 20 and 40,
     * position 25 gives page 2, and position 50 runs past the end and gives page 3.
     */
    @Override
    public int getCurPagenation(int itemPosition){
        int curIndex = 0;
        int size = searchBusiness.pageSizeArray.size();

        for(; curIndex < size; curIndex++ ){
            int pageSize = searchBusiness.pageSizeArray.valueAt(curIndex);
            if(itemPosition <= pageSize){
                break;
            }
        }

        return curIndex + 1;

    }
    @Override
    public int getTotalPageNum(){
        // Without a business the total is reported as Integer.MAX_VALUE, so paging callers do not
        // see an end.
        return (searchBusiness != null) ? searchBusiness.totalPage : Integer.MAX_VALUE;
    }
    @Override
    public int getPageSize() {
        // Falls back to 20 when there is no business or its page size is 0 or less.
        return (searchBusiness != null && searchBusiness.pageSize > 0) ? searchBusiness.pageSize : 20;
    }

    @Override
    public String getStyle() {
        return dataModel.style;
    }

    /**
     * Returns null unless the data model has both a sort name and a sort parameter; otherwise it
     * copies the server tab fields into a new ServerTabData.
     */
    @Override
    public ServerTabData getServerTabData() {
        ServerTabData serverTabData = null;
        if (!TextUtils.isEmpty(dataModel.sortName) && !TextUtils.isEmpty(dataModel.sortParam)) {
            serverTabData = new ServerTabData();
            serverTabData.name = dataModel.sortName;
            serverTabData.param = dataModel.sortParam;
            serverTabData.comboValue = dataModel.comboValue;
            serverTabData.isSelected = dataModel.isSelected;
            serverTabData.position = dataModel.sortPos;
        }
        return serverTabData;
    }

    @Override
    public ActiveTabBean[] getActiveTabBean() {
        return dataModel.activeTabs;
    }

    @Override
    public boolean getCouponIsFrontpage() {
        return isCouponFrontpage;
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
        if(TextUtils.isEmpty(couponId)) {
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
        if(TextUtils.isEmpty(couponGroupId)) {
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
        if(TextUtils.isEmpty(couponFrom)) {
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
        if(TextUtils.isEmpty(couponNp)) {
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
    public void setCouponStartFee(String couponStartFee) {
        this.couponStartFee = couponStartFee;
        if(TextUtils.isEmpty(couponStartFee)) {
            regulation.remove("startFee");
        } else {
            regulation.put("startFee", couponStartFee);
        }
    }

    @Override
    public boolean needReplacePriceRangeCache() {
        // True when the data model's local cache has a "priceRange" entry.
        return dataModel.localCache != null && dataModel.localCache.containsKey("priceRange");
    }

    /**
     * Returns -1 when the key is missing or its text does not parse as a double, so callers treat
     * -1 as "no bound".
     */
    private double getPriceByKey(String key) {
        double result = -1;
        String priceStr = regulation.get(key);
        if (priceStr != null) {
            try {
                result = Double.parseDouble(priceStr);
            } catch (Exception e) {
                //do nothing
            }
        }
        return result;
    }

    @Override
    public double getStartPrice() {
        return getPriceByKey("start_price");
    }

    @Override
    public double getEndPrice() {
        return getPriceByKey("end_price");
    }
    @Override
    public void updateCategory(String category) {
        // An empty category removes "cat" from regulation while the field keeps the given value.
        this.foregroundCategoryId = category;
        if (!TextUtils.isEmpty(foregroundCategoryId)) {
            regulation.put("cat", category);
        } else {
            regulation.remove("cat");
        }
    }

    @Override

    public void updateBrand(String brand) {
        this.brandId = brand;
        if (!TextUtils.isEmpty(this.brandId)) {
            regulation.put("brand", brand);
        } else {
            regulation.remove("brand");
        }
    }

    /**
     * Joins property ids with ";". An empty id is ignored, and the first id becomes the whole
     * value.
     */
    @Override
    public void addProp(String propId) {
        if (!TextUtils.isEmpty(propId)) {
            if (TextUtils.isEmpty(prop)) {
                prop = propId;
            } else {
                prop = prop + ";" + propId;
            }
            if (!TextUtils.isEmpty(prop)) {
                regulation.put("prop", prop);
            } else {
                regulation.remove("prop");
            }
        }
    }

    @Override
    public void replaceProp(String newProp) {
        this.prop = newProp;
        if (TextUtils.isEmpty(prop)) {
            regulation.remove("prop");
        } else {
            regulation.put("prop", prop);
        }
    }
    
    /**
     * Writes the tag as given, with no check for empty or null; addAuctionTag and delAuctionTag
     * both finish through here.
     */
    @Override
    public void updateAuctionTag(String tag) {
        this.auctionTag = tag;
        regulation.put("auction_tag", this.auctionTag);
    }

    /**
     * Appends a tag with ";" unless the joined string already contains it. The test is a substring
     * match on the whole string, so "a" is not appended when "ab" is present.
     */
    @Override
    public void addAuctionTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            if (TextUtils.isEmpty(auctionTag)) {
                auctionTag = tag;
            }else if(!auctionTag.contains(tag)){
                auctionTag = auctionTag + ";" + tag;
            }
            updateAuctionTag(auctionTag);
        }

    }

    /**
     * Rebuilds the list without the given tag and without empty parts. Removing "b" from "a;b;;c"
     * gives "a;c", and removing the only tag gives an empty string.
     */
    @Override
    public void delAuctionTag(String tag) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(auctionTag)) {
            String[] tagParts = auctionTag.split(";");
            String newTags = "";
            for (int i = 0; i < tagParts.length; i++) {
                if (!TextUtils.isEmpty(tagParts[i]) && !tagParts[i].equals(tag)) {
                    newTags += (newTags.isEmpty() ? tagParts[i] : (";" + tagParts[i]));
                }
            }
            updateAuctionTag(newTags);
        }
    }

    @Override
    public void updateAppSugLog(String updatedAppSugLog) {
        // Written on every call, including when the value is null.
        regulation.put("appSugLog", updatedAppSugLog);
    }

    @Override
    public AppSpos getAppSpos() {
        return appSpos;
    }

    @Override
    public void updateLocation(String location) {
        // Written on every call; unlike updateCategory, an empty location is stored rather than
        // removed.
        loc = location;
        regulation.put("loc", loc);
    }

    /**
     * Both key and value must be non-empty to be sent; otherwise both request entries are removed
     * together.
     */
    @Override
    public void updateExtendKeyValue(String key, String  value) {
        extendKey = key;
        extendValue = value;
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
            regulation.put("extend_key", key);
            regulation.put("extend_value", value);
        }else{
            regulation.remove("extend_key");
            regulation.remove("extend_value");
        }
    }

    @Override
    public TMSearchResultDataModel getDataModel() {
        return dataModel;
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onPageDataLoaded() {
        // Called by the business when a page arrives; ends the searching state before notifying
        // the observer.
        isSearching = false;
        if (observer != null) {
            observer.onSearchSuccess();
        }
    }

    @Override
    public void onLoadFinish() {
        // Also ends the searching state, so loadMore and doSearch callers see the request as
        // finished.
        isSearching = false;
        if (observer != null) {
            observer.onLoadFinish();
        }
    }

    /**
     * Ignores the incoming message and sends the observer a user-facing text instead. The built-in
     * text is used when no BizConfigAdapter exists; with one, the adapter's text is chosen by
     * whether the network is connected. The error code is passed on unchanged.
     */
    @Override
    public void onError(String errCode, String msg) {
        String errorStr = "喵呜～系统繁忙，请稍后再试！\n刷新下试试吧";
        BizConfigAdapter bizAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
        if(bizAdapter != null){
            errorStr = TMNetworkUtil.isNetworkConnected(ApplicationHolder.getApplication()) ? bizAdapter.getNetConnectAlertStr() : bizAdapter.getMtopErrorAlertStr();
        }
        isSearching = false;
        if (observer != null) {
            observer.onSearchError(errCode, errorStr);
        }
    }

    @Override
    public void setDataModel(TMSearchResultDataModel dataModel) {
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
                ", foregroundCategoryId='" + foregroundCategoryId + '\'' +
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
                ", sizeEditInfoDO=" + sizeEditInfoDO +
                ", currentChooseCatList=" + currentChooseCatList +
                ", currentChooseCatParents=" + currentChooseCatParents +
                ", isSearching=" + isSearching +
                ", regulation=" + regulation +
                ", searchBusiness=" + searchBusiness +
                ", observer=" + observer +
                ", dataModel=" + dataModel +
                '}';
    }
    @Override
    public boolean isShopSearch() {
        return isShopSearch;
    }
    @Override
    public boolean isFunnySearch() {
        return isFunnySearch;
    }
    public boolean hasBelowSrp(){
        // True only when the below-results model exists and has at least one module.
        return getBelowSrpOreoModel()!=null && getBelowSrpOreoModel().modules!=null && getBelowSrpOreoModel().modules.length>0;
    }
    /**
     * Set by each changeTo method; the constructor calls changeToSearchItem, so a new model starts
     * in ITEM mode.
     */
    SearchMode mode;
    @Override
    public SearchMode getSearchMode(){
        return mode;
    }
    /**
     * Stores extra parameters in regulation's extended section, replacing any earlier value under
     * the same key. Entries with an empty key or value are skipped, and a null map is ignored.
     * resetParams clears these entries through clearEx.
     */
    @Override
    public void addExtraParams(Map<String, String> extraParams) {
        if(extraParams!=null){
            for(Map.Entry<String, String> e:extraParams.entrySet()){
                String key=e.getKey();
                String value=e.getValue();
                if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
                    if(regulation.containsKeyEx(key)){
                        regulation.removeEx(key);
                    }
                    regulation.putEx(key, value);
                }
            }
        }
    }
}
