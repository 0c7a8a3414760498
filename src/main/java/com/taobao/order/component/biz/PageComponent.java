/*
 * Paging state for a list: total item count, current page and page size are read from "fields"
 * into a cached PageField, and the helpers derive whether more pages exist and which page to
 * request next. When "fields" is absent all three values read as 0.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

public class PageComponent extends Component {
	
	private PageField pageField;
	
	public PageComponent() {
	}

	public PageComponent(JSONObject component) {
		super(component);
	}

	public PageField getPageField() {
		if (pageField == null) {
			pageField = mData.getObject("fields", PageField.class);
		}
		return pageField; 
	}
	
	public long getTotalNumber() {
		return getPageField() == null ? 0 : pageField.totalNumber;
	}
	
	public long getCurrentPage() {
		return getPageField() == null ? 0 : pageField.currentPage; 
	}
	
	public long getPageSize() {
		return getPageField() == null ? 0 : pageField.pageSize; 
	}
	
	public boolean hasNextPage() {
		// Compares the items covered so far with the total: size 10, page 3, total 35 gives 30 <
		// 35, true; total 30 gives false. With no fields it is 0 < 0, false.
		return getPageSize() * getCurrentPage() < getTotalNumber(); 
	}
	
	public boolean isFirstPage() {
		// Pages are counted from 1, so a missing page field (0) is not treated as the first page.
		return getCurrentPage() == 1;
	}
	
	public long getNextPage() {
		// With no fields this returns 1.
		return getCurrentPage() + 1;
	}
	
	@Override
	public String toString() {
		return super.toString() + " - PageComponent [" +
				", totalNumber=" + getTotalNumber() + 
				", currentPage=" + getCurrentPage() + 
				", pageSize=" + getPageSize() + 
				"]";
	}

	public static class PageField{
		public long totalNumber;
		public long currentPage; 
		public long pageSize;
	}

}
