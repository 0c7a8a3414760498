/*
 * Fetches the home page's category list over the network, reorders it by a recency-weighted click
 * score, and tells a listener when it is ready. loadCategories issues one request at a time. Its
 * success callback converts the data, keeps an unsorted copy in sortedCategories, sorts the tail
 * of categories in place, rebuilds the name-to-index map, notifies the listener and schedules
 * new-item notices. The loader is itself the Comparator used for sorting. That sort reads the
 * _sortScore values that updateSortScores writes into each category just before.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.CategoryScores;
import com.taobao.ju.android.common.model.option.get.Request;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.BusinessListener;
import unnamed.CategoryConverter;
import unnamed.JuSdkManager;
import unnamed.MeasureReporter;
import unnamed.NewItemNoticeHelper;
import unnamed.ServerTimeSynchronizer;
import unnamed.SwitchConfig;

public class CategoryLoader implements Comparator<CategoryMO> {
    private String tag = CategoryLoader.class.getSimpleName();
    private Type type;
    /**
     * Blocks overlapping requests. It is set when a request starts and cleared only in onUITaskEnd
     * for request types 853 or 852.
     */
    public boolean loading = false;
    /**
     * Set by any successful response, even an empty one. notifyFinished calls the listener only
     * once this is true.
     */
    public boolean netLoaded = false;
    private Context context;
    private OptionBusiness optionBusiness;
    public ArrayList<CategoryMO> categories;
    /**
     * A copy of categories taken before sorting, so it keeps the converted order while categories
     * is reordered in place.
     */
    public ArrayList<CategoryMO> sortedCategories;
    /**
     * Read once from the SortCategoryToday switch, defaulting to true. When false, sortCategories
     * leaves the list untouched.
     */
    private boolean sortToday;
    /**
     * Maps a category name to its position in categories after sorting. It is filled by
     * indexCategories.
     */
    private HashMap<String, Integer> categoryIndexMap = new HashMap<>();

    public enum Type {
        TODAY, LIFE, BRAND
    }

    public interface OnCategoryLoadListener {
        void onFinished();

        void onException2(int apiId, Object reqContext, GenericException e);

        void onError2(int apiId, MtopResponse response, Object reqContext);
    }

    public CategoryLoader(Context context, Type type) {
        this(context, type, null);
    }

    /**
     * The listener goes only to OptionBusiness. Load results reach callers through the
     * OnCategoryLoadListener passed to loadCategories.
     */
    public CategoryLoader(Context context, Type type, BusinessListener businessListener) {
        this.context = context;
        this.type = type;
        optionBusiness = new OptionBusiness(context, businessListener);
        netLoaded = false;
        sortToday = SwitchConfig.getInstance().getBoolean("SortCategoryToday", true);
    }

    public void loadCategories(final OnCategoryLoadListener onCategoryLoadListener) {
        // A call made while a request is pending is dropped without any listener callback.
        if (!loading) {
            loading = true;
            MeasureReporter.startMeasure("JuHome", "netwrokTime_category");
            optionBusiness.getOptionUniversalCategory(Request.OptionType.Today.getplatformId(),
                    new INetListener() {
                        @Override
                        public void onUIBefore(int requestType, Object reqContext) throws GenericException {

                        }

                        @Override
                        public void onException(int requestType, Object reqContext,
                                                GenericException e) {
                            if (onCategoryLoadListener != null) {
                                // The listener is told of the failure, but categories and the
                                // index map keep whatever an earlier load left.
                                onCategoryLoadListener.onException2(requestType, reqContext, e);
                            }
                        }

                        @Override
                        public void onSuccess(int requestType, MtopResponse response,
                                              BaseOutDo responseData, Object reqContext)
                                throws GenericException {
                            netLoaded = true;
                            // An empty response still counts as loaded. The listener gets
                            // onFinished, and both lists stay as they were.
                            if (responseData == null) {
                                notifyFinished(onCategoryLoadListener);
                            } else {
                                MeasureReporter.endMeasure("JuHome", "netwrokTime_category");
                                if (requestType == 853 ||
                                        requestType == 852) {
                                    if (requestType == 853 ||
                                            requestType == 852) {
                                        MeasureReporter.recordPoint(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.CATEGORY_DATA.getValue());
                                        final ArrayList cats = (ArrayList) responseData
                                                .getData();
                                        categories = CategoryConverter.toCategoryList(cats);
                                        // Copied before sortCategories runs, so this list keeps
                                        // the converted order.
                                        sortedCategories = new ArrayList<>(categories);
                                    }
                                }
                                // The order is sort, index, notify, schedule. The index map is
                                // built from the sorted order, so a listener reading it in
                                // onFinished sees the final positions.
                                sortCategories(categories);
                                indexCategories(categories);
                                notifyFinished(onCategoryLoadListener);
                                scheduleRefresh(categories);
                            }
                        }

                        @Override
                        public void onError(int requestType, MtopResponse response,
                                            Object reqContext) throws GenericException {
                            // A fixed error code is recorded for the category data point before
                            // the listener hears of the error.
                            MeasureReporter.recordError(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.CATEGORY_DATA.getValue(), JUTPermanceParam.ERROR_30034.getValue(), JUTPermanceParam.ERROR_30034_MSG.getValue());
                            if (onCategoryLoadListener != null) {
                                onCategoryLoadListener.onError2(requestType, response, reqContext);
                            }
                        }

                        @Override
                        public void onUITaskEnd(int requestType, Object reqContext)
                                throws GenericException {
                            // Other request types leave loading set, so later loadCategories calls
                            // stay blocked.
                            if (requestType == 853 ||
                                    requestType == 852) {
                                loading = false;
                            }
                        }

                    });
        }
    }

    public void scheduleRefresh(List<CategoryMO> categories) {
        if (categories == null || categories.size() <= 0) {
            return;
        }

        // Only the first category with a non-empty refreshTimes list supplies the times. Notices
        // are scheduled even when no category has any.
        for (int i = 0; i < categories.size(); i++) {
            CategoryMO c = categories.get(i);
            if (c != null && c.extend != null && c.extend.refreshTimes != null && c.extend.refreshTimes.size() > 0) {
                NewItemNoticeHelper.setRefreshTimes(c.extend.refreshTimes);
                break;
            }
        }

        NewItemNoticeHelper.scheduleNotice(context);
    }

    public void indexCategories(List<CategoryMO> categories) {
        if (categories != null) {
            // A duplicate name keeps the later index. This class overwrites entries by name and
            // never removes entries from earlier loads.
            for (int i = 0; i < categories.size(); i++) {
                CategoryMO c = categories.get(i);
                categoryIndexMap.put(c.name, i);
            }
        }
    }

    public void notifyFinished(OnCategoryLoadListener onCategoryLoadListener) {
        // Also reached for an empty response. A null listener is skipped.
        if (netLoaded && onCategoryLoadListener != null) {
            onCategoryLoadListener.onFinished();
        }
    }

    /**
     * Returns the start of the sortable tail: the index of the first category whose extend.adjust
     * is set. When none is set, it returns size() so nothing gets sorted. For example, with 5
     * categories and adjust at index 2, indices 2 to 4 are sorted.
     */
    public int findAdjustIndex() {
        // sortCategories calls this only when sortToday is true, so this branch matters only to
        // outside callers.
        if (!sortToday) {
            return 0;
        }
        int adjustIndex = -1;
        // Scans the categories field, not a list argument. It returns -1 only in the loop; after
        // it, the result falls between 0 and size().
        for (int i = 0; i < categories.size(); i++) {
            CategoryMO c = categories.get(i);
            if (c != null && c.extend != null && c.extend.adjust) {
                adjustIndex = i;
                break;
            }
        }
        if (adjustIndex == -1) {
            adjustIndex = categories.size();
        }
        return adjustIndex;
    }

    public void sortCategories(List<CategoryMO> categories) {
        if (sortToday && categories != null && categories.size() >= 2) {
            // Scores must be written first, because compare reads only _sortScore.
            updateSortScores(JuSdkManager.getInstance().getCategoryScores());
            int adjustIndex = findAdjustIndex();
            // subList is a view, so sorting it reorders the backing list in place, and items
            // before adjustIndex keep their order. Collections.sort is stable, so equal scores
            // keep their relative order.
            List<CategoryMO> toSort = categories.subList(adjustIndex, categories.size());
            Collections.sort(toSort, this);
        }
    }

    private void updateSortScores(final CategoryScores categoryScores) {
        if (categories == null || categoryScores == null) {
            return;
        }

        for (CategoryMO category : categories) {
            CategoryScores.CategoryItemScore itemScore = categoryScores.get(category.name);
            // A category with no stored score gets the fixed 0.5. This places it above items whose
            // clicks are old and below fresh ones.
            if (itemScore == null) {
                category._sortScore = computeSortScore((CategoryScores.CategoryItemScore) null);
            } else {
                category._sortScore = computeSortScore(itemScore);
            }
        }
    }

    private double computeSortScore(final CategoryScores.CategoryItemScore itemScore) {
        if (itemScore == null) {
            return 0.5;
        }
        double k = 1.8;
        long nowTime = ServerTimeSynchronizer.currentServerTime();
        // Whole hours since the recorded time, truncated by long division.
        long hours = (nowTime - itemScore.time) / (1000 * 60 * 60);
        // With 3 clicks at 0 hours the score is 4 / 2^1.8 ≈ 4 / 3.48 ≈ 1.15. At 6 hours it is 4 /
        // 8^1.8 ≈ 4 / 42.2 ≈ 0.095, so scores decay quickly as time passes.
        return (itemScore.clickTimes + 1.0) / Math.pow(2 + hours, k);
    }

    @Override
    public int compare(CategoryMO lhs, CategoryMO rhs) {
        return compareByScore(lhs, rhs);
    }

    public int compareByScore(CategoryMO lhs, CategoryMO rhs) {
        // A higher score comes first, which gives a descending sort.
        if (lhs._sortScore > rhs._sortScore) {
            return -1;
        } else if (lhs._sortScore < rhs._sortScore) {
            return 1;
        } else {
            return 0;
        }
    }

    public ArrayList<CategoryMO> getCategories() {
        return categories;
    }

    public HashMap<String, Integer> getCategoryIndexMap() {
        return categoryIndexMap;
    }

    public ArrayList<CategoryMO> getSortedCategories() {
        return sortedCategories;
    }
}
