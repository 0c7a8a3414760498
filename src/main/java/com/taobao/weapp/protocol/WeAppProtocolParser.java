/*
 * Turns a WeApp page or protocol, given as JSON or as an object, into a WeAppProtocol, and merges
 * page data with the cached page. Callers store one input through a setter or a parse overload.
 * parse() then picks the first available source in a fixed order: an existing protocol, a page
 * object, page JSON, protocol JSON, then component JSON. The resulting protocol is kept in a field
 * and returned again by later parse calls until it is replaced. getMenus and getTitle read from
 * that protocol.
 */
package com.taobao.weapp.protocol;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weapp.WeAppCore;
import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.dataobject.WeAppMenuDO;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.WeAppLogger;

import java.util.List;
import java.util.Map;

/**
 * 
 *协议解析
 */
public class WeAppProtocolParser {
	
	/**
	 * Supplies cache validity, request params, and page cache reads and writes while page JSON is
	 * parsed; when it is null, page JSON never sets protocol.
	 */
	protected WeAppCore cacheProvider;
	protected String protocolString;
	protected WeAppProtocol protocol;
	protected String pageJsonStr;
	protected WeAppPage page;
	protected String componentJsonStr;
	
	public WeAppProtocolParser(WeAppCore cacheProvider){
		this.cacheProvider = cacheProvider;
	}
	
	public WeAppProtocol parseProtocol(String protocolJsonStr) {
		this.protocolString = protocolJsonStr;
		return parse();
	}
	
	public WeAppProtocol parseProtocol(WeAppProtocol protocol) {
		this.protocol = protocol;
		return parse();
	}
	
	public WeAppProtocol parsePage(String pageJsonStr) {
		this.pageJsonStr = pageJsonStr;
		return parse();
	}
	
	public WeAppProtocol parsePage(WeAppPage page) {
		this.page = page;
		return parse();
	}
	
