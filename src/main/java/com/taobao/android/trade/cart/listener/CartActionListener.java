package com.taobao.android.trade.cart.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.wireless.trade.mcart.sdk.co.mtop.CartBaseRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeAddBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBagToFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeBatchDelBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeItemRecommendRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateBagCountRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.TradeUpdateCartSkuRequest;

/**
 * Contract the cart calls to send requests, show loading, show error views and navigate. The
 * constants are keys for the Bundle extras passed to the goTo* methods.
 */
public interface CartActionListener {

	/**
	 * Same value as PROMOTION_SELLER_ID, so one "sellerId" entry in a Bundle answers to both keys.
	 */
	static String SELLER_ID = "sellerId";

	// 加销售属性接口需要的参数
	static String SKU_ITEM_ID = "item_id";
	static String SKU_ID = "sku_id";
	static String SKU_AREA_ID = "area_id";
	static String SKU_FROM_ADDCART = "click_from_addcart";

	// 购物车详情页传递参数的key
	static String DETAIL_ITEM_URL = "item_url";
	static String DETAIL_PIC_URL = "picurl";
	static String DETAIL_TITLE = "title";
	static String DETAIL_GOODS_ID = "goods_id";
	static String DETAIL_PRICE = "price";
	static String DETAIL_SCM = "scm";

	/**
	 * CHARGE_H5_URL and H5_URL are both "h5_url". Putting one into a Bundle overwrites the other.
	 */
	static String CHARGE_IS_H5 = "is_h5";
	static String CHARGE_H5_URL = "h5_url";
	static String CHARGE_CART_IDS = "cartIds";
	static String CHARGE_IS_POST_URL = "is_post_url";
	static String CHARGE_POST_DATA = "post_data";
	static String CHARGE_BUY_PARAM = "buyParam";
	static String CHARGE_IS_SETTLEMENT_ALONE = "is_settlement_alone";

	static String H5_FROM = "h5_from";
	static String H5_URL = "h5_url";

	/**
	 * SKU_FROM and DETAIL_FROM are both "from". A Bundle holds only one of them at a time.
	 */
	static String SKU_FROM = "from";

	/**
	 * 商铺传递参数的keys
	 */
	static String SHOP_URL = "shop_url";// 店铺链接
	static String SHOP_UID = "shop_uid";
	static String SHOP_NAME = "shop_name";

	/**
	 * 促销传递参数的keys
	 */
	static String PROMOTION_SELLER_ID = "sellerId";// 卖家id
	static String PROMOTION_SID = "sid";// 店铺id
	
    static String DETAIL_FROM = "from";
    
    /**
     * 参数key
     */
    static String CODE = "code";

	/**
	 * 获得淘宝毫秒时间
	 *
	 * @return
	 */
	long getCurrentTimeStamp();

	/**
	 * 查询购物车
	 *
	 * @param context
	 * @param request
	 * @param listener
	 * @param view
	 *            content view
	 */
	void queryBag(Context context, CartQueryRequest request,
			CartRequestListener listener,View view);

	/**
	 * 删除宝贝
	 *
	 * @param context
	 * @param request
	 * @param listener
	 * @param view
	 *            content view
	 */
	void deleteBag(Context context, TradeBatchDelBagRequest request,
			CartRequestListener listener,View view);

	/**
	 * 移动到收藏
	 *
	 * @param context
	 * @param request
	 * @param listener
	 * @param view
	 *            content view
	 */
	void addFavor(Context context, TradeBagToFavorRequest request,
			CartRequestListener listener,View view);

	/**
	 * 宝贝加入购物车
	 *
	 * @param context
	 * @param request
	 * @param listener
	 * @param view
	 *            content view
	 */
	void addBag(Context context, TradeAddBagRequest request,
			CartRequestListener listener, View view);

	/**
	 * 更新宝贝数量或选中信息
	 *
	 * @param context
	 * @param request
	 * @param listener
	 * @param view
	 *            content view
	 */
	void updateCartQuantities(Context context,
			TradeUpdateBagCountRequest request, CartRequestListener listener, View view);

