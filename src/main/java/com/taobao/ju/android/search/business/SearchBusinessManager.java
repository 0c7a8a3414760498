/*
 * Sends paged search option requests through one lazily created OptionItemBusiness.
 * getSearchOptionItems forwards the caller's query, sort, price range, city and page together with
 * a fixed platform id, a fixed filter string and this manager's page size. Results go to the
 * INetListener passed with each call. The business object reports to the listener fixed at
 * construction. The page counter kept here is not read by getSearchOptionItems, so callers must
 * pass it as requestPage themselves, advancing it with increaseCurrPage or resetting it with
 * setCurrPage.
 */
package com.taobao.ju.android.search.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionItemBusiness;

public class SearchBusinessManager {

    private final String SEARCH_REQUEST_TAG = "SEARCH_REQUEST_TAG";

    private Context mContext;
    private IBusinessListener mBusinessListener;

    public static final String SEARCHPLATFORMID = "7102";

    protected OptionItemBusiness mOptionItemBusiness;
    protected int mPageSize = 20;// 默认的page size
    protected int mCurrPage = 1;// 当前的page,默认为1

    public SearchBusinessManager(Context context, IBusinessListener ibl) {
        mContext = context;
        mBusinessListener = ibl;
    }

    /**
     * 从网络请求数据
     */
    public void getSearchOptionItems(String searchWord, String sortByType, String priceRangeType, int requestPage,
                                     String cityName, Object reqContext, INetListener iListener) {
        // The page number comes from requestPage, not mCurrPage, while the size is always
        // mPageSize, 20 unless a subclass changes it.
        getOptionItemBusiness().getOptionItems(SEARCHPLATFORMID,
                                               "itemType:0;includeForecast:true",
                                               searchWord,
                                               sortByType,
                                               priceRangeType,
                                               cityName,
                                               requestPage,
                                               mPageSize,
                                               reqContext,
                                               iListener);
    }

    /**
     * The first request creates the business object and later requests reuse it, so the listener
     * bound here cannot be changed afterwards.
     */
    private OptionItemBusiness getOptionItemBusiness() {
        if (mOptionItemBusiness == null) {
            mOptionItemBusiness = new OptionItemBusiness(mContext, mBusinessListener);
        }
        return mOptionItemBusiness;
    }

    /**
     * Has no upper bound; the count only goes back down through setCurrPage.
     */
    public void increaseCurrPage() {
        this.mCurrPage++;
    }

    public int getCurrPage() {
        return this.mCurrPage;
    }

    public void setCurrPage(int currPage) {
        mCurrPage = currPage;
    }

    public int getPageSize() {
        return this.mPageSize;
    }

}
