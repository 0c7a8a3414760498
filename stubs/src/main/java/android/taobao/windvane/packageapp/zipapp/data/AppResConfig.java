// Stand-in for WindVane's offline package resource list (android.taobao.windvane.packageapp.zipapp.data): the
// package's files by path, each with the url it stands for.
package android.taobao.windvane.packageapp.zipapp.data;

import java.util.HashMap;
import java.util.Map;

public class AppResConfig {
    public Map<String, FileInfo> mResfileMap = new HashMap<String, FileInfo>();

    public static class FileInfo {
        public String url;
    }
}
