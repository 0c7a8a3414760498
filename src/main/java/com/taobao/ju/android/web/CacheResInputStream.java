/*
 * An InputStream handed out before its data exists. Any read on it blocks until another thread
 * passes the downloaded stream to setInputStream, and from then on reads go to that stream. A lock
 * and condition guard the handoff, and a volatile flag lets reads after it skip the lock.
 */
package com.taobao.ju.android.web;

import com.taobao.ju.android.web.util.IoUtils;
import com.taobao.ju.android.web.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CacheResInputStream extends InputStream {
	private String url;
	private InputStream downloadedStream;
	private final Lock lock = new ReentrantLock();
	private final Condition downloadFinished = lock.newCondition();

	/**
	 * Volatile so the unlocked check in read sees a completed handoff without taking the lock.
	 */
	private volatile boolean finished = false;

	public CacheResInputStream(String url) {
		super();
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setInputStream(InputStream is) {
		LogUtil.i("CacheResInputStream", "download Finished");
		lock.lock();
		try {
			this.downloadedStream = is;
			finished = true;
			// Wakes every reader waiting in read, not only one.
			this.downloadFinished.signalAll();
		} finally {
			lock.unlock();
		}

	}

	public int read(byte[] buffer) throws IOException {
		return this.read(buffer, 0, buffer.length);
	}

	public int read(byte[] buffer, int byteOffset, int byteCount)
			throws IOException {
		// Checked once without the lock as a fast path, then again under the lock in the loop to
		// avoid a missed signal.
		if (!finished) {
			LogUtil.i("CacheResInputStream", "wait download Finish");
			lock.lock();
			try {
				while (!finished) {
					this.downloadFinished.await();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				lock.unlock();
			}
		}

		// A null stream, set or never set, reads as end of stream.
		return downloadedStream == null ? -1 : downloadedStream.read(buffer,
				byteOffset, byteCount);
	}

	public void close() throws IOException {
		IoUtils.closeQuietly(this.downloadedStream);
	}

	@Override
	public int read() throws IOException {
		// The single-byte read neither waits for the download nor delegates.
		return 0;
	}

}
