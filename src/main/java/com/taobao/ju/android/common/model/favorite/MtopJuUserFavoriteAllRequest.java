package com.taobao.ju.android.common.model.favorite;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 入选API：mtop.ju.user.favorite.all
<p>
从所有的收藏列表中获取分页的项目列表
</p>
<p>
访问权限：用户已登录
</p>

 * 变量信息<p>
 * String VERSION = "1.0";<br>
 * String API_NAME = "mtop.ju.user.favorite.all";<br>
 * boolean NEED_ECODE = true;<br>
 * boolean NEED_SESSION = true;
 */
public class MtopJuUserFavoriteAllRequest extends BaseNetRequest {

	/**
	 * These are plain instance fields, not constants. queryType defaults to 0 (all favorites) and
	 * fetchForecast to false, so an untouched request asks for every favorite without forecasts.
	 */
	public String API_NAME = "mtop.ju.user.favorite.all";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	
	/**
	默认查询所有收藏
        0所有收藏
        1大团
        2超级秒杀
	 */
	public long queryType=0;
	
	/**
	true，需要预告<br>
false，不需要预告
	 */
	public boolean fetchForecast=false;
	
	
	
}
