/*
 * Wraps a native frame decoder whose handle is held in nativePointer and limits how many may start
 * at once. init proceeds only when no other init is running and the live-instance count is within
 * limit; otherwise it marks itself pending. Waiting callers register an InitCompleteCallback, and
 * one queued callback fires when an init finishes or a handle is freed.
 */
package com.taobao.ju.android.ge;

import android.content.Context;
import android.graphics.Bitmap;

import com.taobao.ju.android.ge.utils.GESharedPreference;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class GEFrameProvider {
    /**
     * Number of inits inside nativeInit, changed only under the class lock; since admission needs
     * it to be 0, at most one runs at a time.
     */
    private static int decodingCount = 0;
    private static AtomicInteger instanceCount = new AtomicInteger(0);
    public static final int MAX_INSTANCE_COUNT = 4;
    /**
     * Bounded to 20 waiters; offer on a full deque returns false, so the callback is not queued.
     */
    private static Queue<InitCompleteCallback> initCompleteCallbacks = new LinkedBlockingDeque<InitCompleteCallback>(20);

    private long nativePointer;
    /**
     * Set when destory runs before init has stored a handle, so init frees the handle right after
     * creating it.
     */
    private boolean destroyPending = false;

    // 0: not initialized, 1: native init succeeded, 2: waiting for a free decoding slot
    private int initState = 0;

    public void init(Context context, String imagePath, int[] integerParams, float[] floatParams) {
        boolean isLimit = false;
        synchronized (GEFrameProvider.class) {
            // Example: while another instance is in nativeInit, decodingCount is 1, so this call
            // sets initState to 2 and returns.
            isLimit = decodingCount > 0
                    || instanceCount.get() > MAX_INSTANCE_COUNT;
            if (!isLimit) {
                decodingCount++;
            }
        }
        if (isLimit) {
            this.initState = 2;
            return;
        }
        // Raised before nativeInit and lowered only after it returns, so a crash inside native
        // code leaves the counter raised.
        GESharedPreference.getInstance(context).incrementGEInitCrashTimes();
        nativePointer = nativeInit(imagePath, integerParams, floatParams);
        GESharedPreference.getInstance(context).decrementGEInitCrashTimes();
        instanceCount.incrementAndGet();
        // After this deferred destory, nativePointer is back to 0, yet initState still becomes 1.
        if (destroyPending) {
            destory();
        }
        synchronized (GEFrameProvider.class) {
            decodingCount--;
            // Passes the freed slot to the oldest waiter; the callback runs while the class lock
            // is held.
            InitCompleteCallback initCompleteCallback = initCompleteCallbacks.peek();
            if (initCompleteCallback != null) {
                initCompleteCallbacks.remove(initCompleteCallback);
                initCompleteCallback.onInitCompleted();
            }
        }
        this.initState = 1;
    }

    public static interface InitCompleteCallback {
        void onInitCompleted();
    }

    public static void addInitCompleteCallback(InitCompleteCallback callback) {
        synchronized (GEFrameProvider.class) {
            // Duplicates are ignored, so one callback waits at most once.
            if (!initCompleteCallbacks.contains(callback)) {
                initCompleteCallbacks.offer(callback);
            }
        }
    }

    public static void removeInitCompleteCallback(InitCompleteCallback callback) {
        synchronized (GEFrameProvider.class) {
            if (initCompleteCallbacks.contains(callback)) {
                initCompleteCallbacks.remove(callback);
            }
        }
    }

    public boolean isNativeInitSucess() {
        return initState == 1;
    }

    public boolean isNativeInitPedding() {
        return initState == 2;
    }

    public int getTotalFrameCount() {
        return nativeGetTotalFrameCount(nativePointer);
    }

    public void getBitmap(float param, Bitmap bitmapPickerFame) {
        nativeGetBitmap(nativePointer, param, bitmapPickerFame);
    }

    /**
     * Without a handle, only records the request for init to act on.
     */
    public void destory() {
        if (nativePointer == 0) {
            this.destroyPending = true;
        } else {
            nativeDestory(nativePointer);
            instanceCount.decrementAndGet();
            nativePointer = 0;
            runPendingInitCallback();
        }
    }

    private static void runPendingInitCallback() {
        synchronized (GEFrameProvider.class) {
            // Wakes a waiter only when below the instance limit and no init is in progress.
            if (instanceCount.get() < MAX_INSTANCE_COUNT && decodingCount <= 0) {
                InitCompleteCallback initCompleteCallback = initCompleteCallbacks.peek();
                if (initCompleteCallback != null) {
                    initCompleteCallbacks.remove(initCompleteCallback);
                    initCompleteCallback.onInitCompleted();
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Frees a handle never released through destory, with the same bookkeeping.
        if (nativePointer != 0) {
            nativeDestory(nativePointer);
            instanceCount.decrementAndGet();
            nativePointer = 0;
            runPendingInitCallback();
        }
    }

    private native long nativeInit(String imagePath,
                                   int[] integerParams,
                                   float[] floatParams);

    private native int nativeGetTotalFrameCount(long instancePointer);

    private native void nativeDestory(long instancePointer);

    private native void nativeGetBitmap(long instancePointer,
                                        float pickerIndexFloatValue,
                                        Bitmap bitmapPickerFame);

}
