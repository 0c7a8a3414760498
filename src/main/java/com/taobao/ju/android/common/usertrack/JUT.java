/*
 * Wraps the UT analytics SDK and JTrack as a single static entry point for page tracking, control
 * clicks, custom events and properties handed to the next page. Page calls (enter, update, leave)
 * and hits all reach the tracker from getTracker through a lazily created JUTImpl. Every page,
 * next-page and click property map passes through getSpmValidParams, which may rewrite the
 * caller's map in place. A static click-status map can suppress or allow a single click hit. Two
 * static lists keep up to 30 recent clicked item and brand ids for a summary string.
 */
package com.taobao.ju.android.common.usertrack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;

import com.taobao.ju.android.adapters.UTMiniInitAdapter;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.shoppingguide.ShoppingGuideManager;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.JTrack;
import com.taobao.ju.track.interfaces.IJActivityNotTrack;
import com.taobao.ju.track.interfaces.IJUt;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.ju.track.spm.PropUtil;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.statistic.TBS;
import com.taobao.verify.Verifier;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageStatus;
import com.ut.mini.UTTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * JUT (taobao usertrack).
 */
public class JUT {
  
  private static final String TAG = JUT.class.getSimpleName();
  /**
   * Shared helper created on first use by getImpl. Many of its methods are static, so the instance
   * matters only for the IJUt overrides.
   */
  private static JUT.JUTImpl impl;

