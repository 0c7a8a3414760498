// Stand-in for WindVane's offline package names (android.taobao.windvane.packageapp.zipapp.utils): the file that lists
// a package's resources.
package android.taobao.windvane.packageapp.zipapp.utils;

public class ZipAppConstants {
    public static final String APP_RES_NAME = "AppResInfo";
}
