// Stand-in for the Atlas bundle host (android.taobao.atlas.framework): it does not run this app, so there are no
// bundles whose class loaders could depend on each other.
package android.taobao.atlas.framework;

public class Atlas {
    private static final Atlas INSTANCE = new Atlas();

    public static Atlas getInstance() {
        return INSTANCE;
    }

    public void requestRuntimeDependency(ClassLoader source, ClassLoader dependency, boolean resource) {
    }
}
