/*
 * Background task that removes a favourited deal. deleteCollection calls the owner's
 * removeFromLocalList, and when the deal's start time is still ahead of server time it deletes the
 * jushoucang row matching ju_id. It then counts rows left with that online time. onUIAfter asks
 * the owner to cancel its notification only when none remain.
 */
package com.taobao.ju.android.common.util;

import com.taobao.ju.android.common.cache.CollectionDbManager;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;

class DeleteCollectionTask extends AsyncTaskExt {
	protected Boolean deleteCollection() throws GenericException {

		// 删除收藏列表中的
		this.owner.removeFromLocalList();

		Boolean lastOnlineStartTime = Boolean.FALSE;
		// 删除数据库中的
		if (this.owner.onlineStartTime > ServerTimeSynchronizer
				.getLocalServTime()) {
			deleteCollectionRow();
			// 删除Ok，检查是否是这个时间的最后一个
			int countByOnlineTime = this.owner
					.countByOnlineTime(Long.valueOf(this.owner.onlineStartTime));
			// 如果是最后一个，删除闹铃

			if (countByOnlineTime == 0) {
				lastOnlineStartTime = Boolean.TRUE;
			}
		}

		return lastOnlineStartTime;
	}

	protected void onDeleted(Boolean deleted) throws GenericException {
		// A null result does nothing.
		if (deleted == null) {
			return;
		}
		if (deleted.booleanValue()) {
			// 删除闹铃提醒
			this.owner.cancelNotify();
		}
	}

	private void deleteCollectionRow() {
		CollectionDbManager.getInstance(this.owner.context).delete(
				"jushoucang",
				"ju_id=" + this.owner.juId, null);
	}

	final JuCollectionHelper owner;

	DeleteCollectionTask(JuCollectionHelper owner) {
		this.owner = owner;
	}

	@Override
	protected Object onDoAsync() throws GenericException {
		return deleteCollection();
	}

	@Override
	protected void onUIBefore() throws GenericException {
	}

	@Override
	protected void onUIAfter(Object o) throws GenericException {
		onDeleted((Boolean) o);
	}
}
