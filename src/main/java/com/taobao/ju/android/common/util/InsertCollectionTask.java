/*
 * Background task that bulk-inserts the given items into the jushoucang table through
 * CollectionDbManager's transactional insert, with no work on the UI thread before or after.
 */
package com.taobao.ju.android.common.util;

import com.taobao.ju.android.common.cache.CollectionDbManager;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

import java.util.ArrayList;

class InsertCollectionTask extends AsyncTaskExt {
	final JuCollectionHelper owner;
	/**
	 * The raw list is handed unchanged to insertDataWithTransaction.
	 */
	final ArrayList items;

	InsertCollectionTask(JuCollectionHelper owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	protected Object onDoAsync() throws GenericException {
		return insertItems();
	}

	/**
	 * Returns null as Void, so onUIAfter always receives null.
	 */
	protected Void insertItems() throws GenericException {
		CollectionDbManager.getInstance(this.owner.context)
				.insertDataWithTransaction("jushoucang",
						this.items);

		CollectionDbManager.getInstance(this.owner.context)
				.getMin("jushoucang",
						"online_time");
		
		return null;
	}

	@Override
	protected void onUIBefore() throws GenericException {
	}

	@Override
	protected void onUIAfter(Object o) throws GenericException {
	}
}
