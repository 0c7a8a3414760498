/*
 * Carries the reply to that request, holding its payload as a MyJuStatistics object that setData
 * stores and getData returns.
 */
package com.taobao.ju.android.common.model.ju.myju.statistics.get;

import com.taobao.ju.android.common.model.BaseNetResponse;
import com.taobao.ju.android.common.model.MyJuStatistics;
import com.taobao.verify.Verifier;

public class Response extends BaseNetResponse {
    private MyJuStatistics data;

    public Response() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public Object getData() {
        // Returned as Object for the base type, so callers cast it to MyJuStatistics; it stays
        // null unless set.
        return this.data;
    }

    public void setData(MyJuStatistics data) {
        this.data = data;
    }

}
