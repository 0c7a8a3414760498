/*
 * Runs the paged funny search request and turns each response into typed list items. sendRequest
 * builds a request from the search parameters, which fillMinisites copies onto a request object by
 * reflection, and sends it. On success the response becomes searchResultBean, paging totals are
 * derived, and dispatchPage is called. parseDetailInformation then converts the result array into
 * FunnySearchPageItem entries and keeps a running item count per page, and updateIndexes numbers
 * those items by list position. callType, pageDiff and endReached are instance state carried from
 * one response to the next request and read by hasMorePages.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchListItemBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchResultBean;
import com.tmall.wireless.module.search.xconstants.enumMapping.TMSearchViewTypeMapping;
import com.tmall.wireless.module.search.xmodel.TMSearchItemRequestParam;
import com.tmall.wireless.module.search.xmodel.TMSearchKeywordBusiness;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xutils.SearchLog;
import com.tmall.wireless.module.search.xutils.SearchStats;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class TMSearchFunnySearchBusiness extends TMSearchKeywordBusiness {

    public final String TAG = "TMSearchFunnySearchBusiness";
    /**
     * callType and pageDiff belong to each instance. Each successful response stores the
     * server's values here, and the next request sends them back.
     */
    int callType = 1;
    int pageDiff = 0;
    /**
     * Set when a response on a call type above 1 carries fewer than 15 results, and cleared at the
     * start of every request, so it only describes the latest response.
     */
    boolean endReached = false;

    public TMSearchFunnySearchBusiness(ITMSearchBusinessListener listener) {
        super(listener);
    }

    /**
     * Judges whether more pages can be loaded.
     *
     * @return true if the end has not been reached and more results remain, otherwise false
     */
    @Override
    protected boolean hasMorePages() {
        // A short final page stops paging even if totalResults still exceeds the number of items
        // loaded.
        if (endReached) return false;
        // Otherwise paging continues while the server total is above the items loaded so far; with
        // no list yet the answer is false.
        return dataList != null
                && searchResultBean.totalResults > dataList.size();
    }

    @Override
    protected void sendRequest(final int action) {

        // Any non-zero action restarts the server cursor at callType 1 and pageDiff 0; only action
        // 0 sends the values stored from the previous response.
        if (action != 0) {
            callType = 1;
            pageDiff = 0;
        }
        // fillMinisites returns null when parameters are missing or fail to map; cat, brand, prop
        // and the rest then keep the request defaults, such as bucket_id -1.
        TMSearchItemRequestParam ps = fillMinisites(); // Builds item request params from searchParams
        TMSearchFunnySearchRequestParam param = new TMSearchFunnySearchRequestParam();
        super.fillLoginParams(param);
        param.currentPage = this.currentPage;
        param.q = this.keyword;
        if (ps != null) {
            param.cat = ps.cat;
            param.brand = ps.brand;
            param.prop = ps.prop;
            param.spos = ps.spos;
            param.appSpos = ps.appSpos;
            param.bucket_id = ps.bucket_id;
        }
        param.callType = callType;
        param.pageDiff = pageDiff;
        // actKeys and actTags come from the extended map and are sent only when non-empty;
        // otherwise those request fields stay null.
        String actKeys = (String) searchParams.getParamsMapEx().get("actKeys");
        if (!TextUtils.isEmpty(actKeys)) {
            param.actKeys = actKeys;
        }
        String actTags = (String) searchParams.getParamsMapEx().get("actTags");
        if(!TextUtils.isEmpty(actTags)){
            param.actTags = actTags;
        }
        // Cleared before sending so that a short page from an earlier response does not block
        // paging for this one.
        endReached = false;
        RemoteBusiness.build(param).registeListener(new IRemoteBaseListener() {

            @Override
            public void onSuccess(int i, MtopResponse response, BaseOutDo baseOutDo, Object o) {
                // The response replaces searchResultBean wholesale, and the casts below assume the
                // mtop data is a FunnySearchResultBean.
                searchResultBean = ((FunnySearchResultBean) baseOutDo.getData());

                // The server's fromType becomes callType and its pageDiff is stored too; both are
                // sent with the next request when action is 0.
                callType = searchResultBean.fromType;
                pageDiff = searchResultBean.pageDiff;
                try {
                    // Ceiling division: totalResults 31 with pageSize 15 gives (31 + 14) / 15 = 3
                    // pages. Anything thrown here is swallowed, leaving totalPage and totalItem
                    // with their previous values.
                    searchResultBean.totalPage = (int) (searchResultBean.totalResults
                            + searchResultBean.pageSize - 1) / searchResultBean.pageSize;
                    searchResultBean.totalItem = (int) searchResultBean.totalResults;
                } catch (Throwable e) {
                }
                // a short page on a later call type means there are no further results
                FunnySearchResultBean bean = (FunnySearchResultBean) searchResultBean;
                // This reads callType after it was updated from this response, so a response with
                // fromType 1 never ends paging this way. The threshold 15 matches the fixed
                // pageSize of the request.
                if (callType > 1 && (bean.resultList == null || bean.resultList.length < 15)) {
                    endReached = true;
                }
                fillLoginParams(null);
                // dispatchPage runs only after the derived totals and endReached are set, so it
                // sees the final state for this response.
                dispatchPage(action);

            }

            @Override
            public void onError(int i, MtopResponse response, Object o) {
                // Both failure callbacks report the same way, passing the response's ret code and
                // message. callType and pageDiff keep their values from before the request, and
                // endReached stays false.
                pageLoadFailed("-158",
                        response.getRetCode(), response.getRetMsg());
            }

            @Override
            public void onSystemError(int i, MtopResponse response, Object o) {
                pageLoadFailed("-158",
                        response.getRetCode(), response.getRetMsg());
            }
        }).startRequest(TMSearchFunnySearchResponse.class);
    }

    @Override
    public void parseDetailInformation() {
        // The superclass parsing runs first; the cumulative count below is added only when a
        // response is present.
        super.parseDetailInformation();
        if (searchResultBean != null) {
            int pageSize = addItemsToPage(((FunnySearchResultBean) searchResultBean).resultList, searchInfo.rn);
            // pageSizeArray holds running totals keyed by page number. For pages of 15 and then 12
            // items, key 0 holds 15 and key 1 then holds 12 + 15 = 27.
            if (pageSizeArray.size() > 0) {
                pageSizeArray.append(pageSizeArray.size(),
                        (pageSize + pageSizeArray.valueAt(pageSizeArray.size() - 1)));
            } else {
                pageSizeArray.append(0, pageSize);
            }
        }
    }

    /**
     * Rebuilds pageDataList from one response. The list is created on first use or reused and
     * cleared, but only when resultList is non-null; with a null array the old contents stay and 0
     * is returned.
     */
    private int addItemsToPage(final FunnySearchListItemBean[] resultList, final String rn) {
        int rt = 0;
        if (resultList != null) {
            if (pageDataList == null) {
                pageDataList = new ArrayList<>();
            } else {
                pageDataList.clear();
            }
            for (FunnySearchListItemBean item : resultList) {
                FunnySearchPageItem pageItem = new FunnySearchPageItem();
                pageItem.funnyBean = item;
                // moduleType picks the view type. Values 1 to 15 each map to one guide type and
                // the item is added; any other value adds nothing.
                switch (item.moduleType) {
                    case 1://专辑
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_ALBUMS_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 2://智能轨迹
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_BEHAVIOR_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 3://话题
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_POSTS_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 4://智能清单
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_INVENTORY_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 5://搭配
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_COLLOCATION_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 6://评测
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 7://专业评测
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_SPEC_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 8://精选宝贝
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_GOODS_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 9://视频
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_VIDEO_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 10://试用报告
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_TRIAL_REPORT_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 11://单品页
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 12://专辑列表猜你喜欢
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_ALBUM_LIST_MAY_ALSO_LIKE_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 13://资讯
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_INFORMATION_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 14://问答
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_Q_A_ITEM.getType();
                        pageDataList.add(pageItem);
                        break;
                    case 15://猜你喜欢
                        pageItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_GUESS_LIKE.getType();
                        pageDataList.add(pageItem);
                        break;
                }
                // The count includes items that were skipped. Fifteen results with two unknown
                // moduleType values add 13 items but return 15, so the pageSizeArray totals follow
                // the response size.
                rt++;
            }
        }
        return rt;
    }

    /**
     * Copies each search parameter onto the TMSearchItemRequestParam field of the same name. Only
     * fields declared on that class itself are matched, and each string value is converted
     * according to the field's type name.
     */
    protected TMSearchItemRequestParam fillMinisites() {
        if (null == searchParams || null == searchParams.getParamsMap()) {
            return null;
        }
        if (!TextUtils.isEmpty(JSON.toJSONString(searchParams.getParamsMap()))) {
            try {
                TMSearchItemRequestParam requestParam = new TMSearchItemRequestParam();
                Class<?> clazz = requestParam.getClass();
                Set<String> keySet = searchParams.getParamsMap().keySet();
                Iterator<String> iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Field[] fields = clazz.getDeclaredFields();
                    for (Field field : fields) {
                        if (field.getName().equals(key)) {
                            field.setAccessible(true);
                            String type = field.getType().toString();
                            String value = searchParams.get(key);
                            // Type names come from Class.toString, so a primitive gives "int" and
                            // a wrapper gives "class java.lang.Integer", and both end with the
                            // matched suffix. Boolean is matched only as the primitive, and fields
                            // of any other type are left unset.
                            if (type.endsWith("int") || type.endsWith("Integer")) {
                                field.setInt(requestParam, Integer.parseInt(value));
                            } else if (type.endsWith("long") || type.endsWith("Long")) {
                                field.setLong(requestParam, Long.parseLong(value));
                            } else if (type.endsWith("boolean")) {
                                field.setBoolean(requestParam, Boolean.parseBoolean(value));
                            } else if (type.endsWith("double") || type.endsWith("Double")) {
                                field.setDouble(requestParam, Double.parseDouble(value));
                            } else if (type.endsWith("String")) {
                                field.set(requestParam, value);
                            }
                        }
                    }
                }
                return requestParam;
            } catch (Exception e) {
                SearchLog.logError("search.searchitems",
                        "parseMap2Param() exception", e);
                SearchStats.commitAlarmFailed("Page_Search", "search_item_list", "data_err", "search_param_err");
            }
        } else {
            SearchLog.logError("search.searchitems",
                    "parseMap2Param() paramString is empty");
            SearchStats.commitAlarmFailed("Page_Search", "search_item_list", "data_err", "search_param_empty");
        }
        return null;
    }

    @Override
    protected void updateIndexes() {
        // Writes each FunnySearchPageItem's position in the whole dataList into its index. Other
        // items are skipped but still occupy positions, so in the list [other item, funny item]
        // the funny item gets index 1.
        if (dataList != null) {
            for (int index = 0; index < dataList.size(); index++) {
                if(dataList.get(index) instanceof FunnySearchPageItem){
                    ((FunnySearchPageItem)dataList.get(index)).index = index;
                }
            }
        }
    }

}
