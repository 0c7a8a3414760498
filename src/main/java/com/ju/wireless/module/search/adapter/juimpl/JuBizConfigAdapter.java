/*
 * Supplies fixed business settings to the search module: feature switches, drawable resources,
 * messages shown to the user, and tracking identifiers. Every method returns a constant, so
 * results do not depend on state or on call order.
 */
package com.ju.wireless.module.search.adapter.juimpl;

import android.content.Context;

import com.tmall.wireless.module.search.adapter.provider.BizConfigAdapter;

public class JuBizConfigAdapter implements BizConfigAdapter{


    /**
     * Together with the next two methods, this turns off the pk, add-to-cart and filter buttons.
     */
    @Override
    public boolean searchCellPkBtnSwitch()
    {
        return false;
    }

    @Override
    public boolean searchCellAddCartBtnSwitch()
    {
        return false;
    }

    @Override
    public boolean searchFilterBtnSwitch()
    {
        return false;
    }

    /**
     * This is the only switch here that returns true, so search history is kept on the device.
     */
    @Override
    public boolean userLocalSearchHistory()
    {
        return true;
    }

    @Override
    public int noOrLessLeftIconRes()
    {
        return com.taobao.ju.android.R.drawable.jhs_search_no_good;
    }

    @Override
    public int resultPageLoadingRes()
    {
        return com.taobao.ju.android.R.drawable.jhs_search_list_loading;
    }

    @Override
    public String getErrWaitStr()
    {
        return "请稍等";
    }

    @Override
    public String getNetConnectAlertStr()
    {
        return "系统繁忙，请稍后再试!\n刷新下试试吧";
    }

    @Override
    public String getMtopErrorAlertStr()
    {
        return "咦?网络不给力啊\n刷新下试试吧";
    }

    @Override
    public String getDefaultPlaceHolderStr()
    {
        return "搜索 聚划算 商品";
    }

    @Override
    public String getDefaultAlertTitle()
    {
        return "聚划算";
    }

    /**
     * The context is ignored and the guide always counts as already shown.
     */
    @Override
    public boolean hasShowedGuide(Context context)
    {
        return true;
    }

    /**
     * The A segment is shared, while the result page and the input page each have their own B
     * segment below.
     */
    @Override
    public String getSpmA()
    {
        return "a2141";
    }
    @Override
    public String getSearchResultSpmB() {
        return "12098143";
    }
    @Override
    public String getSearchInputSpmB() {
        return "12098135";
    }

    @Override
    public String getAppName()
    {
        return "聚划算";
    }
    /**
     * The list footer reuses the same loading drawable that resultPageLoadingRes returns.
     */
    @Override
    public int getTmRecyclerViewFooterRes()
    {
        return com.taobao.ju.android.R.drawable.jhs_search_list_loading;
    }

    @Override
    public int getTmRecyclerViewEndRes()
    {
        return com.taobao.ju.android.R.drawable.jhs_search_list_end;
    }

    @Override
    public String waterfallFooterEndTip()
    {
        return "已经看到最后啦";
    }
}
