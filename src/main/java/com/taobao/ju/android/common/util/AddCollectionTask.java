/*
 * Background task that records a favourited deal. onDoAsync runs saveCollection off the UI thread:
 * it calls the owner's addToLocalList, then stores a jushoucang row only when the deal's online
 * start time is still ahead of server time. onUIAfter receives that Boolean and asks the owner to
 * schedule a notification only when a row was written.
 */
package com.taobao.ju.android.common.util;

import android.content.ContentValues;

import com.taobao.ju.android.common.cache.CollectionDbManager;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

class AddCollectionTask extends AsyncTaskExt {
	protected void scheduleIfSaved(Boolean savedInDB)
			throws GenericException {
		if (savedInDB != null && savedInDB.booleanValue()) {
			this.owner.scheduleNotify();
		}
	}

	protected Boolean saveCollection() throws GenericException {
		// 收藏列表中添减
		this.owner.addToLocalList();

		Boolean savedInDB = Boolean.FALSE;
		// 收藏数据存入本地
		if (this.owner.onlineStartTime > ServerTimeSynchronizer
				.getLocalServTime()) {
			insertCollectionRow();
			savedInDB = Boolean.TRUE;
		}
		return savedInDB;
	}

	private void insertCollectionRow() {
		ContentValues collection = new ContentValues();
		collection.put("ju_id", this.owner.juId);
		collection.put("item_id", this.owner.itemId);
		collection.put("online_time",
				this.owner.onlineStartTime);
		collection.put("short_name", this.owner.shortName);

		CollectionDbManager.getInstance(this.owner.context).insert(
				"jushoucang", null, collection);
	}

	final JuCollectionHelper owner;

	AddCollectionTask(JuCollectionHelper owner) {
		this.owner = owner;
	}

	@Override
	protected Object onDoAsync() throws GenericException {
		return saveCollection();
	}

	@Override
	protected void onUIBefore() throws GenericException {
	}

	@Override
	protected void onUIAfter(Object o) throws GenericException {
		scheduleIfSaved((Boolean) o);
	}
}
