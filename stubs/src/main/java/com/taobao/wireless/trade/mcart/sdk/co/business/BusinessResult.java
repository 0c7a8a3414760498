// Stand-in for the newer cart SDK's parse result (com.taobao.wireless.trade.mcart.sdk.co.business.BusinessResult):
// whether the answer was read into the engine.
package com.taobao.wireless.trade.mcart.sdk.co.business;

public class BusinessResult {

    private final boolean success;

    public BusinessResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
