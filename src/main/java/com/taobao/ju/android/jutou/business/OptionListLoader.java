/*
 * Loads a shop's option brands and paged option items through two business objects that are
 * created on first use and share the context and business listener given to the constructor. Brand
 * requests do not use the paging state. Item requests send the loader's current page and page
 * size. Callers move through pages by calling increaseCurrPage before each next item request, or
 * go back to a page with setCurrPage.
 */
package com.taobao.ju.android.jutou.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;

public class OptionListLoader {
    public static final int DEF_PAGE_SIZE = 20;
    protected OptionBusiness optionBusiness;
    protected OptionItemBusiness itemBusiness;
    /**
     * Starts at DEF_PAGE_SIZE (20) and no method here changes it, so every item request asks for
     * 20 entries unless a subclass sets it.
     */
    protected int pageSize = DEF_PAGE_SIZE;
    protected int currPage = 1;
    private IBusinessListener listener;
    private Context context;

    public OptionListLoader(Context context, IBusinessListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void getOptionBrand(String shopId, INetListener listener) {
        // Sends the fixed values 1 and 1000 instead of currPage and pageSize, so brand loading
        // ignores increaseCurrPage and setCurrPage.
        getOptionBusiness().getOptionBrand(shopId, 1, 1000, listener);
    }

    public void getOptionItems(String shopId, String brand, int sort, Object tag, INetListener listener) {
        // Asks for currPage, which callers keep through increaseCurrPage and setCurrPage, starting
        // from 1. The request takes no numeric sort, so sort is not sent.
        getItemBusiness().getOptionItems(shopId, brand, currPage, pageSize, tag, listener);
    }

    private OptionItemBusiness getItemBusiness() {
        // Created only on the first call and reused afterwards, so the constructor's listener is
        // bound once for every later request.
        if (itemBusiness == null)
            itemBusiness = new OptionItemBusiness(context, listener);
        return itemBusiness;
    }

    private OptionBusiness getOptionBusiness() {
        if (optionBusiness == null)
            optionBusiness = new OptionBusiness(context, listener);
        return optionBusiness;
    }

    public void increaseCurrPage() {
        // There is no upper bound and no check against the last page; the caller decides when to
        // stop.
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
}
