/*
 * FileInputStream that keeps a registry of open instances for the whole process. Each constructor
 * adds a weak reference and increments a shared counter, and close removes the matching reference
 * and decrements the counter. After each change the count is logged, and it is also reported to
 * the cache monitor when the cache and adapter managers exist and a monitor is set.
 */
package com.taobao.alivfssdk.storage.file;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;
import com.taobao.alivfssdk.adapter.AVFSSDKAppMonitor;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.utils.AVFSCacheLog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AVFSFileInputStream extends FileInputStream {
    /**
     * Counts streams that were constructed and not yet closed. close decrements it only while this
     * stream is still in the registry.
     */
    public static AtomicInteger sFileCount = new AtomicInteger(0);
    /**
     * Weak references let streams that were never closed be garbage-collected. Their entries then
     * hold null and no longer match any stream.
     */
    public static CopyOnWriteArrayList<WeakReference<AVFSFileInputStream>> sStreams = new CopyOnWriteArrayList<>();

    public String mPath;

    public AVFSFileInputStream(File file) throws FileNotFoundException {
        super(file);
        this.mPath = file.getPath();
        updateStreamRegistry(true);
    }

    public AVFSFileInputStream(FileDescriptor fileDescriptor) {
        // No path is known here, so mPath stays null and the logs show null for this stream.
        super(fileDescriptor);
        updateStreamRegistry(true);
    }

    public AVFSFileInputStream(String path) throws FileNotFoundException {
        super(path);
        this.mPath = path;
        updateStreamRegistry(true);
    }

    @Override
    public void close() throws IOException {
        super.close();
        updateStreamRegistry(false);
    }

    private void updateStreamRegistry(boolean create) {

        if (!create) {
            // The index scan and the removal run under one lock so that another thread cannot
            // shift the list between get(i) and remove(i). A second close finds no match, so the
            // count is not decremented twice.
            synchronized (sStreams) {
                for (int i = 0; i < sStreams.size(); i++) {
                    if (sStreams.get(i).get() == this) {
                        sFileCount.decrementAndGet();
                        AVFSCacheLog.d("AVFSFileInputStream", "close file inputstream for ", sStreams.get(i).get().mPath);
                        try {
                            sStreams.remove(i);
                        } catch (Exception e) {
                            AVFSCacheLog.d("AVFSFileInputStream", "Error remove file inputstream");
                        }
                        break;
                    }
                }
            }
        } else {
            synchronized (sStreams) {
                sStreams.add(new WeakReference<AVFSFileInputStream>(this));
            }
            sFileCount.incrementAndGet();
            AVFSCacheLog.d("AVFSFileInputStream", "create file inputstream for ", this.mPath);
        }
        AVFSCacheLog.d("AVFSFileInputStream", "current file count is ", sFileCount.get());
        if (AVFSCacheManager.getInstance() != null && AVFSAdapterManager.getInstance() != null) {
            AVFSSDKAppMonitor monitor = AVFSAdapterManager.getInstance().getCacheMonitor();
            if (monitor != null) {
                monitor.commitFileCount(sFileCount.get());
            }
        }
    }
}
