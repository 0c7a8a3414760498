/*
 * Wraps a native neural-network handle so Java callers can create a net from a model file, feed
 * named input tensors, run inference and read back output tensors or results. Every call forwards
 * the stored native pointer to a JNI method, and a zero pointer marks a net that was never created
 * or has already been released. createAliNNNet only hands out a net whose license check passes and
 * frees the native net otherwise. The mean/norm inference overloads switch to a timed,
 * memory-measured path that commits a NetMonitor.Record whenever the inherited business name,
 * model id and model files are all non-empty.
 */
package com.taobao.android.alinnkit.core;

import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;

import com.taobao.android.alinnkit.entity.InferenceResult;
import com.taobao.android.alinnkit.util.LicenseChecker;
import com.taobao.android.alinnkit.util.Logger;
import com.taobao.android.alinnkit.util.NetMonitor;
import com.taobao.android.alinnkit.net.AliNNKitBaseNet;

public class AliNNNet extends AliNNKitBaseNet {

    /**
     * Owned native net handle; release() and finalize() set or check it so the native net is freed
     * at most once through this object.
     */
    private long nativePtr = 0;

    /**
     * The tensor's pointer is read without a check, so a released tensor passes zero to the native
     * side.
     */
    public void inputNetTensor(String name, AliNNTensor tensor) {
        checkNativePtr();
        nativeAlinnnetInput(nativePtr, name, tensor.getNativePtr());
    }

    public void inference() {
        checkNativePtr();
        nativeInference(nativePtr);
    }

    public AliNNTensor netTensorOutput(String name) {
        checkNativePtr();
        return nativeAlinnnetOutput(nativePtr, name);
    }

    public long getNativeNetPtr() {
        return nativePtr;
    }

    public String netBizCode() {
        return nativeGetNetBizCode(nativePtr);
    }

    /**
     * Convenience overload that always selects FORWARD_CPU.
     */
    public static AliNNNet createAliNNNet(Context context, String modelPath, String code) {
        return createAliNNNet(context, modelPath, AliNNForwardType.FORWARD_CPU, code);
    }

    /**
     * Returns null instead of throwing on failure, so callers must null-check: a zero native
     * pointer or a failed license check both yield null.
     */
    public static AliNNNet createAliNNNet(Context context, String modelPath, AliNNForwardType type, String code) {
        AliNNNet ret = null;
        AliNNNet net = new AliNNNet(nativeCreateFrom(modelPath, type.type));
        if(net.nativePtr == 0){
            Logger.d("AliNNJava", "create net return null ptr");
        } else {
            boolean isLegal = false;
            try {
                // Any exception from the license check is logged and leaves isLegal false, so it
                // is handled like a mismatch.
                isLegal = LicenseChecker.authNetCode(context, net, code);
            } catch (Exception e){
                Logger.d("AliNNJava", e.getMessage());
            }
            if(!isLegal){
                Logger.d("AliNNJava", "license code or model not match, please input the correct code or models");
                // Frees the native net created above; without this a rejected net would keep its
                // native memory until finalization.
                net.release();
            } else {
                ret = net;
            }
        }

        return ret;
    }

    /**
     * Static pass-through that needs no created net; the string result comes straight from the
     * native call.
     */
    public static String tmcsInference(String netInput, int[] modelSize, float[] modelInput) {
        return nativeTmcsInference(netInput, modelSize, modelInput);
    }

    private native static void nativeAlinnnetInput(long nativePtr, String name, long tensorPtr);
    private native static AliNNTensor nativeAlinnnetOutput(long nativePtr, String name);
    private native static void nativeInference(long nativePtr);
    private native static InferenceResult[] nativeInference(long nativePtr, long inputTensorPtr, float[] mean, float[] norm, String[] selectNames, String roi);
    private native static AliNNTensor[] nativeInference2OutTensors(long nativePtr, long inputTensorPtr, float[] mean, float[] norm, String[] selectNames, String roi);

