/*
 * Callback through which a detector reports an action and its parameters to the router.
 */
package com.tmall.wireless.lifecycle;

import android.os.Bundle;

public interface OnDetectListener {
    void onDetect(String action, Bundle params);
}
