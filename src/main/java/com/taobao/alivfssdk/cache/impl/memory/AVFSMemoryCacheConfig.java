package com.taobao.alivfssdk.cache.impl.memory;

/**
 * Memory Cache Config
 */

public class AVFSMemoryCacheConfig {
    /**
     * default
     */
    protected final static int DEFAULT_BYTE_SIZE = 1 * 1024 * 1024;
    /**
     * default
     */
    protected final static int DEFAULT_FREE_BUFFER_SIZE = 1 * 1024 * 1024;
    /**
     * default
     */
    protected final static int DEFAULT_MAX_BUFFER_SIZE = 40 * 1024;
    // max cache length
    public long mMaxSize;
    // Max length to keep cache free bytes for memory cache
    public long mMaxFreeSize;

    /**
     * Fields not set through the builder stay 0.
     */
    private AVFSMemoryCacheConfig(Builder builder) {
        mMaxSize = builder.maxSizeBytes;
        mMaxFreeSize = builder.maxFreeSizeBytes;
    }

    /**
     * default config
     */
    public static AVFSMemoryCacheConfig getDefaultConfig() {
        // Both limits default to 1 MiB (1,048,576 bytes).
        return new Builder().maxSize(DEFAULT_BYTE_SIZE).maxFreeSize(DEFAULT_FREE_BUFFER_SIZE).build();
    }

    /**
     * Builder For AVFSMemoryCacheConfig
     */
    public final static class Builder {
        // max cache length
        private long maxSizeBytes;
        // Max length to keep cache free bytes for memory cache
        private long maxFreeSizeBytes;

        public final Builder maxSize(long maxSizeBytes) {
            // Zero is rejected as well as negative values.
            if (maxSizeBytes <= 0) {
                throw new RuntimeException("maxSize for AVFSMemoryCache cannot be less than zero!");
            }
            this.maxSizeBytes = maxSizeBytes;
            return this;
        }

        public final Builder maxFreeSize(long maxFreeSizeBytes) {
            if (maxFreeSizeBytes <= 0) {
                throw new RuntimeException("maxFreeSize for AVFSMemoryCache cannot be less than zero!");
            }
            this.maxFreeSizeBytes = maxFreeSizeBytes;
            return this;
        }

        public final AVFSMemoryCacheConfig build() {
            return new AVFSMemoryCacheConfig(this);
        }
    }
}
