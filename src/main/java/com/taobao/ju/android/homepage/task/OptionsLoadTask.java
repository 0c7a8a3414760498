/*
 * Loads the home option list, optionally first from a cache file and then from the network, and
 * delivers each result to the overridable onCache and onNet hooks on the main thread. With
 * fromCache set, start reads and parses the cached JSON in the background, stores its ctimestamp
 * in cacheKey and calls onCache, and only then starts the network load. Without it, start goes
 * straight to the network. The network load saves and returns options only when the reply's
 * ctimestamp differs from cacheKey. Both hooks receive null when loading throws, and onCache also
 * receives null on a cache miss.
 */
package com.taobao.ju.android.homepage.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.common.base.mtopExt.MtopExt;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.homepage.model.option.OptionRequest;
import com.taobao.ju.android.homepage.model.option.OptionResponse;
import com.taobao.ju.android.sdk.util.FileUtils2;

import java.io.File;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class OptionsLoadTask {

    public Context mContext;

    private boolean fromCache = false;

    /**
     * Written on a background thread by requestCache and read by requestNet, which starts only
     * after the cache task posts its result. When no cache was read it stays null, so any non-null
     * network timestamp counts as changed.
     */
    public String cacheKey;

    public OptionsLoadTask(Context context, boolean fromCache) {
        mContext = context;
        this.fromCache = fromCache;
    }

    public static class OptionsResult {
        public List<OptionResponse.Option> options;

        public MtopResponse response;

        public int totalItem;

        public OptionsResult(List<OptionResponse.Option> options, MtopResponse response, int totalItem) {
            this.options = options;
            this.response = response;
            this.totalItem = totalItem;
        }
    }

    /**
     * Empty hook for subclasses. It runs on the main thread and may receive null.
     */
    public void onCache(OptionsResult result) {

    }


    /**
     * Empty hook for subclasses. It runs on the main thread and may receive null or a result with
     * null options.
     */
    public void onNet(OptionsResult result) {

    }

    public void start() {
        if (fromCache) {
            requestCache();
        } else {
            requestNet();
        }
    }

    public void requestCache() {
        new AsyncTask<Void, OptionsResult, OptionsResult>() {
            @Override
            protected OptionsResult doInBackground(Void... params) {
                try {
                    String jsonStr = readCache(mContext);
                    if (!TextUtils.isEmpty(jsonStr)) {
                        OptionResponse optionResponse = getOptions(jsonStr);
                        // Only a non-empty option list counts as a cache hit.
                        if (optionResponse != null && optionResponse.getOptions() != null && !optionResponse.getOptions().isEmpty()) {
                            // A missing data or extend object yields "" as the key.
                            cacheKey = optionResponse.data == null ? "" : optionResponse.data.extend == null ? "" : optionResponse.data.extend.ctimestamp;
                            return new OptionsResult(optionResponse.getOptions(), null, optionResponse.getTotalItem());
                        }
                    }
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(OptionsResult result) {
                super.onPostExecute(result);
                onCache(result);
                // The network load is chained here, so onCache always runs before onNet in a
                // cached start.
                requestNet();
            }
        }.executeOnExecutor(Coordinator.getDefaultThreadPoolExecutor());
    }

    public void requestNet() {
        new AsyncTask<Void, OptionsResult, OptionsResult>() {
            @Override
            protected OptionsResult doInBackground(Void... params) {
                try {

                    OptionRequest request = new OptionRequest();
                    // Fixed request: this platform id, no option filter, and page 1 of up to 200
                    // options.
                    request.platformId = "4400";
                    request.optStr = "";
                    request.currentPage = 1;
                    request.pageSize = 200;

                    MtopResponse response = MtopExt.build(mContext, request, EnvConfig.TTID).startRequestSync();

                    List<OptionResponse.Option> options = null;
                    int totalItem = 0;
                    // The reply is used only when mtop reports API success, none of the listed
                    // failure states applies and retCode is neither JSON error code. Otherwise
                    // options stay null and totalItem stays 0, but the raw response is still
                    // returned so onNet can inspect it.
                    if (response != null && !response.isSessionInvalid() && !response.isNoNetwork() && !response.isApiLockedResult() && !response.isSystemError()
                            && !response.isExpiredRequest() && !response.is41XResult() && !(response.isNetworkError() && response.isMtopSdkError()) &&
                            response.isApiSuccess() && !"ANDROID_SYS_JSONDATA_PARSE_ERROR".equals(response.retCode)
                            && !"ANDROID_SYS_JSONDATA_BLANK".equals(response.retCode)) {
                        String resultStr = "";
                        try {
                            // A decoding failure leaves resultStr as "", which skips parsing.
                            resultStr = new String(response.bytedata, "UTF-8");
                        } catch (Exception e) {
                        }

                        if (!TextUtils.isEmpty(resultStr)) {
                            OptionResponse optionResponse = getOptions(resultStr);
                            if (optionResponse != null) {
                                String extraKey = optionResponse.data == null ? "" : optionResponse.data.extend == null ? "" : optionResponse.data.extend.ctimestamp;
                                // With a cached ctimestamp "A", a network reply with "A" is
                                // neither saved nor returned, so options stay null. A reply with
                                // "B" overwrites the cache and is returned.
                                if (!TextUtils.equals(extraKey, cacheKey)) {
                                    saveCache(mContext, resultStr);
                                    options = optionResponse.getOptions();
                                    totalItem = optionResponse.getTotalItem();
                                }
                            }
                        }
                    }
                    return new OptionsResult(options, response, totalItem);

                } catch (Exception e) {

                }
                return null;
            }

            @Override
            protected void onPostExecute(OptionsResult result) {
                super.onPostExecute(result);
                onNet(result);
            }
        }.executeOnExecutor(Coordinator.getDefaultThreadPoolExecutor());
    }

    /**
     * Returns null when the JSON does not parse.
     */
    public OptionResponse getOptions(String data) {
        OptionResponse result = null;
        try {
            result = JSON.parseObject(data, OptionResponse.class);
        } catch (Exception e) {
        }
        return result;
    }

    public void saveCache(Context context, String json) {
        FileUtils2.writeToFile(json, getCacheFile(context));
    }

    public String readCache(Context context) {
        return FileUtils2.readFromFile(getCacheFile(context));
    }

    /**
     * Uses the external cache directory when storage is mounted or not removable, and the internal
     * cache directory otherwise. The file name is fixed.
     */
    private File getCacheFile(Context context) {
        final String cachePath = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? context.getExternalCacheDir()
                .getPath() : context.getCacheDir().getPath();
        return new File(cachePath, "home_options_5.10");
    }

}
