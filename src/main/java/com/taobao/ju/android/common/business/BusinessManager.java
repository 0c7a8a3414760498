/*
 * Groups item, option-item and option list queries behind one object that also owns the paging
 * state. Each of the three business helpers is created on first use with the constructor's context
 * and listener, and is then reused. Most query methods forward mCurrPage and mPageSize. Callers
 * move through pages by calling increaseCurrPage or setCurrPage between requests, and nothing here
 * resets the page.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

import com.taobao.ju.android.common.base.business.IBusinessListener;

/**
 * Business管理类
 */
public class BusinessManager {

    /**
     * business
     */
    protected OptionItemBusiness mOptionItemBusiness;
    protected JuItemBusiness mItemBusiness;
    protected OptionBusiness mOptionBusiness;

    /**
     * 缺省分页大小
     */
    final public static int DEF_PAGE_SIZE = 20;

    /**
     * 分页大小
     */
    protected int mPageSize = DEF_PAGE_SIZE;

    /**
     * Pages are counted from 1, so the first request of a fresh manager asks for page 1.
     */
    protected int mCurrPage = 1;

    private Context mContext;
    private IBusinessListener mBusinessListener;

    /**
     * Leaves mPageSize at DEF_PAGE_SIZE, so list requests ask for 20 entries per page.
     */
    public BusinessManager(Context context, IBusinessListener businessListener) {
        mContext = context;
        mBusinessListener = businessListener;
    }

    /**
     * 构造函数
     * 
     * @param context
     * @param businessListener
     * @param pageSize
     */
    public BusinessManager(Context context, IBusinessListener businessListener, int pageSize) {
        mContext = context;
        mBusinessListener = businessListener;
        // pageSize is stored without checks, so zero or a negative value is forwarded as it stands
        // to every request that uses mPageSize.
        mPageSize = pageSize;
    }

    /**
     * 获取品牌特卖汇总列表（固定读取第1页，每页1000条）
     * 
     * @param categoryId
     * @param netListener
     */
    public void getOptionBrand(String categoryId, int offset, int pageSize, INetListener netListener) {
        // offset and pageSize are not forwarded: the call always asks for page 1 with 1000
        // entries, so the whole summary is expected in one response and the paging state is
        // untouched.
        getOptionBusiness().getOptionBrand(categoryId, 1, 1000, netListener);
    }

    /**
     * 获取特卖手动类目商品
     * 
     * @param platformId
     * @param optionStr
     * @param reqContext
     * @param netListener
     */
    public void getOptionItems(String platformId, String optionStr, Context reqContext, INetListener netListener) {
        getOptionItemBusiness().getOptionItems(platformId, optionStr, mCurrPage, mPageSize, reqContext, netListener);
    }

    /**
     * 获取商品和列表
     * 
     * @param platformId
     * @param optionStr
     * @param searchWord
     * @param city
     * @param reqContext
     * @param netListener
     */
    public void getOptionItems(String platformId, String optionStr, String searchWord, String city, Object reqContext,
            INetListener netListener) {
        getOptionItemBusiness().getOptionItems(platformId, optionStr, searchWord, city, mCurrPage,
                mPageSize, reqContext, netListener);
    }

    /**
     * 获取手动类目商品
     * 
     * @param platformId
     * @param optionStr
     * @param pageSize
     * @param netListener
     */
    public void getOptionItems(String platformId, String optionStr, int pageSize, Context context,
            INetListener netListener) {
        // Uses the pageSize argument for this one request while still taking the page number from
        // mCurrPage, so mPageSize is neither used nor changed.
        getOptionItemBusiness().getOptionItems(platformId, optionStr, mCurrPage, pageSize, context, netListener);
    }

    /**
     * 生活美食获取商品
     * 
     * @param cateString
     * @param cityName
     * @param netListener
     */
    public void getLifeOptionItems(String cateString, String cityName, String sort, String reverse, boolean hasAd,
            INetListener netListener) {
        // Appends ",distance" to the sort key, so a sort of "price" is sent as "price,distance".
        getOptionItemBusiness().getLifeOptionItems(cateString, mCurrPage, mPageSize, cityName, sort + ",distance",
                reverse, hasAd, netListener);
    }

    /**
     * 获取品牌特卖商品列表
     * 
     * @param brandCode
     * @param netListener
     */
    public void getBrandItems(String brandCode, INetListener netListener) {
        getItemBusiness().getBrandItems(brandCode, mCurrPage, mPageSize, netListener);
    }


    /**
     * 公用普通商品列表哦
     * 
     * @param queryType
     * @param tag
     * @param netListener
     */
    public void getCommonItems(String queryType, String tag, INetListener netListener) {
        getItemBusiness().getCommonItems(mCurrPage, mPageSize, queryType, tag, netListener);
    }

    /**
     * 公共推荐商品列表 （猜你喜欢和欲罢不能）
     * 
     * @param reqContext
     * @param netListener
     */
    public void getRecommendOptionItems(String mtopApiName, Object reqContext, INetListener netListener) {
        getOptionItemBusiness().getRecommendOptionItems(mtopApiName, mCurrPage, mPageSize, reqContext, netListener);
    }

    /**
     * 获取特卖商品Business
     * 
     * @return OptionItemBusiness
     */
    private OptionItemBusiness getOptionItemBusiness() {
        // Created on first use and kept, so every option-item request goes through the same
        // instance bound to mContext and mBusinessListener.
        if (mOptionItemBusiness == null) {
            mOptionItemBusiness = new OptionItemBusiness(mContext, mBusinessListener);
        }
        return mOptionItemBusiness;
    }

    /**
     * 获取手动类目Business
     * 
     * @return
     */
    private OptionBusiness getOptionBusiness() {
        if (mOptionBusiness == null) {
            mOptionBusiness = new OptionBusiness(mContext, mBusinessListener);
        }
        return mOptionBusiness;
    }

    /**
     * 获取商品business
     * 
     * @return
     */
    private JuItemBusiness getItemBusiness() {
        if (mItemBusiness == null) {
            mItemBusiness = new JuItemBusiness(mContext, mBusinessListener);
        }
        return mItemBusiness;
    }

    /**
     * Only moves the counter, and the next query call picks up the new page. For example, after
     * the first page loads, calling this once makes the next request ask for page 2.
     */
    public void increaseCurrPage() {
        ++mCurrPage;
    }

    /**
     * No range check: the value is passed unchanged to later requests.
     */
    public void setCurrPage(int currPage) {
        mCurrPage = currPage;
    }

    public int getCurrPage() {
        return mCurrPage;
    }

    public int getPageSize() {
        return mPageSize;
    }

}
