// Stand-in for the Atlas bundle host's bundle (android.taobao.atlas.framework): an installed bundle with its own class
// loader. The stand-in host installs none.
package android.taobao.atlas.framework;

import org.osgi.framework.Bundle;

public abstract class BundleImpl implements Bundle {
    public abstract ClassLoader getClassLoader();
}
