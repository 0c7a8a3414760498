/*
 * Contract for per-app search settings: feature switches, drawable resource ids, user-facing
 * texts, spm tracking segments and the app name. A factory's getAdapter supplies an implementation
 * for this type.
 */
package com.tmall.wireless.module.search.adapter.provider;

import android.content.Context;
import android.support.annotation.DrawableRes;

public interface BizConfigAdapter {

    boolean searchCellPkBtnSwitch();

    boolean searchCellAddCartBtnSwitch();

    boolean searchFilterBtnSwitch();

    boolean userLocalSearchHistory();

    @DrawableRes
    int noOrLessLeftIconRes();

    @DrawableRes
    int resultPageLoadingRes();

    String getErrWaitStr();

    String getNetConnectAlertStr();

    String getMtopErrorAlertStr();

    String getDefaultPlaceHolderStr();

    String getDefaultAlertTitle();

    boolean hasShowedGuide(Context ctx);

    String getSpmA();    //spm前段

    String getSearchResultSpmB();  //搜索结果页spm后段

    String getSearchInputSpmB();

    String getAppName();

    int getTmRecyclerViewFooterRes();

    int getTmRecyclerViewEndRes();

    String waterfallFooterEndTip();
}
