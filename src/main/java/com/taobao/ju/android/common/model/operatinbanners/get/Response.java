/*
 * Banner list response; getData hands back the OperationBanners field typed as Object, so callers
 * cast it to use its members.
 */
package com.taobao.ju.android.common.model.operatinbanners.get;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.OperationBanners;

/**
 * 运营位列表
 * 
 */
public class Response extends BaseNetResponse {
    public OperationBanners data;

    @Override
    public Object getData() {
        return data;
    }
}
