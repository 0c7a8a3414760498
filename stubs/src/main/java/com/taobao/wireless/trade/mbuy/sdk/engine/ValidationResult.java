// Stand-in for the checkout engine's validation result (com.taobao.wireless.trade.mbuy.sdk.engine.ValidationResult).
package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

public class ValidationResult {

    private final Component invalidComponent;
    private final String errorMsg;

    public ValidationResult(Component invalidComponent, String errorMsg) {
        this.invalidComponent = invalidComponent;
        this.errorMsg = errorMsg;
    }

    public boolean isValid() {
        return invalidComponent == null;
    }

    public Component getInvalidComponent() {
        return invalidComponent;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
