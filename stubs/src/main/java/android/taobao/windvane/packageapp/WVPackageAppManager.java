// Stand-in for WindVane's offline package manager (android.taobao.windvane.packageapp): there are no offline packages to load.
package android.taobao.windvane.packageapp;

import android.content.Context;

public class WVPackageAppManager {
    private static final WVPackageAppManager INSTANCE = new WVPackageAppManager();

    public static WVPackageAppManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean isMainProcess) {
    }
}
