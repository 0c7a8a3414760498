package com.taobao.ju.android.common.model.favorite;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;

/**
 * 返参 data
 *
 *
 * 变量信息<p>
 * int currentPage;//当前页号<br>
 * int code;//code为0时才需要读取item列表数据<br>
 * int pageSize;//当前页中元素个数<br>
 * int total;//满足条件的项目列表总数<br>
 * JTrackParams trackParams;//track相关信息<br>
 * ArrayList<JuItemSummary> itemList;//拍卖项目对象列表<br>
 */
public class MtopJuUserFavoriteAllResponseData{
	/**
	当前页号
	 */
	public int currentPage;
	/**
	code为0时才需要读取item列表数据
	 */
	public int code;
	/**
	当前页中元素个数
	 */
	public int pageSize;
	/**
	满足条件的项目列表总数
	 */
	public int total;
	/**
	track相关信息
	 */
	public JTrackParams trackParams;
	/**
	拍卖项目对象列表
	 */
	public ArrayList<JuItemSummary> itemList;

}
