/*
 * Carries a ScanMoneyResult as the response payload, returned from getData.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class ScanMoneyResponse extends BaseNetResponse {

    @Override
    public Object getData() {
        return data;
    }


    public ScanMoneyResult data;
}
