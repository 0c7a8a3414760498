/*
 * Builds option.get Requests from platform id, option string and paging, then passes them to
 * startRequest with a fixed request code so the INetListener can tell which kind of option a
 * response belongs to. Public methods differ only in the platform id, option string, page and page
 * size they pass. getOption sends straight away; getOptionWithCache first sets the caller's expiry
 * on this business object and then sends.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.option.get.Request;
import com.taobao.ju.android.common.model.option.get.Response;
import com.taobao.ju.android.common.util.ExpiredTime;

/**
 * 获取可选信息，如:品牌
 * 
 *
 */
public class OptionBusiness extends BaseBusiness {
	
	/**
	 * Request codes 851 to 861 are the taskId values a listener receives back; each public method
	 * passes its own one.
	 */
	public static final int GET_OPTION = 851;
	/**
	 * 聚优惠的通用分类,包括[搜索分类],[首页宫格要展示的分类],[新建清单时展示的分类]
	 */
	public static final int GET_OPTION_UNIVERSAL_CATEGORY = 853;
	public static final int GET_TODAY_OPTION = 852;
	/**
	 * 获取首页自定义的品牌
	 */
	public static final int GET_OPTION_BRAND = 854;
	/**
	 * 获取某个分类的品牌的分类
	 */
	public static final int GET_OPTION_BRAND_CATEGORY = 855;
	/**
	 * 张大嘴(品牌会场)活动列表中品牌列表的筛选品牌的分类
	 */
	public static final int GET_OPTION_ZDJ = 856;
	
	/**
	 * 获取聚头条频道feeds的分类
	 */
	public static final int GET_OPTION_JUTOU_CATEGORY = 857;
	
	/**
	 * 获取聚生活频道feeds的分类
	 */
	public static final int GET_OPTION_LIFE_CATEGORY = 858;
	
	/**
	 * 获日夜场option信息
	 */
	public static final int GET_OPTION_DAYANDNIGHT= 859;
	
	/**
	 * 获取早晚市的分类
	 */
	public static final int GET_OPTION_ZAOWANSHI= 860;
	
	/**
	 * 获取聚优惠通知页快捷入口的内容
	 */
	public static final int GET_OPTION_NOTIF_SHORT = 861;
	
	/**
	 * Option string sent by both cached category requests.
	 */
	static final String OPTSTR_BRAND_CATE_ALL = "frontCatId:-1";

	public OptionBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}
	
	/**
	 * Copies the four values into a fresh Request and starts it with the given request code,
	 * parsing the reply as Response.
	 */
	private void getOption(String platformId, String optStr, int currentPage, int pageSize, INetListener netListener, int requestCode) {
        com.taobao.ju.android.common.model.option.get.Request request = new com.taobao.ju.android.common.model.option.get.Request();
        request.platformId = platformId;
        request.optStr = optStr;
        request.currentPage = currentPage;
        request.pageSize = pageSize;

		startRequest(requestCode, request, netListener, Response.class);
	}
	
	public void getOptionNotifShortcutContent(String latitude, INetListener netListener) {
		// The value passed as latitude is placed in platformId; the request asks for page 1 with
		// up to 200 entries.
		getOption(latitude, null, 1, 200, netListener,
				GET_OPTION_NOTIF_SHORT);
	}
	
	public void getOptionUniversalCategory(String platformId, INetListener netListener){
		getOption(platformId, null, 1, 200, netListener, GET_OPTION_UNIVERSAL_CATEGORY);
	}

	public void getOptionZaoWanShi(String platformId, INetListener netListener){
		// Page size is 20 here, against 200 for the other fixed-size category requests.
		getOption(platformId, null, 1, 20, netListener, GET_OPTION_ZAOWANSHI);
	}
	
	public void getOptionBrand(String optStr, int currentPage, int pageSize, INetListener netListener){
		// Only this method lets the caller choose optStr and paging together while the platform id
		// stays fixed to the Brand option type.
		getOption(Request.OptionType.Brand.platformId, optStr, currentPage, pageSize, netListener, GET_OPTION_BRAND);
	}
	
	/**
	 * Same Request as getOption, but setExpiredTime runs before startRequest so the caller's
	 * expiry is in place when the request starts.
	 */
	private void getOptionWithCache(String platformId, String optStr, int currentPage, int pageSize,
			INetListener netListener, int requestCode, ExpiredTime expiry) {
		com.taobao.ju.android.common.model.option.get.Request request = new com.taobao.ju.android.common.model.option.get.Request();
        request.platformId = platformId;
        request.optStr = optStr;
        request.currentPage = currentPage;
        request.pageSize = pageSize;
		setExpiredTime(expiry);
		startRequest(requestCode, request, netListener, Response.class);
    }
	
	/**
	 * 聚划算的品牌分类(包括首发,天天特价等)
	 *
	 */
	public void getOptionBrandCategory(ExpiredTime expiry, INetListener netListener){
		// Asks for page 0 with 200 entries and the all-categories option string, using the
		// caller's expiry.
		getOptionWithCache(Request.OptionType.Brand.platformId, OPTSTR_BRAND_CATE_ALL, 0, 200, netListener, GET_OPTION_BRAND_CATEGORY, expiry);
	}
	
	public void getOptionZdj(String brandId, String optStr, int currentPage, int pageSize, INetListener netListener){
		// The brandId value is placed in platformId for this request.
		getOption(brandId, null, currentPage, pageSize, netListener, GET_OPTION_ZDJ);
	}
	
	public void getOptionJutouCategory(ExpiredTime expiry, INetListener netListener){
		// Same shape as getOptionBrandCategory but under the Jutou platform id and its own request
		// code.
		getOptionWithCache(Request.OptionType.Jutou.platformId, OPTSTR_BRAND_CATE_ALL, 0, 200, netListener, GET_OPTION_JUTOU_CATEGORY, expiry);
	}

	/**
	 * 聚生活频道feeds分类
	 * */
	public void getOptionLifeCategory(INetListener netListener){
		// No expiry is set here; it asks for page 1 with up to 200 entries.
		getOption(Request.OptionType.Life.platformId, null, 1, 200, netListener, GET_OPTION_LIFE_CATEGORY);
	}
}
