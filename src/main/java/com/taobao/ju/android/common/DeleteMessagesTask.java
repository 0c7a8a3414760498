/*
 * Clears the app-data cache named "message" in the background, then tells the listener on the UI
 * side that all messages were deleted. The object onDoAsync gets from deleteMessages is the one
 * onUIAfter hands to notifyDeleteAll.
 */
package com.taobao.ju.android.common;

import android.content.Context;

import com.taobao.ju.android.common.base.cache.CacheManager;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.util.LogUtil;

final class DeleteMessagesTask extends AsyncTaskExt {
    final Context context;
    final MessageManager.OnMsgHandleListener listener;

    DeleteMessagesTask(Context context, MessageManager.OnMsgHandleListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Object onDoAsync() throws GenericException {
        return deleteMessages();
    }

    @Override
    protected void onUIAfter(Object object) throws GenericException {
        // The object is always the null from deleteMessages, so this cast cannot fail.
        notifyDeleteAll((Void)object);
    }

    @Override
    protected void onUIBefore() throws GenericException {
    }

    /**
     * Errors are only logged, never thrown, and the result is always null.
     */
    protected Void deleteMessages() throws GenericException {
        SimpleCache cache = null;

        try {
            cache = CacheManager.getAppData(this.context, "message");
            cache.removeAll();
        } catch (Exception ex) {
            LogUtil.e("MessageManager", ex);
        } finally {
            // The cache stays null when getAppData throws, so this check skips close in that case.
            if (cache != null) cache.close();
        }

        return null;
    }

    /**
     * Always reports true, because deleteMessages logs errors instead of passing them on.
     */
    protected void notifyDeleteAll(Void v) throws GenericException {
        // With no listener, the deletion still happens but nothing is notified.
        if (this.listener != null) {
            this.listener.onMsgDeleteAll(true);
        }
    }

}
