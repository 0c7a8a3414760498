/*
 * Builds and sends option-item and option-brand requests through one OptionItemBusiness and one
 * OptionBusiness. Both are created lazily and share the context and listener given to the
 * constructor. getOptionItems fills a Request with the page size held here, the normalised option
 * string and, when present, the clicked items and brands from JUT, and then starts it. mCurrPage
 * is kept for callers but is never read by the request methods, which take the page as an
 * argument.
 */
package com.taobao.ju.android.homepage.task;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.homepage.model.optionitem.Response;

public class BusinessManager {

    protected OptionItemBusiness mOptionItemBusiness;

    protected OptionBusiness mOptionBusiness;

    public static final int DEF_PAGE_SIZE = 20;

    private Context mContext;

    private IBusinessListener mBusinessListener;

    protected int mPageSize = DEF_PAGE_SIZE;

    protected int mCurrPage = 1;

    public BusinessManager(Context context, IBusinessListener listener) {
        this.mContext = context;
        this.mBusinessListener = listener;
    }

    public void getOptionBrand(String platformID, INetListener listener) {
        // Passes the fixed arguments 1 and 1000 after the platform id.
        getOptionBusiness().getOptionBrand(platformID, 1, 1000, listener);
    }

    public void getOptionItems(String platformId, String optStr, int currentPage, Object context,
                               INetListener listener) {
        // Defaults trigger to false, so request.refresh is false.
        getOptionItems(platformId, optStr, currentPage, false, context, listener);
    }

    public void getOptionItems(String platformId, String optStr, int currentPage, boolean trigger, Object context,
                               INetListener listener) {
        Request request = new Request();
        request.platformId = platformId;
        request.optStr = processOptStr(optStr);
        request.currentPage = currentPage;
        request.pageSize = mPageSize;
        request.refresh = trigger;

        String jsonStr = JUT.getClickedItemsAndBrands();
        // userBehavior stays unset when JUT returns an empty string.
        if (!jsonStr.isEmpty()) {
            request.userBehavior = jsonStr;
        }
        getOptionItemBusiness().startRequest(OptionItemBusiness.GET_OPTION_ITEMS, request, context, listener, Response.class);
    }

    /**
     * Created on first use and reused by all later calls.
     */
    private OptionItemBusiness getOptionItemBusiness() {
        if (mOptionItemBusiness == null) {
            mOptionItemBusiness = new OptionItemBusiness(mContext, mBusinessListener);
        }
        return mOptionItemBusiness;
    }

    private OptionBusiness getOptionBusiness() {
        if (mOptionBusiness == null) {
            mOptionBusiness = new OptionBusiness(mContext, mBusinessListener);
        }
        return mOptionBusiness;
    }

    public void increaseCurrPage() {
        mCurrPage++;
    }

    public void setCurrPage(int currPage) {
        mCurrPage = currPage;
    }

    public int getCurrPage() {
        return mCurrPage;
    }

    public int getPageSize() {
        return mPageSize;
    }

    /**
     * Null becomes "". When both QING_QU flags are true, the adultMask token is appended: "a:1"
     * becomes "a:1;adultMask:true;", "a:1;" becomes "a:1;adultMask:true;", and null becomes
     * "adultMask:true;".
     */
    public String processOptStr(String optStr) {
        if (optStr == null) {
            optStr = "";
        }
        if (OptionItemBusiness.QING_QU_ENABLE && OptionItemBusiness.SETTING_QING_QU) {
            if (!TextUtils.isEmpty(optStr) && !optStr.endsWith(";")) {
                optStr += ";adultMask:true;";
            } else {
                optStr += "adultMask:true;";
            }
        }
        return optStr;
    }

}
