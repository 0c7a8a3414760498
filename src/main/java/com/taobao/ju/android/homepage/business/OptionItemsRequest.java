/*
 * Builds and sends the homepage option requests: brand options go through a lazily made
 * OptionBusiness and filtered item pages through a lazily made OptionItemBusiness, both sharing
 * the context and listener given at construction. Item requests carry the processed filter string,
 * the configured page size, the refresh flag and, when present, the user's clicked items and
 * brands. currPage and pageSize are exposed through accessors, and pageSize defaults to 20.
 */
package com.taobao.ju.android.homepage.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.homepage.model.optionitem.Response;

public class OptionItemsRequest {

    protected OptionItemBusiness optionItemBusiness;
    protected OptionBusiness optionBusiness;
    protected int pageSize = DEF_PAGE_SIZE;     //页面大小
    protected int currPage = 1;       //当前页数

    public static final int DEF_PAGE_SIZE = 20;

    private Context context;
    private IBusinessListener listener;

    public OptionItemsRequest(Context mContext, IBusinessListener mListener) {
        context = mContext;
        listener = mListener;
    }

    /**
     * 获取筛选条件的品牌信息分类等
     */
    public void getOptionBrand(String platId, INetListener netListener) {
        // Asks for page 1 with up to 1000 brands.
        this.getOptionBusiness().getOptionBrand(platId,1,1000, netListener);
    }

    public void getOptionItems(String platId, String optStr, int currentPage, Object requestParam, INetListener netListener) {
        // Shortcut that sends refresh as false.
        getOptionItems(platId, optStr, currentPage, false, requestParam, netListener);
    }

    /**
     * 首页分类筛选item列表
     *
     * @param platId         平台id
     * @param optStr         选中的标签筛选条件
     * @param currentPage    当前页
     * @param requestParam   请求ID, 需要和返回的ID匹配
     * @param netListener    内部listener
     */
    public void getOptionItems(String platId, String optStr, int currentPage, boolean refresh, Object requestParam, INetListener netListener) {
        Request request = new Request();
        request.platformId = platId;
        request.optStr = processOptStr(optStr);
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        request.refresh = refresh;

        // userBehavior is set only when the tracked clicks are non-empty; otherwise the Request
        // keeps its own default.
        String userbehavior = UserTrack.getClickedItemsAndBrands();
        if(!userbehavior.isEmpty()){
            request.userBehavior = userbehavior;
        }

        // The reply is parsed as the homepage optionitem Response.
        getOptionItemBusiness().startRequest(OptionItemBusiness.GET_OPTION_ITEMS, request, requestParam, netListener, Response.class);
    }

    private OptionItemBusiness getOptionItemBusiness() {
        // Created on first use and reused for every later request; getOptionBusiness follows the
        // same pattern.
        if (optionItemBusiness == null) {
            optionItemBusiness = new OptionItemBusiness(context, listener);
        }
        return optionItemBusiness;
    }

    private OptionBusiness getOptionBusiness() {
        if (optionBusiness == null) {
            optionBusiness = new OptionBusiness(context, listener);
        }
        return optionBusiness;
    }

    /**
     * Callers advance or reset the page counter with these methods and read it back with
     * getCurrPage.
     */
    public void increaseCurrPage() {
        currPage = currPage + 1;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getCurrPage() {
        return this.currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A null filter becomes an empty string. When both QING_QU flags are on, adultMask:true; is
     * appended, with a semicolon inserted if needed: "a:1" becomes "a:1;adultMask:true;", "a:1;"
     * becomes "a:1;adultMask:true;", and "" becomes "adultMask:true;".
     */
    public String processOptStr(String optStr) {
        if (optStr == null) {
            optStr = "";
        }

        if(OptionItemBusiness.QING_QU_ENABLE && OptionItemBusiness.SETTING_QING_QU){
            if (!TextUtils.isEmpty(optStr) && !optStr.endsWith(";")) {
                optStr += ";adultMask:true;";
            } else {
                optStr += "adultMask:true;";
            }
        }

        return optStr;
    }
}
