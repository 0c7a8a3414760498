/*
 * Serves comment data through the DataSource contract by always fetching remotely through
 * DetailCommentConnHelper. Every cache hook is inert: getCacheData returns null, putCacheData
 * reports false and clearCache does nothing.
 */
package com.taobao.ju.android.detail.model.comment;

import android.app.Application;

import com.taobao.ju.android.detail.helper.DetailCommentConnHelper;
import com.taobao.ju.android.detail.taosdk.DataSource;

public class CommentDataSource implements DataSource {

	private int cacheType;
	/**
	 * The constructor does not set this, so it stays 0 until setCachePolicyFlag is called.
	 */
	private int cachePolicyFlag;
	private Class<?> dataClass;
	private Application mContext;

	public CommentDataSource(int cacheType, Application context, Class<?> dataClass) {
		this.cacheType = cacheType;
		this.dataClass = dataClass;
		mContext = context;
	}

	@Override
	public int getCacheType() {
		return cacheType;
	}

	@Override
	public void clearCache() {
	}

	@Override
	public Object getData(Parameter parameter) {
		return getRemoteData(parameter);
	}

	@Override
	public Object getCacheData(Parameter parameter) {
		return null;
	}

	@Deprecated
	protected Object getRemoteData(Parameter parameter) {
		return DetailCommentConnHelper.getRemoteData(mContext, parameter);
	}

	@Override
	public boolean putCacheData(Parameter parameter, Object data) {
		return false;
	}

	@Override
	public int getCachePolicyFlag() {
		return cachePolicyFlag;
	}

	@Override
	public void setCachePolicyFlag(int flag) {
		cachePolicyFlag = flag;
	}

}
