/*
 * Implemented by subscribers; called on the dispatcher handler's thread with the action and the
 * shared Bundle.
 */
package com.tmall.wireless.lifecycle;

import android.os.Bundle;

public interface OnLifecycleListener {
    void onLifecycleChange(String action, Bundle params);
}
