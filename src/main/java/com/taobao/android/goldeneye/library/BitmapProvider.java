/*
 * Wraps a native decoder handle that turns a file into a sequence of frames, readable by index or
 * by a degree within a fixed range. A load method creates the handle, reads the frame count and
 * dimensions, allocates a reusable ARGB_8888 bitmap, and posts the success flag to the listener on
 * the UI thread. loadGE also checks a persisted crash counter and allows at most two native inits
 * at a time. A read/write lock keeps the handle from being freed while frames are read, and
 * destory either frees the handle or defers the free until an init in progress has finished.
 */
package com.taobao.android.goldeneye.library;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BitmapProvider implements Serializable {

    private static final UIThreadHandler sUIHandler = new UIThreadHandler();
    /**
     * Incremented after each nativeInit and decremented when destory frees a handle, so it tracks
     * how many native handles are alive.
     */
    private static final AtomicInteger sNativeInstanceCount = new AtomicInteger(0);
    private static boolean sJniSupport = false;
    /**
     * loadGE refuses to init once the stored crash count reaches this value.
     */
    private static int sMaxCrashLimit = 30;

    /**
     * Number of loadGE native inits in progress, capped at two.
     */
    private static AtomicInteger sDecodingCount = new AtomicInteger(0);
    /**
     * Stack, so notifyCallbackIfNeeded wakes the most recently added waiter first.
     */
    private static Stack<NativeDecodeCallback> sNativeDecodeCallbacks = new Stack<NativeDecodeCallback>();

    /**
     * Filled by nativeInit with width and height, which size mFrameBitmap.
     */
    private int[] mDimens;
    /**
     * Shared output bitmap for the single-argument getters; each call overwrites it.
     */
    private Bitmap mFrameBitmap;


    private NativeDecodeCallback mNativeDecodeCallback;

    public Status mStatus;

    public LoadListener mLoadListener;

    /**
     * Index 0 is the minimum degree and stays 0; index 1 becomes 20 after a successful load.
     */
    private volatile float[] mDegreeRange;
    /**
     * Last valid frame index, one less than the native frame count.
     */
    private volatile int mTotalIndex;

    /**
     * Zero means no native handle exists.
     */
    private volatile long mNativeInstance = 0;

    /**
     * Set by destory when no handle exists yet; both load methods return early if it is set and
     * check it again after nativeInit.
     */
    private boolean mDestoryRequested = false;

    /**
     * The write lock guards creating and freeing the handle; the read lock guards native reads.
     */
    private ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();


    public BitmapProvider() {
        mDimens = new int[2];
        mDegreeRange = new float[2];
    }

    public enum Status {
        STATUS_NOTSUPPORTED,
        STATUS_LOADFAIL,
        STATUS_PENDING,
        STATUS_LOADING,
        STATUS_EXCEED_MAXCRASH,
        STATUS_LOADSUCCESS,
    }

    protected interface NativeDecodeCallback {
        void onNativeDecodeCompleted();
    }

    public static void loadInternalSo(String sopath) {
        sJniSupport = JniLoadHelper.loadLibrary(sopath);
    }

    public static void loadExternalSo(String dirPath) {
        sJniSupport = JniLoadHelper.loadLibraryFile(dirPath);
    }

    public static void setNativeCrashLimit(int limit) {
        // Stores limit + 1; for example, limit 3 gives 4, so init is allowed while the stored
        // count is 0 to 3.
        sMaxCrashLimit = limit + 1;
    }

    public static boolean isJniSupport() {
        return sJniSupport;
    }

    protected static void addNativeDecodeCallback(NativeDecodeCallback callback) {
        synchronized (BitmapProvider.class) {
            if (!sNativeDecodeCallbacks.contains(callback)) {
                sNativeDecodeCallbacks.add(callback);
            }
        }
    }

    protected static void removeNativeDecodeCallback(NativeDecodeCallback callback) {
        synchronized (BitmapProvider.class) {
            if (sNativeDecodeCallbacks.contains(callback)) {
                sNativeDecodeCallbacks.remove(callback);
            }
        }
    }

    /**
     * Runs nativeInit synchronously on the caller's thread, with no crash counting and no
     * concurrency cap.
     */
    public void loadGEThubnails(String path, LoadListener listener) {
        if (mDestoryRequested) {
            return;
        }

        mLoadListener = listener;

        // Already loaded, so the cached result is reported again without touching the native side.
        if (mStatus == Status.STATUS_LOADSUCCESS) {
            postCallbackOnUIThread();
        } else if (!sJniSupport) {
            mStatus = Status.STATUS_NOTSUPPORTED;
            postCallbackOnUIThread();
        } else {
            mReadWriteLock.writeLock().lock();
            mNativeInstance = nativeInit(path, mDimens);
            BitmapProvider.sNativeInstanceCount.incrementAndGet();
            mReadWriteLock.writeLock().unlock();

            // destory was called during nativeInit while the handle was still 0; now the handle
            // exists, so it is freed and no callback is posted.
            if (mDestoryRequested) {
                destory();
            } else {
                mReadWriteLock.readLock().lock();
                mTotalIndex = nativeGetTotalIndex(mNativeInstance) - 1;
                mReadWriteLock.readLock().unlock();

                mDegreeRange[1] = 20.0F;
                // At least two frames are needed: a native count of 1 gives mTotalIndex 0, which
                // is a failure.
                mStatus = (mTotalIndex > 0) ? Status.STATUS_LOADSUCCESS : Status.STATUS_LOADFAIL;
                if (mStatus == Status.STATUS_LOADSUCCESS) {
                    mFrameBitmap = Bitmap.createBitmap(mDimens[0], mDimens[1], Bitmap.Config.ARGB_8888);
                } else {
                    destory();
                }
                postCallbackOnUIThread();
            }
        }
    }

    public void loadGE(Context context, String path, LoadListener listener) {
        if (mDestoryRequested) {
            return;
        }

        mLoadListener = listener;

        if (mStatus == Status.STATUS_LOADSUCCESS) {
            postCallbackOnUIThread();
        } else if (!sJniSupport) {
            mStatus = Status.STATUS_NOTSUPPORTED;
            postCallbackOnUIThread();
        } else {
            int nativeCrashTimes = GESharedPreference.getInstance(context).getGEInitCrashTimes();
            if (nativeCrashTimes >= sMaxCrashLimit) {
                mStatus = Status.STATUS_EXCEED_MAXCRASH;
                postCallbackOnUIThread();
                return;
            }

            // A pending load does no init and posts no callback; isNativeInitPedding reports this
            // state.
            boolean pend = false;
            // 如果超过了解码并发量，则等等，实现调度
            synchronized (BitmapProvider.class) {
                if (sDecodingCount.get() >= 2) {
                    pend = true;
                }
                if (!pend) {
                    sDecodingCount.getAndIncrement();
                }
            }

            if (pend) {
                mStatus = Status.STATUS_PENDING;
            } else {
                mStatus = Status.STATUS_LOADING;
                // The count is raised before nativeInit and lowered after it; if the process dies
                // inside nativeInit, the raised count persists and later calls stop at
                // sMaxCrashLimit.
                GESharedPreference.getInstance(context).incrementGEInitCrashTimes();
                mReadWriteLock.writeLock().lock();
                mNativeInstance = nativeInit(path, mDimens);
                BitmapProvider.sNativeInstanceCount.incrementAndGet();
                mReadWriteLock.writeLock().unlock();
                GESharedPreference.getInstance(context).decrementGEInitCrashTimes();
                // Frees this decoding slot and wakes one waiting callback, even before the frame
                // count is read.
                notifyCallbackIfNeeded();

                if (mDestoryRequested) {
                    destory();
                } else {
                    mReadWriteLock.readLock().lock();
                    mTotalIndex = nativeGetTotalIndex(mNativeInstance) - 1;
                    mReadWriteLock.readLock().unlock();

                    mDegreeRange[1] = 20.0F;
                    mStatus = (mTotalIndex > 0) ? Status.STATUS_LOADSUCCESS : Status.STATUS_LOADFAIL;
                    if (mStatus == Status.STATUS_LOADSUCCESS) {
                        mFrameBitmap = Bitmap.createBitmap(mDimens[0], mDimens[1], Bitmap.Config.ARGB_8888);
                    } else {
                        destory();
                    }

                    postCallbackOnUIThread();
                }
            }
        }
    }

    /**
     * Runs the popped callback while still holding the class lock.
     */
    private void notifyCallbackIfNeeded() {
        synchronized (BitmapProvider.class) {
            sDecodingCount.decrementAndGet();
            if (!sNativeDecodeCallbacks.isEmpty()) {
                NativeDecodeCallback callback = sNativeDecodeCallbacks.pop();
                if (callback != null) {
                    callback.onNativeDecodeCompleted();
                }
            }
        }
    }

    /**
     * mStatus is read when the runnable runs on the UI thread, not when it is posted.
     */
    private void postCallbackOnUIThread() {
        sUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadListener != null) {
                    mLoadListener.onLoadCompleted((mStatus == Status.STATUS_LOADSUCCESS));
                }
            }
        });
    }

    protected boolean isNativeInitPedding() {
        return (mStatus == Status.STATUS_PENDING);
    }

    protected boolean isNativeInitSucess() {
        return (mStatus == Status.STATUS_LOADSUCCESS);
    }

    public float getMinDegree() {
        return mDegreeRange[0];
    }

    public float getMaxDegree() {
        return mDegreeRange[1];
    }

    public int getMaxIndex() {
        return mTotalIndex;
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * Clamps the index to the range 0 to mTotalIndex, then decodes into the shared mFrameBitmap
     * under the read lock.
     */
    public Bitmap getBitmapByIndex(int index) {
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

    public void getBitmapByIndex(int index, Bitmap bitmap) {
        if (index < 0) {
            index = 0;
        } else if (index > mTotalIndex) {
            index = mTotalIndex;
        }
        mReadWriteLock.readLock().lock();
        nativeGetBitmap(mNativeInstance, index, bitmap);
        mReadWriteLock.readLock().unlock();
    }

    /**
     * Clamps the degree to the range, then scales it to an index; for example, mTotalIndex 35 with
     * range 0 to 20 and degree 10 gives 35*10/20 = 17.5, which truncates to 17.
     */
    public void getBitmapByDegree(float degree, Bitmap bitmap) {
        if (degree < mDegreeRange[0]) {
            degree = mDegreeRange[0];
        } else if (degree > mDegreeRange[1]) {
            degree = mDegreeRange[1];
        }
        int index = (int) (mTotalIndex * degree / (mDegreeRange[1] - mDegreeRange[0]));
        getBitmapByIndex(index, bitmap);
    }

    public Bitmap getBitmapByDegree(float degree) {
        if (degree < mDegreeRange[0]) {
            degree = mDegreeRange[0];
        } else if (degree > mDegreeRange[1]) {
            degree = mDegreeRange[1];
        }
        int index = (int) (mTotalIndex * degree / (mDegreeRange[1] - mDegreeRange[0]));
        return getBitmapByIndex(index);
    }

    /**
     * Unregisters this instance's decode callback, then frees the handle under the write lock, or
     * records the request if no handle exists yet.
     */
    public void destory() {
        if (mNativeDecodeCallback != null) {
            BitmapProvider.removeNativeDecodeCallback(mNativeDecodeCallback);
            mNativeDecodeCallback = null;
        }
        if (mNativeInstance == 0) {
            mDestoryRequested = true;
        } else {
            mReadWriteLock.writeLock().lock();
            nativeDestory(mNativeInstance);
            mNativeInstance = 0;
            BitmapProvider.sNativeInstanceCount.decrementAndGet();
            mReadWriteLock.writeLock().unlock();
        }
    }

    private native long nativeInit(String path, int[] dimens);
    private native int nativeGetTotalIndex(long instance);
    private native void nativeGetBitmap(long instance, int index, Bitmap bitmap);
    private native void nativeDestory(long instance);

    public interface LoadListener {
        void onLoadCompleted(boolean isSuccess);
        void onLoadProgress(Bitmap progressBtimap, int progressPercent);
    }

}
