/*
 * Shared base for the search-input models. It turns whatever a child fragment hands over into
 * Intent extras for the search, keeps per-type query history, resolves the bucket id, and answers
 * direct-hit lookups against the cached suggest result. buildQueryTagInfo picks a branch by the
 * payload's runtime type, fills "search_input_query_tags" through buildQueryTags, and always ends
 * in saveSearchKeyword. The searchType field drives tag building, while history and the keyword
 * extras read the Intent's own "searchType" extra.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tmall.suggest.data.MatchItem;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.xbase.beans.SuggestBean;
import com.tmall.wireless.module.search.xbiz.input.bean.HKShopItemBean;
import com.tmall.wireless.module.search.xbiz.input.bean.RelationMagicBean;
import com.tmall.wireless.module.search.xbiz.input.bean.SearchKeywordBean;
import com.tmall.wireless.module.search.xbiz.input.network.ShareHistoryUtils;
import com.tmall.wireless.module.search.xutils.SearchBucket;
import com.tmall.wireless.module.search.xutils.NavUtils;
import com.tmall.wireless.module.search.xutils.SearchStats;

import java.util.ArrayList;
import java.util.List;

public abstract class InputModelBase implements ITMInputFragmentModel, ITMInputHintModel, ITMInputSuggestModel {
    public static final String DEFAULT_SEARCH_TYPE_VALUE = "default";
    public static final String HISTORY_HOT_KEYWORD_FRAGMENT = "history_hot_keyword_fragment";
    protected static final String RELATIONWORDS_TEXT_FRAGMENT = "relation_text_fragment";

    protected String fromPage;
    /**
     * Fallback cache for getBucketId. It is filled lazily and only consulted when the stored
     * preference is empty.
     */
    private String bucketId = null;

    /**
     * 搜索类型
     */
    protected String searchType;

    protected String sort;
    /**
     * 扩展参数
     */
    public String gExtendParam;

    protected SuggestBean suggestBean;

    /** 配置文件适配器 */
    public BizConfigAdapter mBizConfigAdapter;

    /**
     * Only fromPage and the config adapter are set here. searchType, sort and suggestBean stay
     * null until set later, so buildQueryTags treats the type as not "cssx" until then.
     */
    public InputModelBase(Intent intent) {
        super();
        fromPage = NavUtils.getQueryParameter(intent, "fromPage");
        mBizConfigAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
    }

    public abstract void onDestroy();

    public abstract BizContext getBizContext();

    /**
     * Accepts a String, RelationMagicBean, SearchKeywordBean or HKShopItemBean. Anything else,
     * including null, raises an alarm and returns false.
     */
    public boolean buildQueryTagInfo(Intent intent, Object obj) {
        boolean isSuccess = false;

        String keyword = null;
        // Each branch fills this list and stores it under "search_input_query_tags". It stays
        // empty when the keyword is empty, because buildQueryTags then adds nothing.
        ArrayList<TMSearchInputTagDO> qtInfo = new ArrayList<TMSearchInputTagDO>();
        if (String.class.isInstance(obj)) {
            String query = (String) obj;
            intent.putExtra("search_keyword", query);
            qtInfo.addAll(buildQueryTags(query));
            intent.putExtra("search_input_query_tags", qtInfo);

            keyword = query;
            isSuccess = true;
        } else if (obj instanceof RelationMagicBean) {
            RelationMagicBean magic = (RelationMagicBean) obj;
            qtInfo.addAll(buildQueryTags(magic.keyword));
            if (magic.dataType != null) {
                TMSearchInputTagDO tag = TMSearchInputTagDO.create();
                switch (magic.dataType.type) {
                case 0: {
                    qtInfo.add(tag.setShow(magic.magicText).setCategory(magic.dataType.value));
                    break;
                }
                case 1: {
                    qtInfo.add(tag.setShow(magic.magicText).setBrand(magic.dataType.value));
                    break;
                }
                case 2: {
                    qtInfo.add(tag.setShow(magic.magicText).setProperty(magic.dataType.value));
                    break;
                }
                default: {
                    qtInfo.addAll(buildQueryTags(magic.magicText));
                    break;
                }
                }
            } else {
                qtInfo.addAll(buildQueryTags(magic.magicText));
            }
            intent.putExtra("search_input_query_tags", qtInfo);

            keyword = magic.keyword;
            isSuccess = true;
        } else if (obj instanceof SearchKeywordBean) {
            SearchKeywordBean param = (SearchKeywordBean) obj;
            intent.putExtra("search_keyword", param.keyword);
            qtInfo.addAll(buildQueryTags(param.keyword));
            intent.putExtra("search_input_query_tags", qtInfo);
            intent.putExtra("searchMode", param.searchMode);

            keyword = param.keyword;
            isSuccess = true;
        } else if (obj instanceof HKShopItemBean) {
            HKShopItemBean shopBean = (HKShopItemBean) obj;
            qtInfo.addAll(buildQueryTags(shopBean.query));
            intent.putExtra("search_input_query_tags", qtInfo);
            // auction_tag is only added when non-empty, so the Intent carries no such extra rather
            // than an empty one.
            if (!TextUtils.isEmpty(shopBean.auctionTag)) {
                intent.putExtra("auction_tag", shopBean.auctionTag);
            }

            keyword = shopBean.query;
            isSuccess = true;
        } else {
            SearchStats.commitAlarmFailed("Page_Search", "search_box", "biz_err", "input_type_mismatch");
        }

        // Runs on failure too, with keyword null. History is then skipped, but when the Intent's
        // searchType is "default" both keyword extras are set to null.
        saveSearchKeyword(isSuccess, keyword, intent);

        return isSuccess;
    }

    private void saveSearchKeyword(boolean isSuccess, String keyword, Intent intent) {
        if (isSuccess) {
            // History is grouped by the Intent's "searchType" extra under the same
            // "history_module" store that HistoryHotqueryModelBase reads.
            ShareHistoryUtils.addHistoryToShare("history_module", intent.getStringExtra("searchType"), keyword);
        }
        // For the default type this also sets "search_keyword" for the RelationMagicBean and
        // HKShopItemBean branches, which do not set it themselves.
        if (DEFAULT_SEARCH_TYPE_VALUE.equals(intent.getStringExtra("searchType"))) {
            intent.putExtra("search_keyword", keyword);
            intent.putExtra("hongbao_keyword", keyword);
        }
    }

    public String getBucketId() {
        // A non-empty "bucket_id" in the "search" preferences wins on every call. Any exception
        // while reading it is swallowed and the fallback is used.
        try {
            String bucketId = ApplicationHolder.getApplication().getSharedPreferences("search", Context.MODE_PRIVATE)
                                               .getString("bucket_id", null);
            if (!TextUtils.isEmpty(bucketId)) {
                return bucketId;
            }
        } catch (Exception e) {
        }
        // The fallback is fetched and cached, but fetched again on each call while it is still
        // null or empty.
        if (TextUtils.isEmpty(this.bucketId)) {
            this.bucketId = SearchBucket.getSuggestBucket();
        }
        return this.bucketId;
    }

    /**
     * Null until suggestBean has been set.
     */
    public String getSuggestRn() {
        return (suggestBean != null) ? suggestBean.suggestRn : null;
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
     * Returns zero or one tag: none for null or empty input, otherwise one whose show text and
     * keyword are both the query. For searchType "cssx" a fixed category is also set.
     */
    protected ArrayList<TMSearchInputTagDO> buildQueryTags(String query) {
        ArrayList<TMSearchInputTagDO> qtList = new ArrayList<TMSearchInputTagDO>();
        if (!TextUtils.isEmpty(query)) {
            TMSearchInputTagDO qt = TMSearchInputTagDO.create();
            qt.setShow(query).setKeyword(query);
            if ("cssx".equals(searchType)) {
                qt.setCategory("52598012");
            }
            qtList.add(qt);
        }
        return qtList;
    }

    /**
     *
     * 分析Suggest返回数据，是否请求成功
     */
    protected boolean isSuggestSuccess(SuggestBean suggestBean) {
        return suggestBean != null && suggestBean.success;
    }

    /**
     * 拦截联想词中的直达结果的点击处理
     * @param word 关键字
     */
    public String localSuggestMatchIntercept(String word) {
        // Needs a loaded suggestBean; without one, or with an empty word, there is no direct hit.
        if (suggestBean != null && !TextUtils.isEmpty(word)) {
            return localSuggestMatchIntercept(word, suggestBean.localSuggest);
        }
        return null;
    }

    /**
     * 顺序查找结果
     */
    public String localSuggestMatchIntercept(String word, List<MatchItem> localSuggest) {
        if (null == localSuggest || localSuggest.size() == 0 || TextUtils.isEmpty(word)) {
            return null;
        }

        // Scans in order and returns the action of the first completed item whose word equals the
        // input and whose action is non-empty; a matching item with an empty action does not stop
        // the scan. With [("a", completed, ""), ("a", completed, "x")] and word "a" the result is
        // "x". Null and incomplete items are skipped.
        for (int i = 0; i < localSuggest.size(); i++) {
            MatchItem mi = localSuggest.get(i);
            if (mi != null && mi.isCompleted) {
                if (!TextUtils.equals(word, mi.word)) {
                    continue;
                }
                if (!TextUtils.isEmpty(mi.action)) {
                    return mi.action;
                }
            }
        }

        return null;
    }
}
