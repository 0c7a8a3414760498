/*
 * Builds and sends the list and brand requests for the category screen through two business
 * objects, each created on first use with the context and listener given to the constructor.
 * getOptionItems fills a Request with the caller's page, the manager's page size, the filter
 * string after processOptStr, and the user's clicked items and brands when there are any. The page
 * counter is only kept here for callers to read and change, since each request takes its page as
 * an argument.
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

public class BusinessManager {
	public static final int DEF_PAGE_SIZE = 20; // 默认一页显示20个
	protected OptionBusiness mOptionBusiness;
	protected OptionItemBusiness mOptionItemBusiness;
	private Context mContext;
	private IBusinessListener mBusinessListener;
	protected int mPageSize = DEF_PAGE_SIZE;// 一页显示的数量
	protected int mCurrPage = 1; // 当前页码

	public BusinessManager(Context context, IBusinessListener listener) {
		this.mContext = context;
		this.mBusinessListener = listener;
	}

	/**
	 * 获取品牌列表
	 */
	public void getOptionBrand(String modeId, INetListener listener) {
		// The brand list is always asked for as page 1 with a fixed 1000 argument, whatever the
		// current page or page size.
		getOptionBusiness().getOptionBrand(modeId, 1, 1000, listener);
	}

	/**
	 * 获取列表数据
	 */
	public void getOptionItems(String platformId, String optStr, int page, Object context, INetListener listener) {
		// Passes needInit as false, so the request's refresh flag is off.
		getOptionItems(platformId, optStr, page, false, context, listener);
	}

	/**
	 * 获取列表数据
	 */
	public void getOptionItems(String platformId, String optStr, int page, boolean needInit, Object context, INetListener listener) {
		Request optionItem = new Request();
		optionItem.platformId = platformId;
		optionItem.optStr = processOptStr(optStr);// 需要单独处理，清趣会尝试处理之后再返回
		optionItem.currentPage = page;
		// The page size comes from mPageSize (20 unless a subclass changes it), not from the
		// caller.
		optionItem.pageSize = mPageSize;
		optionItem.refresh = needInit;
		String userBehaviors = JUT.getClickedItemsAndBrands();
		// userBehavior stays unset when there is no click history.
		if (!userBehaviors.isEmpty())
			optionItem.userBehavior = userBehaviors;
		getOptionItemBusiness().startRequest(OptionItemBusiness.GET_OPTION_ITEMS, optionItem, context, listener, Response.class);
	}

	private OptionItemBusiness getOptionItemBusiness() {
		// Lazily created once and reused on later calls.
		if (mOptionItemBusiness == null)
			mOptionItemBusiness = new OptionItemBusiness(mContext, mBusinessListener);
		return mOptionItemBusiness;
	}
	
	private OptionBusiness getOptionBusiness(){
		if(mOptionBusiness == null){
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
	 * With both flags on, "a:1" becomes "a:1;adultMask:true;", "a:1;" also becomes
	 * "a:1;adultMask:true;", and null or "" becomes "adultMask:true;". With either flag off, null
	 * becomes "".
	 */
	public String processOptStr(String optStr){
		if(optStr == null){
			optStr = "";
		}
		if (OptionItemBusiness.QING_QU_ENABLE && OptionItemBusiness.SETTING_QING_QU) {
			if (!TextUtils.isEmpty(optStr) && !optStr.endsWith(";"))
				optStr += ";adultMask:true;";
			else
				optStr += "adultMask:true;";
		}
		return optStr;
	}
}
