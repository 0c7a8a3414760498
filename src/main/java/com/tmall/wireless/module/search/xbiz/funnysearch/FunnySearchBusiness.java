/*
 * Paged feed search model. sendRequest builds a request from three sources: the search parameter
 * map (copied by reflection in buildMinisiteList), the keyword and current page, and a paging
 * cursor (callType, pageDiff). It sends the request through RemoteBusiness. On success the
 * callback stores the result bean, takes the next cursor from server fields, computes page totals
 * and may set an end flag, then passes control to the inherited handleResponse and
 * handleSearchResult. parseDetailInformation wraps each result in a FunnySearchItem and keeps a
 * running per-page count, and refreshItems numbers items by their position. callType, pageDiff and
 * noMoreData are shared by sendRequest, its callback and hasNextPage.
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
import com.tmall.wireless.module.search.xmodel.TMSearchModel;
import com.tmall.wireless.module.search.xmodel.base.ITMSearchBusinessListener;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.SearchLog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Feeds流逻辑处理
 */
public class FunnySearchBusiness extends TMSearchModel {
    public final String TAG = "TMSearchFunnySearchBusiness";

    /**
     * 请求类型，第一次为1；其他为服务器返回信息(fromType)
     */
    int callType = 1;
    /**
     * 分页偏移量，第一次为0；其他为服务器返回信息(pageDiff)
     */
    int pageDiff = 0;

    /**
     * Set by the success callback when a later page comes back short and cleared at the start of
     * every sendRequest; while it is true, hasNextPage reports false.
     */
    boolean noMoreData = false;

    /**
     * 构造函数
     */
    public FunnySearchBusiness(ITMSearchBusinessListener business) {
        super(business);
    }

    /**
     * 是否还有下一页，也就是说是否还能继续加载数据
     */
    @Override
    protected boolean hasNextPage() {
        // True only when the end flag is clear and the server's totalResults exceeds the items
        // held, e.g. 40 against 30 gives true. A null dataList gives false; searchResultBean is
        // read directly, so a response must have arrived first.
        return !noMoreData && dataList != null && searchResultBean.totalResults > dataList.size();
    }

