/*
 * Keeps cart flags and an activity image URL in the app's default SharedPreferences behind a
 * lazily created singleton. One SharedPreferences and one Editor are fetched once in the
 * constructor and reused by every setter, so values staged by any setter sit in the same editor.
 * Most setters commit at once. The image URL setter only stages its value, so it is saved only
 * when a later setter commits or applies that shared editor. Getters return true for any unset
 * boolean flag and an empty string for an unset URL.
 */
package com.taobao.android.trade.cart.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.taobao.verify.Verifier;

@SuppressLint("CommitPrefEdits")
public class CartPreferences {

	public static final String CART_IS_SHOW_ACTIVITY = "cartIsShowActivity";
	public static final String CART_ACTIVITY_IMAGE_URL = "cartActivityImageUrl";
	public static final String CART_IS_SHOW_NEW_GUID = "cartIsShowNewGuid";
	public static final String CART_IS_FIRST_ENTER = "cartIsFirstEnter";
	public static final String CART_IS_FIRST_ENTER_DISCOVERY = "cartIsFirstEnterDiscovery";
	/**
	 * 是否开启推荐商品
	 */
	public static final String CART_IS_RECOMMEND_OPEN = "cartIsRecommendOpen";
	
	private static CartPreferences instance = null;
	/**
	 * Creates the instance on the first call only; later calls ignore the Context passed and
	 * return the same object.
	 */
	public static CartPreferences getPreferences(Context mContext){
		if (instance == null){
			instance = new CartPreferences(mContext);
		}
		return instance;
	}
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private CartPreferences(Context mContext) {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		editor = preferences.edit();
	}
	
	
	/**
	 * 该用户是否需要每个版本第一次点击购物车，显示首次引导页
	 * @return
	 */
	public boolean getIsShowCartActivity (){
		return  preferences.getBoolean(CART_IS_SHOW_ACTIVITY, true);
	}

	
	/**
	 * 设置该用户是否需要每个版本第一次点击购物车，显示首次引导页
	 */
	public void setIsShowCartActivity (boolean isShow){
		editor.putBoolean(CART_IS_SHOW_ACTIVITY, isShow).commit();
	}
	
	
	/**
	 * 获取活动页url
	 * @return 
	 */
	public String getCartActivityImageUrl (){
		return preferences.getString(CART_ACTIVITY_IMAGE_URL, "");
	}
	
	/**
	 * 设置活动图片url（不立即提交）
	 * @param url 远程图片url
	 */
	public void setCartAcitivityImageUrl (String url){
		// Only stages the value on the shared editor; it is saved by the next commit or apply from
		// any other setter.
		editor.putString(CART_ACTIVITY_IMAGE_URL, url);
	}
	
	/**
	 * 设置是否展示新的引导
	 * @param isShow
	 */
	public void setIsShowNewGuid (boolean isShow){
		editor.putBoolean(CART_IS_SHOW_NEW_GUID, isShow).commit();
	}
	
	/**
	 * 用户是否第一次进来购物车页面
	 * @return
	 */
	public boolean getIsFirstEnter(){
		return preferences.getBoolean(CART_IS_FIRST_ENTER, true);
	}
	
	/**
	 * 用户是否第一次进来购物车页面
	 */
	public void setIsFirstEnter(boolean isFirstEnter){
		editor.putBoolean(CART_IS_FIRST_ENTER, isFirstEnter).commit();
	}

	
	/**
	 * 用户是否第一次进来购物车页面（猜你喜欢）
	 * @return
	 */
	public boolean getIsFirstEnterDiscovery(){
		return preferences.getBoolean(CART_IS_FIRST_ENTER_DISCOVERY, true);
	}
	
	/**
	 * 用户是否第一次进来购物车页面（猜你喜欢）
	 */
	public void setIsFirstEnterDiscovery(boolean isFirstEnter){
		editor.putBoolean(CART_IS_FIRST_ENTER_DISCOVERY, isFirstEnter).commit();
	}
	
	/**
	 * 用户是否展示新的引导
	 */
	public boolean getIsShowNewGuid(){
		return preferences.getBoolean(CART_IS_SHOW_NEW_GUID, true);
	}
	
	/**
	 * 用户是否开启了推荐
	 * @return
	 */
	public boolean getRecommendOpen() {
		return preferences.getBoolean(CART_IS_RECOMMEND_OPEN, true);
	}
	
	/**
	 * 设置推荐开启
	 * @param open
	 */
	public void setRecommendOpen(boolean open) {
		// Editor.apply is unavailable below API level 9, so commit is used there; on newer levels
		// apply writes in the background.
		if (Build.VERSION.SDK_INT < 9){
			editor.putBoolean(CART_IS_RECOMMEND_OPEN, open).commit();
		} else {
			editor.putBoolean(CART_IS_RECOMMEND_OPEN, open).apply();
		}
	}
}
