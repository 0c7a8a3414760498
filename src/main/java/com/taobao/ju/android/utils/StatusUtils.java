/*
 * Maps order and deal-item status codes to display resources. getOrderStatus picks an icon, title
 * and detail text from the tab index and the order's status fields, then lets a refund state
 * override that choice. It returns them in a map under the KEY_STATUS_* keys, or null. The item
 * helpers map a state string to a label and a background colour, and isItemSchedulable checks a
 * config flag against server time.
 */
package com.taobao.ju.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.R2;
import com.taobao.ju.android.common.JuAppConfig;
import com.taobao.ju.android.common.model.JuOrderDetailMO;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.util.HashMap;
import java.util.Map;

public class StatusUtils {
    /**
     * 新聚划算模块icon bg 0:未开始 1:进行中 2:已结束
     */
    public static final String BRAND_STATUS_NOT_START = "0";
    public static final String BRAND_STATUS_STARTED = "1";
    public static final String BRAND_STATUS_FINISHED = "2";

    /**
     * Item and coupon codes overlap ("3", "4"), so a code can only be read by knowing which field
     * it came from.
     */
    public static final String JU_ITEM_STATUS_STARTED = "1";
    public static final String JU_ITEM_STATUS_HAS_CHANCE = "2";
    public static final String JU_ITEM_STATUS_SOLD_OUT = "3";
    public static final String JU_ITEM_STATUS_OFF_SHELVES = "4";

    public static final String JU_ITEM_COUPON_STATUS_APPLING = "3";
    public static final String JU_ITEM_COUPON_STATUS_OUT_OF_LIMIT = "4";
    public static final String JU_ITEM_COUPON_STATUS_EXPIRED = "5";

    /**
     * The first three keys name the entries of the map built by getOrderStatus.
     */
    public static final String KEY_STATUS_ICON = "status_icon";
    public static final String KEY_STATUS_TITLE = "status_title";
    public static final String KEY_STATUS_DETAIL = "status_detail";
    public static final String KEY_IMG_RES_ID = "bgImg";
    public static final String KEY_COLOR = "color";
    public static final String KEY_TEXT = "text";