    @Override
    protected void sendRequest(int sendType) {

        // Any nonzero sendType restarts paging.
        if (sendType != 0) {
            // A sendType of 0 keeps the cursor that the last response returned, so the next call
            // continues that listing.
            callType = 1;
            pageDiff = 0;
        }

        // Null when the params map is missing, serializes to empty, or any conversion fails; cat,
        // brand, prop and the position fields then keep their defaults.
        TMSearchItemRequestParam requestParam = buildMinisiteList();

        TMSearchFunnySearchRequestParam param = new TMSearchFunnySearchRequestParam();
        // Common fields are filled first, so the feed-specific assignments below take precedence
        // wherever they overlap.
        super.fillRequestParam(param);
        param.currentPage = currentPage;
        param.q = keyword;
        if (requestParam != null) {
            param.cat = requestParam.cat;
            param.brand = requestParam.brand;
            param.prop = requestParam.prop;
            param.spos = requestParam.spos;
            param.appSpos = requestParam.appSpos;
            param.bucket_id = requestParam.bucket_id;
        }
        // Carries the server-issued cursor, or 1 and 0 after a reset, so the server can pick up
        // where the previous page ended.
        param.callType = callType;
        param.pageDiff = pageDiff;

        // 上游活动组装
        String actKeys = searchParams.getParamsMapEx().get("actKeys");
        // A missing or empty value leaves the field at its default instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(actKeys)) {
            param.actKeys = actKeys;
        }
        // 上游活动组装
        String actTags = searchParams.getParamsMapEx().get("actTags");
        if (!TextUtils.isEmpty(actTags)) {
            param.actTags = actTags;
        }
        // Cleared before every request so that an end flag from an earlier listing does not block
        // a new search or reload; the callback may set it again.
        noMoreData = false;
        RemoteBusiness.build(param).registeListener(new IRemoteBaseListener() {

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

                // The stored bean is the shared state that the inherited handlers read; its
                // fromType and pageDiff become the cursor for the next sendRequest(0).
                searchResultBean = (FunnySearchResultBean) baseOutDo.getData();
                callType = searchResultBean.fromType;
                pageDiff = searchResultBean.pageDiff;
                try {
                    int pageSize = searchResultBean.pageSize;
                    int itemSize = (int) searchResultBean.totalResults;
                    // Ceiling division: 31 results at pageSize 15 give (31 + 14) / 15 = 3 pages. A
                    // pageSize of 0 throws ArithmeticException, which the empty catch swallows,
                    // leaving totalPage and totalItem unchanged.
                    searchResultBean.totalPage = (itemSize + pageSize - 1) / pageSize;
                    searchResultBean.totalItem = itemSize;
                } catch (Throwable ignore) {
                }

                // 非首次请求且本页结果不足15条时，说明已经没有更多数据
                FunnySearchResultBean result = (FunnySearchResultBean) searchResultBean;
                // callType now holds the fromType just received rather than the value that was
                // sent; e.g. a page of 9 entries under fromType 2 ends paging.
                if (callType > 1) {
                    if (result.resultList == null || result.resultList.length < 15) {
                        noMoreData = true;
                    }
                }

                // The parsed bean is already in searchResultBean, so no raw string is passed.
                // sendType goes unchanged to handleSearchResult, which runs second.
                handleResponse((String) null);
                handleSearchResult(sendType);

            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                // Both error paths report the same code, -158, together with the server's ret code
                // and message. The cursor keeps its pre-call values and noMoreData stays false.
                pageLoadFailed("-158", mtopResponse.getRetCode(),
                        mtopResponse.getRetMsg());
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                pageLoadFailed("-158", mtopResponse.getRetCode(),
                        mtopResponse.getRetMsg());
            }
        }).startRequest(TMSearchFunnySearchResponse.class);
    }

    /**
     * 把网络请求的数据放到集合中
     */
    @Override
    public void parseDetailInformation() {
        // Runs the inherited parsing, then converts this page's resultList into pageDataList and
        // appends a running total: pages of 15 and then 12 items store 0→15 and 1→27.
        super.parseDetailInformation();
        if (null != searchResultBean) {
            int size = addPageItems(((FunnySearchResultBean) searchResultBean).resultList, dataModel.rn);
            // 把每页添加的条数放到sparseArray当中
            if (pageSizeArray.size() > 0) {
                // The key is the page index and the value adds this page's count to the previous
                // entry, so entry n is the item count through page n.
                pageSizeArray.append(pageSizeArray.size(), size + pageSizeArray.valueAt(pageSizeArray.size() - 1));
            } else {
                pageSizeArray.append(0, size);
            }
        }
    }

    /**
     * Rebuilds pageDataList for one page and returns the number of beans visited. A null array
     * leaves pageDataList untouched and returns 0.
     */
    private int addPageItems(FunnySearchListItemBean[] funnyList, String type) {
        int itemSize = 0;
        if (funnyList != null) {

            // The list is reused and cleared, so it only ever holds the latest page.
            if (null == pageDataList) {
                pageDataList = new ArrayList<>();
            } else {
                pageDataList.clear();
            }

            // 逗趣搜索其它信息使用FunnySearchItem
            for (FunnySearchListItemBean itemBean : funnyList) {
                FunnySearchItem guideDataItem = new FunnySearchItem();
                guideDataItem.funnyBean = itemBean;
                // Each moduleType from 1 to 15 maps to one view type; any other value reaches
                // default and is not added.
                switch (itemBean.moduleType) {
                    case 1:
                        guideDataItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_ALBUMS_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 2:
                        guideDataItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_BEHAVIOR_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 3:
                        guideDataItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_POSTS_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 4:
                        guideDataItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_INVENTORY_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 5:
                        guideDataItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_COLLOCATION_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 6:
                        guideDataItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 7:
                        guideDataItem.guideType =
                                TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_EVALUATION_SPEC_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 8:
                        guideDataItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_GOODS_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 9:
                        guideDataItem.guideType = TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_VIDEO_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 10:
                        guideDataItem.guideType =
                                TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_TRIAL_REPORT_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 11:
                        guideDataItem.guideType =
                                TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 12:
                        guideDataItem.guideType =
                                TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_ALBUM_LIST_MAY_ALSO_LIKE_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 13:
                        guideDataItem.guideType =
                                TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_INFORMATION_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 14:
                        guideDataItem.guideType =
                                TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_SINGLE_PRODUCT_Q_A_ITEM.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    case 15:
                        guideDataItem.guideType =
                                TMSearchViewTypeMapping.GUIDE_TYPE_FUNNY_GUESS_LIKE.getType();
                        pageDataList.add(guideDataItem);
                        break;
                    default:
                        // 未知模块类型，暂不处理
                        break;
                }
                // Counts every bean, including skipped unknown types, so the result can exceed
                // what was added; e.g. 15 beans with one unknown type return 15 but add 14.
                itemSize++;
            }
        }
        return itemSize;
    }

    /**
     * 赋值请求参数
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected TMSearchItemRequestParam buildMinisiteList() {

        // Copies each map entry into the TMSearchItemRequestParam field of the same name,
        // converting the string by the field's type; keys with no matching field are ignored.
        if (searchParams != null && searchParams.getParamsMap() != null) {
            // The JSON string serves only as an emptiness check; its content is never parsed.
            String paramString = JSON.toJSONString(searchParams.getParamsMap());
            if (!TextUtils.isEmpty(paramString)) {
                try {
                    TMSearchItemRequestParam itemRequestParam = new TMSearchItemRequestParam();
                    Class c = itemRequestParam.getClass();

                    for (Object o : searchParams.getParamsMap().keySet()) {
                        String s = (String) o;
                        // Only fields declared directly on TMSearchItemRequestParam match, not
                        // inherited ones.
                        for (Field field : c.getDeclaredFields()) {
                            if (field.getName().equals(s)) {
                                field.setAccessible(true);

                                // The type is tested by suffix on Class.toString, which yields
                                // e.g. "int" or "class java.lang.Integer".
                                String fieldType = field.getType().toString();
                                String value = searchParams.get(s);

                                // A non-numeric value throws NumberFormatException; the catch
                                // below then makes the whole method return null instead of a
                                // partly filled param.
                                if (fieldType.endsWith("int") || fieldType.endsWith("Integer")) {
                                    field.setInt(itemRequestParam, Integer.parseInt(value));
                                } else if (fieldType.endsWith("long") || fieldType.endsWith("Long")) {
                                    field.setLong(itemRequestParam, Long.parseLong(value));
                                } else if (fieldType.endsWith("boolean")) {
                                    field.setBoolean(itemRequestParam, Boolean.parseBoolean(value));
                                } else if (fieldType.endsWith("double") || fieldType.endsWith("Double")) {
                                    field.setDouble(itemRequestParam, Double.parseDouble(value));
                                } else if (fieldType.endsWith("String")) {
                                    field.set(itemRequestParam, value);
                                }
                            }
                        }
                    }
                    return itemRequestParam;
                } catch (Exception e) {
                    SearchLog.logErrorWithThrowable("search.searchitems", "parseMap2Param() exception", e);
                    AppMonitorStat.commitAlarmFailed("Page_Search", "search_item_list",
                            "data_err", "search_param_err");
                }
            } else {
                // Reached when the map serializes to an empty string; it is reported the same way
                // as a failure but tagged search_param_empty.
                SearchLog.logError("search.searchitems", "parseMap2Param() paramString is empty");
                AppMonitorStat.commitAlarmFailed("Page_Search", "search_item_list",
                        "data_err", "search_param_empty");
            }
        }
        return null;
    }

    /**
     * 刷新各个item的position，该位置按结果列表的顺序设置。
     */
    @Override
    protected void refreshItems() {
        // index is the position in dataList, which may hold other item types, so funny items can
        // have gaps; e.g. [other, funny] gives the funny item index 1.
        if (null != dataList) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof FunnySearchItem) {
                    ((FunnySearchItem) dataList.get(i)).index = i;
                }
            }
        }
    }
}
