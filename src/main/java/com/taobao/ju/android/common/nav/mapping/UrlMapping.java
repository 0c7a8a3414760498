package com.taobao.ju.android.common.nav.mapping;

import java.util.List;

/**
 * URL mapping object
 * 
 *
 */
public class UrlMapping {
	/**
	 * URL到Fragment类的映射列表
	 */
	public List<Entry> model;
	
	/**
	 * Entry
	 */
	public static class Entry{
		/**
		 * This is the lookup key. It is compared with the request url after the query string is
		 * removed.
		 */
		public String url;
		public String className;
	}

	/**
	 * setter
	 * @param list
	 */
	public void setModel(List<Entry> list) {
		this.model = list;
	}
	
}
