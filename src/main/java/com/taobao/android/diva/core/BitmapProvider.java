/*
 * Wraps a native frame decoder that turns a file into a sequence of indexed frames and maps a
 * degree range of 0 to 40 onto those frame indices. A load creates the native handle under the
 * write lock, reads the frame count under the read lock, allocates a shared frame bitmap, and
 * posts the result to the listener on the main thread. Frame getters read under the read lock, and
 * destroy frees the handle under the write lock. Static state limits concurrent loadGE decodes to
 * two and hands each freed slot to a queued decode callback.
 */
package com.taobao.android.diva.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.taobao.android.diva.core.helper.GESharedPreference;
import com.taobao.android.diva.core.helper.JniLoadHelper;

import java.io.Serializable;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BitmapProvider implements Serializable {
    private static final String TAG = "diva_BitmapProvider";

    @SuppressWarnings("WeakerAccess")
    public enum Status {
        STATUS_NOT_SUPPORTED,
        STATUS_LOAD_FAIL,
        STATUS_PENDING,
        STATUS_LOADING,
        STATUS_EXCEED_MAX_CRASH,
        STATUS_LOAD_SUCCESS
    }

    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());

    /**
     * Counts native handles across all instances: raised after each nativeInit call and lowered
     * when destroy frees a handle.
     */
    private static final AtomicInteger sNativeInstanceCount = new AtomicInteger(0);
    private static boolean sJniSupport = false;
    /**
     * loadGE refuses to start once the persisted init crash count reaches this value.
     * setNativeCrashLimit stores its argument plus one, so a limit of 3 still allows loading while
     * the count is 0 to 3.
     */
    private static int sMaxCrashLimit = 30;
    /**
     * Number of loadGE native inits in flight. It is read and changed under the class lock and may
     * not exceed two.
     */
    private static AtomicInteger sDecodingCount = new AtomicInteger(0);
    /**
     * Each finished loadGE init pops the most recently added callback and calls it, so waiters are
     * served last in, first out.
     */
    private static Stack<NativeDecodeCallback> sNativeDecodeCallbacks = new Stack<>();

    /**
     * Handle returned by nativeInit. A value of 0 means there is no native instance, and destroy
     * uses that to defer freeing.
     */
    private volatile long mNativeInstance = 0;
    /**
     * Filled by nativeInit and used as the width and height of mFrameBitmap.
     */
    private int mDimens[] = new int[2];
    /**
     * Holds the minimum and maximum degree. The minimum stays 0, and every load sets the maximum
     * to 40.
     */
    private volatile float[] mDegreeRange = new float[2];;

    /**
     * Highest valid frame index, which is one less than the native frame count.
     */
    private volatile int mTotalIndex;
    /**
     * Set by destroy when no handle exists yet. A load that is running then frees its new handle
     * right after init, and later loads return at once.
     */
    private boolean mDestoryRequested = false;

    /**
     * The write lock guards creating and freeing the native handle, and the read lock guards frame
     * reads, so a frame read and a destroy cannot overlap.
     */
    private ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();

    /**
     * Single reusable bitmap that the getters without a bitmap argument overwrite and return.
     */
    private Bitmap mFrameBitmap;
    
    LoadListener mLoadListener;
    Status mStatus;

    public interface NativeDecodeCallback {
        void onNativeDecodeCompleted();
    }
    
    /**
     * Records whether the named library loaded. While this is false, both loads skip native work
     * and report STATUS_NOT_SUPPORTED.
     */
    public static void loadInternalSo(String soName) {
        sJniSupport = JniLoadHelper.load(soName);

    }
    
    @SuppressWarnings("WeakerAccess")
    public static void loadExternalSo(String soName) {
        sJniSupport = JniLoadHelper.loadExternalSo(soName);

    }

    @SuppressWarnings("WeakerAccess")
    public static void setNativeCrashLimit(int nativeCrashLimit) {
        sMaxCrashLimit = nativeCrashLimit + 1;

    }

    @SuppressWarnings("WeakerAccess")
    public static boolean isJniSupport() {
        return sJniSupport;
    }

    @SuppressWarnings("WeakerAccess")
    public static void addNativeDecodeCallback(NativeDecodeCallback callback) {
        // Duplicates are ignored, so a callback is queued at most once.
        synchronized (BitmapProvider.class) {
            if (!sNativeDecodeCallbacks.contains(callback)) {
                sNativeDecodeCallbacks.add(callback);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static void removeNativeDecodeCallback(NativeDecodeCallback callback) {
        synchronized (BitmapProvider.class) {
            if (sNativeDecodeCallbacks.contains(callback)) {
                sNativeDecodeCallbacks.remove(callback);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public interface LoadListener {
        void onLoadCompleted(boolean succeed);
        void onLoadProgress(Bitmap bitmap, int index);
    }

    /**
     * Loads like loadGE but with no crash counter and no two-decoder limit, so nativeInit runs at
     * once. Each call replaces the listener, and after an earlier success it only reposts the
     * result.
     */
    @SuppressWarnings("WeakerAccess")
    public void loadGEThumbnails(String filePath, LoadListener listener) {
        if (mDestoryRequested) {
            return;
        }

        this.mLoadListener = listener;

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
        mNativeInstance = nativeInit(filePath, mDimens);
        sNativeInstanceCount.incrementAndGet();
        mReadWriteLock.writeLock().unlock();

        // destroy ran during nativeInit and deferred because the handle was still 0. The new
        // handle is freed now, and no result is posted.
        if (mDestoryRequested) {
            destroy();
            return;
        }


        mReadWriteLock.readLock().lock();
        mTotalIndex = nativeGetTotalIndex(mNativeInstance) - 1;
        mReadWriteLock.readLock().unlock();

        mDegreeRange[1] = 40;
        // A file needs at least two frames to succeed: a count of 1 gives a maximum index of 0 and
        // STATUS_LOAD_FAIL.
        mStatus = mTotalIndex > 0 ? Status.STATUS_LOAD_SUCCESS : Status.STATUS_LOAD_FAIL;

        if (mStatus == Status.STATUS_LOAD_SUCCESS) {
            mFrameBitmap = Bitmap.createBitmap(mDimens[0], mDimens[1],Bitmap.Config.ARGB_8888);
        } else {
            destroy();
        }
        postCallbackOnUIThread();

    }

    /**
     * Adds two guards before native init: a persisted crash counter and a limit of two concurrent
     * decodes. When the limit is reached, the status becomes STATUS_PENDING, no result is posted,
     * and nothing more happens until loadGE is called again.
     */
    @SuppressWarnings("WeakerAccess")
    public void loadGE(Context context, String filePath, LoadListener listener) {
        if (mDestoryRequested) {
            return;
        }

        this.mLoadListener = listener;

        if (mStatus == Status.STATUS_LOAD_SUCCESS) {
            postCallbackOnUIThread();
            return;
        }

        if (!sJniSupport) {
            mStatus = Status.STATUS_NOT_SUPPORTED;
            postCallbackOnUIThread();
            return;
        }

        int nativeCrashTimes = GESharedPreference.getInstance(context).getGEInitCrashTimes();
        if (nativeCrashTimes >= sMaxCrashLimit) {
            mStatus = Status.STATUS_EXCEED_MAX_CRASH;
            postCallbackOnUIThread();
            return;
        }

        boolean decodePending;
        // The check and the increment share the class lock so that two threads cannot both take
        // the last slot.
        synchronized (BitmapProvider.class) {
            decodePending = sDecodingCount.get() >= 2;
            if (!decodePending) {
                sDecodingCount.getAndIncrement();
            }
        }

        if (decodePending) {
            mStatus = Status.STATUS_PENDING;
        } else {
            mStatus = Status.STATUS_LOADING;
            // The counter is raised before nativeInit and lowered after it returns, so a crash
            // inside nativeInit leaves it raised. After enough such crashes, the check above stops
            // further loads.
            GESharedPreference.getInstance(context).incrementGEInitCrashTimes();
            mReadWriteLock.writeLock().lock();
            mNativeInstance = nativeInit(filePath, mDimens);
            sNativeInstanceCount.incrementAndGet();
            mReadWriteLock.writeLock().unlock();
            GESharedPreference.getInstance(context).decrementGEInitCrashTimes();
            // Frees the decode slot and wakes one waiting callback as soon as init returns, before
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
                mFrameBitmap = Bitmap.createBitmap(mDimens[0], mDimens[1],Bitmap.Config.ARGB_8888);
            } else {
                destroy();
            }

            postCallbackOnUIThread();
        }
    }

    /**
     * Runs the popped callback on the loading thread while the class lock is held.
     */
    private void notifyCallbackIfNeeded() {
        synchronized (BitmapProvider.class) {
            sDecodingCount.decrementAndGet();
            if (!sNativeDecodeCallbacks.isEmpty()) {
                NativeDecodeCallback callback = sNativeDecodeCallbacks.pop();
                if (null != callback) {
                    callback.onNativeDecodeCompleted();
                }
            }
        }
    }

    /**
     * mStatus is read when the runnable runs on the main thread, not when it is posted.
     */
    private void postCallbackOnUIThread() {
        sUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadListener != null) {
                    mLoadListener.onLoadCompleted(mStatus == Status.STATUS_LOAD_SUCCESS);
                }
            }
        });
    }

    private void postOnLoadProgress(final Bitmap bitmap, final int index) {
        if (mLoadListener != null) {
            mLoadListener.onLoadProgress(bitmap, index);
        }
    }
    
    public boolean isNativeInitPending() {
        return mStatus == Status.STATUS_PENDING;
    }
    
    public boolean isNativeInitSuccess() {
        return mStatus == Status.STATUS_LOAD_SUCCESS;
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

    @SuppressWarnings("WeakerAccess")
    public Status getStatus() {
        return mStatus;
    }

    /**
     * Clamps the index into the range 0 to mTotalIndex and then decodes into the shared
     * mFrameBitmap. For example, -3 becomes 0, and 99 becomes 20 when mTotalIndex is 20. Callers
     * get the same object every time, so its pixels change on the next call.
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

    /**
     * Uses the same clamping, but decodes into the caller's bitmap instead of the shared one.
     */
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

    public void getBitmapByDegree(float degree, Bitmap bitmap) {
        if (degree < mDegreeRange[0]) {
            degree = mDegreeRange[0];
        } else if (degree > mDegreeRange[1]) {
            degree = mDegreeRange[1];
        }
        // Maps the clamped degree linearly to an index. With mTotalIndex 20 and a range of 0 to
        // 40, degree 10 gives (int)(20*10/40) = 5, and degree 40 gives 20.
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
     * When this is set, destroy removes it from the static callback queue.
     */
    private NativeDecodeCallback mNativeDecodeCallback;

    /**
     * If no handle exists yet, only records the request, so the load creating the handle frees it
     * right after nativeInit. Otherwise it frees the handle under the write lock, waiting for any
     * frame read in progress.
     */
    @SuppressWarnings("WeakerAccess")
    public void destroy() {
        if (mNativeDecodeCallback != null) {
            removeNativeDecodeCallback(mNativeDecodeCallback);
            mNativeDecodeCallback = null;
        }
        if (mNativeInstance == 0) {
            mDestoryRequested = true;
        } else {
            mReadWriteLock.writeLock().lock();
            nativeDestroy(mNativeInstance);
            mNativeInstance = 0;
            sNativeInstanceCount.decrementAndGet();
            mReadWriteLock.writeLock().unlock();

        }
    }

    /**
     * nativeInit returns the handle and writes width then height into outSize, and each of the
     * other methods takes that handle.
     */
    private native long nativeInit(String filePath, int[] outSize);
    private native void nativeDestroy(long nativeInstance);
    private native int nativeGetTotalIndex(long nativeInstance);
    private native void nativeGetBitmap(long nativeInstance, int index, Bitmap outBitmap);

}
