/*
 * Android ContentObserver that forwards each change notification, delivered on the given Handler,
 * to its ContentWatcher through onContentChanged; selfChange is ignored.
 */
package com.taobao.downloader.download.http;

import android.database.ContentObserver;
import android.os.Handler;

import com.taobao.verify.Verifier;

class ContentObserverListener extends ContentObserver {

    final ContentWatcher watcher;

    ContentObserverListener(ContentWatcher watcher, Handler handler) {
        super(handler);
        this.watcher = watcher;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        watcher.onContentChanged();
    }
}
