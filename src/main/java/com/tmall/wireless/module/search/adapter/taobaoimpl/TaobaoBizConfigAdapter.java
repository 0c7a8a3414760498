/*
 * Fixed search settings: the pk, add-to-cart and filter switches are off, local search history is
 * on, and the texts and drawables are constants. The spm values are cut from the tracking helper's
 * "A.B" string for the search input and result pages.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.R;
import com.taobao.ju.track.page.PageTrackHelper;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;

public class TaobaoBizConfigAdapter implements BizConfigAdapter {
    @Override
    public boolean searchCellPkBtnSwitch() {
        return false;
    }

    @Override
    public boolean searchCellAddCartBtnSwitch() {
        return false;
    }

    @Override
    public boolean searchFilterBtnSwitch() {
        return false;
    }

    @Override
    public boolean userLocalSearchHistory() {
        return true;
    }

    @Override
    public int noOrLessLeftIconRes() {
        return R.drawable.jhs_search_no_good;
    }

    @Override
    public int resultPageLoadingRes() {
        return R.drawable.jhs_search_list_loading;
    }

    @Override
    public String getErrWaitStr() {
        return "请稍等";
    }

    @Override
    public String getNetConnectAlertStr() {
        return "系统繁忙，请稍后再试!\n刷新下试试吧";
    }

    @Override
    public String getMtopErrorAlertStr() {
        return "咦?网络不给力啊\n刷新下试试吧";
    }

    @Override
    public String getDefaultPlaceHolderStr() {
        return "搜索 聚划算 商品";
    }

    @Override
    public String getDefaultAlertTitle() {
        return "聚划算";
    }

    @Override
    public boolean hasShowedGuide(Context ctx) {
        return true;
    }

    @Override
    public String getSpmA() {
        String spm = PageTrackHelper.getSpmAB("TMSearchInputActivity");
        // Trims, then splits on a literal dot (the regex escapes it) and keeps part 0. For
        // example, "abc.123" gives "abc". Null or empty input gives "".
        return TextUtils.isEmpty(spm) ? "" : spm.trim().split("\\.")[0];
    }

    @Override
    public String getSearchResultSpmB() {
        String tmp = PageTrackHelper.getSpmAB("TMSearchResultActivity");
        String ret = "";
        if (!TextUtils.isEmpty(tmp)) {
            // Expects an "A.B" value and keeps part 1. For example, "abc.123" gives "123", which
            // becomes "123b" when EnvConfig.isSupportDai is set.
            ret = tmp.trim().split("\\.")[1];
            if (EnvConfig.isSupportDai)
                ret = ret + "b";
        }
        return ret;
    }

    @Override
    public String getSearchInputSpmB() {
        String tmp = PageTrackHelper.getSpmAB("TMSearchInputActivity");
        String ret = "";
        if (!TextUtils.isEmpty(tmp)) {
            ret = tmp.trim().split("\\.")[1];
            if (EnvConfig.isSupportDai)
                ret = ret + "b";
        }
        return ret;
    }

    @Override
    public String getAppName() {
        return "聚划算";
    }

    @Override
    public int getTmRecyclerViewFooterRes() {
        // The list footer uses the same drawable as resultPageLoadingRes.
        return R.drawable.jhs_search_list_loading;
    }

    @Override
    public int getTmRecyclerViewEndRes() {
        return R.drawable.jhs_search_list_end;
    }

    @Override
    public String waterfallFooterEndTip() {
        return "已经看到最后啦";
    }
}
