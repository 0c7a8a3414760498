/*
 * Handles the WindVane JS call "searchByCoupon" by parsing its params as a Discount and re-running
 * the search on the hosting search result page. Any other action, or any exception, makes execute
 * return false; handled calls return true.
 */
package com.tmall.wireless.module.search.wvplugin;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.searchResult.componet.Discount;

/**
 * 满减券在搜索里使用wv搜索接口
 */
public class CoudanSearchPlugin extends WVApiPlugin {

    public static final String API_NAME = "TMSearch";

    @Override
    public boolean execute(final String action, final String params, final WVCallBackContext callBackContext) {
        boolean ret = false;
        try {
            if (TextUtils.equals(action, "searchByCoupon")) {
                // 这里是搜索结果页。先判断一下存不存在
                Context context = callBackContext.getWebview().getContext();
                // The web view must sit inside a TMSearchResultActivity and params must be
                // present; otherwise the caller gets RET_FAIL and the call still counts as
                // handled.
                if (!(context instanceof TMSearchResultActivity) || params == null){
                    callBackContext.error(WVResult.RET_FAIL);
                    return true;
                }

                TMSearchResultActivity searchResultActivity = (TMSearchResultActivity) context;
                if (searchResultActivity.isFinishing()) {
                    // 落地页不存在了，不能再搜索
                    return true;
                } else {
                    // fastjson yields null for a JSON null literal, which is answered with
                    // RET_FAIL; malformed text throws into the catch, so execute returns false.
                    Discount discount = JSON.parseObject(params, Discount.class);

                    if (discount == null) {
                        callBackContext.error(WVResult.RET_FAIL);
                        return true;
                    }
                    // 重新搜索
                    searchResultActivity.coudanSelectedFromWV(discount);
                    callBackContext.success(WVResult.RET_SUCCESS);
                    ret = true;
                }
            }
        } catch (Throwable th) {

        }
        return ret;
    }

}
