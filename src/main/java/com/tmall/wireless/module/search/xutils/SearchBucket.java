/*
 * Caches AB bucket ids for the suggest and hot-query features, each fetched from AbRunner and kept
 * once it differs from the "-1" marker.
 */
package com.tmall.wireless.module.search.xutils;

import com.tmall.abtest.AbRunner;

public class SearchBucket {

    public static final String INVALID_BUCKET = "-1";
    private static String suggestBucket = INVALID_BUCKET;
    private static String hotqueryBucket = INVALID_BUCKET;

    /**
     * While the runner keeps returning "-1", every call runs it again. Both getters pass the same
     * experiment key but cache their results in separate fields.
     */
    public static String getSuggestBucket() {
        if(INVALID_BUCKET.equals(suggestBucket)) {
            suggestBucket = AbRunner.run("1247").getBucketId();
        }
        return suggestBucket;
    }

    public static String getHotqueryBucket() {
        if(INVALID_BUCKET.equals(hotqueryBucket)) {
            hotqueryBucket = AbRunner.run("1247").getBucketId();
        }
        return hotqueryBucket;
    }
    
}
