// Stand-in for the watchmem SDK's activity manager interface, as WatchmemActivityManager implements it.
package com.ali.watchmem.core;

import android.app.Activity;

public interface IWatchmemActivityManager {
    void add(Activity activity);

    void remove(Activity activity);
}
