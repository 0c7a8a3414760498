/*
 * Keeps app-wide state in one lazily created instance: a channel context held in memory and saved
 * as JSON in shared preferences, plus a mutable list of user collection items. getChannelContext
 * reads the saved JSON only while the in-memory value is null, and setChannelContext updates both
 * copies.
 */
package com.taobao.ju.android.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.model.queryChannelContext.ChannelContext;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * 聚程序内全局变量
 * 
 */
@SuppressLint("NewApi")
public class JuExt {
	private static JuExt cachedJuExt = null;
	private ChannelContext mChannelContext; // 活动主会场上下文信息
	public ArrayList<UserCollectionItem> mUserCollectList = new ArrayList<UserCollectionItem>();

	private Context mContext = null;

	private JuExt(Context context) {
		mContext = context;
	}

	public static JuExt getInstance(ContextWrapper context) {
		if (cachedJuExt == null) {
			// Keeps the application context rather than the passed wrapper, so the instance does
			// not hold an activity alive.
			cachedJuExt = new JuExt(context.getApplicationContext());
		}
		return cachedJuExt;
	}

	public ArrayList<UserCollectionItem> getUserCollectionItems() {
		// Returns the live list, so changes by one caller are seen by all.
		return mUserCollectList;
	}

	/**
	 * 获取主会场上下文信息(会加载缓存)
	 */
	public ChannelContext getChannelContext() {
		if (mChannelContext != null) {
			return mChannelContext;
		}
		try {
			String channelContextStr = SharedPreferencesUtil.getString(
					AliApplicationAdapter.getApplication(),
					"SP_CACHED_VARIABLES",
					"CACHED_VARIABLES_CHANNEL_CONTEXT");
			// If parsing throws, the error is logged and null is returned, and the next call reads
			// the preferences again.
			mChannelContext = JSON.parseObject(channelContextStr,
					ChannelContext.class);
		} catch (Exception e) {
			JuLog.e("JuExt", e);
		}
		return mChannelContext;
	}

	/**
	 * 设置主会场上下文信息(会写入缓存)
	 * 
	 * @param channelContext
	 */
	public void setChannelContext(ChannelContext channelContext) {
		this.mChannelContext = channelContext;
		// Null clears only memory; the saved JSON stays, so a later getChannelContext reloads it.
		if (channelContext != null) {
			try {
				String channelContextStr = JSON.toJSONString(channelContext);
				SharedPreferencesUtil.save(
						AliApplicationAdapter.getApplication(),
						"SP_CACHED_VARIABLES",
						"CACHED_VARIABLES_CHANNEL_CONTEXT",
						channelContextStr);
			} catch (Exception e) {
				JuLog.e("JuExt", e);
			}
		}
	}

}
