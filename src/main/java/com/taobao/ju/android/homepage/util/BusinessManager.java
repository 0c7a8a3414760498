/*
 * Issues option-list network requests on behalf of one listener. It creates an OptionBusiness for
 * brands and an OptionItemBusiness for items lazily, the first time each is needed, and both reuse
 * the listener given to the constructor. Item requests are filled from the arguments, the fixed
 * page size, recent clicks read from JUT, and an option string that processOptStr may extend.
 */
package com.taobao.ju.android.homepage.util;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.homepage.netmodel.model.item.Response;

public class BusinessManager {

    protected OptionBusiness optionBusiness;
    protected OptionItemBusiness itemBusiness;
    /**
     * This field is protected so a subclass can change it; getOptionItems sends it as the page
     * size of each item request.
     */
    protected int pageSize = DEF_PAGE_SIZE;

    /**
     * This is a counter the caller keeps through the accessors. getOptionItems does not read it
     * and takes its page from the argument instead.
     */
    protected int currPage = 1;

    private IBusinessListener listener;

    private Context context;

    public static final int DEF_PAGE_SIZE = 20;

    public BusinessManager(Context context,
                           IBusinessListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getOptionBrand(String platformId, INetListener netListener) {
        if (optionBusiness == null) {
            optionBusiness = new OptionBusiness(context, listener);
        }
        // All brands are requested in one call: page 1, with a page size of 1000.
        optionBusiness.getOptionBrand(platformId, 1, 1000, netListener);
    }


    public void getOptionItems(String platformId, String opt, int page, Object tag,
                               INetListener netListener) {
        getOptionItems(platformId, opt, page, false, tag, netListener);
    }

    /**
     * The refresh flag is copied into the request unchanged; the shorter overload passes false.
     */
    public void getOptionItems(String platformId, String opt, int page, boolean refresh, Object tag,
                               INetListener netListener) {
        Request request = new Request();
        request.platformId = platformId;
        request.optStr = processOptStr(opt);
        request.currentPage = page;
        request.pageSize = pageSize;
        request.refresh = refresh;
        String userBehavior = JUT.getClickedItemsAndBrands();
        // userBehavior is left unset when JUT reports no clicked items or brands, so empty history
        // adds nothing to the request.
        if (!userBehavior.isEmpty()) {
            request.userBehavior = userBehavior;
        }
        if (null == itemBusiness) {
            itemBusiness = new OptionItemBusiness(context, listener);
        }
        itemBusiness.startRequest(OptionItemBusiness.GET_OPTION_ITEMS, request, tag,
                netListener, Response.class);
    }

    public void increaseCurrPage() {
        currPage++;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getCurrPage() {
        return currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A null input is treated as "". When both adult-content flags are on, a mask clause is
     * appended, with a separator added only if the input is non-empty and lacks a trailing ";".
     * For example, "a:1" becomes "a:1;adultMask:true;", "a:1;" becomes "a:1;adultMask:true;", and
     * null becomes "adultMask:true;". With a flag off, null yields "".
     */
    public String processOptStr(String optStr) {
        String result = "";
        if (null != optStr) {
            result = optStr;
        }
        // 屏蔽成人内容
        if (OptionItemBusiness.QING_QU_ENABLE && OptionItemBusiness.SETTING_QING_QU) {
            if (!TextUtils.isEmpty(optStr) && !optStr.endsWith(";")) {
                result += ";adultMask:true;";
            } else {
                result += "adultMask:true;";
            }
        }
        return result;
    }
}
