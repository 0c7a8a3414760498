/*
 * Reply to the activity-list jump call; getData returns the SkipResult body unchanged.
 */
package com.taobao.ju.android.common.model.ju.detail.skip;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 【聚集算】跳转活动列表接口
 */

public class Response extends BaseNetResponse {
    public SkipResult data;

    @Override
    public Object getData() {
        return data;
    }
}
