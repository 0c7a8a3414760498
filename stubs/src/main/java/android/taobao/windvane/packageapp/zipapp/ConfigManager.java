// Stand-in for WindVane's offline package configuration (android.taobao.windvane.packageapp.zipapp): the local list of
// installed packages, which is empty here (see WVPackageAppManager).
package android.taobao.windvane.packageapp.zipapp;

import android.taobao.windvane.packageapp.zipapp.data.ZipGlobalConfig;

public class ConfigManager {
    private static final ZipGlobalConfig LOCAL = new ZipGlobalConfig();

    public static ZipGlobalConfig getLocGlobalConfig() {
        return LOCAL;
    }
}
