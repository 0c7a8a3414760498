/*
 * Chooses the native library entry that matches this device's ABI, then either loads a downloaded
 * .so whose MD5 matches or deletes the download directory and starts a fresh download. loadLibrary
 * tries the downloaded file first and falls back to the library packaged in the APK. It records
 * success in the shared DaiEnvironment flag, and that flag decides whether the static callback is
 * notified.
 */
package com.tmall.android.dai.internal.soloader;

import android.annotation.TargetApi;
import android.os.Build;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.config.Config;
import com.tmall.android.dai.internal.download.JsDownloader;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.FileUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ModelFileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class SoLoader {

    /**
     * Each setSoLoaderCallback call replaces this listener, and only loadLibrary reads it.
     */
    private static SoLoaderCallback loaderCallback;

    private SoLoader() {
    }

    public static void setSoLoaderCallback(SoLoaderCallback callback) {
        loaderCallback = callback;
    }

    /**
     * The chosen entry is the first one in list order whose abi appears anywhere in the device
     * list, not the device's preferred one. With device abis [arm64-v8a, armeabi-v7a] and entries
     * [armeabi-v7a, arm64-v8a], the armeabi-v7a entry wins. An empty list leaves supportedSoLib
     * null and reports a failure.
     */
    public static void downloadLibraryAndLoad(List<Config.SoLib> soLibs) {
        LogUtils.logI("SoLoader", "downloadLibraryAndLoad");
        Config.SoLib supportedSoLib = null;
        String[] abis = getSupportedAbis();
        for (Config.SoLib libModel : soLibs) {
            if (indexOfAbi(abis, libModel.abi) >= 0) {
                supportedSoLib = libModel;
                break;
            }
        }

        LogUtils.logI("SoLoader", "The current device supported abi is " + Arrays.toString(abis) + ", supportedSoLib=" + supportedSoLib);
        if (supportedSoLib != null) {
            loadOrDownload(supportedSoLib);
        } else {
            LogUtils.logE("SoLoader", "Did not find a match library");
            DaiMonitor.commitFail("Business", "loadLibrary", String.valueOf(4011), "Did not find a match library, supported abi is " + Arrays.toString(abis));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String[] getSupportedAbis() {
        String[] abis;
        // Before API 21 only the primary and secondary ABI fields exist, so the result has exactly
        // two slots.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        } else {
            abis = Build.SUPPORTED_ABIS;
        }
        return abis;
    }

    /**
     * Returns the first position of abi, or -1 when it is absent. Null slots are skipped, but abi
     * itself must be non-null because equals is called on it.
     */
    protected static int indexOfAbi(String[] abis, String abi) {
        int index = -1;
        for (int i = 0; i < abis.length; i++) {
            if (abis[i] == null) continue;
            if (abi.equals(abis[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Synchronized on the class, so concurrent callers load one at a time and onLoaded runs while
     * that lock is held.
     */
    public synchronized static void loadLibrary(Config.SoLib soLib) {
        LogUtils.logDAndReport("SoLoader", "开始加载SO库文件, soLib=" + soLib);
        // 优先加载外部下载的so库
        try {
            if (soLib != null) {
                File soDirectory = ModelFileUtil.getSoFilePath();
                List<File> files = FileUtil.getFileList(soDirectory, ".so", false);
                // Only the first .so whose MD5 matches is loaded, so availableCount ends as 0 or
                // 1.
                if (files != null && files.size() > 0) {
                    int availableCount = 0;
                    for (File file : files) {
                        if (FileMd5Checker.isMd5Same(soLib.soMd5, file)) {
                            LogUtils.logDAndReport("SoLoader", "加载：" + file.getName());
                            availableCount++;
                            System.load(file.getAbsolutePath());
                            break;
                        }
                    }
                    if (availableCount >= 1) {
                        DaiEnvironment.getInstance().setSoLibLoaded(true);
                        LogUtils.logDAndReport("SoLoader", "SO库文件加载成功。");
                        DaiMonitor.commitSuccess("Business", "loadLibrary");
                    } else {
                        LogUtils.logWAndReport("SoLoader", "SO库文件加载失败! files=" + files);
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable lands here, including an UnsatisfiedLinkError from System.load, and
            // the report lists the names in the download directory.
            LogUtils.logEAndReport("SoLoader", "SO库文件加载失败!", e);
            DaiMonitor.commitFail("Business", "loadLibrary", String.valueOf(4011), e.getMessage() + ", SoLibDirectory=" + Arrays.toString(ModelFileUtil.getSoFilePath().list()));
        }

        // 如果外部so库未正常加载，则尝试使用内部so库。
        if (!DaiEnvironment.getInstance().isSoLibLoaded()) {
            // The flag is global, so this fallback is skipped if any earlier call already loaded a
            // library. Otherwise it also covers a null soLib, an empty directory or no MD5 match.
            LogUtils.logDAndReport("SoLoader", "尝试加载APK中SO库文件。");
            try {
                // Only UnsatisfiedLinkError is caught, so a missing packaged library leaves the
                // flag false and no callback fires.
                System.loadLibrary("tensorflow_inference");
                DaiEnvironment.getInstance().setSoLibLoaded(true);
                LogUtils.logDAndReport("SoLoader", "APK中SO库文件加载成功。");
            } catch (UnsatisfiedLinkError error) {
                // NOTHING TO DO.
            }
        }

        // Fires on every call that finds the flag set, including repeat calls after an earlier
        // success.
        if (DaiEnvironment.getInstance().isSoLibLoaded() && loaderCallback != null) {
            loaderCallback.onLoaded();
        }
    }

    /**
     * A local file with the right MD5 is handed to loadLibrary, which scans and checks the
     * directory again before loading. A mismatching file is only logged, and the scan continues.
     */
    private static void loadOrDownload(Config.SoLib supportedSoLib) {
        File soDirectory = ModelFileUtil.getSoFilePath();
        List<File> files = FileUtil.getFileList(soDirectory, ".so", false);
        if (files != null) {
            for (File file : files) {
                if (FileMd5Checker.isMd5Same(supportedSoLib.soMd5, file)) {
                    LogUtils.logDAndReport("SoLoader", "SO文件本地已存在。 MD5=" + supportedSoLib.soMd5 + ", file=" + file);
                    loadLibrary(supportedSoLib);
                    return;
                } else {
                    LogUtils.logDAndReport("SoLoader", "本地SO文件已失效，准备重新下载。 MD5=" + supportedSoLib.soMd5 + ", file=" + file);
                }
            }
        }

        // 开始下载
        try {
            // The whole directory is removed, stale .so files included, and a failed delete is
            // ignored so the download still starts.
            FileUtil.deleteFile(ModelFileUtil.getSoFilePath());
        } catch (Exception e) {
            // NOTHING TO DO.
        }
        JsDownloader.getInstance().downloadSoFile(supportedSoLib, ModelFileUtil.getSoFilePath().getAbsolutePath(), ModelFileUtil.getSoZipFile().getName());
    }

    public interface SoLoaderCallback {
        void onLoaded();
    }

}
