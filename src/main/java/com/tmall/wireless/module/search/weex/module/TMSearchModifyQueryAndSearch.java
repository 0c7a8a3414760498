/*
 * Lets Weex JavaScript drive the native search page. Two methods broadcast the caller's raw query
 * string under the extra "tm_search_weex_query_data", one with a merge action and one with a clear
 * action. closeView broadcasts a close action with no extras. getQueryKeyword returns the shared
 * static request parameters of TMSearchItemBusiness as JSON text. The broadcasts stay inside the
 * app and reach only receivers registered for these exact action strings.
 */
package com.tmall.wireless.module.search.weex.module;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.tmall.wireless.module.search.xmodel.TMSearchItemBusiness;

public class TMSearchModifyQueryAndSearch extends WXModule {
    @JSMethod
    public void mergeQueryAndSearch(String queryParams) {
        Intent intent = new Intent("tm_search_weex_merge_and_search");
        intent.putExtra("tm_search_weex_query_data", queryParams);
        LocalBroadcastManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).sendBroadcast(intent);
    }

    @JSMethod
    public void clearQueryAndSearch(String queryParams) {
        Intent intent = new Intent("tm_search_weex_clear_and_search");
        intent.putExtra("tm_search_weex_query_data", queryParams);
        LocalBroadcastManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).sendBroadcast(intent);
    }

    @JSMethod
    public String getQueryKeyword() {
        return JSON.toJSONString(TMSearchItemBusiness.weexRequestParam);
    }

    @JSMethod
    public void closeView() {
        Intent intent = new Intent("tm_search_weex_close_assist_weex_view");
        LocalBroadcastManager.getInstance(mWXSDKInstance.getContext().getApplicationContext()).sendBroadcast(intent);
    }

}
