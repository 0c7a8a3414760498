/*
 * Lets a reader block until a resource download finishes, then serves bytes from the stream handed
 * over at that point. Readers call read, which waits on a lock condition while isDownloaded is
 * false. The downloader calls setInputStream, which stores the stream, sets the flag and wakes
 * every waiting reader. The url is only kept so callers can tell which resource the stream belongs
 * to.
 */
package com.taobao.ju.android.common.web;

import com.taobao.ju.android.common.web.util.IoUtils;
import com.taobao.ju.android.common.web.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 缓存资源的输入流
 *
 */
public class CacheResInputStream extends InputStream {
    private String url;
    private final Lock lock = new ReentrantLock();
    private final Condition downloadFinished = lock.newCondition();
    private InputStream inputStream;
    private volatile boolean isDownloaded = false;

    public CacheResInputStream(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setInputStream(InputStream cachedInputStream) {
        LogUtil.i("CacheResInputStream", "download Finished");
        lock.lock();
        try {
            // The stream is assigned before the volatile flag is set, so a reader that sees the
            // flag on its lock-free path also sees the stream.
            this.inputStream = cachedInputStream;
            isDownloaded = true;
            downloadFinished.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {

        // Once the flag is set, reads skip the lock entirely.
        if (isDownloaded == false) {
            LogUtil.i("CacheResInputStream", "wait download Finish");
            lock.lock();
            try {
                // 在锁内重新检查，避免错过下载完成的通知
                while (!isDownloaded) {
                    downloadFinished.await();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
        int result = -1;

        // If the download handed over null, every read reports end of stream with -1.
        if (inputStream != null) {
            result = inputStream.read(buffer, byteOffset, byteCount);
        }

        return result;
    }

    @Override
    public int read() throws IOException {
        return 0;
    }

    @Override
    public void close() throws IOException {
        IoUtils.closeQuietly(inputStream);
    }

}
