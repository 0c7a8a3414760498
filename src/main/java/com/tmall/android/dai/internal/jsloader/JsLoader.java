/*
 * Loads the JavaScript library that supplies user-defined functions: downloadLibraryAndLoad
 * validates the config, reuses a cached file whose MD5 matches, or clears the cache directory and
 * hands the config to JsDownloader. loadLibrary reads the script, turns each configured function
 * into a UdfInfo and initializes JsFramework; success sets DaiEnvironment's loaded flag, while any
 * failure clears it and switches DAI to downgrade.
 */
package com.tmall.android.dai.internal.jsloader;

import android.net.Uri;

import com.tmall.android.dai.internal.Constants;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.config.Config;
import com.tmall.android.dai.internal.download.JsDownloader;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ModelFileUtil;

import java.io.File;
import java.util.ArrayList;

import org.tensorflow.contrib.tmall.javascript.JsFramework;
import org.tensorflow.contrib.tmall.javascript.UdfInfo;

public final class JsLoader {

    private JsLoader() {

    }

    /**
     * With no functions or an unparseable URL there is nothing to register, so downgrade is set
     * before any file access.
     */
    public static void downloadLibraryAndLoad(Config.Js js) {
        LogUtils.logI("JsLoader", "downloadLibraryAndLoad");
        if (js.functions == null || js.functions.isEmpty()) {
            LogUtils.logE("JsLoader", "JS函数为空，请检查。fileUrl=" + js.fileUrl);
            DaiEnvironment.getInstance().setJsLoaded(false);
            DaiEnvironment.getInstance().setDaiDowngrade(true);
            return;
        }

        Uri uri = FileMd5Checker.parseUriOrNull(js.fileUrl);
        if (uri == null) {
            DaiEnvironment.getInstance().setJsLoaded(false);
            DaiEnvironment.getInstance().setDaiDowngrade(true);
            return;
        }
        // The cached file is named after the URL's last path segment, so only the MD5 check tells
        // apart URLs ending in the same name.
        File file = new File(ModelFileUtil.getJsFilePath(), uri.getLastPathSegment());
        if (file.exists() && FileMd5Checker.isMd5Same(js.fileMd5, file)) {
            LogUtils.logDAndReport("JsLoader", "JS文件本地已存在。 MD5=" + js.fileMd5 + ", file=" + file);
            loadLibrary(js, file);
        } else {
            // Deleting the whole JS directory drops stale versions; a failure is ignored so the
            // download still starts.
            try {
                FileUtil.deleteFile(ModelFileUtil.getJsFilePath());
            } catch (Exception e) {
            }
            LogUtils.logDAndReport("JsLoader", "本地JS文件已失效，准备重新下载。 MD5=" + js.fileMd5 + ", file=" + file);
            downloadJs(js);
        }
    }

    private static void downloadJs(Config.Js js) {
        JsDownloader.getInstance().downloadJsFile(js);
    }

    /**
     * Synchronized on the class so two loads cannot interleave their framework init and UDF setup;
     * type lists are copied only when present.
     */
    public static synchronized void loadLibrary(Config.Js js, File file) {
        LogUtils.logDAndReport("JsLoader", "开始加载JS文件。MD5=" + js.fileMd5 + ", file=" + file);


        try {
            String script = FileUtil.toString(file, Constants.BasicConstants.DEFAULT_CHARSET);
            ArrayList<UdfInfo> udfs = new ArrayList<>();
            for (Config.JsFunc jf : js.functions) {
                UdfInfo udf = new UdfInfo();
                udf.func = jf.name;
                udf.type = jf.type;
                if (jf.inputTypes != null) {
                    udf.inputs = new ArrayList<>(jf.inputTypes);
                }
                if (jf.outputTypes != null) {
                    udf.outputs = new ArrayList<>(jf.outputTypes);
                }

                udfs.add(udf);
            }

            // The script is initialized before the UDFs are set, and the loaded flag rises only
            // after a 300 ms pause during which the class lock stays held.
            JsFramework.init(script);
            JsFramework.setUdfs(udfs);

            try {
                Thread.sleep(300);
            } catch (Exception e) {
            }

            DaiEnvironment.getInstance().setJsLoaded(true);
            LogUtils.logD("JsLoader", "JS文件加载成功。file=" + file);
        } catch (Throwable e) {
            LogUtils.logW("JsLoader", "加载JS文件出现错误。file=" + file, e);
            DaiEnvironment.getInstance().setJsLoaded(false);
            DaiEnvironment.getInstance().setDaiDowngrade(true);
        }


    }

}
