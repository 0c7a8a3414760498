/*
 * Fixed EventResult that always reports success and carries no data.
 */
package com.taobao.android.trade.event;

import android.os.Bundle;

final class SuccessResult implements EventResult {
    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public Bundle getData() {
        return null;
    }
}
