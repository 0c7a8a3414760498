package com.taobao.android.trade.event;

/**
 * Backs EventResult.SUCCESS and always reports success.
 */
final class SuccessResult implements EventResult {
    @Override
    public boolean isSuccess() {
        return true;
    }
}
