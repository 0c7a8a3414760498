/*
 * Describes the cart-list query call. Public fields hold the API name, version, session and
 * encoding flags, and the query options. The constructor sets the cart source, and methodType
 * chooses GET or POST from isPost.
 */
package com.taobao.ju.android.common.model.cart;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * 购物车列表查询
 */
public class JuCartQueryRequest extends BaseNetRequest {
	public static String API_NAME = "mtop.trade.queryBag";
	public static String VERSION = "4.1";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	public String cartFrom;// 购物车来源(jhs_client=聚划算)
	public String p = null;//分页信息，支持购物车多页展示
	public boolean refreshCache;// 进购物车页面可能需要请求多次接口（刚进入页面，刷新TAB，合单，删除商品），需要知道是否是刷新
	public int extStatus;//购物车状态筛选标记位，1（只返回失效宝贝）
	public boolean isPost = false; //请求获取值的方法
	public String feature; //特殊业务bizFeature信息
	public boolean isPage = false; //是否请求分页数据
	public int netType;
	public String dataMd5 = null;

	/**
	 * cartFrom becomes an empty string when EnvConfig.noju is set, and "jhs_client" otherwise.
	 */
	public JuCartQueryRequest() {
		// TAOBAO编译开关
		cartFrom = EnvConfig.noju ? "" : "jhs_client";
	}

	/**
	 * isPost starts false, so the call goes out as GET unless the caller sets it before sending.
	 */
	@Override
	public String methodType() {
		return isPost ? MethodEnum.POST.getMethod() : MethodEnum.GET.getMethod();
	}
}