    /**
     * outMemoryPtr may be null; inferenceWithMonitor passes a two-element array and later reads
     * slot 1 as a native string pointer.
     */
    private native static AliNNTensor nativeInference(long nativePtr, long inputTensorPtr, float[] mean, float[] norm, String outHint,
                                                        String extras, long[] outMemoryPtr);

    private native static String nativeGetPointerString(long ptr);

    public native static long nativeCreateFrom(final String modelPath, int infoCode);
    private native static void nativeRelease(long nativePtr);
    private native static String nativeGetNetBizCode(long nativePtr);
    private native static String nativeTmcsInference(String netInput, int[] inputSize, float[] inputDatas);

    /**
     * Wraps an existing pointer directly, skipping the license check done in createAliNNNet.
     */
    public AliNNNet(long ptr){
        this.nativePtr = ptr;
    }

    private void checkNativePtr(){
        if(nativePtr == 0){
            throw new RuntimeException("AliNNNet native pointer is null");
        }
    }

    /**
     * Calling release twice throws from checkNativePtr, because the first call sets the pointer to
     * zero.
     */
    @Override
    public void release() {
        checkNativePtr();
        nativeRelease(nativePtr);
        nativePtr = 0;
    }

    public AliNNTensor inference(AliNNTensor inputTensor, float[] mean, float[] norm){
        checkNativePtr();

        AliNNTensor outputTensor;
        // Monitoring runs only when all three inherited fields are non-empty; if any is null or
        // empty the native call runs untimed and no record is committed.
        if(TextUtils.isEmpty(mBizName)
                || TextUtils.isEmpty(mModelId)
                || TextUtils.isEmpty(mModelFiles)
        ) {
            outputTensor = nativeInference(nativePtr, inputTensor.getNativePtr(), mean, norm, null, null, null);
        } else {
            NetMonitor.Record record = new NetMonitor.Record();
            outputTensor = inferenceWithMonitor(inputTensor, mean, norm, record);
            boolean isOk = outputTensor != null;
            // A non-null output commits "0" with 1.0f then -998.999F; a null output commits
            // "10001" with the two floats swapped.
            record.commit(mBizName, mModelId, mModelFiles
                    , isOk ? "0" : "10001"
                    , isOk ? 1.0f : -998.999F
                    , isOk ? -998.999F : 1.0f
                    , false);
        }

        return outputTensor;
    }

    /**
     * Fills record with per-layer times, total wall time and native heap growth; the caller
     * commits it, as inference does.
     */
    public AliNNTensor inferenceWithMonitor(AliNNTensor inputTensor, float[] mean, float[] norm, NetMonitor.Record record){
        checkNativePtr();

        AliNNTensor outputTensor;

        long startTime = System.currentTimeMillis();
        // Debug.getNativeHeapAllocatedSize is process-wide, so memoryIncSize also counts
        // allocations made by other threads meanwhile.
        long lastMemorySize = Debug.getNativeHeapAllocatedSize();

        long[] memoryPtrPtr = new long[2];
        outputTensor = nativeInference(nativePtr, inputTensor.getNativePtr(), mean, norm, null, null, memoryPtrPtr);

        // per-layer cost times come back as a ";;;"-separated string
        String layerCostTimeString = nativeGetPointerString(memoryPtrPtr[1]);
        // For example "1.5;;;0.3" parses to {1.5f, 0.3f}; a segment that is not a number makes
        // Float.parseFloat throw.
        String[] layerCostTimeArray = layerCostTimeString.split(";;;");
        float[] layerCostTimes = new float[layerCostTimeArray.length];
        for(int i = 0; i < layerCostTimeArray.length; i++){
            layerCostTimes[i] = Float.parseFloat(layerCostTimeArray[i]);
        }

        record.layerCostTimeArray = layerCostTimes;
        // Measured after parsing the layer string, so the parse time is included in
        // inferenceCostTime.
        record.inferenceCostTime = System.currentTimeMillis() - startTime;
        record.memoryIncSize = Debug.getNativeHeapAllocatedSize() - lastMemorySize;
        return outputTensor;
    }

    /**
     * Guarded by the zero check so finalization of an already released net does not throw from
     * release.
     */
    @Override
    protected void finalize() {
        if(nativePtr != 0){
            release();
        }
    }

