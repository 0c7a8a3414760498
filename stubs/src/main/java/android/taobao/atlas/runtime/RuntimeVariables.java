// Stand-in for Atlas's runtime globals (android.taobao.atlas.runtime): Atlas, the bundle host, does not run this app,
// so nothing sets them and they stay null (no bundle classes to look up).
package android.taobao.atlas.runtime;

import android.app.Application;

public class RuntimeVariables {
    public static Application androidApplication;
    public static ClassLoader delegateClassLoader;
}
