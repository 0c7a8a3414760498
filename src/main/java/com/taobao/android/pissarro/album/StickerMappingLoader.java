/*
 * Loads the sticker mapping, a JSON list of items with id, description and URL, either from the
 * downloader's cache file or by downloading it. start picks the source. Cached text is read on one
 * background thread, downloaded text arrives through MappingDownloadListener, and both paths end
 * in dispatchMapping, which parses on the main thread and stores the result in mapping. The
 * preferences key timestamp records the last successful download.
 */
package com.taobao.android.pissarro.album;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.taobao.android.pissarro.PissarroConfigManager;
import com.taobao.android.pissarro.adaptive.download.DownloadTask;
import com.taobao.android.pissarro.adaptive.download.Downloader;
import com.taobao.android.pissarro.util.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StickerMappingLoader {

    public static final String MAPPING_URL = "https://h5.example/app/sticker/config/mapping.js";
    /**
     * 6 × 60 × 60 × 1000 = 21,600,000 ms.
     */
    public static final long CACHE_VALIDITY_INTERVAL = 6 /* hour */ * 60 * 60 * 1000;

    private Context context;
    private Downloader downloader;
    /**
     * Because it is bound to the main looper, parsing, onMappingSuccess and download-error
     * callbacks all run on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    SharedPreferences preferences;

    private Executor executor = Executors.newSingleThreadExecutor();

    Mapping mapping;

    public StickerMappingLoader(Context context) {
        this.context = context;
        downloader = PissarroConfigManager.getDownloader();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void start(final OnMappingCallback callback) {

        DownloadTask downloadRequest = new DownloadTask(context, MAPPING_URL);

        long timestamp = preferences.getLong("timestamp", 0);
        // A missing timestamp reads as 0, so the age spans the whole epoch and the cache is stale;
        // a download finished at time T keeps the cache fresh until T + 21,600,000 ms.
        boolean cacheFresh = (System.currentTimeMillis() - timestamp) <= CACHE_VALIDITY_INTERVAL;

        File deFile = downloader.getCacheFile(downloadRequest);
        if (deFile.exists() && cacheFresh) {    //本地存在目标文件，否则删除直接下载
            executor.execute(new MappingCacheRunnable(this, deFile, callback));
        } else {
            FileUtils.deleteFile(deFile);
            downloader.download(downloadRequest, new MappingDownloadListener(this, callback));
        }
    }

    final void dispatchMapping(String mappingText, OnMappingCallback callback) {
        handler.post(new MappingParseRunnable(this, mappingText, callback));
    }

    public interface OnMappingCallback {

        void onMappingSuccess(Mapping result);

        void onMappingFailed(String errorMsg);
    }

    /**
     * fastjson fills these fields by name, so they must match the JSON keys.
     */
    public static class Mapping implements Serializable {

        public List<MappingItem> mapping;

        @Override
        public String toString() {
            return "Mapping{" +
                    "mapping=" + mapping +
                    '}';
        }
    }

    public static class MappingItem implements Serializable {
        public String id;
        public String desc;
        public String url;

        @Override
        public String toString() {
            return "MappingItem{" +
                    "id='" + id + '\'' +
                    ", desc='" + desc + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