	@SuppressWarnings("unchecked")
	public WeAppProtocol parse() {
		// A stored protocol wins over every other input, so parsing new JSON on a used parser
		// needs setProtocol(null) first.
		if(protocol != null){
			return protocol;
		}
		// A page object is returned directly through its pageView, with no cache merging.
		if(page != null){
			protocol = page.pageView;
			return page.pageView;
		}
		long startTime = 0L;
		try{
			//离协议模式，分为页面模式和组件模式
			if (!TextUtils.isEmpty(pageJsonStr)) { // new mode page
				if(WeAppEnvironment.timeTraceOpen){
					startTime = System.currentTimeMillis();
				}
				page = JsonUtils.fromJson(pageJsonStr, WeAppPage.class);
				if (ApkDebugUtils.isApkDebugable()) {
					long flag = System.currentTimeMillis() - startTime;
					WeAppLogger.print("WeAppPageCache parse mtop request uset time:" + String.valueOf(flag));
				}
				// protocol is set on this path only when both the page and the cache provider are
				// present; otherwise the call returns null.
				if(page != null && cacheProvider != null){
					/**
					 * 1、如果没有数据返回(只有包结构和网络cache有效的情况下才填数据），则走cache流程
					 */
					if(cacheProvider.isCacheValid()){
						Map<String,?> otherMtopParams = cacheProvider.getOtherParams();
						// This local page shadows the field, hence the explicit this.page below.
						Object page = otherMtopParams.get("page");
						Object userId = otherMtopParams.get("userId");
						// Both page and userId must be present; they are added to the page data
						// under "_we_request".
						if(page != null && userId != null && this.page.pageView != null){
							JSONObject jo = new JSONObject();
							jo.put("page", page);
							jo.put("userId", userId);
							this.page.pageView.data.put("_we_request", jo);
						}
					}
					
					// Three cases follow: with no pageView, the whole cached pageView is taken; a
					// pageView without a view is a partial refresh merged with the cached layout;
					// a complete pageView replaces the cached page JSON.
					if(page.pageView == null){
						//没有数据走cache流程
						WeAppPage pageCache = JsonUtils.fromJson(cacheProvider.getPageCache(), WeAppPage.class);
						if(pageCache != null){
							page.pageView = pageCache.pageView;
						}
					}else if(page.pageView.view == null){
						//局部刷新没有有效的图形结构数据，则国CACHE里面读取图像结构数据，合并到页面协议里
						if(WeAppEnvironment.timeTraceOpen){
							startTime = System.currentTimeMillis();
						}
						String pageCacheStr = cacheProvider.getPageCache();
						if(WeAppEnvironment.timeTraceOpen && ApkDebugUtils.isApkDebugable()){
							WeAppLogger.print("WeAppPageCache get cache from native use time:" + (System.currentTimeMillis()-startTime));
						}
						if(WeAppEnvironment.timeTraceOpen){
							startTime = System.currentTimeMillis();
						}
						WeAppPage pageCache = JsonUtils.fromJson(pageCacheStr, WeAppPage.class);
						if(WeAppEnvironment.timeTraceOpen && ApkDebugUtils.isApkDebugable()){
							WeAppLogger.print("WeAppPageCache parse cache:" + (System.currentTimeMillis()-startTime));
						}
						//cache数据也是有问题的时候，不更新cache
						if(pageCache != null && pageCache.pageView != null && pageCache.pageView.view != null){
							//这里只需要保存这些数据即可
							page.pageView.view = pageCache.pageView.view;
							// Fields the response already has are kept; only a missing errorView,
							// menus, innerRefs or utParam comes from the cache.
							if(page.pageView.errorView == null){
								page.pageView.errorView = pageCache.pageView.errorView;
							}
							if(page.pageView.menus == null){
								page.pageView.menus = pageCache.pageView.menus;
							}
							if(page.pageView.innerRefs == null){
								page.pageView.innerRefs = pageCache.pageView.innerRefs;
							}
							if(page.pageView.utParam == null){
								page.pageView.utParam = pageCache.pageView.utParam;
							}
							if(WeAppEnvironment.timeTraceOpen){
								startTime = System.currentTimeMillis();
							}
							//更新完数据，重新将MERGE后的PAGE保存到CACHE中
							cacheProvider.putPageToCache(page);
							if(WeAppEnvironment.timeTraceOpen && ApkDebugUtils.isApkDebugable()){
								WeAppLogger.print("WeAppPageCache put cache use time:" + (System.currentTimeMillis()-startTime));
							}	
						}
					}else{
						//将网络请求到的数据保留到CACHE里面
						cacheProvider.putPageToCache(pageJsonStr);
					}
					// This may still be null when no cached page was available, which makes the
					// call return null below.
					protocol = page.pageView;
				}
			} else if (!TextUtils.isEmpty(protocolString)) { // new mode protocol
				protocol = JsonUtils.fromWeAppProtocol(protocolString);
			} else if(!TextUtils.isEmpty(componentJsonStr)){
				// Component JSON is wrapped in a new protocol, with only view assigned here.
				WeAppComponentDO wacdo = JsonUtils.fromJson(componentJsonStr, WeAppComponentDO.class);
				if(wacdo != null){
					protocol = new WeAppProtocol();
					protocol.view = wacdo;
				}
			}
		}catch(Exception e){
			// Any exception during parsing returns null, although fields such as page may already
			// be assigned.
			WeAppLogger.debug(getClass().getSimpleName(), "parse protocol failed,exceptions is " + e.getLocalizedMessage());
			return null;
		}
		if(protocol == null){
			if(ApkDebugUtils.isApkDebugable()){
				WeAppLogger.debug(getClass().getSimpleName(), "parse protocol failed,bacause the protocol is null or invalid");
			}
			return null;
		}
		return protocol;
	}
	
	public WeAppProtocol getProtocol() {
		return protocol;
	}
	
	public void setProtocol(WeAppProtocol protocol) {
		this.protocol = protocol;
	}
	
	public String getProtocolString(){
		return protocolString;
	}
	
	public List<WeAppMenuDO> getMenus(){
		return protocol == null ? null : protocol.menus;
	}
	
	public String getTitle(){
		return protocol == null ? null : protocol.title;
	}
	
	/**
	 * Clears only the two JSON strings; protocol and page stay, so parse() still returns the
	 * earlier result.
	 */
	public void destroy(){
		this.pageJsonStr = null;
		this.protocolString = null;
	}

	public void setProtocolJsonStr(String protocolJsonStr) {
		this.protocolString = protocolJsonStr;
	}
	
	public void setProtocolObject(WeAppProtocol weappProtocol) {
		this.protocol = weappProtocol;
	}

	public void setPageJsonStr(String pageJsonStr){
		this.pageJsonStr = pageJsonStr;
	}
	
	public void setPageObject(WeAppPage page){
		this.page = page;
	}
	
	public WeAppPage getPage(){
		return page;
	}

	public String getPageJsonStr() {
		return pageJsonStr;
	}
	
	public void setComponentJsonStr(String componentJsonStr) {
		this.componentJsonStr = componentJsonStr;
	}

}
