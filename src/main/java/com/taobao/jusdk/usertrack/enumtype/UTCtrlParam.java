/*
 * Names tracking points as enum constants and maps each one to parameters read from the asset file
 * ut_ctrl_mapper.properties. A constant's mapper key is its own name: that key plus ".s" holds its
 * static parameters, and plus ".d" holds its dynamic ones. Lookups load the file through
 * loadProperties, which caches it in a shared static field after the first successful load. They
 * then pass the raw value to parseParams, which turns a comma-separated list into a map. The
 * map-returning methods give an empty map rather than null when a key is missing, a value is empty
 * or the file cannot be read.
 */
package com.taobao.jusdk.usertrack.enumtype;

import android.util.Log;

import com.taobao.ju.track.util.ConfigLoader;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 流程控制枚举值
 */
public enum UTCtrlParam {
	//全局上报字段
	/** 网络流量、静默升级期间的相关信息 */
	SLIENT_DOWNLOAD ,
	/** 上报拓展字段个数溢出 */
	EXT_DATA_SIZE_ERROR ,
	/** Back to Top调用量 */
	EXT_BACK_TO_TOP ,
	EXT_LOCAL_NOTIFICATION ,
	/** Android补丁相关 补丁安装成功 */
	ANDROID_HOTPATCH_SUCCESS ,
	/** Android补丁相关 补丁安装失败 */
	ANDROID_HOTPATCH_ERROR ,
	/** 因签名无效被拦截的Http调用 */
	ILLEGEAL_SIGN_HTTP_INVOKE ,
	EXT_ACTION_VIEW_RECEIVER ,
	EXT_LWP_STATUS ,
	/** 分享入口展现量（注意，不是点击量） */
	SHARE_STATUS ,
	BTN ,
	EVENT ,
	TABBAR ,
	LIST ,
	DIALOG ,
	UPDATE ,
	FLOAT_VIEW ,
	FLOAT_VIEW_LOAD ,
	FLOAT_VIEW_NOT_JUMP ,
	SHARE ,
	SHARE_COUPON ,
	SHARE_DIALOG ,
	//开宝箱
	BOXSYS ,
	BOX_PAGE_BANNER ,
	TAB_JRT ,
	TAB_SHT ,
	/** 品牌团tab */
	TAB_PPT ,
	//首页
	JRT_BTN_TOPBAR_LEFT ,
	JRT_BTN_TOPBAR_RIGHT ,
	JRT_TAB ,
	@Deprecated
	JRT_BTN_TOPBAR_TOOL , 
	JRT_BTN_QUICK , 
	JRT_BTN_QUICK_CATEGORY ,
	JRT_BTN_QUICK_LINK ,
	JRT_BTN_QUICK_SEARCH , 
	JRT_BTN_BANNER ,
	JRT_BTN_REFRESH ,
	JRT_CARD_MUSTBUY ,
	JRT_BTN_TODAY_NEWS ,
	JRT_LIST ,
	JRT_LIST_SORT ,
	/** 商品预告点击 */
	JRT_LIST_GOODS_PREVIEW , 
	/** 品牌团入口 */
	JRT_LIST_BRAND ,
	/** 滚动曝光 */
	JRT_LIST_LOAD , 
	JRT_LIST_BRAND_LOAD , 
	JRT_LIST_MORE ,
	JRT_LIST_BRAND_MORE ,
	JRT_LIST_REFRESH ,
	SHT_BTN_City ,
	SHT_BTN_BANNER ,
	SHT_BTN_CATEGORY ,
	SHT_LIST ,
	SHT_LIST_LOAD ,
	SHT_LIST_MORE ,
	SHT_LIST_REFRESH , 
	SHTCityChoose_BTN_CityCancel , 
	SHTCityChoose_LIST ,
	/** 类型弹层展开关闭点击 */
	SHT_CATEGORY_TAB ,
	/** 分类点击 */
	SHT_CATEGORY_TAB_Cat , 
	/** 商圈点击 */
	SHT_CATEGORY_TAB_Area ,
	/** 筛选点击 */
	SHT_CATEGORY_TAB_Sort,
	PPT_TAB ,
	/** 品牌banner */
	PPT_BTN_BANNER ,
	PPT_LIST ,
	PPT_LIST_LOAD ,
	PPT_LIST_REFRESH ,
	/** 品牌详情页返回点击 */
	PPT_DETAIL_BACK ,
	/** 品牌详情页点击 */
	PPT_DETAIL_LIST ,
	PPT_DETAIL_LIST_LOAD ,
	PPT_DETAIL_LIST_REFRESH ,
	//详情页
	ITEMDETAIL_BTN_Back ,
	ITEMDETAIL_BTN_Close , 
	/** 详情页购物车点击 */
	ITEMDETAIL_BTN_ToCart , 
	/** 详情页分享点击 */
	ITEMDETAIL_BTN_Share , 
	ITEMDETAIL_BTN_ParallelBrowse , 
	ITEMDETAIL_ParallelBrowse ,
	ITEMDETAIL_LIST_ParallelBrowse , 
	/** 详情页图片点击跳转图集 */
	ITEMDETAIL_BTN_ShowImageList , 
	ITEMDETAIL_BTN_Map , 
	/** 电话点击 */
	ITEMDETAIL_BTN_Tel ,
	ITEMDETAIL_BTN_ShopList , 
	ITEMDETAIL_BTN_Comment , 
	ITEMDETAIL_BTN_CommentTag , 
	/** 评论点击“更多” */
	ITEMDETAIL_BTN_CommentMore ,
	ITEMDETAIL_BTN_ShopRecommend ,
	ITEMDETAIL_BTN_Coupon ,
	ITEMDETAIL_BTN_CouponExpend ,
	/** 加入购物车点击 */
	ITEMDETAIL_BTN_AddCart ,
	/** 立即购买点击 */
	ITEMDETAIL_BTN_Buy ,
	/** SKU点击 */
	ITEMDETAIL_BTN_SKU ,
	/** 收藏点击 */
	ITEMDETAIL_BTN_Collect ,
	/** 浮层优惠券点击 */
	ITEMDETAIL_BTN_FloatCoupon ,
	/** 点击刷新 */
	ITEMDETAIL_BTN_Refresh ,
	/** 详情页 */
	ITEMDETAIL_PAGE_Detail,
	/** tabbar点击 */
	ITEMDETAIL_TAB ,
	/** 喜欢 */
	ITEMDETAIL_BTN_Like ,
	WD_BTN ,
	WD_BTN_TOPBAR_LEFT ,
	WD_BTN_TOPBAR_RIGHT ,
	WD_BTN_Login ,
	//订单
	ORDER_LIST_BACK ,
	ORDER_LIST_TAB ,
	ORDER_LIST ,
	ORDER_LIST_REFRESH ,
	ORDERDETAIL_BACK ,
	ORDERDETAIL_BTN_DETAIL ,
	ORDERDETAIL_BTN_TEL ,
	ORDERDETAIL_BTN_MAP ,
	ORDERDETAIL_BTN_SHOPLIST ,
	/** 点击支付按钮 */
	ORDERDETAIL_BTN_PAY ,
	/** 点击返回 */
	ORDERSUBMIT_BACK ,
	/** 点击配送方式 */
	ORDERSUBMIT_BTN_Delivery ,
	/** 切换地址点击 */
	ORDERSUBMIT_BTN_ChangeAddress ,
	ORDERSUBMIT_BTN_Pay ,
	ORDERSUBMIT_BTN_CreateOrder ,
	ORDERSUBMIT_BTN_BuildOrder ,
	ORDERSUBMIT_BTN_AdjustBuildOrder ,
	//设置
	/** 返回按钮 */
	SETTING_BACK ,
	/** 关于 */
	SETTING_BTN_About ,
	SETTING_BTN_About_Eggshell ,
	SETTING_BTN_Help ,
	SETTING_BTN_Guide ,
	/** 点击加入我们 */
	SETTING_BTN_JOIN_US ,
	/** 点击省流量 */
	SETTING_BTN_SaveTrafficMode ,
	SETTING_BTN_QingQuYongPin ,
	/** 点击快捷方式 */
	SETTING_BTN_Shortcut ,
	/** 点击商品预告 */
	SETTING_BTN_GoodsPreview ,
	SETTING_BTN_ParallelBrowse ,
	/** 点击推送设置 */
	SETTING_BTN_Push ,
	/** 点击缓存清理 */
	SETTING_BTN_Cache ,
	SETTING_BTN_Update ,
	SETTING_BTN_Share ,
	SETTING_BTN_Logout ,
	SETTING_BTN_CloseNotification , 
	//通知栏
	/** 点击通知 */
	NOTIFICATION_BAR ,
	
