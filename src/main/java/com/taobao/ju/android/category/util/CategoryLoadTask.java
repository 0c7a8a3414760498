/*
 * Loads the category list on a background thread. It first parses a local file cache and publishes
 * any categories found there as progress, then requests the list synchronously from the server,
 * writes a changed reply back to the cache and returns it parsed. onProgressUpdate passes the
 * cached result to onCache, an empty public hook a subclass can override. With sortByScore set,
 * parsing also reorders categories by a click-and-age score from the first entry flagged for
 * adjustment onward. An exception anywhere in doInBackground yields a null result.
 */
package com.taobao.ju.android.category.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.ModelTranslator;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.CategoryScores;
import com.taobao.ju.android.common.model.option.get.Request;
import com.taobao.ju.android.common.model.option.get.Response;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

/**
 * 从服务器加载分类
 * 
 */
public class CategoryLoadTask extends AsyncTask<Void, CategoryLoadTask.CategoryResult, CategoryLoadTask.CategoryResult> {
    private Context context;
    private boolean sortByScore;
    private String categoryPlatformId = Request.OptionType.Category.platformId;

    public CategoryLoadTask(Context context, boolean sortByScore) {
        this.context = context;
        this.sortByScore = sortByScore;
    }

    /**
     * Runs on the main thread with the cached categories; its response field is null.
     */
    public void onCache(CategoryResult result) {

    }

    @Override
    protected void onProgressUpdate(CategoryResult... values) {
        super.onProgressUpdate(values);
        // Only the first published value is passed on.
        if (values != null && values.length > 0) {
            onCache(values[0]);
        }
    }

    @Override
    protected CategoryResult doInBackground(Void... params) {
        CategoryResult categoryResult = null;

        try {
            // 从本地缓存取
            ArrayList<CategoryMO> cachedCategories = null;
            // The cached text is also kept so that a server reply identical to it skips the
            // rewrite and the reparse below.
            String cachedString = readCache(context);
            if (!TextUtils.isEmpty(cachedString)) {
                cachedCategories = parseCategories(cachedString);
                if (cachedCategories != null && !cachedCategories.isEmpty()) {
                    // A cache that parses to nothing is not published.
                    publishProgress(new CategoryResult(cachedCategories, null));
                }
            }

            // 从服务器取
            Request categoryRequest = new Request();
            categoryRequest.platformId = categoryPlatformId;
            categoryRequest.optStr = "";
            categoryRequest.currentPage = 1;
            // Requests the first page with room for 200 categories, so the whole list comes back
            // in one call.
            categoryRequest.pageSize = 200;

            MtopBuilder mtopBuilder = Mtop.instance(context, EnvConfig.TTID).build(categoryRequest, EnvConfig.TTID);
            final String apiName = mtopBuilder.request.getApiName();
            Map<String, String> headerParams = new HashMap<String, String>();
            String persionalCustomTags = "";
            // Personal tags come from the app singleton when set there, otherwise from shared
            // preferences.
            Ju appContext = Ju.getInstance();
            if (appContext != null && !TextUtils.isEmpty(appContext.personalCustomTags)) {
                persionalCustomTags = appContext.personalCustomTags;
            } else {
                persionalCustomTags = SharedPreferencesUtil.getString(AppContext.getApplication(), "SP_SETTING", "persional_custom_key", (String) null);
            }
            if (!TextUtils.isEmpty(persionalCustomTags)) {
                headerParams.put("x-jhsd", persionalCustomTags);
            }
            // The x-jhsd header is attached only for mtop.ju. APIs and only when a tag was found.
            if (!TextUtils.isEmpty(apiName) && apiName.startsWith("mtop.ju.") && headerParams.size() > 0) {
                mtopBuilder.headers(headerParams);
            }
            // Blocks this background thread until the reply arrives.
            MtopResponse response = mtopBuilder.syncRequest();

            ArrayList<CategoryMO> categories = null;
            // The reply is used only when none of the listed failure states hold and the API
            // reports success; a network error is rejected only when it is also an SDK error, and
            // the two data-parse and blank-data return codes are rejected too.
            if (response != null && !response.isSessionInvalid() && !response.isNoNetwork() && !response.isApiLockedResult() && !response.isSystemError() && !response.isExpiredRequest()
                    && !response.is41XResult()
                    && (!response.isNetworkError() || !response.isMtopSdkError()) && response.isApiSuccess() && !"ANDROID_SYS_JSONDATA_PARSE_ERROR".equals(response.getRetCode())
                    && !"ANDROID_SYS_JSONDATA_BLANK".equals(response.getRetCode())) {

                // 解析response，看有没有返回数据
                String categoryJSON = "";
                try {
                    // A decoding failure leaves the string empty, so nothing is cached or parsed.
                    categoryJSON = new String(response.getBytedata(), "UTF-8");
                } catch (Exception e) {
                    // ignore
                }

                // When the reply equals the cached text, categories stays null and the caller
                // keeps what onCache already delivered.
                if (!TextUtils.isEmpty(categoryJSON) && !TextUtils.equals(categoryJSON, cachedString)) {
                    writeCache(context, categoryJSON);
                    categories = parseCategories(categoryJSON);
                }
            }

            // A result is built even for a rejected reply, holding a null list and the response
            // object.
            categoryResult = new CategoryResult(categories, response);

        } catch (Exception e) {
            // ignore
        }

        return categoryResult;
    }

