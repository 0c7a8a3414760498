/*
 * Fetches the home page category list through OptionBusiness, reorders it by a click score that
 * fades with time, and exposes the result to callers. loadCategory sends one request at a time,
 * guarded by the loading flag, and forwards the network callbacks to an OnCategoryLoadListener. On
 * success the list is translated and copied into originCategories in server order. It is then
 * scored with computeSortScore, sorted from getSortStartIndex onward using this object's compare,
 * and indexed by name in cateIndexMap, all before the listener's onSuccess runs. The getters
 * return the live lists and map, so categories stays null until a response with data arrives.
 */
package com.taobao.ju.android.homepage;

import android.content.Context;

import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.common.ModelTranslator;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.CategoryScores;
import com.taobao.ju.android.common.model.option.get.Request;
import com.taobao.ju.android.common.usertrack.JUTPerformance;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.homepage.support.newitem.NewItemNoticeHelper;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CategoryLoader implements Comparator<CategoryMO> {

    private String TAG = CategoryLoader.class.getSimpleName();

    public static interface OnCategoryLoadListener {
        public void onStart();

        public void onSuccess();

        public void onError(final int requestCode, final MtopResponse response, final Object handler);

        public void onException(final int requestCode, final Object exceptionArgs, final GenericException e);

        public void onEnd(final int requestCode, final Object handler);
    }

    private OptionBusiness optionBusiness;

    /**
     * Working list. It is replaced on each response with request code 853 or 852 and then
     * reordered in place, and it stays null until then.
     */
    ArrayList<CategoryMO> categories;
    ArrayList<CategoryMO> originCategories;  //大分类原始列表未排序
    Context context;
    /**
     * Set while a request is in flight, so that repeated loadCategory calls are dropped. It is
     * cleared only in onUITaskEnd for request codes 853 and 852.
     */
    boolean loading = false;
    /**
     * Set to true on any successful response, even one with no data, and never reset after the
     * constructor.
     */
    boolean loaded = false;
    /**
     * Maps each category name to its position in categories after sorting. Entries are added but
     * never removed, so names from an earlier load stay, and a repeated name keeps the last index
     * written.
     */
    HashMap<String, Integer> cateIndexMap = new HashMap<String, Integer>();

    public static enum Type {
        TODAY,
        LIFE,
        BRAND
    }

    private Type type;

    /**
     * Read once at construction. When false, no scoring or sorting happens and getSortStartIndex
     * returns 0.
     */
    boolean sortToday ;

    public CategoryLoader(Context context, Type type, final IBusinessListener businessListener) {
        this.context = context;
        this.type = type;
        optionBusiness = new OptionBusiness(context, businessListener);
        loaded = false;
        sortToday = SwitchHolder.getInstance().getBoolean("SortCategoryToday", true);
    }

    public CategoryLoader(final Context context, final Type type) {
        this(context, type, null);
    }

    public void loadCategory(final OnCategoryLoadListener listener) {
        // A call made while a request is pending returns without contacting the listener at all.
        if (!loading) {
            loading = true;
            JUTPerformance.utPerfBegin("JuHome", "netwrokTime_category");
            optionBusiness.getOptionUniversalCategory(Request.OptionType.Today.platformId, new INetListener() {
                @Override
                public void onUIBefore(int requestCode, Object exArgs) throws GenericException {
                    if (null != listener) {
                        listener.onStart();
                    }
                }

                @Override
                public void onSuccess(int requestCode, MtopResponse successRet, BaseOutDo outData, Object exArgs)
                        throws GenericException {
                    // Marked loaded before outData is checked, so an empty response still reaches
                    // listener.onSuccess with categories left as they were (null on a first load).
                    loaded = true;

                    if (null == outData) {
                        if (loaded && null != listener) {
                            listener.onSuccess();
                        }
                    } else {
                        JUTPerformance.utPerfEnd("JuHome", "netwrokTime_category");
                        // Only these request codes replace the lists. For any other code, the
                        // previous categories are scored again and sorted again below.
                        if (requestCode == 853
                                || requestCode == 852) {
                            if (requestCode == 853
                                    || requestCode == 852) {
                                JUTPerformance.commitSuccess(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.CATEGORY_DATA.getValue());
                            }
                            categories = ModelTranslator.translateCategory((ArrayList) outData.getData());
                            // Copied before sorting, so it keeps server order. The copy holds the
                            // same CategoryMO objects, so the _sortScore values set below show
                            // through both lists.
                            originCategories = new ArrayList(categories);
                        }

                        if(sortToday &&
                                null != categories &&
                                categories.size() >= 2) {
                            // When no scores are available the loop is skipped, and the sort still
                            // runs on whatever _sortScore each category already holds.
                            CategoryScores categoryScores = Ju.getInstance(Global.getApplication()).getCategoryScores();
                            if(null != categories &&
                                    null != categoryScores) {
                                for(CategoryMO cate : categories) {
                                    CategoryScores.CategoryItemScore itemScore = categoryScores.get(cate.name);
                                    if(null == itemScore) {
                                        // A category with no click history gets a fixed 0.5. A
                                        // category clicked once within the last hour scores 2 /
                                        // 2^1.8 ≈ 0.57 and ranks above it, but once an hour has
                                        // passed it scores 2 / 3^1.8 ≈ 0.28 and falls below.
                                        cate._sortScore = computeSortScore(null);
                                    } else {
                                        cate._sortScore = computeSortScore(itemScore);
                                    }
                                }
                            }
                            // Sorting the subList view reorders categories in place, and entries
                            // before the first adjust-flagged one keep server order.
                            // Collections.sort is stable, so categories with equal scores keep
                            // their relative order.
                            Collections.sort(categories.subList(getSortStartIndex(), categories.size()), CategoryLoader.this);
                        }

                        if (null != categories) {
                            // Built after sorting, so each index matches the final order of
                            // categories.
                            for (int i = 0; i < categories.size(); ++i) {
                                cateIndexMap.put(categories.get(i).name, i);
                            }
                        }

                        // The listener is notified before the refresh-time setup below runs.
                        if (loaded && null != listener) {
                            listener.onSuccess();
                        }

                        // Only the first category carrying a non-empty refreshTimes list supplies
                        // the notice schedule. The alarm is set whenever the list is non-empty,
                        // even if no category carried times.
                        if (categories != null && categories.size() > 0) {
                            for (int i = 0; i < categories.size(); ++i) {
                                CategoryMO cateMo = categories.get(i);
                                if (cateMo != null &&
                                        cateMo.extend != null &&
                                        cateMo.extend.refreshTimes != null &&
                                        cateMo.extend.refreshTimes.size() > 0) {
                                    NewItemNoticeHelper.setRefreshTimeList(cateMo.extend.refreshTimes);
                                    break;
                                }
                            }
                            NewItemNoticeHelper.setNoticeAlarm(context);
                        }
                    }
                }

                @Override
                public void onError(int requestCode, MtopResponse errorRet, Object exArgs) throws GenericException {
                    // Records the same failure code for every error, whatever requestCode is.
                    JUTPerformance.commitFail(JUTPermanceParam.JU_HOME.getValue(), JUTPermanceParam.CATEGORY_DATA.getValue(), JUTPermanceParam.ERROR_30034.getValue(), JUTPermanceParam.ERROR_30034_MSG.getValue());
                    if (null != listener) {
                        listener.onError(requestCode, errorRet, exArgs);
                    }
                }

                @Override
                public void onUITaskEnd(int requestCode, Object exArgs) throws GenericException {
                    // Any other request code leaves loading set, so later loadCategory calls keep
                    // returning early.
                    if (requestCode == 853
                            || requestCode == 852) {
                        loading = false;
                    }
                    if (null != listener) {
                        listener.onEnd(requestCode, exArgs);
                    }
                }

                @Override
                public void onException(int requestCode, Object exArgs, GenericException e) {
                    if (null != listener) {
                        listener.onException(requestCode, exArgs, e);
                    }
                }
            });
        }
    }

    /**
     * Sorting starts at the first category flagged extend.adjust. If none is flagged, this returns
     * size and nothing is sorted. Returns 0 when sortToday is off.
     * categories must be non-null when sortToday is on.
     */
    public int getSortStartIndex() {
        int index = 0;
        if(sortToday) {
            index = -1;
            for(int i = 0; i < categories.size() ; ++i) {
                CategoryMO cate = categories.get(i);
                // Null categories, and categories without extend, are passed over.
                if(null != cate &&
                        null != cate.extend &&
                        cate.extend.adjust) {
                    index = i;
                    break;
                }
            }
            if(index == -1) {
                index = categories.size();
            }
        }
        return index;
    }

    static double computeSortScore(CategoryScores.CategoryItemScore itemScore) {
        if(null == itemScore) {
            return 0.5d;
        } else {
            // Counts whole hours since the stored time, truncated, so 59 minutes gives 0.
            long timeLeap = (ServerTimeSynchronizer.getLocalServTime() - itemScore.time) / (1000 * 60 * 60l);
            // The score grows with clicks and decays with age. For example, 3 clicks 10 hours ago
            // gives (3 + 1) / 12^1.8 ≈ 4 / 87.6 ≈ 0.046. Adding 2 keeps the base at least 2 for
            // any non-negative age.
            return (itemScore.clickTimes + 1.0) / Math.pow(timeLeap + 2l, 1.8);
        }
    }

    @Override
    public int compare(CategoryMO cate1, CategoryMO cate2) {
        // Orders by descending _sortScore, so higher scores come first, and equal scores return 0.
        return cate1._sortScore > cate2._sortScore ? -1 :
                cate1._sortScore < cate2._sortScore ? 1 : 0;
    }

    public int size() {
        return null != categories ? categories.size() : 0;
    }

    /**
     * True before the first load with data and after a load that yields an empty list.
     */
    public boolean isEmpty() {
        return null == categories || categories.isEmpty();
    }

    /**
     * Returns the live list, not a copy, so its order changes on each load.
     */
    public ArrayList<CategoryMO> getCategoryList() {
        return categories;
    }

    public HashMap<String, Integer> getCateIndexMap() {
        return cateIndexMap;
    }

    public ArrayList<CategoryMO> getOriginCategoryList() {
        return originCategories;
    }
}
