package unnamed;

import com.taobao.tao.purchase.inject.Definition;

/**
 * What LifecycleProxy tells of the app's start and stop.
 */
public interface StartStopCallback extends Definition {
    void onStart();

    void onStop();
}
