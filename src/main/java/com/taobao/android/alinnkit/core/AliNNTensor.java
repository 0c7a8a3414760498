/*
 * Holds a handle to a native tensor together with its three dimensions, the third-dimension step,
 * dimension count and size, all fixed at construction. Instances come from static native factories
 * that build tensors from YUV, RGBA, ARGB or 1-D float data, and they are passed to AliNNNet by
 * pointer. getRegionData validates a 3-D crop against the stored dimensions, resolves negative
 * sizes, checks the buffer length and then copies the region through native code. release frees
 * the native tensor and zeroes the pointer, after which checked calls throw.
 */
package com.taobao.android.alinnkit.core;

public class AliNNTensor {

    private int dim1;
    private int dim2;
    private int dim3;
    private int dim3Step;
    private int dims;
    private int size;

    private long nativePtr;

    /**
     * Package-private, so code outside this package obtains tensors only through the public static
     * factories.
     */
    AliNNTensor(long ptr, int d1, int d2, int d3, int d3Step, int dims, int size){
        this.nativePtr = ptr;
        this.dim1 = d1;
        this.dim2 = d2;
        this.dim3 = d3;
        this.dim3Step = d3Step;
        this.dims = dims;
        this.size = size;
    }

    /**
     * The roi argument is forwarded as the native method's resultBufferKey parameter.
     */
    public static String tensorInputFromIntData(AliNNNet net, String[] inputKeys, String[] inputContentInts, String roi) {
        return nativeInferenceFromIntData(net.getNativeNetPtr(), inputKeys, inputContentInts, roi);
    }

    static native void nativeRelease(long ptr);
    /**
     * Called only after getRegionData has validated start, size and buffer length.
     */
    static native void nativeGetRegionData(long nativePtr, int[] start, int[] size, float[] buffer);
    private static native String nativeInferenceFromIntData(long netPtr, String[] inputKeys, String[] inputContentInts,
                                                            String resultBufferKey);

    public static native AliNNTensor nativeCreateFromYUV420SP(int imageFormat, byte[] data, int width, int height, int clipX, int clipY);
    public static native AliNNTensor nativeCreateFromYUV420SP(byte[] data, int width, int height, int clipX, int clipY);
    public static native AliNNTensor nativeCreateFromYUV420SPWithClipScaleAngle(int imageFormat, byte[] data,
        int width, int height, int clipX, int clipY, int clipWidth, int clipHeight, int angle);
    public static native AliNNTensor nativeCreateFromYUV420SPWithClipScaleAngleNew(int imageFormat, byte[] data,
      int width, int height, int clipX, int clipY, int clipWidth, int clipHeight, int angle, int needResize);
    public static native AliNNTensor nativeCreateFromYUV420SPWithClipScaleAngleNewWithFilterMode(int imageFormat, byte[] data, int width, int height,
        int clipX, int clipY, int clipWidth, int clipHeight, int angle, int needResize, int fastMode);

    public static native AliNNTensor nativeCreate1DWithData(int length, float[] data);
    public static native AliNNTensor nativeCreateFromRGBA(int[] data, int width, int height);
    public static native AliNNTensor nativeCreateFromRGBAWithChannelOrder(int[] data, int width, int height, int order);
    public static native AliNNTensor nativeCreateFromARGB(int[] data, int width, int height);

    private void checkNativePtr(){
        if(nativePtr == 0){
            throw new RuntimeException("AlinnTensor native pointer is null");
        }
    }

    public long getNativePtr(){
        return nativePtr;
    }

    public int getD1(){
        return dim1;
    }

    public int getD2(){
        return dim2;
    }

    public int getD3(){
        return dim3;
    }

    public int getD3step(){
        return dim3Step;
    }

    public int getDims(){
        return dims;
    }

    public int getSize(){
        return size;
    }

    /**
     * A second release throws, since the first one zeroes the pointer.
     */
    public void release(){
        checkNativePtr();
        nativeRelease(nativePtr);
        nativePtr = 0;
    }

    /**
     * Only indices 0 to 2 of start and size are read, so both arrays need at least three elements;
     * size is rewritten in place when an entry is negative, so the caller sees the resolved
     * extents.
     */
    public void getRegionData(int[] start, int[]size, float[] buffer){
        checkNativePtr();

        if(start[0] < 0 || start[0] >= dim1
                || start[1] < 0 || start[1] >= dim2
                || start[2] < 0 || start[2] >= dim3){
            throw new RuntimeException("dim start param invalid");
        }
        // Zero sizes are rejected, while a negative size passes because start plus a negative
        // number cannot exceed the dimension.
        if(size[0] == 0 || start[0] + size[0] > dim1
                || size[1] == 0 || start[1] + size[1] > dim2
                || size[2] == 0 || start[2] + size[2] > dim3
        ){
            throw new RuntimeException("dim size param invalid");
        }
        // a negative size means "up to the end of that dimension"
        if(size[0] < 0){
            // With dim1 = 4, start[0] = 1 and size[0] = -1, this gives size[0] = 3.
            size[0] = dim1 - start[0];
        }
        if(size[1] < 0){
            size[1] = dim2 - start[1];
        }
        if(size[2] < 0){
            size[2] = dim3 - start[2];
        }

        // For dims 4x5x6, start {1,0,2} and size {-1,5,2}, the resolved size is {3,5,2}, so buffer
        // needs at least 30 floats.
        int croppedDataSize = size[0] * size[1] * size[2];
        if(croppedDataSize > buffer.length){
            throw new RuntimeException("result array space not enough");
        }
        nativeGetRegionData(nativePtr, start, size, buffer);
    }
}