    /**
     * Same monitoring rule as the tensor overload, but times only the native call and sets no
     * per-layer times.
     */
    public InferenceResult[] inference(AliNNTensor inputTensor, float[] mean, float[] norm, String[] selectNames) {
        checkNativePtr();
        InferenceResult[] ret;
        if(TextUtils.isEmpty(mBizName)
        || TextUtils.isEmpty(mModelId)
        || TextUtils.isEmpty(mModelFiles)
        ) {
            ret = nativeInference(nativePtr, inputTensor.getNativePtr(), mean, norm, selectNames, null);
        } else {
            boolean isOk = false;
            NetMonitor.Record record = new NetMonitor.Record();
            long startTime = System.currentTimeMillis();
            long lastMemorySize = Debug.getNativeHeapAllocatedSize();
            ret = nativeInference(nativePtr, inputTensor.getNativePtr(), mean, norm, selectNames, null);
            record.inferenceCostTime = System.currentTimeMillis() - startTime;
            record.memoryIncSize = Debug.getNativeHeapAllocatedSize() - lastMemorySize;
            isOk = ret != null;
            record.commit(mBizName, mModelId, mModelFiles
                    , isOk ? "0" : "10001"
                    , isOk ? 1.0f : -998.999F
                    , isOk ? -998.999F : 1.0f
                    , false);
        }
        return ret;
    }

    /**
     * Identical to the overload above except that roi is forwarded to the native call instead of
     * null.
     */
    public InferenceResult[] inference(AliNNTensor inputTensor, float[] mean, float[] norm, String[] selectNames, String roi) {
        checkNativePtr();
        InferenceResult[] ret;
        if(TextUtils.isEmpty(mBizName)
                || TextUtils.isEmpty(mModelId)
                || TextUtils.isEmpty(mModelFiles)
        ) {
            ret = nativeInference(nativePtr, inputTensor.getNativePtr(), mean, norm, selectNames, roi);
        } else {
            boolean isOk = false;
            NetMonitor.Record record = new NetMonitor.Record();
            long startTime = System.currentTimeMillis();
            long lastMemorySize = Debug.getNativeHeapAllocatedSize();
            ret = nativeInference(nativePtr, inputTensor.getNativePtr(), mean, norm, selectNames, roi);
            record.inferenceCostTime = System.currentTimeMillis() - startTime;
            record.memoryIncSize = Debug.getNativeHeapAllocatedSize() - lastMemorySize;
            isOk = ret != null;
            record.commit(mBizName, mModelId, mModelFiles
                    , isOk ? "0" : "10001"
                    , isOk ? 1.0f : -998.999F
                    , isOk ? -998.999F : 1.0f
                    , false);
        }
        return ret;
    }

    /**
     * Returns several output tensors; a null array counts as failure in the committed record.
     */
    public AliNNTensor[] inference2OutTensors(AliNNTensor inputTensor, float[] mean, float[] norm, String[] selectNames){
        checkNativePtr();
        AliNNTensor[] ret;
        if(TextUtils.isEmpty(mBizName)
                || TextUtils.isEmpty(mModelId)
                || TextUtils.isEmpty(mModelFiles)
        ) {
            ret = nativeInference2OutTensors(nativePtr, inputTensor.getNativePtr(), mean, norm, selectNames, null);
        } else {
            boolean isOk = false;
            NetMonitor.Record record = new NetMonitor.Record();
            long startTime = System.currentTimeMillis();
            long lastMemorySize = Debug.getNativeHeapAllocatedSize();
            ret = nativeInference2OutTensors(nativePtr, inputTensor.getNativePtr(), mean, norm, selectNames, null);
            record.inferenceCostTime = System.currentTimeMillis() - startTime;
            record.memoryIncSize = Debug.getNativeHeapAllocatedSize() - lastMemorySize;
            isOk = ret != null;
            record.commit(mBizName, mModelId, mModelFiles
                    , isOk ? "0" : "10001"
                    , isOk ? 1.0f : -998.999F
                    , isOk ? -998.999F : 1.0f
                    , false);
        }
        return ret;
    }
}
