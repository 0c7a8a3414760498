package com.taobao.android.diva.core;

import android.graphics.Bitmap;

import com.taobao.android.diva.core.helper.JniLoadHelper;
import com.taobao.android.diva.player.extractor.ExtractListener;

/**
 * Static entry points into the diva_all native library, which is loaded when this class is first
 * initialized.
 */
public class DivaJNIWrapper {
    static {
        JniLoadHelper.load("diva_all");
    }

    /**
     * 调用底层引擎进行快速视频编辑
     * 
     * @param intput
     *            输入文件路径
     * @param output
     *            输出文件路径
     * @param degrees
     *            旋转角度
     * @param startTime
     *            开始时间 单位:ms
     * @param endTime
     *            结束时间 单位:ms
     * @param scale
     *            水印图片相对视频分辨率的缩放倍数
     * @param rotate
     *            水印图片的旋转角度
     */
    public static void nativeEditVideo(String intput, String output, int degrees, int startTime, int endTime,
            float scale, float rotate) {
        // This overload passes fastMode as false.
        nativeEditVideo(intput, output, degrees, startTime, endTime, scale, rotate, false);
    }

    /**
     * 调用底层引擎进行快速视频编辑
     * 
     * @param intput
     *            输入文件路径
     * @param output
     *            输出文件路径
     * @param degrees
     *            旋转角度
     * @param startTime
     *            开始时间 单位:ms
     * @param endTime
     *            结束时间 单位:ms
     * @param scale
     *            水印图片相对视频分辨率的缩放倍数
     * @param rotate
     *            水印图片的旋转角度
     * @param fastMode
     *            是否快速模式
     */
    public static native void nativeEditVideo(String intput, String output, int degrees, int startTime, int endTime,
            float scale, float rotate, boolean fastMode);

    /**
     * 提取指定视频的缩略图序列
     * 
     * @param inputFile
     *            输入文件路径
     * @param width
     *            缩略图的宽
     * @param height
     *            缩略图的高
     * @param count
     *            抽取的缩略图帧数
     * @param listener
     *            抽取帧的回调监听
     */
    public static native void nativeExtractMpegFrame(String inputFile, int width, int height, int count,
            ExtractListener listener);

    /**
     * Hands the compressed buffer, the target bitmap and its width and height to the native
     * library.
     */
    public static native void decompressBytes(Bitmap bitmap, byte[] compressedBuffer, int width, int height);
}