    /**
     * Icon and title are resource ids stored as Integers, and detail is a ready string. Indexes 0
     * and 4 always give the failure set, index 3 branches on orderStatus, and any other index
     * chooses nothing by itself.
     */
    public static Map<String, Object> getOrderStatus(Context context, int index, JuOrderDetailMO orderDetail, long curtime) {
        int orderStatus = orderDetail.orderStatus;
        int juLogisticsStatus = orderDetail.juLogisticsStatus;
        int logisticsStatus = orderDetail.logisticsStatus;
        int refundStatus = orderDetail.refundStatus;
        Map<String, Object> statusMap = new HashMap<String, Object>();
        int statusIconResId = -1;
        int statusTitleResId = -1;
        String statusDetail = null;
        switch (index) {
            case 0:
                statusIconResId = R2.DrawableRes.jhs_ic_order_status_failure;
                statusTitleResId = R2.StringRes.jhs_order_detail_status_title_failure;
                statusDetail = context.getResources().getString(R2.StringRes.jhs_order_detail_status_detail_failure);
                break;
            case 3:
                switch (orderStatus) {
                    case 0:
                        statusIconResId = R2.DrawableRes.jhs_ic_order_status_failure;
                        statusTitleResId = R2.StringRes.jhs_order_detail_status_title_failure;
                        statusDetail = context.getResources().getString(R2.StringRes.jhs_order_detail_status_detail_failure);
                        break;
                    case 1:
                        statusIconResId = R2.DrawableRes.jhs_ic_order_status_pay;
                        statusTitleResId = R2.StringRes.jhs_order_detail_status_title_pay;
                        // curtime is passed to String.format as a long, so the resource string's
                        // placeholder must accept an integer value such as %d.
                        statusDetail = String.format(context.getResources().getString(R2.StringRes.jhs_order_detail_status_detail_pay), curtime);
                        break;
                    case 2:
                        // juLogisticsStatus 1 returns null at once, before the refund override
                        // below can apply.
                        if (juLogisticsStatus == 1) {
                            return null;
                        } else {
                            statusIconResId = R2.DrawableRes.jhs_ic_order_status_express;
                            statusTitleResId = R2.StringRes.jhs_order_detail_status_title_express;
                            statusDetail = context.getResources().getString(R2.StringRes.jhs_order_detail_status_detail_express);
                        }
                        break;
                    case 3:
                        statusIconResId = R2.DrawableRes.jhs_ic_order_status_close;
                        statusTitleResId = R2.StringRes.jhs_order_detail_status_title_close;
                        // failReason may be null; the map is still returned because icon and title
                        // are set.
                        statusDetail = orderDetail.failReason;
                        break;
                    case 4:
                        statusIconResId = R2.DrawableRes.jhs_ic_order_status_complete;
                        statusTitleResId = R2.StringRes.jhs_order_detail_status_title_complete;
                        statusDetail = context.getResources().getString(R2.StringRes.jhs_order_detail_status_detail_complete);
                        break;
                }
                break;
            case 4:
                statusIconResId = R2.DrawableRes.jhs_ic_order_status_failure;
                statusTitleResId = R2.StringRes.jhs_order_detail_status_title_failure;
                statusDetail = context.getResources().getString(R2.StringRes.jhs_order_detail_status_detail_failure);
                break;
        }

        // Logistics status 4 overrides whatever was chosen above, for every index: refund 5 gives
        // success, 4 gives failure, and any other value gives in-progress. For example, index 1
        // with logisticsStatus 4 and refundStatus 5 yields the refund-success set.
        if (logisticsStatus == 4) {
            if (refundStatus == 5) {
                statusIconResId = R2.DrawableRes.jhs_ic_order_status_refund_success;
                statusTitleResId = R2.StringRes.jhs_order_detail_status_title_close_refund_success;
                statusDetail = context.getResources().getString(R2.StringRes.jhs_order_detail_status_detail_close_refund_success);
            } else if (refundStatus == 4) {
                statusIconResId = R2.DrawableRes.jhs_ic_order_status_refund_failed;
                statusTitleResId = R2.StringRes.jhs_order_detail_status_title_refund_failed;
                statusDetail = context.getResources().getString(R2.StringRes.jhs_order_detail_status_detail_refund_failed);
            } else {
                statusIconResId = R2.DrawableRes.jhs_ic_order_status_refund_ing;
                statusTitleResId = R2.StringRes.jhs_order_detail_status_title_close_refund_ing;
                statusDetail = context.getResources().getString(R2.StringRes.jhs_order_detail_status_detail_close_refund_ing);
            }
        }
        // Icon and title are always set together, so this null result occurs only when no branch
        // above picked a status.
        if (statusIconResId == -1 && statusTitleResId == -1 && TextUtils.isEmpty(statusDetail)) {
            statusMap = null;
        } else {
            statusMap.put(KEY_STATUS_ICON, statusIconResId);
            statusMap.put(KEY_STATUS_TITLE, statusTitleResId);
            statusMap.put(KEY_STATUS_DETAIL, statusDetail);
        }

        return statusMap;
    }

    /**
     * Null or unknown states fall through to the empty string, because the literal is the receiver
     * of equals.
     */
    public static String getItemStateText(String state){
		if("avil".equals(state)){
			return "正在售卖";
		}else if("soldout".equals(state) || "timeout".equals(state)){
			return "抢光了...";
		}else if("blank".equals(state)){
			return "人想买";
		}else{
			return "";
		}
	}
	
	/**
	 * avil and blank share one colour; unknown states resolve to the platform transparent colour.
	 */
	public static int getItemStateBgColor(Context context, String state){
		int colorId; 
		if("avil".equals(state)){
			colorId = R2.ColorRes.jhs_WillBegin;
		}else if("soldout".equals(state) || "timeout".equals(state)){
			colorId = R2.ColorRes.jhs_NoChance;
		}else if("blank".equals(state)){
			colorId = R2.ColorRes.jhs_WillBegin;
		}else{
			colorId = android.R.color.transparent;
		}
		return context.getResources().getColor(colorId);
	}
	
	public static boolean isItemSchedulable(long beginTime) {
		try {
			// True only when scheduling is enabled and the start is more than 600,000 ms (10
			// minutes) after server now. Exactly 10 minutes gives false, and any exception also
			// gives false.
			if (((JuAppConfig.getInstance().isSupportSchedule) 
					&& (beginTime - ServerTimeSynchronizer.getLocalServTime() > 10 * 60 * 1000))) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
}
