/*
 * Wraps two business objects to fetch option brands and paged option items, creating each lazily
 * with the shared context and listener. It also holds paging state: a page counter starting at 1
 * and a fixed page size of DEF_PAGE_SIZE. Callers advance or reset the counter themselves and pass
 * a page number into item requests.
 */
package com.taobao.ju.android.jutou.util;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;

public class BusinessManager {


    /**
     * Created on first use by getOptionBusiness, so null until a brand request is made.
     */
    protected OptionBusiness mOptionBusiness;
    protected OptionItemBusiness mOptionItemBusiness;
    private Context mContext;
    private IBusinessListener mBusinessListener;

    protected int mPageSize = DEF_PAGE_SIZE;
    /**
     * Not read by getOptionItems; callers must pass it in, for example getOptionItems(b, c,
     * getCurrPage(), ctx, l).
     */
    protected int mCurrPage = 1;
    public static final int DEF_PAGE_SIZE = 20;

    public BusinessManager(Context context, IBusinessListener businessListener) {
        mContext = context;
        mBusinessListener = businessListener;
    }

    public void getOptionBrand(String optString, INetListener netListener) {
        // Passes the fixed arguments 1 and 1000 instead of the manager's paging fields.
        getOptionBusiness().getOptionBrand(optString, 1, 1000, netListener);

    }

    public void getOptionItems(String brandId, String categoryId, int currPage, Object reqContext, INetListener netListener) {
        // The page number comes from the argument, while the page size always comes from
        // mPageSize.
        getOptionItemBusiness().getOptionItems(brandId,categoryId, currPage, mPageSize, reqContext, netListener  );

    }

    /**
     * Lazy initializer that reuses one instance for the manager's lifetime; it is not
     * synchronized.
     */
    private OptionItemBusiness getOptionItemBusiness() {
        if (mOptionItemBusiness == null)
            mOptionItemBusiness = new OptionItemBusiness(mContext, mBusinessListener);
        return mOptionItemBusiness;
    }

    private OptionBusiness getOptionBusiness() {
        if (mOptionBusiness== null)
            mOptionBusiness= new OptionBusiness(mContext, mBusinessListener );
        return mOptionBusiness;
    }


    public void increaseCurrPage() {
        // No upper bound; the counter only goes back through setCurrPage.
        mCurrPage++;
    }

    public void setCurrPage(int currPage) {
        this.mCurrPage = currPage;
    }

    public int getCurrPage() {
        return mCurrPage;
    }


    public int getPageSize() {
        return mPageSize;
    }
}
