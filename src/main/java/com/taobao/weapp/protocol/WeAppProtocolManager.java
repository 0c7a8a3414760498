/*
 * Turns one of several page inputs into a WeAppProtocol and keeps the result in mProtocolObject,
 * which the getters read. Each parse* method stores one input and then calls parse(); the setters
 * store an input without parsing, so a later parse() picks it up. When page JSON is the source,
 * parse also works with the engine's page cache: it may add request parameters, fill a missing
 * pageView or view from the cached page, and write the page back to the cache. Since a stored
 * protocol object and then a stored page object win over every string, both must be cleared before
 * a new JSON string can take effect.
 */
package com.taobao.weapp.protocol;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weapp.WeAppConfig;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.dataobject.WeAppMenuDO;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.JsonUtils;
import com.taobao.weapp.utils.LogUtils;

import java.util.List;
import java.util.Map;

/**
 * Holds one page's possible inputs. parse() builds the protocol from the first source that is set.
 */
public class WeAppProtocolManager {

	protected WeAppEngine mEngine;
	protected String	mProtocolJsonStr;
	protected String mPageJsonStr;
	protected String mComponentJsonStr;
	protected WeAppProtocol mProtocolObject;
	protected WeAppPage mPageObject;

	public WeAppProtocolManager(WeAppEngine engine){
		mEngine = engine;
	}
	
	public WeAppProtocol parseProtocol(String pageViewJsonStr) {
		this.mProtocolJsonStr = pageViewJsonStr;
		return parse();
	}

	/**
	 * Passing null leaves the protocol unset, so parse falls through to the remaining sources.
	 */
	public WeAppProtocol parseProtocol(WeAppProtocol mPageViewObject) {
		this.mProtocolObject = mPageViewObject;
		return parse();
	}
	
	public WeAppProtocol parsePage(String pageJsonStr) {
		this.mPageJsonStr = pageJsonStr;
		return parse();
	}
	
	public WeAppProtocol parsePage(WeAppPage pageObject) {
		this.mPageObject = pageObject;
		return parse();
	}

