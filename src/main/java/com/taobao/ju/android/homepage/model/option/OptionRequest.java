/*
 * Describes the mtop.ju.option.get call for one page of options. The page is selected by option
 * string and platform id, with a current page number and a page size.
 */
package com.taobao.ju.android.homepage.model.option;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class OptionRequest extends BaseNetRequest {

	public String API_NAME = "mtop.ju.option.get";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;
	public String optStr;
	public String platformId;
	public int currentPage;
	public int pageSize;
}
