/*
 * Response wrapper whose getData exposes the parsed ScanMoneyResult.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class ScanMoneyResponse extends BaseNetResponse {
    public ScanMoneyResult data;
    @Override
    public Object getData() {
        return data;
    }
}
