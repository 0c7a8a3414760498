// Stand-in for the Atlas bundle host's bundle listener base (android.taobao.atlas.runtime): callers override
// bundleChanged.
package android.taobao.atlas.runtime;

import org.osgi.framework.BundleEvent;
import org.osgi.framework.SynchronousBundleListener;

public class BundleLifecycleHandler implements SynchronousBundleListener {
    @Override
    public void bundleChanged(BundleEvent event) {
    }
}
