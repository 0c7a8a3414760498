// Stand-in for WindVane's offline package registry (android.taobao.windvane.packageapp): offline packages come from a server that is not here, so none is kept.
package android.taobao.windvane.packageapp;

public class WVPackageAppService {
    public static void registerWvPackageAppConfig(WVPackageAppConfig config) {
    }
}