    /**
     * Returns null when the JSON fails to parse or translate; sorting happens in place on the
     * translated list.
     */
    private ArrayList<CategoryMO> parseCategories(String categoryJSON) {
        ArrayList<CategoryMO> categories = null;
        try {
            Response res = JSON.parseObject(categoryJSON, Response.class);
            categories = ModelTranslator.translateCategory((ArrayList) res.getData());
            if (sortByScore) {
                sortCategories(categories);
            }
        } catch (Exception e) {
            // ignore
        }

        return categories;
    }

    /**
     * Scores each category as (clickTimes + 1) / (hours + 2)^1.8, where hours is whole hours since
     * its last recorded click. Example: 3 clicks 10 hours ago gives 4 / 12^1.8, about 0.046; 0
     * clicks just now gives 1 / 2^1.8, about 0.29; a category with no record gets 0.5. With no
     * score store the existing _sortScore values are used unchanged.
     */
    private void sortCategories(List<CategoryMO> categoryMOList) {
        if (categoryMOList == null || categoryMOList.size() < 2) {
            return;
        }

        // 填充分值
        CategoryScores localScores = Ju.getInstance().getCategoryScores();
        if (localScores != null) {
            for (CategoryMO category : categoryMOList) {
                CategoryScores.CategoryItemScore score = localScores.get(category.name);
                if (score == null) {
                    category._sortScore = 0.5;
                    continue;
                }

                // Integer division truncates, so anything under an hour counts as 0 hours.
                long hours = (ServerTimeSynchronizer.getLocalServTime() - score.time) / 3600000;
                category._sortScore = (score.clickTimes + 1.0) / Math.pow(hours + 2, 1.8);
            }
        }

        // 按分值排序
        int startAt = -1;
        // Entries before the first one whose extend has adjust set keep their positions; sorting
        // covers that entry and all after it.
        for (int i = 0; i < categoryMOList.size(); i++) {
            CategoryMO categoryMo = categoryMOList.get(i);
            if (null != categoryMo && null != categoryMo.extend) {
                if (categoryMo.extend.adjust) {
                    startAt = i;
                    break;
                }
            }
        }

        if (-1 == startAt) {
            // With no adjust flag the range is empty and nothing is reordered.
            startAt = categoryMOList.size();
        }

        // Sorting the subList reorders the backing list in place, and Collections.sort is stable,
        // so equal scores keep their relative order.
        Collections.sort(categoryMOList.subList(startAt, categoryMOList.size()), new CategoryScoreComparator(this));
    }

    private void writeCache(Context context, String json) {
        FileUtils2.writeToFile(json, cacheFile(context));
    }

    private String readCache(Context context) {
        return FileUtils2.readFromFile(cacheFile(context));
    }

    private File cacheFile(Context context) {
        String cacheDirPath;
        // Uses the external cache directory when external storage is mounted or not removable,
        // otherwise the internal cache directory; both reads and writes resolve to the same
        // home_category file this way.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cacheDirPath = context.getExternalCacheDir().getPath();
        } else {
            cacheDirPath = context.getCacheDir().getPath();
        }
        return new File(cacheDirPath, "home_category");
    }

    /**
     * Categories paired with the server reply; the progress result built from the cache has a null
     * reply.
     */
    public static class CategoryResult {
        public ArrayList<CategoryMO> categoryList;
        public MtopResponse response;

        public CategoryResult(ArrayList<CategoryMO> categoryList, MtopResponse response) {
            this.categoryList = categoryList;
            this.response = response;
        }
    }
}
