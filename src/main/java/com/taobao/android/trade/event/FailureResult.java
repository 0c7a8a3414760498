/*
 * Fixed EventResult that always reports failure and carries no data.
 */
package com.taobao.android.trade.event;

import android.os.Bundle;

final class FailureResult implements EventResult {
    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public Bundle getData() {
        return null;
    }
}
