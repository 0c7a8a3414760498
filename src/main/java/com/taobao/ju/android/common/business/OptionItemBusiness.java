/*
 * Builds option-item list requests. Most variants fill a Request from optionItem.get, run the
 * caller's optStr through processOptStr, and pass it to startRequest with a tag under
 * GET_OPTION_ITEMS or GET_ZAOWANSHI_ITEMS. processOptStr reads two public static flags, so
 * changing them affects every instance and every later call. getOptionItemsSync is the one
 * blocking path: it uses startRequestSync and returns the parsed list directly. The Life helpers
 * fix the platform id or sort before delegating to an overload. The recommendation call builds a
 * configurable request of its own.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.optionItem.get.ModelResponse;
import com.taobao.ju.android.common.model.optionItem.get.Request;
import com.taobao.ju.android.common.model.optionItem.get.Response;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OptionItemBusiness extends BaseBusiness{
	
	/**
	 * Normalises the option string and appends OPTSTR_FILTER_QINGQU_IMG with a ';' separator when
	 * both flags are true. With both flags on, null or "" becomes "adultMask:true;", and
	 * "itemType:1" becomes "itemType:1;adultMask:true;". "itemType:1;" gives that same result,
	 * with no doubled ';'. With the defaults (true, false) the input comes back unchanged, except
	 * that null becomes "".
	 */
	public String processOptStr(String optStrSrc){
		LogUtil.w(TAG, "processOptStr start:" + optStrSrc 
				+" , QING_QU_ENABLE:" + QING_QU_ENABLE
				+" ,SETTING_QING_QU:" + SETTING_QING_QU);
		// Turning null into "" keeps endsWith and += below off null, so callers always get a
		// non-null optStr.
		if(optStrSrc == null){
			optStrSrc = "";
		}
		if(QING_QU_ENABLE && SETTING_QING_QU){
			if(TextUtils.isEmpty(optStrSrc)){
				optStrSrc += OPTSTR_FILTER_QINGQU_IMG;
			}else{
				if(!optStrSrc.endsWith(";")){
					optStrSrc += ";";
				}
				optStrSrc += OPTSTR_FILTER_QINGQU_IMG;
			}
		}
		LogUtil.w(TAG, "processOptStr end:" + optStrSrc);
		return optStrSrc;
	}
	
	public static final String TAG = "OptionItemBusiness";
	
	public static final int GET_OPTION_ITEMS = 901;
	public static final int GET_SHOUCANG_ITEMS = 902;
	public static final int GET_ZAOWANSHI_ITEMS = 903;
	public static final int DELETE_SHOUCANG_ITEM = 904;
	
	public static final String OPTSTR_FILTER_QINGQU_IMG = "adultMask:true;";
	
	/**
	 * Mutable static switches read by processOptStr on every request; both must be true for the
	 * filter to be appended.
	 */
	public static boolean QING_QU_ENABLE = true;
	public static boolean SETTING_QING_QU = false;
	
	public OptionItemBusiness(Context context,
			IBusinessListener listener) {
		super(context, listener);
	}
	
	public void getOptionItems(String platFormId, String optStr, int pageStr,
			int pageSize, Object tag, INetListener netListener) {
		Request request = new Request();
		request.platformId = platFormId;
		request.optStr = processOptStr(optStr);
		request.currentPage = pageStr;
		request.pageSize = pageSize;
		// The tracked behaviour string is attached only when non-empty; otherwise the field keeps
		// its default. Only this overload and the isRefresh one send it.
		String userBehaviour = UserTrack.getClickedItemsAndBrands();
		if(!userBehaviour.isEmpty())
		{
			request.userBehavior = userBehaviour;
		}
		
		startRequest(GET_OPTION_ITEMS, request, tag, netListener, Response.class);
	}
	
	public void getOptionItems(String platFormId, String optStr, int pageStr,
			int pageSize, boolean isRefresh, Object tag, INetListener netListener) {
		Request request = new Request();
		request.platformId = platFormId;
		request.optStr = processOptStr(optStr);
		request.currentPage = pageStr;
		request.pageSize = pageSize;
		// Same fields as the overload above, plus the refresh flag.
		request.refresh = isRefresh;
		String userBehaviour = UserTrack.getClickedItemsAndBrands();
		if(!userBehaviour.isEmpty())
		{
			request.userBehavior = userBehaviour;
		}
		
		startRequest(GET_OPTION_ITEMS, request, tag, netListener, Response.class);
	}
	
	
	public void getZaoWanShiOptionItems(String platFormId, String optStr, int pageStr,
			int pageSize, Object tag, INetListener netListener) {
		Request request = new Request();
		request.platformId = platFormId;
		request.optStr = processOptStr(optStr);
		request.currentPage = pageStr;
		request.pageSize = pageSize;
		// Same fields as the basic list call, but sent under GET_ZAOWANSHI_ITEMS and without the
		// user-behaviour field.
		startRequest(GET_ZAOWANSHI_ITEMS, request, tag, netListener, Response.class);
	}
	
	
	public void getOptionItems(String platformId, String optStr, int pageStr, int pageSize,
			String city, String sort, String reverses, String word, Object tag, INetListener netListener){
		Request request = new Request();
		request.platformId = platformId;
		request.optStr = processOptStr(optStr);
		request.currentPage = pageStr;
		request.pageSize = pageSize;
		request.city = city;
		request.sort = sort;
		request.reverses = reverses;
		request.word = word;
		startRequest(GET_OPTION_ITEMS, request, tag, netListener, Response.class);
	}
	
	public void getOptionItems(String platformId, String optStr, int pageStr, int pageSize,
			String sort, String reverses, Object tag, INetListener netListener){
		Request request = new Request();
		request.platformId = platformId;
		request.optStr = processOptStr(optStr);
		request.sort = sort;
		request.reverses  = reverses;
		request.currentPage = pageStr;
		request.pageSize = pageSize;
		startRequest(GET_OPTION_ITEMS, request, tag, netListener, Response.class);
	}
	
	public void getOptionItems(String platformId, String optStr, String word,String city, int pageStr, int pageSize, Object tag, INetListener netListener){
		Request request = new Request();
		request.platformId = platformId;
		request.optStr = processOptStr(optStr);
		request.word = word;
		request.city = city;
		request.currentPage = pageStr;
		request.pageSize = pageSize;
		startRequest(GET_OPTION_ITEMS, request, tag, netListener, Response.class);
	}
	
	public void getOptionItems(String platformId, String optStr, String word, String sort, String reverses,String city, int pageStr, int pageSize, Object tag, INetListener netListener){
		Request request = new Request();
		request.platformId = platformId;
		request.optStr = processOptStr(optStr);
		request.word = word;
		// sort may be null, since the check below guards it. For any sort other than
		// "activityPrice", the reverses argument is dropped and the field stays unset.
		request.sort = sort;
		// reverses only applies when sorting by price
		if(sort != null && sort.equals("activityPrice")) request.reverses = reverses;
		request.city = city;
		request.currentPage = pageStr;
		request.pageSize = pageSize;
		startRequest(GET_OPTION_ITEMS, request, tag, netListener, Response.class);
	}
	
	/**
	 * Sends nothing when fields is null or empty, so the listener gets no callback in that case.
	 * The ids are appended to the caller's optStr, which must already hold its prefix. For
	 * example, optStr "itemIds:" with fields ["11","12"] becomes
	 * "itemIds:11,12;fetchForecast:true" before processOptStr runs.
	 */
	public void getOptionItems(String platformId, ArrayList<String> fields, Object tag, INetListener netListener, String optStr) {
		if (fields != null && fields.size() > 0) {
			int count = fields.size();
			for (int i = 0; i < count; i++) {
				optStr += fields.get(i) + (i == count - 1 ? "" : ",");
			}
			optStr += ";fetchForecast:true";
			Request request = new Request();
			request.optStr = processOptStr(optStr);
			// Sort and direction are fixed, and no paging fields are set on this request.
			request.sort = "ids";
			request.reverses = "up";
			request.platformId = platformId;
			startRequest(GET_OPTION_ITEMS, request, tag, netListener, Response.class);
		}
	}
	
	/**
	 * Blocking form of the call above, with the "itemIds:" prefix built in. It returns null for
	 * null or empty fields or a null response. Otherwise it returns the response's MixType list
	 * with null entries removed in place, which can still be empty or null.
	 */
	public List<MixType> getOptionItemsSync(String platformId, ArrayList<String> fields) {
		if (fields != null && fields.size() > 0) {
			int count = fields.size();
			String optStr = "itemIds:";
			for (int i = 0; i < count; i++) {
				optStr += fields.get(i) + (i == count - 1 ? "" : ",");
			}
			optStr += ";fetchForecast:true";
			Request request = new Request();
			request.optStr = processOptStr(optStr);
			request.sort = "ids";
			request.reverses = "up";
			request.platformId = platformId;
			// The result is cast to ModelResponse, so for Response.class startRequestSync must
			// return that type or null.
			ModelResponse response = (ModelResponse) startRequestSync(request, Response.class);
			if (response == null) {
				return null;
			} else {
				List<MixType> res = response.getMixTypeList();
				if (res != null && res.size() > 0) {
					// drop null entries
					for (int i = 0; i < res.size(); i++) {
						if (res.get(i) == null) {
							// The i-- makes the loop re-check the index that the next element
							// shifts into. For example, [a, null, null, b] removes index 1 twice
							// and ends as [a, b].
							res.remove(i--);
						}
					}
				}
				return res;
			}
		}
		return null;
	}
	
	public void getLifeRetuiItems(String cityCode, boolean isBackup, INetListener netListener) {
		// Fixed life-item query: optStr "itemType:1", sort "default,distance" with direction "up",
		// page 0 with 20 items. It is delegated to the city/sort/word overload with word and tag
		// null.
		String optStr = "itemType:1";
		
		String sort = "default,distance";
		String reverses = "up";
		String platFormId = com.taobao.ju.android.common.model.option.get.Request.OptionType.Life.platformId;
		int page = 0;
		int pageSize = 20;
		getOptionItems(platFormId, optStr, 
				page, pageSize, cityCode, sort, reverses,
				null, null, netListener);
	}
	
	public void getLifeOptionItems(String opt, int pageNo, int pageSize, String city, String sort, String order, boolean isNewOption, INetListener netListener) {
		String platFormId = com.taobao.ju.android.common.model.option.get.Request.OptionType.Life.platformId;
		// The caller's filters go straight to the city/sort/word overload, with order sent as
		// reverses and no word or tag.
		getOptionItems(platFormId, opt, 
				pageNo, pageSize, city, sort, order,
				null, null, netListener);
	}
	
	/**
	 * The configured recommendation list: the api name comes from the category, paging travels as
	 * strings in the JSON "param" entry, next to app=juAppHome.
	 */
	public void getRecommendOptionItems(String apiName, int currentPage, int pageSize, Object tag, INetListener netListener) {
		com.taobao.ju.android.common.model.configuable.Request request = new com.taobao.ju.android.common.model.configuable.Request();
		request.API_NAME = apiName;
		request.VERSION = "1.0";
		request.NEED_SESSION = true;
		HashMap<String, String> paging = new HashMap<String, String>();
		paging.put("currentPage", String.valueOf(currentPage));
		paging.put("pageSize", String.valueOf(pageSize));
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("app", "juAppHome");
		// The paging map is turned into a JSON string, for example
		// {"currentPage":"2","pageSize":"20"} (key order follows the HashMap), and stored under
		// "param".
		params.put("param", JsonUtils.pojo2json(paging));
		request._innerMap = params;
		// Sent under GET_OPTION_ITEMS with the optionItem Response class, so it shares its
		// request-type constant and parse type with the option-item calls.
		startRequest(GET_OPTION_ITEMS, request, tag, netListener, Response.class);
	}
}
