/*
 * Reads saved AgooMsg entries from the app's "message" cache and hands them to a MessageManager
 * listener. onDoAsync calls loadMessages, and onUIAfter casts the value it receives back to
 * ArrayList<AgooMsg> before passing it to deliverMessages.
 */
package com.taobao.ju.android.common;

import android.content.Context;

import com.taobao.ju.android.common.base.cache.CacheManager;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.ArrayList;

final class LoadMessagesTask extends AsyncTaskExt {
    final Context context;
    final MessageManager.OnMsgHandleListener listener;

    LoadMessagesTask(Context context, MessageManager.OnMsgHandleListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Object onDoAsync() throws GenericException {
        return loadMessages();
    }

    @Override
    protected void onUIAfter(Object object) throws GenericException {
        deliverMessages((ArrayList<AgooMsg>)object);
    }

    @Override
    protected void onUIBefore() throws GenericException {
    }

    /**
     * Asks the cache for its latest 300 strings and parses each one into an AgooMsg. Strings that
     * parse to null are skipped, so three strings with one bad entry give a list of two. If the
     * cache returns null, the result is null. If an exception is thrown, it is logged and the list
     * built so far, or null, is returned.
     */
    protected ArrayList<AgooMsg> loadMessages() throws GenericException {
        SimpleCache cache = null;
        ArrayList<AgooMsg> list = null;

        try {
            cache = CacheManager.getAppData(this.context, "message");
            ArrayList<String> messages = cache.getLatest(300);

            if (messages != null) {
                // try to parse messages
                list = new ArrayList<AgooMsg>();
                for (String msg : messages) {
                    AgooMsg msgInfo = new AgooMsg();
                    msgInfo = JsonUtils.json2pojo(msg, AgooMsg.class);
                    if (msgInfo != null) {
                        list.add(msgInfo);
                    }
                }
            }
        } catch (Exception ex) {
            LogUtil.e("MessageManager", ex);
        } finally {
            // Closes the cache on every path, including after an exception.
            if (cache != null) cache.close();
        }

        return list;
    }

    protected void deliverMessages(ArrayList<AgooMsg> msgs) throws GenericException {
        // The listener receives the list exactly as loaded, which may be null.
        if (this.listener != null) {
            this.listener.onMsgGetAll(msgs);
        }
    }
}
