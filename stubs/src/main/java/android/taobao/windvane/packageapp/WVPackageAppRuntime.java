// Stand-in for WindVane's offline-package runtime android.taobao.windvane.packageapp.WVPackageAppRuntime: no offline
// package is installed, so no url can be served from one.
package android.taobao.windvane.packageapp;

public class WVPackageAppRuntime {

    public static boolean canSupportPackageApp(String url) {
        return false;
    }
}
