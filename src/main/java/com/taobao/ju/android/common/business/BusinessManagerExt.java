/*
 * Lazily creates one ExtOptionItemBusiness from the stored context and listener and forwards the
 * favorites request to it. Page size and current page start at 20 and 1, and only the
 * three-argument constructor changes the page size.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

/**
 * Manager基类
 * 以下接口都是用于拓展商品业务的普通请求的
 */
public class BusinessManagerExt {

    /**
     * mContext
     */
    private Context mContext;

    /**
     * Used as the page size when the two-argument constructor is called.
     */
    public final static int DEF_PAGE_SIZE = 20;

    protected int mPageSize = DEF_PAGE_SIZE;

    protected int mCurrPage = 1;


    protected ExtOptionItemBusiness mExtItemBusiness;

    /**
     * business listener
     */
    private IBusinessListener mBusinessListener;

    public BusinessManagerExt(Context context,
                              IBusinessListener businessListener, int pageSize) {
        mContext = context;
        mBusinessListener = businessListener;

        mPageSize = pageSize;
    }

    public BusinessManagerExt(Context context,
                           IBusinessListener businessListener) {
        mContext = context;
        mBusinessListener = businessListener;
    }

    /**
     * @return the ExtOptionItemBusiness
     */
    private ExtOptionItemBusiness getExtOptionItemBusiness() {
        // Created on first use, then reused for each later call, always with the context and
        // listener given at construction.
        if (mExtItemBusiness == null) {
            mExtItemBusiness = new ExtOptionItemBusiness(mContext,
                    mBusinessListener);
        }
        return mExtItemBusiness;
    }

    /**
     * 我的收藏
     * @param userId
     * @param netListener
     */
    public void getShouCangItems(long userId, INetListener netListener) {
        getExtOptionItemBusiness().getShouCangItems(userId,
				netListener);
    }


}
