/*
 * Wraps a native decoder that opens an image package at a path, reports its frame count and size,
 * and renders a chosen frame into a Bitmap, mapping a tilt angle to a frame index. Callers load
 * the library first with loadInternalSo or loadExternalSo; otherwise every load ends with
 * STATUS_NOT_SUPPORTED. A load runs nativeInit under the write lock, reads the frame count,
 * allocates a reusable frame bitmap and posts the outcome to the listener on the main thread.
 * Frame reads hold the read lock, so destroy, which takes the write lock, cannot free the native
 * instance during a read. loadGE also caps concurrent native inits at two across all instances and
 * guards against repeated native crashes with a persisted counter.
 */
package com.taobao.android.diva.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.android.diva.core.helper.GESharedPreference;
import com.taobao.android.diva.core.helper.JniLoadHelper;

import java.io.Serializable;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BitmapProvider implements Serializable {
	
	public static enum Status {
		STATUS_NOT_SUPPORTED,
		STATUS_LOAD_FAIL,
		STATUS_PENDING,
		STATUS_LOADING,
		STATUS_EXCEED_MAX_CRASH,
		STATUS_LOAD_SUCCESS;
	}
	
	public static interface NativeDecodeCallback {
		void onNativeDecodeCompleted();
	}
	
	public interface LoadListener {
		public void onLoadCompleted(boolean success);
		public void onLoadProgress(Bitmap preview, int percent);
	}

	private static final String TAG = "diva_BitmapProvider";
	private static final Handler sUIHandler = new Handler(Looper.getMainLooper());
	private static final AtomicInteger sNativeInstanceCount = new AtomicInteger(0);
	private static boolean sJniSupport = false;
	
	/**
	 * Compared against the persisted init crash counter; loadGE refuses to init once the counter
	 * reaches this value.
	 */
	private static int sMaxCrashLimit = 30;
	
	/**
	 * Number of loadGE inits in progress, capped at two; it is checked and changed under the class
	 * lock together with the waiting-callback stack.
	 */
	private static AtomicInteger sDecodingCount = new AtomicInteger(0);
	/**
	 * Callbacks waiting for a decode slot; each finished init pops the most recently added one.
	 */
	private static Stack<NativeDecodeCallback> sNativeDecodeCallbacks = new Stack<BitmapProvider.NativeDecodeCallback>();
	
	public static void loadInternalSo(String slidePath) {
		sJniSupport = JniLoadHelper.load(slidePath);
		Log.i(TAG, "loadInternalSo, sJniSupport:" + sJniSupport);
	}
	
	public static void loadExternalSo(String slidePath) {
		sJniSupport = JniLoadHelper.loadExternalSo(slidePath);
		Log.i(TAG, "loadExternalSo, sJniSupport:" + sJniSupport);
	}
	
	public static void setNativeCrashLimit(int limit) {
		// Stores limit + 1, so with limit 3 the threshold is 4 and loadGE still inits while the
		// stored crash count is 0 to 3.
		sMaxCrashLimit = limit + 1;
	}
	
	public static boolean isJniSupport() {
		return sJniSupport;
	}
	
	public static void addNativeDecodeCallback(NativeDecodeCallback callback) {
		synchronized (BitmapProvider.class) {
			// Duplicate registrations are ignored so one callback is not popped twice.
			if (!sNativeDecodeCallbacks.contains(callback)) {
				sNativeDecodeCallbacks.add(callback);
			}
			Log.i(TAG, "[addNativeDecodeCallback] decode callback queue size: " + sNativeDecodeCallbacks.size());
		}
	}
	
	public static void removeNativeDecodeCallback(NativeDecodeCallback callback) {
		synchronized (BitmapProvider.class) {
			if (sNativeDecodeCallbacks.contains(callback)) {
				sNativeDecodeCallbacks.remove(callback);
			}
			Log.i(TAG, "[removeNativeDecodeCallback] decode callback queue size: " + sNativeDecodeCallbacks.size());
		}
	}
	
	/**
	 * Fills dimens with width and height for the frame bitmap and returns a native handle, where 0
	 * means none.
	 */
	private native long nativeInit(String zipPath, int[] dimens);
	private native void nativeDestroy(long instance);
	private native void nativeGetBitmap(long instance, int curIndex, Bitmap previewBmp);
	private native int nativeGetTotalIndex(long instance);
	
	private Bitmap mFrameBitmap;
	private LoadListener mLoadListener;
	private NativeDecodeCallback mNativeDecodeCallback;
	
	/**
	 * Zero means no native instance; it is written only while the write lock is held.
	 */
	private volatile long mNativeInstance = 0;
	private volatile int mTotalIndex;
	private int[] mDimens = new int[2];
	private volatile float[] mDegreeRange = new float[2];
	/**
	 * Set when destroy runs before a native instance exists; later loads then return at once and
	 * an in-flight load frees the instance it just created.
	 */
	private boolean mDestoryRequested = false;
	private ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();
	private Status mStatus;
	
	public BitmapProvider() {}
	
	public void loadGEThumbnails(String gePath, LoadListener listener) {
		if (mDestoryRequested) {
			return;
		}
		mLoadListener = listener;
		// A repeat call after success only re-delivers the completion to the new listener.
		if (mStatus == Status.STATUS_LOAD_SUCCESS) {
			postCallbackOnUIThread();
			return;
		}
		if (!sJniSupport) {
			mStatus = Status.STATUS_NOT_SUPPORTED;
			postCallbackOnUIThread();
			return;
		}

		mReadWriteLock.writeLock().lock();
		mNativeInstance = nativeInit(gePath, mDimens);
		int count = sNativeInstanceCount.incrementAndGet();
		Log.i(TAG, "init, instanceCount: " + count);
		mReadWriteLock.writeLock().unlock();
		
		// destroy may have run on another thread during nativeInit and only set the flag, so the
		// new instance is freed here.
		if (mDestoryRequested) {
			destroy();
			return;
		}
		
		mReadWriteLock.readLock().lock();
		// The native call returns a frame count; storing count - 1 makes this the highest valid
		// index, so a package with 0 or 1 frames counts as failure.
		mTotalIndex = nativeGetTotalIndex(mNativeInstance) - 1;
		mReadWriteLock.readLock().unlock();
		// The degree range becomes 0..40, since the lower bound keeps its default of 0.
		mDegreeRange[1] = 40;
		mStatus = mTotalIndex > 0 ? Status.STATUS_LOAD_SUCCESS : Status.STATUS_LOAD_FAIL;
		if (mStatus == Status.STATUS_LOAD_SUCCESS) {
			// One bitmap sized from the native dimensions, reused by getBitmapByIndex(int) for
			// every frame.
			mFrameBitmap = Bitmap.createBitmap(mDimens[0], mDimens[1], Bitmap.Config.ARGB_8888);
		} else {
			destroy();
		}
		postCallbackOnUIThread();
	}
	
	public void loadGE(Context context, String gePath, LoadListener listener) {
		if (mDestoryRequested) {
			return;
		}
		mLoadListener = listener;
		if (mStatus == Status.STATUS_LOAD_SUCCESS) {
			postCallbackOnUIThread();
			return;
		}
		if (!sJniSupport) {
			mStatus = Status.STATUS_NOT_SUPPORTED;
			postCallbackOnUIThread();
			return;
		}
		
		int crashTimes = GESharedPreference.getInstance(context).getGEInitCrashTimes();
		Log.i(TAG, "loadGE, nativeCrashTimes: " + crashTimes);
		if (crashTimes >= sMaxCrashLimit) {
			mStatus = Status.STATUS_EXCEED_MAX_CRASH;
			postCallbackOnUIThread();
			return;
		}

		boolean decodingReachMax = false;
		synchronized (BitmapProvider.class) {
			// Two inits may run at once; a third caller becomes pending and returns without
			// notifying its listener.
			decodingReachMax = sDecodingCount.get() >= 2;
			if (!decodingReachMax) {
				sDecodingCount.getAndIncrement();
			}
		}
		
		if (decodingReachMax) {
			//等待当前解码完成 通知
			mStatus = Status.STATUS_PENDING;
			return;
		}
		
		mStatus = Status.STATUS_LOADING;
		
		// The counter is raised before nativeInit and lowered after, so a process crash inside
		// nativeInit leaves it one higher and repeated crashes push it toward sMaxCrashLimit.
		GESharedPreference.getInstance(context).incrementGEInitCrashTimes();
		mReadWriteLock.writeLock().lock();
		mNativeInstance = nativeInit(gePath, mDimens);
		int count = sNativeInstanceCount.incrementAndGet();
		Log.i(TAG, "init, instanceCount: " + count);
		mReadWriteLock.writeLock().unlock();
		GESharedPreference.getInstance(context).decrementGEInitCrashTimes();
		
		// Frees this decode slot and wakes one waiting callback as soon as init returns, before
		// the frame count is read.
		notifyCallbackIfNeeded();
		if (mDestoryRequested) {
			destroy();
			return;
		}
		
		mReadWriteLock.readLock().lock();
		mTotalIndex = nativeGetTotalIndex(mNativeInstance) - 1;
		mReadWriteLock.readLock().unlock();
		mDegreeRange[1] = 40;
		mStatus = mTotalIndex > 0 ? Status.STATUS_LOAD_SUCCESS : Status.STATUS_LOAD_FAIL;
		if (mStatus == Status.STATUS_LOAD_SUCCESS) {
			mFrameBitmap = Bitmap.createBitmap(mDimens[0], mDimens[1], Bitmap.Config.ARGB_8888);
		} 
		Log.i(TAG, "totalIndex: " + mTotalIndex);
		postCallbackOnUIThread();
	}
	
	private void notifyCallbackIfNeeded() {
		synchronized (BitmapProvider.class) {
			// Runs under the class lock so releasing the slot and popping a waiter stay consistent
			// with loadGE's check-and-increment.
			sDecodingCount.decrementAndGet();
			if (!sNativeDecodeCallbacks.isEmpty()) {
				NativeDecodeCallback callback = sNativeDecodeCallbacks.pop();
				if (callback != null) {
					callback.onNativeDecodeCompleted();
				}
				Log.i(TAG, "[notifyCallbackIfNeeded] decode callback queue size: " + sNativeDecodeCallbacks.size());
			}
			
		}

	}
	
	private void postCallbackOnUIThread() {
		// mStatus is read when the runnable runs on the main thread, so the listener sees the
		// status at that moment, not at posting.
		sUIHandler.post(new Runnable() {

			@Override
			public void run() {
				if (mLoadListener != null) {
					mLoadListener.onLoadCompleted(mStatus == Status.STATUS_LOAD_SUCCESS);
				}
				
			}
		});
	}
	
	private void postOnLoadProgress(final Bitmap preview, final int percent) {
		// Invokes the listener on the calling thread rather than through the UI handler.
		if (mLoadListener != null) {
			mLoadListener.onLoadProgress(preview, percent);
		}
	}
	
	public boolean isNativeInitPending() {
		return mStatus == Status.STATUS_PENDING;
	}
	
	public boolean isNativeInitSuccess() {
		return mStatus == Status.STATUS_LOAD_SUCCESS;
	}
	
	public float getMinDegree(){
		return mDegreeRange[0];
	}
	public float getMaxDegree(){
		return mDegreeRange[1];
	}
	public int getMaxIndex(){
		return mTotalIndex;
	}
	
	public Status getStatus() {
		return mStatus;
	}
	
	/**
	 * Clamps index into 0..mTotalIndex, e.g. -3 becomes 0 and 100 with mTotalIndex 79 becomes 79,
	 * then decodes into the shared frame bitmap, so the returned Bitmap is overwritten by the next
	 * call.
	 */
	public Bitmap getBitmapByIndex(int index){
		if (index < 0) {
			index = 0;
		} else if (index > mTotalIndex) {
			index = mTotalIndex;
		}
		mReadWriteLock.readLock().lock();
		nativeGetBitmap(mNativeInstance, index, mFrameBitmap);
		mReadWriteLock.readLock().unlock();
		return mFrameBitmap;
	}
	
	/**
	 * Same clamping, but decodes into the caller's bitmap.
	 */
	public void getBitmapByIndex(int index, Bitmap bmp) {
		if (index < 0) {
			index = 0;
		} else if (index > mTotalIndex) {
			index = mTotalIndex;
		}
		mReadWriteLock.readLock().lock();
		nativeGetBitmap(mNativeInstance, index, bmp);
		mReadWriteLock.readLock().unlock();
	}
	
	public void getBitmapByDegree(float degree, Bitmap bmp) {
		degree = degree < mDegreeRange[0] ? mDegreeRange[0] : degree;
		degree = degree > mDegreeRange[1] ?mDegreeRange[1] : degree;
		// With range 0..40 and mTotalIndex 80, degree 10 gives 80 * 10 / 40 = 20; the cast
		// truncates toward zero.
		int curIndex = (int) (mTotalIndex * degree / (mDegreeRange[1] - mDegreeRange[0]));
		getBitmapByIndex(curIndex, bmp);
	}
	
	public Bitmap getBitmapByDegree(float degree){
		degree = degree < mDegreeRange[0] ? mDegreeRange[0] : degree;
		degree = degree > mDegreeRange[1] ?mDegreeRange[1] : degree;
		int curIndex = (int) (mTotalIndex * degree / (mDegreeRange[1] - mDegreeRange[0]));
		return getBitmapByIndex(curIndex);
	}
	
	public void destroy(){
		// Drops this provider's waiting callback from the shared stack so it is not woken after
		// destruction.
		if(mNativeDecodeCallback != null) {
			removeNativeDecodeCallback(mNativeDecodeCallback);
			mNativeDecodeCallback = null;
		}
		// No instance yet: record the request so a running or later load cleans up instead.
		if (mNativeInstance == 0) {
			mDestoryRequested = true;
			return;
		}
		// The write lock waits for any frame read holding the read lock to finish before the
		// native instance is freed.
		mReadWriteLock.writeLock().lock();
		nativeDestroy(mNativeInstance);
		mNativeInstance = 0;
		int count = sNativeInstanceCount.decrementAndGet();
		Log.i(TAG, "destroy, instanceCount: " + count);
		mReadWriteLock.writeLock().unlock();
	}
}
