/*
 * Declares start and stop callbacks that receive the activity, implemented by PageTracker.
 */
package unnamed;

import android.app.Activity;

public interface PageLifecycleListener {
    void onPageStart(Activity activity);

    void onPageStop(Activity activity);
}
