package com.taobao.android.dexposed.callbacks;

/**
 * This interface allows to unhook a method/constructor which was hooked before.
 */
public interface IXUnhook {
    /**
     * Removes the hook for the method that is associated with this Unhook object.
     */
    void unhook();
}