	JT_BACK ,
	JT_TAB ,
	JT_BTN_QUICK ,
	JT_BTN_QUICK_CATEGORY ,
	JT_LIST ,
	JT_LIST_BRAND ,
	/** 屏幕滚动曝光携带参数 */
	JT_LIST_LOAD ,
	/** 品牌屏幕滚动曝光携带参数 */
	JT_LIST_BRAND_LOAD ,
	JT_LIST_BRAND_MORE ,
	JT_LIST_REFRESH ,
	JT_LIST_LIKE , 
	
	
	JMP_LIST , 
	TAG_LIST , 
	JJZ_LIST , 
	
	//评论列表
	/** 返回 */
	COMMENT_LIST_BACK ,
	/** 评论曝光 */
	COMMENT_LIST_LOAD , 
	//H5
	/** 返回 */
	H5_BACK ,
	/** 刷新 */
	H5_REFRESH ,
	/** 关闭 */
	H5_CLOSE , 
	/** 菜单 */
	H5_MENU , 
	//店铺列表
	/** 点击返回 */
	SHOPLIST_BACK ,
	/** 点击店铺 */
	SHOPLIST_LIST ,
	/** 点击拨打电话 */
	SHOPLIST_LIST_CALL ,
	//搜索
	/** 点击返回 */
	SEARCH_BACK ,
	/** 点击搜索 */
	SEARCH_BTN_SEARCH ,
	/** 清空点击 */
	SEARCH_BTN_CLEAR ,
	SEARCH_LIST ,
	SEARCH_LIST_LOAD ,
	SEARCHHISTORY_CLEAR ,
	/** 展开全部点击 */
	SEARCHHISTORY_PLUS , 
	/** 点击选择列表 */
	SEARCHHISTORY_LIST ,
	//消息分类
	MSG_CATEGORY_BACK ,
	MSG_CATEGORY_LIST ,
	//消息中心
	MSG_CENTER_BACK ,
	MSG_CENTER_LIST ,
	//地图
	MAP_BACK ,
	//意见反馈
	FEEDBACK_BACK ,
	FEEDBACK_SEND ,
	FEEDBACK_TEL ,
	PUSHSETUP_BACK ,
	PUSHSETUP_SWITCH ,
	PUSHSETUP_TIME ,
	//引导
	GUIDE_CLOSE ,
	GUIDE_OK ,
	ABOUT_BACK ,
	ABOUT_COPYRIGHT ,
	ABOUT_DEVELOPER , 
	ADDRESS_MODIFY_BACK ,
	ADDRESS_MODIFY_SAVE ,
	ADDRESS_MODIFY_SETDEFAULT ,
	ADDRESS_MODIFY_DELETE ,
	ADDRESSLIST_BACK ,
	ADDRESSLIST_MANAGE ,
	/** 新建收货地址 */
	ADDRESSLIST_ADDNEW ,
	ADDRESSLIST_LIST ,
	//浏览历史
	/** 点击返回 */
	BROWSEHISTORY_BACK ,
	/** 点击物品 */
	BROWSEHISTORY_LIST ,
	BROWSEHISTORY_LIST_REFRESH ,
	BROWSEHISTORY_LIST_LONGCLICK , 
	//我的收藏夹
	JSC_BACK ,
	JSC_TAB ,
	JSC_TAB_CLOSE ,
	JSC_LIST ,
	JSC_LIST_REFRESH ,
	JSC_LIST_LOAD ,
	SELLERGOODS_BACK ,
	SELLERGOODS_LIST ,
	SELLERGOODS_LIST_LOAD ,
	SELLERGOODS_LIST_REFRESH , 
	//购物车埋点
	/** 结算*/
	CART_BTN_CHARGE ,
	/** 改变商品数量 */
	CART_BTN_CHANGE_NUMER ,
	/** 点击编辑某家店铺内的商品 */
	CART_BTN_EDIT_SHOP_GOODS ,
	/** 点击全部编辑 */
	CART_BTN_EDIT_ALL_GOODS ,
	CART_BTN_GO_TO_DETAIL ,
	CART_BTN_GO_TO_SHOP ,
	/** 清空失效商品 */
	CART_BTN_CLEAR_INVALID_GOODS ,
	/** 删除所有选中商品 */ 
	CART_BTN_DELETE_ALL_CHECKED ,
	CART_BTN_GO_TO_HOME , 
	/** 全选 */
	CART_BTN_CHECK_ALL ,
	/** 选中商品item */
	CART_BTN_CHECK_ITEM ,
	/** 选中商家checkbox */
	CART_BTN_CHECK_SHOP , 
	/** 弹出“删除所有选中商品”的提示框 */
	CART_SHOW_CONFIRM_DELETE_DIALOG ,
	/** 点击编辑模式下某项的删除按钮 */
	CART_BTN_DELETE_ITEM_IN_EDIT ,
	SHORTCUT_ENTRY ,
	/** 空白页面上报参数 */
	BLANK_PAGE_LOAD ,
	/**通用操作空白页上报参数*/
	BLANK_PAGE_BTN_COMMON ,
	/** 系统设置操作（网络操作）空白页上报参数 */
	BLANK_PAGE_BTN_SYS_SETTING ,
	EXT_TAO_PASSWORD ,
	TAO_PASSWORD_CANCEL ,
	TAO_PASSWORD_OK , 
	/**
	 * Adding a constant needs no code change here, because its name becomes its mapper key; it
	 * carries parameters only once matching ".s" or ".d" entries exist in the properties file.
	 */
	;
	
