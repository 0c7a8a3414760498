/*
 * Supplies fixed search-page configuration: three button switches on, local search history off,
 * the guide reported as already shown, bundled drawable and layout resource ids for the
 * empty-result, loading and list-footer views, and constant strings for alerts, placeholders,
 * titles and tracking ids. No method reads state or its arguments, so each call returns the same
 * value.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.content.Context;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;

public class NoOpBizConfigAdapter implements BizConfigAdapter {

    @Override
    public boolean searchCellPkBtnSwitch() {
        return true;
    }

    @Override
    public boolean searchCellAddCartBtnSwitch() {
        return true;
    }

    @Override
    public boolean searchFilterBtnSwitch() {
        return true;
    }


    @Override
    public boolean userLocalSearchHistory() {
        return false;
    }

    @Override
    public int noOrLessLeftIconRes() {
        return  R.drawable.tm_search_no_or_less_result_maotou;
    }

    @Override
    public int resultPageLoadingRes() {
        return R.drawable.tm_common_loading_style_cat;
    }

    @Override
    public String getErrWaitStr() {
        return "喵！请稍等";
    }

    @Override
    public boolean hasShowedGuide(Context context) {
        // Ignores the Context and returns true whatever has been stored for this device.
        return true;
    }

    @Override
    public String getNetConnectAlertStr() {
        return "喵呜～系统繁忙，请稍后再试！\n刷新下试试吧";
    }

    @Override
    public String getMtopErrorAlertStr() {
        return "喵呜～网络不给力啊,\n刷新下试试吧";
    }

    @Override
    public String getDefaultPlaceHolderStr() {
        return " 搜索 示例商城 商品/店铺";
    }

    @Override
    public String getDefaultAlertTitle() {
        return "示例商城";
    }

    @Override
    public String getSpmA() {
        return "SPM_A_PLACEHOLDER";
    }

    @Override
    public String getSearchResultSpmB() {
        // Unlike the other tracking id getters this one returns null, so callers must handle a
        // missing result-page id.
        return null;
    }

    @Override
    public String getSearchInputSpmB() {
        return "7757874";
    }

    @Override
    public String getAppName() {
        return "示例应用";
    }

    @Override
    public int getTmRecyclerViewFooterRes() {
        return R.layout.tm_common_loading_style_cat_2;
    }

    @Override
    public int getTmRecyclerViewEndRes() {
        return R.drawable.tm_load_cat_end;
    }

    @Override
    public String waterfallFooterEndTip() {
        return "喵！请稍等";
    }

}
