/*
 * Fetches the option list synchronously on a background thread for OptionsCache and reports it
 * through onNet. The reply is kept only when the mtop response passes every validity check, its
 * body parses and its ctimestamp differs from owner.cacheKey. Only then is the body saved as the
 * new cache and its options returned.
 */
package com.taobao.ju.android.homepage.business;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.mtopExt.MtopExt;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.homepage.business.OptionsCache.OptionsData;
import com.taobao.ju.android.homepage.model.option.OptionRequest;
import com.taobao.ju.android.homepage.model.option.OptionResponse;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 读取筛选数据的网络
 * 包可见即可
 */
class NetTask extends AsyncTask<Void, Void, OptionsData> {
    private final OptionsCache owner;

    NetTask(OptionsCache owner) {
        this.owner = owner;
    }

    @Override
    protected OptionsData doInBackground(Void... voids) {
        OptionsData data = null;

        try {
            OptionRequest request = new OptionRequest();
            // Fixed request: platform 4400, no option filter, first page, up to 200 options.
            request.platformId = "4400";
            request.optStr = "";
            request.currentPage = 1;
            request.pageSize = 200;

            MtopResponse mtopResponse = MtopExt.build(owner.mContext, request, EnvConfig.TTID).startRequestSync();
            // Rejects session, network, lock, system, expiry and 41X failures, a network error
            // that is also an SDK error, any non-success result, and the two JSON parse return
            // codes.
            boolean hasValidData = mtopResponse != null && !mtopResponse.isSessionInvalid() && !mtopResponse.isNoNetwork()
                    && !mtopResponse.isApiLockedResult() && !mtopResponse.isSystemError() && !mtopResponse.isExpiredRequest() && !mtopResponse.is41XResult()
                    && !(mtopResponse.isNetworkError() && mtopResponse.isMtopSdkError()) && mtopResponse.isApiSuccess()
                    // 返回解释fastjson转化问题
                    && !"ANDROID_SYS_JSONDATA_PARSE_ERROR".equals(mtopResponse.retCode) && !"ANDROID_SYS_JSONDATA_BLANK".equals(mtopResponse.retCode);

            List<OptionResponse.Option> options = null;
            int totalItem = 0;
            if (hasValidData) {
                String saveValue = "";
                try {
                    saveValue = new String(mtopResponse.bytedata, "UTF-8");
                } catch (Exception ignored) {
                    saveValue = "";
                }

                if(!TextUtils.isEmpty(saveValue)) {
                    OptionResponse response = owner.getOptions(saveValue);
                    // Example: if the cache gave ctimestamp "a" and the reply carries "a" again,
                    // nothing is saved and options stays null, while a reply with "b" is saved and
                    // returned. If no cache was loaded, cacheKey is null, which differs from any
                    // non-null key, so the reply is saved.
                    String newCacheKey = response == null ? "" : response.data == null ? "" : response.data.extend == null ? "" : response.data.extend.ctimestamp;
                    if (response != null && !TextUtils.equals(newCacheKey, owner.cacheKey)) {
                        owner.saveCache(owner.mContext, saveValue);
                        options = response.getOptions();
                        totalItem = response.getTotalItem();
                    }
                }

            }

            // A result is built even when the reply was rejected or unchanged: options is then
            // null and totalItem 0, while the raw MtopResponse stays available to onNet. Only an
            // exception makes the result null.
            data = new OptionsData(options, mtopResponse, totalItem);

        } catch (Exception ignored) {
        }
        return data;
    }

    @Override
    protected void onPostExecute(OptionsData result) {
        super.onPostExecute(result);
        // Runs on the main thread, after doInBackground finishes.
        owner.onNet(result);
    }
}
