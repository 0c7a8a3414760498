/*
 * Builds option-item and brand requests for category pages and hands them to business objects that
 * are created on first use and share the context and listener given at construction. Item requests
 * carry the loader's page size, the option string after processOptStr, and the user's clicked
 * items and brands when that string is non-empty. currPage is only stored and adjusted here; the
 * page actually sent is the one each caller passes in.
 */
package com.taobao.ju.android.category.util;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.category.netmodel.model.item.Response;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.usertrack.JUT;

/**
 * 条目列表加载器
 * 
 */
public class CategoryPageLoader {

    public static final int DEF_PAGE_SIZE = 20;

    private Context context;
    private IBusinessListener listener;

    protected OptionBusiness optionBusiness;
    protected OptionItemBusiness itemBusiness;


    protected int pageSize = DEF_PAGE_SIZE;
    protected int currPage = 1;

    public CategoryPageLoader(Context context, IBusinessListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取品牌列表
     * 
     * @param activityIds 指定activity
     * @param listener 业务监听器
     */
    public void getOptionBrand(String activityIds, INetListener listener) {
        // Brands are fetched as page 1 with up to 1000 entries, so one call returns them all.
        getOptionBusiness().getOptionBrand(activityIds, 1, 1000, listener);
    }

    public void getOptionItems(String activityIds, String optStr, int currentPage, Object objTag, INetListener mlistener) {
        // Delegates with the refresh flag off.
        getOptionItems(activityIds, optStr, currentPage, false, objTag, mlistener);
    }
    /**
     * 获取指定optStr条目列表
     * 
     * @param activityIds 指定activity
     * @param optStr 参数
     * @param currentPage 请求页码
     * @param objTag 业务对象
     * @param mlistener 业务监听器
     */
    public void getOptionItems(String activityIds, String optStr, int currentPage, boolean extraParmPageEnable, Object objTag, INetListener mlistener) {
        Request netRequest = new Request();
        netRequest.platformId = activityIds;
        netRequest.optStr = processOptStr(optStr);
        netRequest.currentPage = currentPage;
        netRequest.pageSize = pageSize;
        // extraParmPageEnable is sent as the request's refresh flag.
        netRequest.refresh = extraParmPageEnable;
        String userAcceptedResult = JUT.getClickedItemsAndBrands();
        if (!userAcceptedResult.isEmpty()) {
            netRequest.userBehavior = userAcceptedResult;
        }
        getItemBusiness().startRequest(OptionItemBusiness.GET_OPTION_ITEMS, netRequest, objTag, mlistener, Response.class);
    }

    /**
     * Built once and then reused, so later requests keep the listener passed to the constructor.
     */
    private OptionItemBusiness getItemBusiness() {
        if (itemBusiness == null) {
            itemBusiness = new OptionItemBusiness(context, listener);
        }
        return itemBusiness;
    }

    private OptionBusiness getOptionBusiness() {
        if (optionBusiness == null) {
            optionBusiness = new OptionBusiness(context, listener);
        }
        return optionBusiness;
    }

    /**
     * 页码+1
     */
    public void increaseCurrPage() {
        currPage = currPage + 1;
    }

    public void setCurrPage(int currpage) {
        currPage = currpage;
    }

    /**
     * @return 当前页码
     */
    public int getCurrPage() {
        return currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Null becomes an empty string. When both adult-mask switches are on, the mask is appended
     * with a separating semicolon as needed: "a:1" becomes "a:1;adultMask:true;", "a:1;" becomes
     * "a:1;adultMask:true;" and "" becomes "adultMask:true;".
     */
    public String processOptStr (String source){
        if (source == null){
            source = "";
        }
        if (OptionItemBusiness.QING_QU_ENABLE && OptionItemBusiness.SETTING_QING_QU){
            if (!TextUtils.isEmpty(source) && !source.endsWith(";")) {
                source = source + ";adultMask:true;";
            } else {
                source = source + "adultMask:true;";
            }
        }

        return source;
    }
}
