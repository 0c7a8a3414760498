// Stand-in for WindVane's offline package record (android.taobao.windvane.packageapp.zipapp.data): a package's name and
// version.
package android.taobao.windvane.packageapp.zipapp.data;

public class ZipAppInfo {
    public String name;
    public String v;
}
