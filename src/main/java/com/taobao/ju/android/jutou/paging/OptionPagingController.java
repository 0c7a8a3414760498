/*
 * Sends brand and item lookups through two request helpers that share the constructor's context
 * and business listener, each built lazily on first use. Item requests carry the page number and
 * size kept here, and callers move the page with increaseCurrPage or setCurrPage between requests.
 * Brand lookups pass the fixed values 1 and 1000 instead of the paging state.
 */
package com.taobao.ju.android.jutou.paging;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.business.OptionItemBusiness;

public class OptionPagingController {

	public static final int DEF_PAGE_SIZE = 20;

	protected int pageSize = DEF_PAGE_SIZE; // 请求数据之参数
	/**
	 * Pages count from 1, and setCurrPage stores any value, zero or negative included.
	 */
	protected int currPage = 1;

	protected OptionItemBusiness itemBusiness;
	protected  OptionBusiness brandBusiness;
	/**
	 * Passed to both helpers when they are built, apart from the per-call INetListener.
	 */
	private IBusinessListener listener;
	private Context context;

	public OptionPagingController(Context context, IBusinessListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void getOptionBrand(String keyword, INetListener listener) {
		getBrandBusiness().getOptionBrand(keyword, 1, 1000, listener);
	}

	public void getOptionItems(String searchKey, String keywords, int sort, Object req,
							   INetListener listener) {
		// Asks for currPage, the page that increaseCurrPage and setCurrPage keep, of pageSize items.
		// The request takes no numeric sort, so sort is not sent.
		getItemBusiness().getOptionItems(searchKey, keywords, currPage, pageSize, req, listener);
	}

	/**
	 * Builds the helper on the first call and returns that same instance afterwards.
	 */
	private OptionItemBusiness getItemBusiness() {
		if (null == itemBusiness) {
			itemBusiness = new OptionItemBusiness(context, listener);
		}
		return itemBusiness;
	}

	private OptionBusiness getBrandBusiness() {
		if (null == brandBusiness) {
			brandBusiness = new OptionBusiness(context, listener);
		}
		return brandBusiness;
	}

	/**
	 * 每次递增1
	 */
	public void increaseCurrPage() {
		this.currPage++;
	}

	/**
	 * 设置页码
	 */
	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	/**
	 * 获得当前页数
	 */
	public int getCurrPage() {

		return this.currPage;
	}

	/**
	 * 获取每页Size, 默认20
	 */
	public int getPageSize() {
		return pageSize;
	}
}
