/*
 * Defines the callback contract for image load results: an implementation gets an ImageStatistics
 * on success, or that plus the Throwable on failure. String constants name load and timing stages,
 * and FromType tags an image's source with a fixed integer code.
 */
package com.taobao.phenix.request;

import com.taobao.verify.Verifier;

/**
 * 业务可根据自身需要实现该接口，查看对应response情况
 *
 */
public interface ImageFlowMonitor {

    /**
     * 链接阶段
     */
    String KEY_NETWORK_CONNECT = "connect";

    /**
     * 从内存加载
     */
    String KEY_READ_MEMORY_CACHE = "memoryLookup";

    /**
     * 从磁盘加载
     */
    String KEY_READ_DISK_CACHE = "cacheLookup";

    /**
     * 从本地文件加载
     */
    String KEY_READ_LOCAL_FILE = "localFile";

    /**
     * 调度耗时
     */
    String KEY_SCHEDULE_TIME = "scheduleTime";

    /**
     * 解码耗时
     */
    String KEY_BITMAP_DECODE = "decode";

    /**
     * 大图缩放耗时
     */
    String KEY_BITMAP_SCALE = "scaleTime";

    /**
     * 主线程等待阻塞时间
     */
    String KEY_WAIT_FOR_MAIN = "waitForMain";

    /**
     * 总耗时
     */
    String KEY_TOTAL_TIME = "totalTime";

    /**
     * 注入的校验字段
     */
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    /**
     * 图片加载成功时
     *
     * @param statistics 统计对象
     */
    void onSuccess(ImageStatistics statistics);

    /**
     * 图片加载失败时
     *
     * @param statistics 统计对象
     */
    void onFail(ImageStatistics statistics, Throwable exception);

    /**
     * 请求来源
     */
    public enum FromType {

        /**
         * The -1 code sits outside the 0 to 4 range of the known sources.
         */
        FROM_UNKNOWN(-1),
        /**
         * 来自网络
         */
        FROM_NETWORK(0),
        /**
         * 来自内存
         */
        FROM_MEMORY_CACHE(1),
        /**
         * 来自磁盘
         */
        FROM_DISK_CACHE(2),

        /**
         * 大图
         */
        FROM_LARGE_SCALE(3),

        /**
         * 从本地文件来
         */
        FROM_LOCAL_FILE(4);

        /**
         * Set from each constant's declaration, not its ordinal; for example, FROM_NETWORK has
         * ordinal 1 but value 0.
         */
        public final int value;

        FromType(int value) {
            // Boolean.FALSE unboxes to false, so this block never executes.
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.value = value;
        }

    }
}
