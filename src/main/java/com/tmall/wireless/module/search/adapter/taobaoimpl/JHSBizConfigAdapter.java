/*
 * Supplies fixed configuration for the search module. It switches the compare, add-to-cart and
 * filter buttons off and local search history on. It also provides drawable resources for empty
 * and loading states, fixed user-facing strings, the app name, and tracking SPM segments. The SPM
 * segments come from the tracking library's per-page string, split on dots.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.R;
import com.taobao.ju.track.JTrack;
import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;

public class JHSBizConfigAdapter implements BizConfigAdapter {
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

    /**
     * Always reports the guide as already shown, whatever the context.
     */
    @Override
    public boolean hasShowedGuide(Context context) {
        return true;
    }

    /**
     * Takes the segment before the first dot of the input page's SPM string, so "x.y" yields "x".
     * An empty or null SPM yields "".
     */
    @Override
    public String getSpmA() {
        String spmA = "";
        String spm = JTrack.Page.getSpmAB("TMSearchInputActivity");
        if (!TextUtils.isEmpty(spm)) {
            // The string is trimmed first, so surrounding whitespace does not end up in a segment.
            // The escaped regex splits on a literal dot.
            String[] tmp = spm.trim().split("\\.");
            spmA = tmp[0];
            return spmA;
        } else {
            return spmA;
        }
    }

    /**
     * Uses the same split as getSpmA but returns the second segment, taken from the result page's
     * string: "x.y" yields "y".
     */
    @Override
    public String getSearchResultSpmB() {
        String spmB = "";
        String spm = JTrack.Page.getSpmAB("TMSearchResultActivity");
        if (!TextUtils.isEmpty(spm)) {
            String[] tmp = spm.trim().split("\\.");
            spmB = tmp[1];
            return spmB;
        } else {
            return spmB;
        }
    }

    /**
     * Second segment of the input page's SPM string, looked up under the same page name that
     * getSpmA uses.
     */
    @Override
    public String getSearchInputSpmB() {
        String spmB = "";
        String spm = JTrack.Page.getSpmAB("TMSearchInputActivity");
        if (!TextUtils.isEmpty(spm)) {
            String[] tmp = spm.trim().split("\\.");
            spmB = tmp[1];
            return spmB;
        } else {
            return spmB;
        }
    }

    @Override
    public String getAppName() {
        return "聚划算";
    }
}
