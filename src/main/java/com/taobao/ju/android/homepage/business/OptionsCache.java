/*
 * Keeps the option list in a cache file and fetches it through CacheTask and NetTask. start either
 * reads the cache first, whose task then calls onCache and requestNet in that order, or goes
 * straight to the network. Subclasses override onCache and onNet, which run on the main thread.
 * cacheKey holds the cached reply's ctimestamp so that the network step can skip an unchanged
 * reply.
 */
package com.taobao.ju.android.homepage.business;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.homepage.model.option.OptionResponse;
import com.taobao.ju.android.sdk.util.FileUtils2;

import java.io.File;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 筛选接口数据缓存
 */
public class OptionsCache {

    public Context mContext;
    /**缓存key*/
    public String cacheKey;
    /**
     * Set at construction and read only by start.
     */
    private boolean cacheFirst;// 首次是否启用缓存

    public OptionsCache(Context context, boolean cacheFirst) {
        mContext = context;
        this.cacheFirst = cacheFirst;
    }

    /**缓存数据*/
    public void onCache(OptionsData response) {}

    /**网络数据*/
    public void onNet(OptionsData response) {}

    /**开始获取数据*/
    public void start() {

        if(cacheFirst) {
            requestCache();

        } else {
            requestNet();
        }
    }

    public void requestCache() {
        CacheTask cacheTask = new CacheTask(this);
        cacheTask.executeOnExecutor(Coordinator.getDefaultThreadPoolExecutor());
    }

    public void requestNet() {
        NetTask netTask = new NetTask(this);
        netTask.executeOnExecutor(Coordinator.getDefaultThreadPoolExecutor());
    }

    /**
     * Returns null instead of throwing when the string is not valid JSON for OptionResponse.
     */
    public OptionResponse getOptions(String responseStr) {
        OptionResponse response = null;
        try {
            response = JSON.parseObject(responseStr, OptionResponse.class);
        } catch (Exception ignored) {

        }
        return response;
    }

    public void saveCache(Context context, String cacheStr) {
        FileUtils2.writeToFile(cacheStr, cacheFile(context));
    }

    public String readCache(Context context) {
        return FileUtils2.readFromFile(cacheFile(context));
    }

    private File cacheFile(Context context) {
        String cachePath;
        // Uses the external cache dir when external storage is mounted or not removable, otherwise
        // the internal cache dir. The file name is fixed, so every instance reads and writes the
        // same file.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        return new File(cachePath, "home_options_5.10");
    }



    /**
     * options is null when the network reply was rejected or unchanged; response is null for cache
     * results.
     */
    public static class OptionsData {
        public List<OptionResponse.Option> options;
        public MtopResponse response;
        public int totalItem;

        public OptionsData(List<OptionResponse.Option> options, MtopResponse response, int totalItem) {
            this.options = options;
            this.response = response;
            this.totalItem = totalItem;
        }
    }
}