	/**
	 * 更新sku
	 *
	 * @param context
	 * @param request
	 * @param listener
	 * @param view
	 *            content view
	 */
	void updateCartSku(Context context, TradeUpdateCartSkuRequest request,
			CartRequestListener listener,View view);

	/**
	 * 猜你喜欢
	 *
	 * @param context
	 * @param request
	 * @param listener
	 * @param view
	 *            content view
	 */
	void getRecommendItems(Context context,
			TradeItemRecommendRequest request, CartRequestListener listener,
			View view);

	/**
	 * 清除购物车缓存
	 */
	void removeAllCartQueryCache(String sid, String userId);

	/**
	 * 根据图片链接获取合适的图片
	 *
	 * @param url
	 * @param width
	 * @param height
	 * @return
	 */
	String getSuitableImageUrl(String url, int width, int height);

	/**
	 * Session identifier handed out by the delegate. CartActionListenerProxy passes it through
	 * unchanged.
	 */
	String getSid();

	String getUserId();

	String getTTID();

	/**
	 * 销毁Activitiy的时候通知获取
	 *
	 * @param context
	 */
	void onDestroy(Context context);

	/**
	 * 显示loading框
	 *
	 * @param context
	 * @param request
	 * @param view
	 */
	void showLoading(Context context, CartBaseRequest request, View view);

	/**
	 * 隐藏loadding框
	 *
	 * @param context
	 * @param request
	 * @param view
	 */
	void hideLoading(Context context, CartBaseRequest request, View view);

	/**
	 * 跳转到商品详情页
	 *
	 * @param context
	 * @param extras
	 *            商品详情页参数
	 */
	void goToDetail(Context context, Bundle extras);

	/**
	 * 跳转到商铺详情页
	 *
	 * @param extras
	 *            路由参数
	 */
	void goToShop(Context context, Bundle extras);

	/**
	 * 跳转到促销
	 *
	 * @param context
	 * @param extras
	 *            路由参数
	 */
	void goToShopPromotion(Context context, Bundle extras);

	/**
	 * 跳转到无线收银台
	 *
	 * @param context
	 * @param extras
	 *            路由参数
	 */
	void goToCharge(Context context, Bundle extras);

	/**
	 * 跳转到更新sku的界面
	 *
	 * @param extras
	 */
	void goToSku(Context context, Bundle extras);

	/**
	 * 跳转到h5页面
	 *
	 * @param extras
	 */
	void goToH5(Context context, Bundle extras);

	/**
	 * 跳转到首页
	 *
	 */
	void goToHome(Context context);

	/**
	 * 展示网络错误时的布局，供开发者自定义
	 *
	 * @param context
	 * @param showListener
	 *            此view展示给用户后回调
	 * @param refreshListener
	 *            用户点击刷新按钮后回调
	 */
	void showNetworkUnAvailable(Context context,
			OnCustomViewShowListener showListener,
			OnCustomViewRefreshListener refreshListener);

	/**
	 * 展示session失效错误时的布局，供开发者自定义
	 *
	 * @param context
	 * @param showListener
	 *            此view展示给用户后回调
	 * @param refreshListener
	 *            用户点击刷新按钮后回调
	 */
	void showSessionInvalid(Context context,
			OnCustomViewShowListener showListener,
			OnCustomViewRefreshListener refreshListener);

	/**
	 * 展示apiLock错误时的布局，供开发者自定义
	 *
	 * @param context
	 * @param showListener
	 * @param refreshListener
	 */
	void showAPILocked(Context context, OnCustomViewShowListener showListener,
			OnCustomViewRefreshListener refreshListener);

	/**
	 * Called with the custom error view once it has been shown to the user.
	 */
	public interface OnCustomViewShowListener {
		// 自定义view展示后回调
		void OnCustomViewShowed(View view);
	}

	/**
	 * Called when the user taps refresh on a custom error view.
	 */
	public interface OnCustomViewRefreshListener {
		// 用户点击刷新后回调
		void OnCustomViewRefreshed();
	}
}
