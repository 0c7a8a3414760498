/*
 * Sends search requests for option items through an OptionItemBusiness that is created lazily.
 * Each request passes the keyword, sort, order, price range and type, together with a fixed
 * platform id, filter string, page size and request tag. The class also keeps a current-page
 * counter that callers read, advance or reset between requests.
 */
package com.taobao.ju.android.search.option;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionItemBusiness;

public class SearchOptionLoader {
	private final String requestTag = "SEARCH_REQUEST_TAG";
	protected OptionItemBusiness business;
	private Context context;
	private IBusinessListener listener;
	/**
	 * Starts at 1, and increaseCurrPage adds one on each call.
	 */
	protected int currPage = 1;
	protected int pageSize = 20;

	public static final String SEARCHPLATFORMID = "7102";

	public SearchOptionLoader(Context context, IBusinessListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * 搜索
	 */
	public void getSearchOptionItems(String keyword, String sort, String order, int type, String basePriceRange, INetListener netListener) {
		getBusiness().getOptionItems(SEARCHPLATFORMID, "itemType:0;includeForecast:true", keyword, sort, order,
				basePriceRange, type, pageSize, requestTag, netListener);
	}

	/**
	 * The business is created on the first search and then reused, so every later request goes
	 * through the same instance built with the constructor's context and listener.
	 */
	private OptionItemBusiness getBusiness() {
		if (business == null) {
			business = new OptionItemBusiness(context, listener);
		}
		return business;
	}

	public void increaseCurrPage() {
		currPage++;
	}

	public int getCurrPage() {
		return currPage;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public int getPageSize() {
		return pageSize;
	}
}
