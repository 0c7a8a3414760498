// Stand-in for WindVane's offline package files (android.taobao.windvane.packageapp): a package's files lie under the
// app's files folder, windvane/<package>/<version>/; none is installed here.
package android.taobao.windvane.packageapp;

import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.packageapp.zipapp.data.ZipAppInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ZipAppFileManager {
    private static final ZipAppFileManager INSTANCE = new ZipAppFileManager();

    public static ZipAppFileManager getInstance() {
        return INSTANCE;
    }

    public String getZipResAbsolutePath(ZipAppInfo app, String fileName, boolean temporary) {
        if (GlobalConfig.context == null || app == null) {
            return null;
        }
        return new File(GlobalConfig.context.getFilesDir(), "windvane/" + app.name + "/" + app.v + "/" + fileName).getPath();
    }

    /** The file's text, or null when there is no such file. */
    public String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
