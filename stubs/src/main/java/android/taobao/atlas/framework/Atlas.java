// Stand-in for the Atlas bundle host (android.taobao.atlas.framework): this app is one apk, so no bundle is
// installed and none is ever started; listeners are kept but hear no event, and no bundle's class loader depends on
// another's.
package android.taobao.atlas.framework;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Atlas {
    private static final Atlas INSTANCE = new Atlas();
    private final List<BundleListener> listeners = new CopyOnWriteArrayList<BundleListener>();

    public static Atlas getInstance() {
        return INSTANCE;
    }

    /** The installed bundle of that location: none. */
    public Bundle getBundle(String location) {
        return null;
    }

    public void addBundleListener(BundleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeBundleListener(BundleListener listener) {
        listeners.remove(listener);
    }

    public void requestRuntimeDependency(ClassLoader source, ClassLoader dependency, boolean resource) {
    }
}
