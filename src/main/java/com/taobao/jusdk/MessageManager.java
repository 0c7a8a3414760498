/*
 * Stores push messages and push-notification settings in named SimpleCache tables, obtained from
 * CacheProvider by table name. Messages are written as JSON under their id in one table. The
 * on/off switch and a quiet-time window go in a separate settings table. Each method that opens a
 * table closes it in a finally block once it was obtained, and prints any exception rather than
 * throwing it, then returns a fallback value. Loading and clearing all messages are handed to task
 * objects, together with the caller's OnMsgHandleListener.
 */
package com.taobao.jusdk;

import android.content.Context;

import com.taobao.jusdk.base.cache.CacheProvider;
import com.taobao.jusdk.base.cache.SimpleCache;
import com.taobao.jusdk.base.json.JsonUtils;
import com.taobao.jusdk.model.AgooMsg;
import com.taobao.jusdk.push.PushService;

import java.util.ArrayList;

public class MessageManager {

	/** api **/
	public static interface OnMsgHandleListener {
		public void onMsgGetAll(ArrayList<AgooMsg> data);

		public void onMsgDeleteAll(boolean result);
	}

	/** agoo 消息存储表 **/
	public static final String TABLE_MSG = "message";
	/** 存放含消息推送开关等信息的表 **/
	public static final String TABLE_MSG_SETTING = "message_setting";
	// 存放消息开关状态 (true / false)
	public static final String KEY_SWITCH = "msg_switch";
	// 消息免打扰 开始 时间
	public static final String KEY_START_TIME = "msg_start_time";
	// 消息免打扰 结束 时间
	public static final String KEY_END_TIME = "msg_end_time";

	/**
	 * 异步获取消息
	 * 
	 * @param context
	 * @param listener
	 */
	public static void getAllMsg(Context context, OnMsgHandleListener listener) {
		// The method returns nothing itself; the listener is passed to the task, which receives
		// the context both at construction and when fired.
		new LoadMessagesTask(context, listener).fire(context);
	}

	/**
	 * 保存一个消息
	 * 
	 * @param context
	 * @param msg
	 */
	public static void saveMsg(Context context, AgooMsg msg) {
		SimpleCache cache = null;
		try {
			cache = CacheProvider.getAppData(context, TABLE_MSG);
			// Entries are keyed by msg.id. A null msg fails here with an exception that is only
			// printed, so the caller never learns the save failed.
			cache.put(msg.id, JsonUtils.pojo2json(msg));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cache) {
				cache.close();
			}
		}
	}

	/**
	 * 同步删除某条消息, 始终返回 true
	 * 
	 * @param context
	 * @param id
	 * @return
	 */
	public static boolean deleteMsg(Context context, String id) {
		SimpleCache cache = null;
		try {
			cache = CacheProvider.getAppData(context, TABLE_MSG);
			cache.remove(id);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cache) {
				cache.close();
			}
		}
		return true;
	}

	/**
	 * 异步清空消息
	 * 
	 * @param context
	 * @param listener
	 */
	public static void deleteAllMsg(Context context, OnMsgHandleListener listener) {
		new ClearMessagesTask(context, listener).fire(context);
	}

	/**
	 * 存放消息推送开关状态
	 * 
	 * @param context
	 * @param msgIsOn
	 * @return
	 */
	public static boolean saveMsgSwitch(Context context, boolean msgIsOn) {
		SimpleCache cache = null;
		try {
			cache = CacheProvider.getAppData(context, TABLE_MSG_SETTING);
			// The flag is stored as the text "true" or "false", which isMsgSwitchOn parses back
			// with Boolean.valueOf.
			cache.put(KEY_SWITCH, String.valueOf(msgIsOn));
			// Returning inside try still runs the finally block, so the cache is closed before
			// true reaches the caller. False is only reached after an exception.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cache) {
				cache.close();
			}
		}
		return false;
	}

	/**
	 * 获取消息推送开关状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isMsgSwitchOn(Context context) {
		SimpleCache cache = null;
		try {
			cache = CacheProvider.getAppData(context, TABLE_MSG_SETTING);
			String result = cache.get(KEY_SWITCH);
			// A missing key means the switch was never saved, so push defaults to on. An exception
			// also ends at the final return true. Boolean.valueOf gives false for any text other
			// than "true" in any letter case.
			if (null == result) {
				return true;
			}
			return Boolean.valueOf(result);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cache) {
				cache.close();
			}
		}
		return true;
	}

	/**
	 * 存放消息推送免打扰时间
	 * 
	 * @param context
	 * @param time
	 * @return
	 */
	public static boolean saveMsgSwitchTime(Context context, int[] time) {
		// Only an exact pair is accepted. For example, {3600} or null returns false without
		// opening the cache.
		if (null == time || 2 != time.length) {
			return false;
		}
		SimpleCache cache = null;
		try {
			cache = CacheProvider.getAppData(context, TABLE_MSG_SETTING);
			cache.put(KEY_START_TIME, String.valueOf(time[0]));
			cache.put(KEY_END_TIME, String.valueOf(time[1]));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cache) {
				cache.close();
			}
		}
		return false;
	}

	/**
	 * 获取消息推送免打扰时间段，若未设置默认返回时间段为0:00 -- 24:00
	 * 
	 * @param context
	 * @return - [0],即开始时，表示为距当天凌晨0:00的秒数,取值0~86400 - [1],即结束时，表示为距当天凌晨0:00的秒数,取值0~86400
	 */
	public static int[] getMsgSwitchTime(Context context) {
		SimpleCache cache = null;
		int[] result = new int[2];
		try {
			cache = CacheProvider.getAppData(context, TABLE_MSG_SETTING);
			String start = cache.get(KEY_START_TIME);
			String end = cache.get(KEY_END_TIME);
			// If either bound is missing, the whole default window 0 to 86400 is returned, even
			// when the other bound was saved.
			if (null == start || null == end) {
				result[0] = 0;
				result[1] = 24 * 60 * 60;// 86400
				return result;
			}
			result[0] = PushService.convertToInt(start);
			result[1] = PushService.convertToInt(end);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cache) {
				cache.close();
			}
		}
		// Reached only after an exception; it gives the same all-day window as when nothing is
		// stored.
		result[0] = 0;
		result[1] = 24 * 60 * 60;// 86400
		return result;
	}

}