	/**
	 * The source order is the protocol object, then the page object, then page JSON, then protocol
	 * JSON, then component JSON. Once mProtocolObject is set, later calls return it unchanged even
	 * after new strings are set. Any exception makes parse return null.
	 */
	public WeAppProtocol parse() {
		//优先使用对象
		try {
			if(mProtocolObject != null){//直接设置的Protocol对象
				return mProtocolObject;
			}else if(mPageObject != null){
				// A page object given directly is used as it is, with no cache lookup or merge; a
				// null pageView makes parse return null without the debug log.
				mProtocolObject = mPageObject.pageView;
				return mPageObject.pageView;
			} else if(!TextUtils.isEmpty(mPageJsonStr)){//json字符串是WeAppPage对象的相关Data
				long tempTime = 0;
				if(WeAppConfig.timeTraceOpen){
					tempTime = System.currentTimeMillis();
				}
				mPageObject = JsonUtils.fromJson(mPageJsonStr, WeAppPage.class);
				if (ApkDebugUtils.isApkDebugable()) {
					LogUtils.print("WeAppPageCache parse mtop request uset time:" + (System.currentTimeMillis() - tempTime));
				}
				if (mPageObject != null && mEngine != null) {
					//需要设置请求参数
					if (mEngine.isCacheValid()) {
						// The request marker is added only when the engine reports a valid cache
						// and both page and userId are present; a null params map or a null
						// pageView.data throws here, and parse then returns null.
						Map<String, ?> otherParams = mEngine.getOtherParams();
						Object pageID = otherParams.get("page");
						Object userID = otherParams.get("userId");
						if (pageID != null && userID != null && mPageObject.pageView != null) {
							JSONObject mtopRequest = new JSONObject();
							mtopRequest.put("page", pageID);
							mtopRequest.put("userId", userID);
							mPageObject.pageView.data.put("_we_request", mtopRequest);
						}
					}
					// With no pageView in the response, the cached pageView is used as a whole and
					// the cache is not rewritten.
					if (mPageObject.pageView == null) {
						WeAppPage get = JsonUtils.fromJson(mEngine.getPageCache(), WeAppPage.class);
						if (get != null) {
							mPageObject.pageView = get.pageView;
						}
					} else if (mPageObject.pageView.view == null) {
						// This branch is taken when the response has a pageView but no view, so
						// the view has to come from the cached page.
						WeAppPage get = null;
						String pageCache = "";
						if(WeAppConfig.timeTraceOpen){
							tempTime = System.currentTimeMillis();
						}
						pageCache = mEngine.getPageCache();
						if (WeAppConfig.timeTraceOpen && ApkDebugUtils.isApkDebugable()) {
							LogUtils.print("WeAppPageCache get cache from native use time:" + (System.currentTimeMillis() - tempTime));
						}
						if(WeAppConfig.timeTraceOpen){
							tempTime = System.currentTimeMillis();
						}
						get = JsonUtils.fromJson(pageCache, WeAppPage.class);
						if (WeAppConfig.timeTraceOpen && ApkDebugUtils.isApkDebugable()) {
							LogUtils.print("WeAppPageCache parse cache:" + (System.currentTimeMillis() - tempTime));
						}
						// The merge needs a view in the cached page too; otherwise the pageView
						// keeps its null view and the cache is left as it was.
						if (get != null && get.pageView != null && get.pageView.view != null) {
							//本地数据不为空时，用本地数据
							mPageObject.pageView.view = get.pageView.view;
							//用本地数据补齐缺失的字段
							if (mPageObject.pageView.errorView == null) {
								// Each field is copied only when the response left it null, so
								// values from the response always win over cached ones.
								mPageObject.pageView.errorView = get.pageView.errorView;
							}
							if (mPageObject.pageView.menus == null) {
								mPageObject.pageView.menus = get.pageView.menus;
							}
							if (mPageObject.pageView.innerRefs == null) {
								mPageObject.pageView.innerRefs = get.pageView.innerRefs;
							}
							if (mPageObject.pageView.utParam == null) {
								mPageObject.pageView.utParam = get.pageView.utParam;
							}
							//由于view字段修改，必须重新写入缓存
							if(WeAppConfig.timeTraceOpen){
								tempTime = System.currentTimeMillis();
							}
							// The merged object is written instead of mPageJsonStr, because that
							// string lacks the view taken from the cache.
							mEngine.putPageToCache(mPageObject);
							if (WeAppConfig.timeTraceOpen && ApkDebugUtils.isApkDebugable()) {
								LogUtils.print("WeAppPageCache put cache use time:" + (System.currentTimeMillis() - tempTime));
							}
						}
					} else {
						//新数据存入缓存
						mEngine.putPageToCache(mPageJsonStr);
					}
					// This stays null when neither the response nor the cache supplies a pageView,
					// and then parse returns null.
					mProtocolObject = mPageObject.pageView;
				}
			} else if(!TextUtils.isEmpty(mProtocolJsonStr)){//json字符串是完整的WeAppProtocol
				// A protocol JSON string that parses to null leaves mProtocolObject null, so the
				// null check below returns null.
				mProtocolObject = JsonUtils.fromWeAppProtocol(mProtocolJsonStr);
			} else if(!TextUtils.isEmpty(mComponentJsonStr)){ //json字符串是一个WeAppComponent
				WeAppComponentDO wac = JsonUtils.fromJson(mComponentJsonStr, WeAppComponentDO.class);
				if (wac != null) {
					// A single component becomes the protocol's root view, and every other
					// protocol field keeps its default.
					mProtocolObject = new WeAppProtocol();
					mProtocolObject.view = wac;
				}
			}
		} catch (Exception e) {
			LogUtils.debug(this.getClass().getSimpleName(),"parse protocol failed,exceptions is "+e.getLocalizedMessage());
			return null;
		}
		
		// Also reached when page JSON parses to null or mEngine is null, since then nothing is
		// assigned.
		if(mProtocolObject == null){
			if(ApkDebugUtils.isApkDebugable()){
				LogUtils.debug(this.getClass().getSimpleName(),"parse protocol failed,bacause the protocol is null or invalid");
			}
			return null;
		}
		return mProtocolObject;
	}

	public WeAppProtocol getProtocol() {
		return mProtocolObject;
	}
	
	public void setProtocol(WeAppProtocol protocol){
		mProtocolObject = protocol;
	}
	
	/**
	 * Returns the last protocol string set, even when another source produced the current
	 * protocol; it is null after destroy.
	 */
	public String getProtocolString() {
		return mProtocolJsonStr;
	}

	public List<WeAppMenuDO> getMenus(){
		return mProtocolObject == null ? null:mProtocolObject.menus;
	}
	
	public String getTitle(){
		return mProtocolObject == null ? null:mProtocolObject.title;
	}

	/**
	 * Only the JSON strings are cleared. The parsed objects stay, so parse() still returns the
	 * earlier protocol.
	 */
	public void destroy() {
		mPageJsonStr = null;
		mProtocolJsonStr = null;
	}

	/**
	 * Takes effect only on the next parse, and only if no object or page JSON is stored.
	 */
	public void setProtocolJsonStr(String protocolJsonStr) {
		mProtocolJsonStr = protocolJsonStr;
	}
	
	public void setProtocolObject(WeAppProtocol protocol) {
		mProtocolObject = protocol;
	}
	
	public void setPageJsonStr(String pageJsonStr) {
		mPageJsonStr = pageJsonStr;
	}
	
	public void setPageObject(WeAppPage page) {
		mPageObject = page;
	}
	
	public WeAppPage getPage() {
		return mPageObject;
	}
	
	public String getPageJsonStr() {
		return mPageJsonStr;
	}
	
	public void setComponentJsonStr(String componentJsonStr) {
		mComponentJsonStr = componentJsonStr;
	}
}
