// Stand-in for WindVane's offline package list (android.taobao.windvane.packageapp.zipapp.data): the packages by name;
// none is installed here (see WVPackageAppManager).
package android.taobao.windvane.packageapp.zipapp.data;

import java.util.HashMap;
import java.util.Map;

public class ZipGlobalConfig {
    private final Map<String, ZipAppInfo> apps = new HashMap<String, ZipAppInfo>();

    public ZipAppInfo getAppInfo(String name) {
        return apps.get(name);
    }
}
