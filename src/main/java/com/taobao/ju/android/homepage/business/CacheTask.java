/*
 * Loads the saved option list off the main thread for OptionsCache, then hands the result back and
 * starts the network fetch. A usable cache also sets owner.cacheKey, which NetTask later compares
 * against.
 */
package com.taobao.ju.android.homepage.business;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.ju.android.homepage.business.OptionsCache.OptionsData;
import com.taobao.ju.android.homepage.model.option.OptionResponse;

/**
 * 读取筛选数据的缓存
 * 包可见即可
 */
class CacheTask extends AsyncTask<Void, Void, OptionsData> {
    private final OptionsCache owner;

    CacheTask(OptionsCache owner) {
        this.owner = owner;
    }

    @Override
    protected OptionsData doInBackground(Void... voids) {
        OptionsData data = null;
        try {
            // Any read or parse failure lands in the catch and yields null, as does an empty
            // string or an empty option list.
            String s = owner.readCache(owner.mContext);
            if (!TextUtils.isEmpty(s)) {
                OptionResponse response = owner.getOptions(s);
                if (response != null && response.getOptions() != null && !response.getOptions().isEmpty()) {
                    // cacheKey takes data.extend.ctimestamp, or an empty string when data or
                    // extend is missing.
                    owner.cacheKey = response.data == null ? "" : response.data.extend == null ? "" : response.data.extend.ctimestamp;
                    data = new OptionsData(response.getOptions(), null, response.getTotalItem());
                    return data;// 返回可用缓存 终止
                }
            }
            data = null;
        } catch (Exception ignored) {
            data = null;// 返回空数据表示没有可用缓存
        }
        return data;
    }

    @Override
    protected void onPostExecute(OptionsData result) {
        super.onPostExecute(result);
        // onCache runs on the main thread even when the result is null, and requestNet follows
        // every time, so a cache-first start always ends with a network fetch.
        owner.onCache(result);
        owner.requestNet();
    }
}
