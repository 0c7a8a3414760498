package com.tmall.wireless.common.datatype;

/**
 * Stand-in for the Tmall common library's event result (not in the first commit): what a
 * {@code ITMUIEventListener.onTrigger} handler hands back, whether the action went through.
 */
public class TriggerResult {

    public final boolean success;

    public TriggerResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
