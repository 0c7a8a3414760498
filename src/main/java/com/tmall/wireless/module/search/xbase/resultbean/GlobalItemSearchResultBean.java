/*
 * Adds to ItemSearchResultBean an ItemList field, which fastjson fills from the JSON key itemList.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.fastjson.annotation.JSONField;
import com.tmall.wireless.module.search.xbase.beans.ItemSearchResultBean;

/**
 * 跨境搜索结果封装
 */
public class GlobalItemSearchResultBean extends ItemSearchResultBean {

	@JSONField(name = "itemList")
	public ItemList itemList;
}
