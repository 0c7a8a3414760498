/*
 * Base for search-input models. It turns a chosen input into Intent extras for the search page and
 * records it as local history, resolves the suggest bucket id, and matches typed text against
 * locally held suggestions. The constructor reads fromPage from the launching Intent and loads the
 * BizConfigAdapter. buildQueryTagInfo dispatches on the input's runtime type, builds
 * TMSearchInputTagDO query tags through createTagList, writes them into the Intent and then always
 * calls recordSearchHistory. Subclasses store suggestBean when a suggest response arrives, and
 * getSuggestRn and the one-argument localSuggestMatchIntercept read it.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.suggest.data.MatchItem;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.xbase.beans.SuggestBean;
import com.tmall.wireless.module.search.xbiz.input.bean.HKShopItemBean;
import com.tmall.wireless.module.search.xbiz.input.bean.RelationMagicBean;
import com.tmall.wireless.module.search.xbiz.input.bean.SearchKeywordBean;
import com.tmall.wireless.module.search.xbiz.input.network.SearchHistoryShare;
import com.tmall.wireless.module.search.xutils.AppMonitorStat;
import com.tmall.wireless.module.search.xutils.NavUtils;
import com.tmall.wireless.module.search.xutils.SearchBucket;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInputModel implements ITMInputFragmentModel, ITMInputHintModel,
        ITMInputSuggestModel {

    /**
     * Search type of the main search; recordSearchHistory compares the Intent's searchType with it
     * to decide whether to mirror the keyword into extra keys.
     */
    public static final String DEFAULT_SEARCH_TYPE_VALUE = "default";
    /**
     * Tag keys that subclasses map to input fragment classes; the relation tag is also the target
     * named with each delivered suggest result.
     */
    public static final String HISTORY_HOT_KEYWORD_FRAGMENT = "history_hot_keyword_fragment";
    protected static final String RELATIONWORDS_TEXT_FRAGMENT = "relation_text_fragment";
    /**
     * Cached fallback bucket from SearchBucket, used only when the shared preference holds no
     * bucket id.
     */
    private String suggestBucket = null;
    /**
     * Last accepted suggest response, set by subclasses; null until one arrives and again after a
     * subclass onDestroy.
     */
    protected SuggestBean suggestBean;
    /**
     * 搜索类型
     */
    protected String searchType;
    /**
     * 搜索结果展示逻辑，例如类目，销量，新品，价格
     */
    protected String sort;
    /**
     * 来源页面
     */
    protected String fromPage;
    /**
     * 扩展参数
     */
    public String gExtendParam;

    /**
     * fromPage comes only from the launching Intent's query parameter, and the config adapter is
     * looked up once here.
     */
    public BaseInputModel(Intent intent) {
        super();
        fromPage = NavUtils.getQueryParameter(intent, "fromPage");
        mBizConfigAdapter = AdapterFactoryLoader.getAdapter(BizConfigAdapter.class);
    }

    public abstract BizContext getBizContext();

    public abstract void onDestroy();

    /**
     * Returns true only for the four handled input types (String, RelationMagicBean,
     * SearchKeywordBean, HKShopItemBean). Any other type, including null, raises a monitor alarm
     * and returns false, yet recordSearchHistory still runs with a null keyword.
     */
    public boolean buildQueryTagInfo(Intent extra, Object inputData) {
        ArrayList<TMSearchInputTagDO> queryTagList = new ArrayList<TMSearchInputTagDO>();

        boolean isSuccess = false;
        String keyword = null;
        if (String.class.isInstance(inputData)) {
            keyword = (String) inputData;
            extra.putExtra("search_keyword", keyword);
            // createTagList gives an empty list for an empty keyword, so the tag extra can be an
            // empty list.
            queryTagList.addAll(createTagList(keyword));
            extra.putExtra("search_input_query_tags", queryTagList);
            isSuccess = true;
        } else if (inputData instanceof RelationMagicBean) {
            RelationMagicBean relationMagicBean = (RelationMagicBean) inputData;
            // This branch does not write search_keyword itself; recordSearchHistory writes it only
            // when the Intent's searchType is the default one.
            keyword = relationMagicBean.keyword;
            queryTagList.addAll(createTagList(keyword));
            if (relationMagicBean.dataType != null) {
                TMSearchInputTagDO rawTagDO = TMSearchInputTagDO.create();
                // dataType.type picks which field of the extra tag carries dataType.value: 0 sets
                // the category, 1 the brand and 2 the property. Any other value adds a plain
                // keyword tag built from magicText instead.
                switch (relationMagicBean.dataType.type) {
                    case 0:
                        queryTagList.add(
                                rawTagDO.setShow(relationMagicBean.magicText).setCategory(relationMagicBean.dataType.value));
                        break;

                    case 1:
                        queryTagList
                                .add(rawTagDO.setShow(relationMagicBean.magicText).setBrand(relationMagicBean.dataType.value));
                        break;

                    case 2:
                        queryTagList.add(
                                rawTagDO.setShow(relationMagicBean.magicText).setProperty(relationMagicBean.dataType.value));
                        break;

                    default:
                        queryTagList.addAll(createTagList(relationMagicBean.magicText));
                        break;
                }
            } else {
                queryTagList.addAll(createTagList(relationMagicBean.magicText));
            }
            extra.putExtra("search_input_query_tags", queryTagList);
            isSuccess = true;
        } else if (inputData instanceof SearchKeywordBean) {
            SearchKeywordBean huabei = (SearchKeywordBean) inputData;
            keyword = huabei.keyword;
            extra.putExtra("search_keyword", keyword);
            queryTagList.addAll(createTagList(keyword));
            extra.putExtra("search_input_query_tags", queryTagList);
            // The bean's searchMode is forwarded unchanged as an extra.
            extra.putExtra("searchMode", huabei.searchMode);
            isSuccess = true;
        } else if (inputData instanceof HKShopItemBean) {
            HKShopItemBean hkShopQueryBean = (HKShopItemBean) inputData;
            keyword = hkShopQueryBean.query;
            queryTagList.addAll(createTagList(hkShopQueryBean.query));
            extra.putExtra("search_input_query_tags", queryTagList);
            // auction_tag is written only when non-empty, so readers of the Intent must treat its
            // absence as no tag.
            if (!TextUtils.isEmpty(hkShopQueryBean.auctionTag)) {
                extra.putExtra("auction_tag", hkShopQueryBean.auctionTag);
            }
            isSuccess = true;
        } else {
            AppMonitorStat.commitAlarmFailed("Page_Search", "search_box", "biz_err",
                    "input_type_mismatch");
        }
        // 记录搜索历史
        recordSearchHistory(isSuccess, keyword, extra);

        return isSuccess;
    }

    /**
     * Prefers a non-empty bucket_id from the private "search" SharedPreferences. If reading fails
     * or the value is empty, it falls back to SearchBucket.getSuggestBucket().
     */
    public String getBucketId() {
        String bucketId;
        try {
            // 从sp中获取bucket id
            Context application = ApplicationHolder.getApplication();
            SharedPreferences sp = application.getSharedPreferences("search", Context.MODE_PRIVATE);
            bucketId = sp.getString("bucket_id", null);
            if (!TextUtils.isEmpty(bucketId)) {
                return bucketId;
            }
        } catch (Exception e) {
        }
        // The fallback is cached and fetched again only while the cache is empty. Example: with no
        // stored bucket_id, the first call fetches and caches, and later calls return the cache.
        if (TextUtils.isEmpty(suggestBucket)) {
            suggestBucket = SearchBucket.getSuggestBucket();
        }
        return suggestBucket;
    }

    public String getSuggestRn() {
        // Null until a suggest response has been stored.
        return suggestBean != null ? suggestBean.suggestRn : null;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getgExtendParam() {
        return gExtendParam;
    }

    public void setgExtendParam(String gExtendParam) {
        this.gExtendParam = gExtendParam;
    }

    /**
     * 记录搜索历史
     *
     * @param isSuccess 跳转是否成功
     * @param keyword   搜索关键词
     */
    private void recordSearchHistory(boolean isSuccess, String keyword, Intent extra) {
        // The history key comes from the Intent's searchType extra, not the model field, so that
        // extra has to be set before buildQueryTagInfo for the entry to land under the right type.
        if (isSuccess) {
            // 写入历史
            SearchHistoryShare.addHistoryToShare("history_module",
                    extra.getStringExtra("searchType"), keyword);
        }

        // 主搜索
        if (DEFAULT_SEARCH_TYPE_VALUE.equals(extra.getStringExtra("searchType"))) {
            // For the default search type both keys are overwritten with the keyword, even when
            // the build failed and keyword is null.
            extra.putExtra("search_keyword", keyword);
            extra.putExtra("hongbao_keyword", keyword);
        }
    }

    /**
     * Returns at most one tag, which both shows and searches the keyword; a null or empty keyword
     * gives an empty list. For searchType "cssx" the tag also gets the fixed category id set
     * below.
     */
    protected ArrayList<TMSearchInputTagDO> createTagList(String keyword) {
        ArrayList<TMSearchInputTagDO> queryTagList = new ArrayList<TMSearchInputTagDO>();
        if (!TextUtils.isEmpty(keyword)) {
            TMSearchInputTagDO rawTagDO = TMSearchInputTagDO.create();
            rawTagDO.setShow(keyword).setKeyword(keyword);
            if ("cssx".equals(searchType)) {
                // 设置固定类目
                rawTagDO.setCategory("52598012");
            }
            queryTagList.add(rawTagDO);
        }
        return queryTagList;
    }

    /**
     * 补全接口返回成功得判断逻辑
     *
     * @param result 补全结果
     * @return true=成功
     */
    protected boolean isSuggestSuccess(SuggestBean result) {
        // Hook that subclasses may tighten; a null result counts as failure.
        return result != null && result.success;
    }

    /**
     * 本地精确匹配，根据输入的query去匹配
     *
     * @param query 待匹配的query
     * @return action
     */
    public String localSuggestMatchIntercept(String query) {
        // Matches against the localSuggest list of the last stored response; returns null when no
        // response is held or the query is empty.
        return suggestBean != null && !TextUtils.isEmpty(query)
                ? localSuggestMatchIntercept(query, suggestBean.localSuggest) : null;
    }

    /**
     * 本地精确匹配，根据输入的query去匹配
     *
     * @param query       待匹配的query
     * @param suggestList 要匹配的list
     * @return action
     */
    public String localSuggestMatchIntercept(String query, List<MatchItem> suggestList) {
        // Returns the action of the first item that is non-null and completed, whose word equals
        // the query exactly, and whose action is non-empty. Items with an empty action are skipped
        // and the scan goes on. Example: for query "abc" with items [(abc, completed, ""), (abc,
        // completed, "x")], the result is "x".
        if (suggestList == null || suggestList.size() == 0 || TextUtils.isEmpty(query)) {
            return null;
        }
        for (int i = 0; i < suggestList.size(); i++) {
            MatchItem item = suggestList.get(i);
            if (item != null && item.isCompleted) {
                if (TextUtils.equals(query, item.word)) {
                    if (!TextUtils.isEmpty(item.action)) {
                        return item.action;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 业务配置
     */
    public BizConfigAdapter mBizConfigAdapter;

}
