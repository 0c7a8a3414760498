/*
 * Maps order and item state codes to display resources and text. getOrderStatus picks an icon id,
 * a title string id and a detail text from the schedule, order status, logistics and refund codes,
 * and returns them in a map or null. The item helpers map status strings to a label and a
 * background colour. isItemSchedulable compares a time against server time. Every member is static
 * and no state is shared between calls.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.model.JuOrderDetailMO;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.util.HashMap;
import java.util.Map;

public class ItemExtStateHelper {

	// 品牌团状态：未开始
	public static final String BRAND_STATUS_NOT_START = "0";
	// 品牌团状态：进行中
	public static final String BRAND_STATUS_STARTED = "1";
	// 品牌团状态：已结束
	public static final String BRAND_STATUS_FINISHED = "2";
	
	//商品的状态 正常
	public static final String JU_ITEM_STATUS_STARTED = "1";
	//商品的状态 还有机会
	public static final String JU_ITEM_STATUS_HAS_CHANCE = "2";
	//商品的状态 被抢光
	public static final String JU_ITEM_STATUS_SOLD_OUT = "3";
	//商品的状态 下架
	public static final String JU_ITEM_STATUS_OFF_SHELVES = "4";
	
	//会场抢券按钮状态 - 已抢券
	public static final String JU_ITEM_COUPON_STATUS_APPLING = "3";
	//会场抢券按钮状态 - 已超过最大领取数量
	public static final String JU_ITEM_COUPON_STATUS_OUT_OF_LIMIT = "4";
	//会场抢券按钮状态 - 已过领取时间
	public static final String JU_ITEM_COUPON_STATUS_EXPIRED = "5";

	/**
	 * Key for the drawable resource id in the map returned by getOrderStatus.
	 */
	public static final String KEY_STATUS_ICON = "status_icon";

	public static final String KEY_IMG_RES_ID = "bgImg";

	/**
	 * Holds a string resource id (an int), not resolved text.
	 */
	public static final String KEY_STATUS_TITLE = "status_title";

	/**
	 * Holds text that is already resolved; for a closed order it is the server's failReason and
	 * may be null.
	 */
	public static final String KEY_STATUS_DETAIL = "status_detail";

	public static final String KEY_TEXT = "text";

	public static final String KEY_COLOR = "color";

	/**
	 * 获取订单状态描述信息
	 * 
	 * @param context
	 * @param schedule
	 * @param juOrderDetailMO
	 * @param endTime
	 * @return Map<String,Object> 无可显示状态时为null
	 */
	public static Map<String, Object> getOrderStatus(final Context context,int schedule,JuOrderDetailMO juOrderDetailMO, long endTime) {

		// juOrderDetailMO is dereferenced with no check, so it must be non-null.
		final int orderStatus = juOrderDetailMO.orderStatus;

		// Consulted only when schedule is 3 and orderStatus is 2.
		int juTransportStatus = juOrderDetailMO.juLogisticsStatus;

		int tbtransportStatus = juOrderDetailMO.logisticsStatus;

		int refundStatus = juOrderDetailMO.refundStatus;

		// 订单图标、状态标题、用户提示文字
		Map<String, Object> scheduleStatus = new HashMap<String, Object>();
		// -1 and null mean nothing has been chosen yet; the final check relies on these values.
		int status_icon = -1;
		int status_title = -1;
		String status_detail = null;
		
		
		// Schedule 0 or 4 always means failure, whatever the order status; schedule 3 branches on
		// orderStatus; any other schedule leaves the values unset unless the refund block below
		// sets them.
		switch (schedule) {
		case 0:
		case 4:
			status_icon = R.drawable.jhs_ic_order_status_failure;
			status_title = R.string.jhs_order_detail_status_title_failure;
			status_detail = context.getResources().getString(
					R.string.jhs_order_detail_status_detail_failure);
			break;
		case 3:
			switch (orderStatus) {
			case 0:
				status_icon = R.drawable.jhs_ic_order_status_failure;
				status_title = R.string.jhs_order_detail_status_title_failure;
				status_detail = context.getResources().getString(
						R.string.jhs_order_detail_status_detail_failure);
				break;
			case 1:
				status_icon = R.drawable.jhs_ic_order_status_pay;
				status_title = R.string.jhs_order_detail_status_title_pay;
				// endTime is passed as a long, so the format specifier in the resource must accept
				// a long (for example %d), or String.format throws.
				status_detail = String
						.format(context.getResources().getString(
								R.string.jhs_order_detail_status_detail_pay),
								endTime);
				break;
			case 2:
				// Returning here skips the refund override below, even when tbtransportStatus is
				// 4.
				if(juTransportStatus == 1){
					return null;
				}
				status_icon = R.drawable.jhs_ic_order_status_express;
				status_title = R.string.jhs_order_detail_status_title_express;
				status_detail = context.getResources().getString(
						R.string.jhs_order_detail_status_detail_express);
				break;
			case 3:
				status_icon = R.drawable.jhs_ic_order_status_close;
				status_title = R.string.jhs_order_detail_status_title_close;
				status_detail = juOrderDetailMO.failReason;
				break;
			case 4:
				status_icon = R.drawable.jhs_ic_order_status_complete;
				status_title = R.string.jhs_order_detail_status_title_complete;
				status_detail = context.getResources().getString(
						R.string.jhs_order_detail_status_detail_complete);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

		// When tbtransportStatus is 4, the refund state replaces whatever the schedule chose. For
		// example, schedule 0 with refundStatus 5 shows refund success. Any refundStatus other
		// than 4 or 5 counts as a refund in progress.
		if (tbtransportStatus != 4) {

		} else if (refundStatus == 5) {	
			status_icon = R.drawable.jhs_ic_order_status_refund_success;
			status_title = R.string.jhs_order_detail_status_title_close_refund_success;
			status_detail = context
					.getResources()
					.getString(
							R.string.jhs_order_detail_status_detail_close_refund_success);

		} else if (refundStatus == 4) {	
			status_icon = R.drawable.jhs_ic_order_status_refund_failed;
			status_title = R.string.jhs_order_detail_status_title_refund_failed;
			status_detail = context
					.getResources()
					.getString(
							R.string.jhs_order_detail_status_detail_refund_failed);

		} else {//退款不成功也不失败，就是退款中
			status_icon = R.drawable.jhs_ic_order_status_refund_ing;
			status_title = R.string.jhs_order_detail_status_title_close_refund_ing;
			status_detail = context
					.getResources()
					.getString(
							R.string.jhs_order_detail_status_detail_close_refund_ing);

		}

		// Null results only when nothing was chosen. For example, schedule 1 with
		// tbtransportStatus 2 leaves all three values unset, and so does schedule 3 with
		// orderStatus 5.
		if (status_icon == -1 && status_title == -1
				&& TextUtils.isEmpty(status_detail)) {
			scheduleStatus = null;
		}else{
			scheduleStatus.put(KEY_STATUS_ICON, status_icon);
			scheduleStatus.put(KEY_STATUS_TITLE, status_title);
			scheduleStatus.put(KEY_STATUS_DETAIL, status_detail);
		}

		return scheduleStatus;
	}
	
	/**
	 * 
	 * 获取商品状态文字
	 *  
	 * @param status 商品状态
	 * @return String
	 */
	public static String getItemStateText(String status) {
		// A null or unrecognised status gives the empty string; calling equals on the literal
		// keeps null input from throwing.
		String statusText = "";
		
		if ("avil".equals(status)) {//正在售卖
			statusText = "正在售卖";
		}
		//被抢光或超时
		else if ("soldout".equals(status) || "timeout".equals(status)) {
			statusText = "抢光了...";
		}
		//人想买
		else if ("blank".equals(status)) {
			statusText = "人想买";
		}
		return statusText;
	}
	
	/**
	 * 
	 * 获取商品状态背景颜色
	 *  
	 * @param context
	 * @param status 商品状态
	 * @return int
	 */
	public static int getItemStateBgColor(Context context,String status) {
		// Unrecognised or null statuses fall back to transparent.
		int colorId = android.R.color.transparent;
		if ("avil".equals(status)) {//正在售卖
			colorId = R.color.jhs_WillBegin;
		}
		//被抢光或超时
		else if ("soldout".equals(status) || "timeout".equals(status)) {
			colorId = R.color.jhs_NoChance;
		}
		//人想买
		else if ("blank".equals(status)) {
			colorId = R.color.jhs_WillBegin;
		}
		return context.getResources().getColor(colorId);
	}
	
	
	/**
	 * Server time is subtracted from the argument, so it is treated as an absolute millisecond
	 * timestamp. The result is true only when scheduling is supported and the time is more than
	 * 600,000 ms ahead. For example, with server time 1,000,000 and an argument of 1,700,000 the
	 * difference is 700,000, so the result is true. Any exception gives false.
	 */
	public static boolean isItemSchedulable(long timeRemaining){
		
		try{
			if(Ju.getInstance().isSupportSchedule && timeRemaining - ServerTimeSynchronizer.getLocalServTime() > 10 * 60 * 1000){				
				return true;	
			}
		}catch(Exception e){
		}	
		return false;
	}

}
