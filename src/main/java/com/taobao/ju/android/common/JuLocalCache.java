/*
 * Process-wide holder for an in-memory list of user collection items and a ChannelContext that is
 * also stored as JSON in the SP_CACHED_VARIABLES preferences. getInstance builds the single
 * instance on its first call. The channel context is read from preferences lazily and written
 * through on each non-null set.
 */
package com.taobao.ju.android.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.model.queryChannelContext.ChannelContext;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class JuLocalCache {
	private final static String SP_NAME = "SP_CACHED_VARIABLES";
	private final static String KEY_CHANNEL_CONTEXT = "CACHED_VARIABLES_CHANNEL_CONTEXT";

	private static JuLocalCache instance = null;
	private Context context = null;
	private ChannelContext channelContext;

	private JuLocalCache(Context context) {
		this.context = context;
	}

	public static JuLocalCache getInstance(ContextWrapper context) {
		if (instance == null) {
			// Keeps the application context rather than the caller's wrapper, so the shared
			// instance does not hold the caller itself.
			instance = new JuLocalCache(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 用户收藏的数据
	 */
	public ArrayList<UserCollectionItem> mUserCollectList = new ArrayList<UserCollectionItem>();

	/*
	 * 返回我的收藏的全部数据
	 */
	public ArrayList<UserCollectionItem> getUserCollectionItems() {
		// Returns the live list, not a copy, so a change made by one caller is seen by every
		// other.
		return mUserCollectList;
	}

	public ChannelContext getChannelContext() {
		// If loading throws or yields null, the field stays null and the next call reads
		// preferences again.
		if (channelContext == null) {
			try {
				String str = PreferenceUtil.getString(AppHolder.getApplication(), SP_NAME, KEY_CHANNEL_CONTEXT);
				channelContext = JSON.parseObject(str, ChannelContext.class);
			} catch (Exception e) {
				LogUtil.e("JuExt", e);
			}
		}

		return channelContext;
	}

	public void setChannelContext(ChannelContext context) {
		channelContext = context;
		try {
			// A null argument clears only the in-memory copy. The stored JSON stays, so a later
			// getChannelContext reloads it.
			if (null != context) {
				String str = JSON.toJSONString(context);
				PreferenceUtil.save(AppHolder.getApplication(), SP_NAME, KEY_CHANNEL_CONTEXT, str);
			}
		} catch (Exception e) {
			LogUtil.e("JuExt", e);
		}

	}
	
	
}
