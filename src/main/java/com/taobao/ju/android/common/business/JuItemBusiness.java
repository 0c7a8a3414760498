/*
 * Builds item-listing requests for three kinds of query: by brand, by a caller-chosen query type,
 * and a full search. Each one goes to BaseBusiness.startRequest with a request-type constant and
 * the Response class to parse into. Every call fills a fresh Request, so calls share nothing
 * except the static constants. Each method sets the query fields first, then stamps the same
 * client fields: client type "2" and the app version number, both as strings.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.ju.item.search.Request;
import com.taobao.ju.android.common.model.ju.item.search.Response;

public class JuItemBusiness extends BaseBusiness {
	public static final String TAG = JuItemBusiness.class.getName();
	
	public static final int GET_ITEM_BY_JU_ID = 701;
	public static final int GET_BRAND_ITEMS = 702;
	public static final int GET_COMMON_ITEMS = 703;
	public static final int GET_SEARCH_ITEMS = 704;
	public static final int GET_ITEM_SKIP = 705;
	public static final int COUPON_APPLY = 706;   //申请优惠券   
	public static final int GET_ITEM_BY_ITEMID = 707;
	public static final int GET_ITEM_BY_ITEMIDS = 708;
	
	/**
	 * True only for 701 through 749, the range that holds the 701–708 constants above. For
	 * example, 700 and 750 both give false, while 708 gives true.
	 */
	public static boolean isValideRequestType(int requestType) {
		boolean b = (requestType > 700) 
				&& (requestType < 750);
		return b;
	}
	
	
	public JuItemBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}
	
	/**
	 * 获取品牌商品列表
	 * @param brandCode
	 * @param currPage
	 * @param pageSize
	 * @param netListener
	 */
	public void getBrandItems(String brandCode,int currPage,int pageSize,INetListener netListener){
		// queryType is fixed to "brand", so only brandCode and the paging fields narrow the
		// result.
		Request request = new Request();
		request.queryType = "brand";
		request.brandCode = brandCode;
		request.currPage = currPage;
		request.pageSize = pageSize;
		
		// On this model clientType and clientVersion are strings, unlike the int fields
		// LotteryBusiness sets on its own models.
		request.clientType = String.valueOf(2);
		request.clientVersion = String.valueOf(EnvConfig.APP_VERSION_NUMBER);
		startRequest(GET_BRAND_ITEMS, request, netListener, Response.class);
	}
	
	/**
	 * 获取类目商品列表
	 * @param currPage
	 * @param pageSize
	 * @param queryType
	 * @param tag
	 * @param netListener
	 */
	public void getCommonItems(int currPage, int pageSize,String queryType, String tag, INetListener netListener){
		Request request = new Request();
		// Unlike the other two calls, queryType comes from the caller, and tag is passed through
		// as given.
		request.queryType = queryType;
		request.tag = tag;
		request.currPage = currPage;
		request.pageSize = pageSize;
		
		request.clientType = String.valueOf(2);
		request.clientVersion = String.valueOf(EnvConfig.APP_VERSION_NUMBER);
		startRequest(GET_COMMON_ITEMS, request, netListener, Response.class);
	}
	
	
	/**
	 * 全场搜索
	 * @param itemType 商品类型
	 * @param categoryId 品类ID
	 * @param city 城市
	 * @param areaId 区域ID
	 * @param currPage 分页页码
	 * @param pageSize 每页条数
	 * @param order 排序方式
	 * @param posx 坐标
	 * @param posy 坐标
	 * @param distance 距离
	 * @param isRetui 是否包含列表返推商品
	 * @param netListener
	 */
	public void searchItems(Integer itemType, String categoryId, String city,
			Long areaId, int currPage, int pageSize, String order,
			Double posx, Double posy, Integer distance, Boolean isRetui,
			INetListener netListener){
		Request request = new Request();
		// queryType is fixed to "common". The boxed filters (itemType, areaId, posx, posy,
		// distance, isRetui) are copied as given, so a null argument leaves that request field
		// null.
		request.queryType = "common";
		request.itemType = itemType;
		request.categoryId = categoryId;
		request.city = city;
		request.areaId = areaId;
		request.currPage = currPage;
		request.pageSize = pageSize;
		request.order = order;
		request.posx = posx;
		request.posy = posy;
		request.distance = distance;
		request.isRetui = isRetui;
		
		request.clientType = String.valueOf(2);
		request.clientVersion = String.valueOf(EnvConfig.APP_VERSION_NUMBER);
		startRequest(GET_SEARCH_ITEMS, request, netListener, Response.class);
	}
}