	/**
	 * 静态参数缓存，配合mapperKey使用
	 */
	private static java.util.Properties properties;
	
	/**
	 * Set once in the constructor from the constant's name, and used as the prefix of both
	 * property keys.
	 */
	private String mapperKey;
	
	/**
	 * 获取静态参数
	 * @return
	 */
	public static Map<String,String> getStaticParams(UTCtrlParam param){
		// Every path returns this new mutable map, so callers may add to it, and a null param
		// gives an empty map.
		Map<String,String> retMap = new HashMap<String,String>();
		if(param != null){
			// For JRT_LIST this looks up the key "JRT_LIST.s".
			String mapperKey = param.mapperKey+".s";
			Properties properties = loadProperties();
			Map<String,String> subMap = parseParams(properties, mapperKey);
			if(subMap != null)retMap.putAll(subMap);
		}
		return retMap;
	}
	
	/**
	 * 获取动态参数
	 * @return
	 */
	public static Map<String,String> getDynamicParams(UTCtrlParam param){
		Map<String,String> retMap = new HashMap<String,String>();
		if(param != null){
			// Same lookup as getStaticParams but with the ".d" suffix, for example "JRT_LIST.d".
			String mapperKey = param.mapperKey+".d";
			Properties properties = loadProperties();
			Map<String,String> subMap = parseParams(properties, mapperKey);
			if(subMap != null)retMap.putAll(subMap);
		}
		return retMap;
	}

