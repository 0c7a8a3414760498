/*
 * Base model for the search input activity. It turns a typed keyword or a picked suggestion into
 * intent extras (keyword, query tags, search mode or auction tag) and saves successful queries to
 * local history. It also supplies the suggest bucket id and matches input against local
 * suggestions. buildQueryTagInfo builds its tags through splitKeywordToTag, then calls
 * saveHistoryToShare, which keys on the intent's searchType extra. This class only reads
 * mCachedBean, which subclasses fill, so getSuggestRn and the one-argument
 * localSuggestMatchIntercept return null until a suggest result is cached.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.suggest.data.MatchItem;
import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.xbase.beans.SuggestBean;
import com.tmall.wireless.module.search.xbiz.input.bean.HKShopItemBean;
import com.tmall.wireless.module.search.xbiz.input.bean.RelationMagicBean;
import com.tmall.wireless.module.search.xbiz.input.bean.ShopModeBin;
import com.tmall.wireless.module.search.xbiz.input.network.TMInputHistoryCacheManager;
import com.tmall.wireless.module.search.xutils.SearchBucket;
import com.tmall.wireless.module.search.xutils.TMSearchMonitorUtil;
import com.tmall.wireless.module.search.xutils.NavUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class TMAbstractActivityModel implements ITMInputFragmentModel, ITMInputHintModel, ITMInputSuggestModel {

    protected static final String RELATIONWORDS_TEXT_FRAGMENT = "relation_text_fragment";
    public static final String DEFAULT_SEARCH_TYPE_VALUE = "default";
    public static final String HISTORY_HOT_KEYWORD_FRAGMENT = "history_hot_keyword_fragment";

    /**
     * 搜索类型
     */
    public String searchType;

    /*
     * 辅助参数
     */
    public String gExtendParam;

    protected String fromPage;

    // suggest缓存的bean
    protected SuggestBean mCachedBean;

    public BizConfigAdapter mBizConfigAdapter;

    /**
     * Filled from SearchBucket the first time getBucketId finds no preference value. After that it
     * is kept for the life of the model, unless the helper returned an empty value.
     */
    private String cachedBucketId = null;

    /**
     * fromPage is read from the launching intent only once.
     */
    public TMAbstractActivityModel(Intent intent) {
        fromPage = NavUtils.getQueryParameter(intent, "fromPage");
        mBizConfigAdapter = AdapterProvider.getAdapter(BizConfigAdapter.class);
    }

    /**
     * Accepts a String, RelationMagicBean, ShopModeBin or HKShopItemBean. Any other type raises an
     * alarm and returns false.
     */
    public boolean buildQueryTagInfo(Intent intent, Object keywordItem) {
        // Tags are added in display order and stored in the intent as a serializable list.
        ArrayList<TMSearchInputTagDO> res = new ArrayList<TMSearchInputTagDO>();
        String keyword = null;
        boolean isSucess = false;

        // isInstance is false for null, so a null keywordItem falls through to the alarm branch
        // like an unknown type.
        if (String.class.isInstance(keywordItem)) {
            intent.putExtra("search_keyword", (String) keywordItem);
            // An empty string gives an empty tag list but still counts as success.
            ArrayList<TMSearchInputTagDO> list = splitKeywordToTag((String) keywordItem);
            res.addAll(list);
            intent.putExtra("search_input_query_tags", res);
            keyword = (String) keywordItem;
            isSucess = true;
        } else if (keywordItem instanceof RelationMagicBean) {
            RelationMagicBean k = (RelationMagicBean) keywordItem;
            // The keyword tag comes first, then one tag for magicText. This branch puts no
            // search_keyword extra.
            res.addAll(splitKeywordToTag(k.keyword));
            /*
             * 根据Label建立对应的标签
             */
            if (k.dataType != null) {
                TMSearchInputTagDO tag = TMSearchInputTagDO.create();
                // Types 0, 1 and 2 become a category, brand or property tag. Any other type falls
                // back to a plain keyword tag.
                switch (k.dataType.type) {
                    case 0:// catId
                        res.add(tag.setShow(k.magicText).setCategory(k.dataType.value));
                        break;
                    case 1:// 品牌
                        res.add(tag.setShow(k.magicText).setBrand(k.dataType.value));
                        break;
                    case 2:// 属性
                        res.add(tag.setShow(k.magicText).setProperty(k.dataType.value));
                        break;
                    default:
                        res.addAll(splitKeywordToTag(k.magicText));
                        break;
                }
            } else {
                res.addAll(splitKeywordToTag(k.magicText));
            }
            intent.putExtra("search_input_query_tags", res);
            keyword = k.keyword;
            isSucess = true;
        } else if (keywordItem instanceof ShopModeBin) {
            ShopModeBin smb = (ShopModeBin) keywordItem;
            intent.putExtra("search_keyword", smb.keyword);
            ArrayList<TMSearchInputTagDO> list = splitKeywordToTag(smb.keyword);
            res.addAll(list);
            intent.putExtra("search_input_query_tags", res);
            intent.putExtra("searchMode", smb.searchMode);
            keyword = smb.keyword;
            isSucess = true;
        } else if (keywordItem instanceof HKShopItemBean) {
            HKShopItemBean item = (HKShopItemBean) keywordItem;
            ArrayList<TMSearchInputTagDO> list = splitKeywordToTag(item.query);
            res.addAll(list);
            intent.putExtra("search_input_query_tags", res);
            // auction_tag is put only when non-empty, so an empty tag leaves no such extra in the
            // intent.
            if (!TextUtils.isEmpty(item.auctionTag)) {
                intent.putExtra("auction_tag", item.auctionTag);
            }
            keyword = item.query;
            isSucess = true;
        } else {
            // isSucess stays false and keyword stays null, so no tags extra is put and no history
            // is saved.
            TMSearchMonitorUtil.commitAlarmFailed("Page_Search", "search_box", "biz_err",
                    "input_type_mismatch");
        }
        // Runs even on failure. With the default search type it then puts a null keyword into the
        // intent.
        saveHistoryToShare(isSucess, keyword, intent);
        return isSucess;
    }

    /*
     * 把历史记录存到本地，并且注入一些参数
     */
    private void saveHistoryToShare(final boolean isSuccess, final String query, final Intent intent) {
        // History is stored under the intent's searchType, the same key the fragment model reads
        // by its own searchType.
        if (isSuccess) {
            // A failed build never touches history.
            TMInputHistoryCacheManager.addHistoryToShare("history_module", intent.getStringExtra("searchType"), query);
        }

        // This overwrites any search_keyword set above and adds hongbao_keyword with the same
        // query.
        if (DEFAULT_SEARCH_TYPE_VALUE.equals(intent.getStringExtra("searchType"))) {
            intent.putExtra("search_keyword", query);
            intent.putExtra("hongbao_keyword", query);
        }
    }

    /**
     * 获得suggest请求bucket id
     * 优先使用SP中的值，否则使用缓存值
     * @return bucket id
     */
    public String getBucketId() {
        String result;
        try {
            // Mode 0 is MODE_PRIVATE. Any exception while reading preferences is swallowed, and
            // the cached value is used instead.
            SharedPreferences preferences = ApplicationHolder.getApplication().getSharedPreferences("search", 0);
            result = preferences.getString("bucket_id", null);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        } catch (Exception e) {
        }

        // An empty cached value is fetched again, so if SearchBucket returns empty, the next call
        // asks it again.
        if (TextUtils.isEmpty(cachedBucketId)) {
            cachedBucketId = SearchBucket.getSuggestBucket();
        }

        result = cachedBucketId;
        return result;
    }

    public String getSuggestRn() {
        // The rn of the last cached suggest result, or null before any result arrives.
        return mCachedBean != null ? mCachedBean.suggestRn : null;
    }

    public String getgExtendParam() {
        return gExtendParam;
    }

    public void setgExtendParam(String gExtendParam) {
        this.gExtendParam = gExtendParam;
    }

    /**
     * 将关键词转换为标签
     * @return 标签列表
     */
    protected ArrayList<TMSearchInputTagDO> splitKeywordToTag(String keyword) {
        ArrayList<TMSearchInputTagDO> res = new ArrayList<TMSearchInputTagDO>();
        // A null or empty keyword gives an empty list, so callers add no tag for it.
        if (!TextUtils.isEmpty(keyword)) {
            TMSearchInputTagDO tag = TMSearchInputTagDO.create();
            tag.setShow(keyword).setKeyword(keyword);
            // cssx类型添加类目
            if ("cssx".equals(searchType)) {
                tag.setCategory("52598012");
            }
            res.add(tag);
        }
        return res;
    }

    /**
     * 判断suggest返回结果是否可用
     * @param bean
     * @return boolean
     */
    protected boolean isDataAvailable(SuggestBean bean) {
        // Subclasses may narrow this check further. The shown global model only defers to it.
        return bean != null && bean.success;
    }

    public abstract void onDestroy();

    public abstract BizContext getBizContext();

    /**
     * Returns null when no suggest result is cached or the input is empty.
     */
    public String localSuggestMatchIntercept(String jsonData) {
        if (mCachedBean == null || TextUtils.isEmpty(jsonData)) {
            return null;
        }
        // Matches against the local suggestion list carried by the last cached suggest result.
        return localSuggestMatchIntercept(jsonData, mCachedBean.localSuggest);
    }

    /**
     * The first completed item whose word equals the input exactly and has a non-empty action
     * wins. Null and incomplete items are skipped.
     */
    public String localSuggestMatchIntercept(String jsonData, List<MatchItem> localSuggest) {
        if (localSuggest == null || localSuggest.size() == 0 || TextUtils.isEmpty(jsonData)) {
            return null;
        }
        // A linear scan in list order, so with duplicate words the earliest completed entry with
        // an action wins.
        for (int i = 0; i < localSuggest.size(); i++) {
            MatchItem item = localSuggest.get(i);
            if (item == null) {
                continue;
            }
            if (!item.isCompleted) {
                continue;
            }
            // TextUtils.equals handles a null word, which never matches here because jsonData is
            // non-empty.
            if (TextUtils.equals(jsonData, item.word) && !TextUtils.isEmpty(item.action)) {
                return item.action;
            }
        }
        return null;
    }
}
