/*
 * Holds a list of entries, each pairing a className string with a url.
 */
package com.taobao.ju.android.common.nav.model;

import java.util.List;

public class UrlMappingMO {
    public List<UrlMappingItem> model;
	
	public static class UrlMappingItem{
		public String className;
		public String url;
	}
}