	/**
	 * Merges the static and then the dynamic parameters into one new map.
	 */
	public static Map<String,String> getAllParams(UTCtrlParam param){
		Map<String,String> retMap = new HashMap<String,String>();
		if(param != null){
			String staticMapperKey = param.mapperKey+".s";
			String dynamicMapperKey = param.mapperKey+".d";
			Properties properties = loadProperties();
			Map<String,String> sMap = parseParams(properties, staticMapperKey);
			Map<String,String> dMap = parseParams(properties, dynamicMapperKey);
			if(sMap != null)retMap.putAll(sMap);
			// Dynamic entries go in last, so they win on a shared key: static "a=1" and dynamic
			// "a=2" give a=2.
			if(dMap != null)retMap.putAll(dMap);
		}
		return retMap;
	}
	
	// 解析形如 "k1=v1,k2,k3=v3" 的配置，无 "=" 的项值为空串
	private static Map<String,String> parseParams(Properties properties,String mapperKey){
		// Returns null when the file is not loaded, the key is absent or its value is empty; every
		// caller treats null as no parameters.
		if(properties != null && properties.containsKey(mapperKey)){
			String params = properties.getProperty(mapperKey);
			if(!StringUtils2.isEmpty(params)){
				// Items are not trimmed, so "k1=v1, k2" yields the key " k2" with a leading space.
				// Trailing empty items are dropped by split, while a middle empty item, as in
				// "a,,b", becomes the key "" with the value "".
				String[] vArray = params.split(",");
				Map<String,String> retMap = new HashMap<String, String>();
				for(int i=0;i<vArray.length;i++){
					if(vArray[i] != null && vArray[i].contains("=")){
						// Only the first two parts are kept: "a=b=c" stores a to b and ignores c,
						// and "k=" splits into a single part and is skipped entirely.
						String kvStr[] = vArray[i].split("=");
						if(kvStr != null && kvStr.length > 1 ){
							retMap.put(kvStr[0], kvStr[1]);
						}
					}else{
						// An item without "=" is kept as a key whose value is the empty string, so
						// "k2" maps to "".
						retMap.put(vArray[i], "");
					}
				}
				return retMap;
			}
		}
		return null;
	}
	
