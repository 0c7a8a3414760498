package com.taobao.android.trade.event;

/**
 * Backs EventResult.FAILURE and always reports failure.
 */
final class FailureResult implements EventResult {
    @Override
    public boolean isSuccess() {
        return false;
    }
}
