// Stand-in for the page prefetch SDK's answer (com.taobao.weaver.prefetch): the data, for maxAge seconds from when it
// is stored and for at most maxUsage reads.
package com.taobao.weaver.prefetch;

import com.alibaba.fastjson.JSONObject;

public class PrefetchDataResponse {
    public JSONObject data;
    public long maxAge;
    public int maxUsage = 1;
    private long expiredTime;
    private int hits;

    public void updateExpiredTime() {
        expiredTime = System.currentTimeMillis() + maxAge * 1000;
    }

    public boolean hasExpired() {
        return System.currentTimeMillis() >= expiredTime;
    }

    public boolean overLimit() {
        return hits >= maxUsage;
    }

    public void markHit() {
        hits++;
    }
}