  public JUT() {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  /**
   * Creates the helper on the first call and returns that same instance on every later call.
   */
  private static JUT.JUTImpl getImpl() { // use singleton
    if (impl == null) {
      impl = new JUT.JUTImpl();
    }
    return impl;
  }
  
  /**
   * Sets the JTrack config file names and initializes the UT SDK, so page-name lookups in
   * sendControlHit rely on this having run.
   */
  public static void init(Application app) {
    LogUtil.d(TAG, "init");
    getImpl().init(app);
  }

  /**
   * JUTImpl.unInit has an empty body, so the visible effect here is clearing the click-status map.
   * The clicked item and brand id lists are kept.
   */
  public static void unInit() {
    LogUtil.d(TAG, "uninit");
    getImpl().unInit();
    clearClickStatus();
  }
  
  public static void skipPage(Object page) {
    LogUtil.d(TAG, "skip", page.getClass().getSigners());
    getImpl().skipPage(page);
  }
  
  public static void enter(Activity activity) {
    LogUtil.d(TAG, "enter", activity.getClass().getSimpleName());
    getImpl().enter(activity);
  }
  
  /**
   * Calls enterPage directly, so the IJActivityNotTrack opt-out that enter(Activity) applies is
   * not checked here.
   */
  public static void enterForLuaView(Object page) {
    LogUtil.d(TAG, "enterForLuaView", page.getClass().getSimpleName());
    getImpl().enterPage(page);
  }

  public static void update(Activity activity, String pageName) {
    LogUtil.d(TAG, "update", activity.getClass().getSimpleName(), pageName);
    getImpl().update(activity, pageName);
  }
  
  public static void update(Activity activity, String pageName, Map<String,String> params) {
    LogUtil.d(TAG, "update", activity.getClass().getSimpleName(), pageName, params);
    getImpl().update(activity, pageName, params);  
  }
  
  public static void updatePage(Object page, String pageName, HashMap<String,String> params) {
	  getImpl().updatePageInfo(page, pageName, params);
  }
  
  public static void updateForLuaView(Object page, String pageName, HashMap<String,String> params) {
    LogUtil.d(TAG, "updatePage", page.getClass().getSimpleName(), pageName, params);
    getImpl().updatePageInfo(page, pageName, params);
  }
  
  public static void update(Activity activity, Map<String,String> params) {
    LogUtil.d(TAG, "update", activity.getClass().getSimpleName(), params);
    getImpl().update(activity, params);
  }
  
  /**
   * Passes the host activity with a null name, so only properties change. A detached fragment
   * yields a null activity, which JUTImpl.update ignores.
   */
  public static void update(Fragment fragment, Map<String,String> params) {
    LogUtil.d(TAG, "update", fragment != null && fragment.getActivity() != null ? fragment.getActivity().getClass().getSimpleName() : null, params);
    JUT.JUTImpl impl = getImpl();
    if (fragment != null) {
        impl.update(fragment.getActivity(), null, params);   
    }
  }
  
  public static void update(android.app.Fragment fragment, Map<String,String> params) {
    LogUtil.d(TAG, "update", fragment != null && fragment.getActivity() != null ? fragment.getActivity().getClass().getSimpleName() : null, params);
    JUT.JUTImpl impl = getImpl();
    if (fragment != null) {
        impl.update(fragment.getActivity(), null, params);   
    }
  }

  public static void leave(Activity activity) {
    LogUtil.d(TAG, "leave", activity.getClass().getSimpleName());
    getImpl().leave(activity);  
  }
  
  public static void leaveForLuaView(Object page) {
    LogUtil.d(TAG, "leave", page.getClass().getSimpleName());
    getImpl().leavePage(page);  
  }
  
  /**
   * Only a HashMap or Properties instance has any effect; other Map types are dropped by
   * updateNextPageInfo.
   */
  public static void updateNextPage(Map<String,String> params) {
	  getImpl().updateNextPageInfo(params);
  }
  

  /**
   * Wraps the single pair in a HashMap so updateNextPageInfo accepts it.
   */
  public static void updateNextPage(String key, String val) {
    Map<String,String> params = new HashMap<String, String>();
    params.put(key, val);
	getImpl().updateNextPageInfo(params);
  }
  
  public static void updatePageUrl(Object page, String urlStr){
	  getImpl().updatePageUrl(page, urlStr);
  }
  

  public static final UTCtrlParam DEFAULT_CLICK_PARAMS = UTCtrlParam.BTN;
  /**
   * Click key mapped to a status. clickOnlyOnce treats a present null value as not clicked, while
   * hasNoClickStatusThenClick treats any present key as clicked.
   */
  private static final Map<String, Object> clickStatus = new HashMap<String, Object>();
  
  /**
   * 外部首次使用只记录click状态不计入ut
   */
  public static void initClickStatus(String clickKey, Object clickValue){
  	if(clickStatus != null)
  		clickStatus.put(clickKey, clickValue);
  }
  /**
   * 外部调用清空所有点击状态
   */
  public static void clearClickStatus(){
  	if(clickStatus != null)
  		clickStatus.clear();
  }
  /**
   * 外部调用清空点击状态
   */
  public static void clearClickStatus(String clickKey){
  	if(clickStatus != null && clickStatus.containsKey(clickKey))
    	clickStatus.remove(clickKey);
  }
  /**
   * 点击上传接口, skipSetNextPage:是否跳过更新nextpage
   */
  public static void click(JParamBuilder jParamBuilder, boolean skipSetNextPage) {
    // With a null context, sendControlHit falls back to the page name "JuMain".
    LogUtil.d(TAG, "click", jParamBuilder);
    if (!skipSetNextPage && jParamBuilder != null) {
        // The next-page update runs first and may rewrite the builder's map (spm-url moved to
        // spm), so the click hit then carries the already normalized map.
        updateNextPage(jParamBuilder.getParams());    
    }
    if (jParamBuilder != null) {
        getImpl().sendControlHit((Context)null, jParamBuilder.getCtrlName(), jParamBuilder.getParams());   
    }
  }
  
  /**
   * 点击上传接口, activity:用于获取统计name, skipSetNextPage:是否跳过更新nextpage
   */
  public static void click(View activity, JParamBuilder jParamBuilder, boolean skipSetNextPage){
    LogUtil.d(TAG, "click", jParamBuilder);
    if (!skipSetNextPage && jParamBuilder != null) {
        updateNextPage(jParamBuilder.getParams());    
    }
    if(jParamBuilder != null){
        // The view's context resolves the page name. A builder whose "title" param equals "全部"
        // also updates the shopping-guide tips.
        getImpl().click(activity, jParamBuilder.getCtrlName(), jParamBuilder.getParams());
        //判断是否为聚单列表，进行状态更新
        if(jParamBuilder.getParams() != null && TextUtils.equals("全部",jParamBuilder.getParams().get("title"))){
            ShoppingGuideManager.getInstance().updateTips(jParamBuilder);
        }
    }
    
  }
  
  
  /**
   * 点击上传接口, @param context:页面context ,用于获取统计name, @param skipSetNextPage:是否跳过更新nextpage
   */
  public static void click(Context context, JParamBuilder jParamBuilder, boolean skipSetNextPage){
    // Same flow as the other click overloads, with the page name resolved from the given context.
    LogUtil.d(TAG, "click", jParamBuilder);
    if (!skipSetNextPage && jParamBuilder != null) {
        updateNextPage(jParamBuilder.getParams());    
    }
    if(jParamBuilder != null){
        getImpl().sendControlHit(context, jParamBuilder.getCtrlName(), jParamBuilder.getParams());
    }
  }
  
  /**
   * h5页面点击上传接口, 此接口不保证和视觉页面匹配，请谨慎使用
   */
  public static void clickWithoutRule(String page, String ctrlName, Map<String,String> params) {
    // Uses the given page name as is, with empty mapping to "JuMain". Next-page properties are not
    // updated.
    getImpl().sendControlHitByPageName(page, ctrlName, params);
  }

  /**
   * 未记录点击状态时才上传click, 并记录点击状态
   */
  public static void clickOnlyOnce(String clickKey,View activity, JParamBuilder jParamBuilder){
  	// Example: the first call with key "k" finds nothing, sends the click (without a next-page
  	// update) and stores true. Later calls send nothing until clearClickStatus("k") or
  	// clearClickStatus() removes the entry.
  	Object clickStatus = null;
  	if(JUT.clickStatus != null && JUT.clickStatus.containsKey(clickKey))
  		clickStatus = JUT.clickStatus.get(clickKey);
  	
  	if(clickStatus == null){
  		click(activity, jParamBuilder, true);
  		if(JUT.clickStatus != null)
  			JUT.clickStatus.put(clickKey, true);
  	}
  }
  
  /**
   * 初始化点击状态并上传
   */
  public static void initClickStatusAndClick(View activity, JParamBuilder jParamBuilder){
  	// 使用控件名称标记控件是否被点击, 未来要是需要精确使用请调用另一个带key的
  	initClickStatus(getClickStatusKey(jParamBuilder), true);
  	// Marks the status before sending, so a following hasNoClickStatusThenClick with the same
  	// control name is skipped once.
  	click(activity, jParamBuilder, true);
  }
  
  /**
   * key标记控件是否被点击
   */
  public static void initClickStatusAndClick(View activity, String key, JParamBuilder jParamBuilder){
	if(key == null) {
		// A null key falls back to the default param name, which all null-key callers then share.
		key = DEFAULT_CLICK_PARAMS.name();
	}
	initClickStatus(key, true);
  	click(activity, jParamBuilder, true);
  }
  
  /**
   * key标记控件是否被点击
   */
  public static void initClickStatusAndClick(String ctrPageName, String key, View activity, JParamBuilder jParamBuilder){
	if(key == null) {
		key = DEFAULT_CLICK_PARAMS.name();
	}
	// Marks the key first, then sends the click without updating next-page properties.
	initClickStatus(key, true);
  	click(activity, jParamBuilder, true);
  }
  
  /**
   * 使用控件名称作为key
   */
  public static void initClickStatusAndClick(String ctrPageName,  View activity, JParamBuilder jParamBuilder){
  	// 使用控件名称标记控件是否被点击, 未来要是需要精确使用请调用另一个带key的
  	initClickStatus(getClickStatusKey(jParamBuilder), true);
  	// Keyed by control name, as in the two-argument overload.
  	click(activity, jParamBuilder, true);
  }
  
  /**
   * 没有点击过执行click action
   */
  public static void hasNoClickStatusThenClick(View activity, JParamBuilder jParamBuilder){
  	// The status is one-shot. Example: after initClickStatusAndClick for control "c", this call
  	// skips the hit and removes "c", so the next call sends it.
  	String key = getClickStatusKey(jParamBuilder);
  	if(clickStatus == null || !clickStatus.containsKey(key))
  		click(activity, jParamBuilder, true);
  	
  	//每次都清空点击状态
  	clearClickStatus(key);
  }

  /**
   * 无key的获取key
   */
  private static String getClickStatusKey(JParamBuilder jParamBuilder){
  	String key;
  	// Without a builder or control name, the default param's toString() is the key, shared across
  	// all such calls.
  	if(jParamBuilder != null && jParamBuilder.getCtrlName() != null){
  		key = jParamBuilder.getCtrlName();
  	}else
  		key = DEFAULT_CLICK_PARAMS.toString();
  	
  	return key;
  }
  
  /**
   * h5 页面打点
   */
  public static void h5Click(WebView webView, String eventId) {
    TBS.h5UT(eventId, webView);
  }
  
  /**
   * 标记h5打开地址
   */
  public static void setH5Url(String url) {
    // Query parameters become next-page properties. Example: "?x=1&y=2" yields {x=1, y=2}. A
    // non-hierarchical URI or one with no query is not forwarded. A parse exception reports the
    // URL as a custom EVENT hit instead.
    TBS.setH5Url(url);
    if (!TextUtils.isEmpty(url)) {
      try {
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
          Set<String> keys = uri.getQueryParameterNames();
          if (keys != null && keys.size() > 0) {
            Map<String, String> map = new HashMap<String, String>();
            for (String key : keys) {
              if (key != null) {
                String value = uri.getQueryParameter(key);
                map.put(key, value);
              }
            }
            JUT.updateNextPage(map);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        // 解析失败时上报链接
        JUT.ext(JExtParamBuilder.make(UTCtrlParam.EVENT)
            .add(ParamType.PARAM_URL.getName(), url));
      }
    }
  }
  
  /**
   * 标记当前页面为h5
   */
  public static void setIsH5(Activity activity){
    // Marks the activity's page status as H5 in a WebView on the tracker.
    JUT.getTracker().updatePageStatus(activity, UTPageStatus.UT_H5_IN_WebView);
  }

  /**
   * 上传自定义事件
   */
  public static void ext(JExtParamBuilder jParamBuilder) {
    // A null builder sends nothing. Unlike page, next-page and click properties, ext params skip
    // the spm check.
    LogUtil.d(TAG, "ext", jParamBuilder);
    if(jParamBuilder != null)
        getImpl().ext(jParamBuilder.getCtrlName(), jParamBuilder.getParams());
  }

  public static void ext(String ctrlName, JExtParamBuilder jExtParamBuilder) {
    LogUtil.d(TAG, "ext", ctrlName, jExtParamBuilder);
    if(jExtParamBuilder != null)
        getImpl().ext(ctrlName, jExtParamBuilder.getParams());
  }
  
  /**
   * Passes the params straight through, without a builder.
   */
  public static void extWithoutRule(String ctrlName, Map<String, String> params) {
      getImpl().ext(ctrlName, params);
  }

  /**
   * 注册用户
   */
  public static void userRegister(String userNick) {
    UTAnalytics.getInstance().userRegister(userNick);
  }

  /**
   * 更新用户属性
   */
  public static void updateUserAccount(String usernick) {
    // An empty string is passed as the new nick.
    updateUserAccount(usernick, "");
  }

  /**
   * 更新用户属性
   */
  public static void updateUserAccount(String oldusernick, String newusernick) {
    UTAnalytics.getInstance().updateUserAccount(oldusernick, newusernick);
  }
  
  public static void reportSpdn() {
  }

  /**
   * 更新session属性
   */
  public static void updateSessionProperties(HashMap pars) {
    // A null map is ignored rather than forwarded to the SDK.
    if (pars != null)
      UTAnalytics.getInstance().updateSessionProperties(pars);
  }

  /**
   * 拼接参数 type_pageid_secondPageid_debugMssage, 为空时 type 和 debugMssage 用"默认", 其余用"-1"
   * @param type 资源位置
   * @param pageid 页面pageid
   * @param secondPageid 二级页面pageid, 如果没有传递-1
   * @param debugMssage 调试消息
   * @return args
   */
  public static String getParam(String type, String pageid, String secondPageid, String debugMssage) {
    // Empty parts get placeholders. Example: getParam("banner", null, "", "x") returns
    // "banner_-1_-1_x", and getParam(null, "7", null, null) returns "默认_7_-1_默认".
    StringBuffer sb = new StringBuffer();
    sb.append(StringUtil.isEmpty(type) ? "默认" : type)
      .append("_")
      .append(StringUtil.isEmpty(pageid) ? "-1" : pageid)
      .append("_")
      .append(StringUtil.isEmpty(secondPageid) ? "-1" : secondPageid)
      .append("_")
      .append(StringUtil.isEmpty(debugMssage) ? "默认" : debugMssage);
    return sb.toString();
  }
  
  public static String getPager(int pageNum, int lineNum) {
      // Example: getPager(2, 5) returns "P_2_L_5".
      String str = "P_" + pageNum;
      return str + "_" + "L_" + lineNum;
  }
  
  
  public static Map<String,String> updateNextAndGetClickParams(JTrackParams params) {
      // Detail-expose params go to the next page. The click params are returned for the caller's
      // own click hit.
      Map<String,String> map = JTrackParams.getDetailExposeParams(params);
      updateNextPage(map);
      return JTrackParams.getClickParams(params);
  }
  
  public static Serializable 
          updateNextAndGetSerializableDetailExposeParams(JTrackParams params) {
      // Same next-page update; returns the serializable form of the detail-expose params.
      Map<String,String> map = JTrackParams.getDetailExposeParams(params);
      updateNextPage(map);
      return JTrackParams.getSerializableDetailExposeParams(params);
  }
  
  private static UTTracker getTracker() {
    UTTracker tracker;
    try {
      // If the SDK has no default tracker or throws, a new UTTracker is built on each such call.
      tracker = UTAnalytics.getInstance().getDefaultTracker();
      if (tracker == null) {
        tracker = new UTTracker();
      }
    } catch (Exception e) {
      tracker = new UTTracker();
    }
    return tracker;
  }
  
  /**
   * Recent clicked ids in insertion order, at most 30 each, without duplicates unless added
   * outside the cache methods.
   */
  private static final ArrayList<String> clickedItemIds = new ArrayList<String>();
  private static final  ArrayList<String> clickedBrandIds = new ArrayList<String>();
    
  public static void cacheClickedItemId(String id) {
      if (id == null || id.length() == 0 || clickedItemIds == null) {
          return;
      }
      
      // Eviction happens before the duplicate check. Example: with 30 ids stored, adding one
      // already present drops the oldest and leaves 29.
      if (clickedItemIds.size() == 30) {
          clickedItemIds.remove(0);
      }
      
      if (!clickedItemIds.contains(id)) {
          clickedItemIds.add(id);
      }
  }
  
  /**
   * Same capped, de-duplicated rules as cacheClickedItemId, applied to brand ids.
   */
  public static void cacheClickedBrandId(String id) {
      if (id == null || id.length() == 0 || clickedBrandIds== null) {
          return;
      }
      
      if (clickedBrandIds.size() == 30) {
          clickedBrandIds.remove(0);
      }
      
      if (!clickedBrandIds.contains(id)) {
          clickedBrandIds.add(id);
      }
  }
    
  public static String getClickedItemsAndBrands() {
      String idsString = new String();
      // These names refer to the live static lists, not to copies.
      ArrayList<String> itemsCopy = JUT.clickedItemIds;
      ArrayList<String> brandsCopy = JUT.clickedBrandIds;
      // Example: items [a, b] and brands [c, d] give "items:a^b;brands:c^d". Items end with ";"
      // and brands have no terminator. Both lists empty give "".
      if (itemsCopy.size() != 0) {
          idsString += "items:";
          for (int i = 0; i < itemsCopy.size(); ++i) {
              idsString += itemsCopy.get(i);
              if (i == itemsCopy.size()-1) {
                  idsString += ";";
              } else {
                  idsString += "^";
              }
          }
      }
      if (brandsCopy.size() != 0) {
          idsString += "brands:";
          for (int j = 0;j<brandsCopy.size();++j) {
              idsString += brandsCopy.get(j);
              if (j != brandsCopy.size()-1) {
                  idsString += "^";
              }
          }
      }
      
      return idsString;
  }
  
  /**
   * Empties both id lists, so getClickedItemsAndBrands returns "" afterward.
   */
  public static void clearClickedItemandBrandIds() {
      if (clickedItemIds != null) {
          clickedItemIds.clear();
      }
      if (clickedBrandIds != null) {
          clickedBrandIds.clear();
      }
  }
  
  /**
   * 检查spm是否合法
   */
  public static Map<String,String> getSpmValidParams(Map<String,String> params) {
      // Mutates and returns the same map. If spm is valid, a valid spm-url is dropped. If spm is
      // invalid and spm-url is valid, spm-url replaces spm. An invalid spm-url leaves the map
      // unchanged. A null map is returned as null.
      if (params != null) {
          String spmString = params.get("spm");
          if (SpmUtil.isSpmValid(spmString)) {
              String spmUrl = params.get("spm-url");
              if (SpmUtil.isSpmValid(spmUrl)) {
                  params.remove("spm-url");
              }
          } else {
              String spmUrl = params.get("spm-url");
              if (SpmUtil.isSpmValid(spmUrl)) {
                  params.put("spm", spmUrl);
                  params.remove("spm-url");
              }
          }
      } 
      
      return params;
  }
  
  /**
   * Bridges IJUt calls to the UT tracker. Instance and static methods share getTracker, so none of
   * them holds tracker state itself.
   */
  static class JUTImpl implements IJUt {
      
    JUTImpl() {
      if (Boolean.FALSE) {
        String.valueOf(Verifier.class);
      }
    }

    @Override
    public void init(Application app) {
    	 // Registers the CSV files for page, control and custom-event config before UT SDK setup.
    	 JTrack.init(app);
    	 JTrack.Page.setCsvFileName("ut-page-config.csv");
    	 JTrack.Ctrl.setCsvFileName("ut-ctrl-config.csv");
    	 JTrack.Ext.setCsvFileName("ut-ext-config.csv");
    	 UTMiniInitAdapter.initForUTMini(app); 
    }

    @Override
    public void unInit() {
    }

    public static void skipPage(Object page) {
      // Asks the tracker to skip tracking for this page object.
      getTracker().skipPage(page);
    }
    
    
    @Override
    public void enter(Activity activity) {
      // Activities implementing IJActivityNotTrack are never reported as appearing.
      if (!(activity instanceof IJActivityNotTrack)){
        getTracker().pageAppear(activity);     
      }
    }
    
    public static void enterPage(Object page) {
      getTracker().pageAppear(page);
    }
    
    @Override
    public void enter(Activity activity, String name) {
      if (!(activity instanceof IJActivityNotTrack)){
        getTracker().pageAppear(activity, name);     
      }
    }
    
    @Override
    public void enter(Activity activity, String name, Object params) {
      if (!(activity instanceof IJActivityNotTrack)){
        getTracker().pageAppear(activity, name);    
        // The name was already given to pageAppear, so only the properties are applied here.
        this.updatePageInfo(activity, null, params);
      }
    }
    
    @Override
    public void update(Activity activity, String name) {
      this.update(activity, name, null);
    }
    
    @Override
    public void update(Activity activity, Object params) {
      this.update(activity, null, params);
    }
    
    @Override
    public void update(Activity activity, String name, Object params) {
      // A null or opted-out activity is ignored.
      if(activity != null && !(activity instanceof IJActivityNotTrack)) {
        this.updatePageInfo(activity, name, params);
      }
    }
    
    public static void updatePageInfo(Object page, String name , Object params) {
      //设置pageName
      if(!TextUtils.isEmpty(name)) {
          // An empty name leaves the tracked page name unchanged.
          getTracker().updatePageName(page, name);
      }
      // Only HashMap or Properties params are applied; Properties are converted to a map first,
      // and other types are ignored.
      if(params instanceof HashMap) {
          //添加检查spm是否合法方法
          JUT.getTracker().updatePageProperties(page, JUT.getSpmValidParams((HashMap)params));
      } else if(params instanceof Properties){
    	  Map<String,String> mapProps = PropUtil.toMap((Properties)params);
    	  //添加检查spm是否合法方法
          JUT.getTracker().updatePageProperties(page,JUT.getSpmValidParams(mapProps) );
      }
    }
    
    
    public static void updatePageUrl(Object page,String urlStr){
            try {
            	// A null URL is ignored, and any exception while parsing or updating is swallowed.
            	if(urlStr != null)
            		getTracker().updatePageUrl(page, Uri.parse(urlStr));
            } catch (Exception e) {
            	
            }
    }
    
    @Override
    public void leave(Activity activity) {
      // Mirrors enter: opted-out activities never report a disappearance.
      if(!(activity instanceof IJActivityNotTrack)){
        getTracker().pageDisAppear(activity);
      }
    }
    
    
    public static void leavePage(Object page) {
      // No opt-out check, matching enterPage.
      getTracker().pageDisAppear(page);
    }
    
    
    public static void updateNextPageInfo(Object params){
      
      // Accepts the same two param types as updatePageInfo, spm-normalized before being set for
      // the next page.
      if(params instanceof HashMap) {
          //添加检查spm是否合法方法
          JUT.getTracker().updateNextPageProperties(JUT.getSpmValidParams((HashMap)params));
      } else if(params instanceof Properties){
          Map<String,String> mapProps = PropUtil.toMap((Properties)params);
          //添加检查spm是否合法方法
          JUT.getTracker().updateNextPageProperties(JUT.getSpmValidParams(mapProps));
      }
    }


    @Override
    public void click(View activity, Object ctrlName, Map<String,String> propertys) {
      // A null view leads to the "JuMain" page name.
      sendControlHit(activity != null ? activity.getContext() : null, ctrlName, propertys);
    }


    public static void sendControlHit(Context context, Object ctrlName, Map<String,String> propertys) {
      String pageName = null;
      // Page name comes from an Activity, or from a ContextThemeWrapper's base context one level
      // down. Any other context, such as the application, gets "JuMain".
      if(context instanceof Activity) {
          pageName = JTrack.Page.getPageName((Activity)context);
      } else if(context instanceof ContextThemeWrapper) {
          ContextThemeWrapper themeWrapper = (ContextThemeWrapper) context;
          context = themeWrapper.getBaseContext();
          if(context instanceof Activity)
              pageName = JTrack.Page.getPageName((Activity)context);
      }
      // 如果getPageName为null 那么传JuMain为sourcepage
      if(TextUtils.isEmpty(pageName)) {
          pageName = "JuMain";
      }

      // String.valueOf turns a null control name into "null".
      UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(pageName,String.valueOf(ctrlName));
        //添加检查spm是否合法方法
      builder.setProperties(JUT.getSpmValidParams(propertys));
       getTracker().send(builder.build());
    }

    public static void sendControlHitByPageName(String pageName, Object ctrlName, Map<String,String> propertys) {
      if(TextUtils.isEmpty(pageName)) {
          // Only empty names are replaced; no context lookup is done.
          pageName = "JuMain";
      }
      UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(pageName,String.valueOf(ctrlName));
        //添加检查spm是否合法方法
      builder.setProperties(JUT.getSpmValidParams(propertys));
      getTracker().send(builder.build());
    }
    
    @Override
    public void ext(String eventID, Map<String,String> args) {
      // The event id names the custom hit, and args are sent unchanged.
      UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(eventID);
      builder.setProperties(args);
      getTracker().send(builder.build());
    }
  }
}
