/*
 * Checked exception that BarrierManager throws when shutdown, register, enableBarrier or
 * disableBarrier is called while the state is not INITED.
 */
package com.taobao.barrier.core;

public class BarrierStateException extends Exception {

    /**
     * Default constructor
     */
    public BarrierStateException() {
    }

    public BarrierStateException(String detailMessage) {
        super(detailMessage);
    }

    public BarrierStateException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BarrierStateException(Throwable throwable) {
        super(throwable);
    }
}
