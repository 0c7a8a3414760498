/*
 * Removes one collected deal in the background and, back on the UI thread, cancels its reminder
 * alarm when no other stored collection shares its start time. The background step always drops
 * the deal from the shared cached list. It only deletes the database row and checks the remaining
 * count while the deal has not yet started by server time. A false result from that step leaves
 * the alarm in place.
 */
package com.taobao.ju.android.common.util;

import com.taobao.ju.android.common.database.UserCollectDatabaseManager;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.exception.GenericException;

/**
 * 取消收藏的异步
 * 
 */
class RemoveCollectionTask extends AsyncTaskExt {

    final CollectionManager manager;

    RemoveCollectionTask(CollectionManager manager) {
        this.manager = manager;
    }

    @Override
    protected Object onDoAsync() throws GenericException {
        return removeInBackground();
    }

    @Override
    protected void onUIAfter(Object invoke) throws GenericException {
        // The cast relies on removeInBackground always returning a Boolean.
        Boolean result = (Boolean) invoke;
        handleRemoveResult(result);
        
    }

    @Override
    protected void onUIBefore() throws GenericException {

    }

    /**
     * 执行删除数据，返回是否需要取消闹钟
     * 
     * @throws GenericException
     */
    protected Boolean removeInBackground() throws GenericException {
        Boolean result = false;
        manager.removeFromCollectionList();
        // Deals already started skip the row delete and return false, so no alarm is cancelled for
        // them.
        if (manager.getmOnlineStartTime() > ServerTimeSynchronizer.getLocalServTime()) {
            deleteCollectionRow();
            // True only when no row with this start time remains, since the alarm is shared per
            // start time.
            result = manager.queryOnlineStartTimeCount(manager.getmOnlineStartTime()) == 0;
        }
        return result;
    }
    
    /**
     * 从数据库中删除一个收藏<BR/>
     */
    private void deleteCollectionRow() {
        UserCollectDatabaseManager.getInstance(manager.mContext).delete("jushoucang", "ju_id="+manager.getmJuId(), null);
    }

    /**
     * 数据库中已没有同一开团时间的收藏时取消闹钟<BR/>
     * 
     * @throws GenericException
     */
    protected void handleRemoveResult(Boolean result) throws GenericException {
        if (result == null || !result) {
            return;
        }
        // 取消闹钟
        manager.cancelAlarm();
    }

}