	private static java.util.Properties loadProperties(){
		// Once a load has stored a result, every later call reuses that cached instance.
		if(properties == null){
			try {
				// Without an application, nothing is loaded and null is returned; the field stays
				// null, so the next call tries again.
				if(SdkContext.getApplication() != null)
				properties=ConfigLoader.loadConfig(SdkContext.getApplication(), SdkContext.getApplication().getAssets().open("ut_ctrl_mapper.properties"));
			} catch (Exception e) {
				Log.e("UTCtrlParam", e.getMessage());
				// On a read failure an empty Properties is returned but not stored, so the next
				// call retries opening the asset.
				return new java.util.Properties();
			}
		}
		return properties;
	}
	
	private UTCtrlParam(){
		// Enum constants here have no bodies, so toString gives the constant name; SHARE, for
		// example, gets the mapper key "SHARE".
		this.mapperKey = this.toString();
	}
	
	
	/**
	 * Returns the raw, unparsed static value. It gives "" when the file is unavailable or empty,
	 * and null when the file has entries but none for this constant's ".s" key.
	 */
	public String getStaticStr(){
		Properties properties = loadProperties();
		if(properties != null && properties.size() > 0){
			return properties.getProperty(this.mapperKey + ".s");
		}
		return "";
	}
	
	/**
	 * 获取枚举值上配置的静态配置字段
	 * @return
	 */
	public Map<String, String> getStatic() {
		// Shortcut for getStaticParams on this constant; never returns null.
		return getStaticParams(this);
	}

	/**
	 * 获取枚举值上配置的动态配置字段
	 * @return
	 */
	public Map<String, String> getDynamic() {
		// Shortcut for getDynamicParams on this constant; never returns null.
		return getDynamicParams(this);
	}
	
	/**
	 * The name-based prefix shared by the ".s" and ".d" property keys.
	 */
	public String getMapperKey(){
		return this.mapperKey;
	}
	
}
