// Stand-in for WindVane's offline package settings (android.taobao.windvane.packageapp).
package android.taobao.windvane.packageapp;

public class WVPackageAppConfig {
}
