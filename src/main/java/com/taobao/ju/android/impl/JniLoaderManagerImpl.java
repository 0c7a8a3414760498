/*
 * Downloads a zip of native libraries, checks its MD5, unpacks its .so entries into the private
 * lib directory, and later loads them through per-module loaders. Expected MD5s per library come
 * from registerExternalSo, and loaders per module come from resiterJniLoader. Unregistered or
 * mismatching libraries are neither kept as a success nor loaded. All state sits in static
 * collections shared by every instance. A URL set blocks duplicate downloads, a name set hides
 * files still being extracted, and load results are cached by path. Each branch's outcome is
 * reported to user tracking with a numeric status.
 */
package com.taobao.ju.android.impl;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IJniLoaderManager;
import com.taobao.ju.android.providers.JniLoaderBridge;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@Implementation(injectType = InjectType.STATIC, target = JniLoaderBridge.class)
public class JniLoaderManagerImpl implements IJniLoaderManager {
    /** soName <---> md5(所对应的extral的so的md5) **/
    private static final HashMap<String, String> externalSoMd5s = new HashMap<String, String>(1);
    /** url List **/
    private static final HashSet<String> processingUrls = new HashSet<String>(1);
    /** so文件路径 <---> load结果 **/
    private static final HashMap<String, Boolean> loadResults = new HashMap<String, Boolean>(1);
    /** 正在解压中的so名字 **/
    private static final HashSet<String> loadedSoNames = new HashSet<String>(1);
    /** jni.loader **/
    private static final HashMap<String, IJniLoaderManager.JniLoader> jniLoaders = new HashMap<String, IJniLoaderManager.JniLoader>(2);

    @Override
    public void registerExternalSo(String soName, String soMd5) {
        // The name is the key for both the zip entry name and the file name under the lib
        // directory. Registering the same name again replaces the earlier MD5.
        externalSoMd5s.put(soName, soMd5);
    }

    @Override
    public void resiterJniLoader(String moduleName, JniLoader jniLoader) {
        Log.i("JniLibsoManager", "regiterJniLoader for moudle: " + moduleName);
        // Registering the same module again replaces its loader. loadExternalSo returns false for
        // any module without an entry here.
        jniLoaders.put(moduleName, jniLoader);
    }

    @Override
    public void downloadZip(final Context context, final String zipUrl, final String zipMD5,
                            final boolean isWifiOnly, boolean isRetry) {
        try {
            if (isWifiOnly) {
                // 不满足Wifi可用的环境不能安装so库
                if (!isWifiConnected(context)) {
                    Log.d("JniLibsoManager", "wifi is not available.");
                    return;
                }
            }
            // The hex MD5 of the URL names the cache file, so each URL maps to one fixed file that
            // a new download overwrites. urlMD5 is null only if MD5 is unavailable.
            final String urlMD5 = md5Of(zipUrl);
            if (urlMD5 == null || zipMD5 == null) {
                Log.d("JniLibsoManager", "md5 of zipurl is null.");
                return;
            }

            // add returns false when the URL is already in the set, so a request for a URL still
            // in progress returns at once. The finally block of downloadAndExtract clears the
            // mark.
            if (!markProcessing(zipUrl)) {
                Log.d("JniLibsoManager", "url: " + zipUrl + " is on processing.");
                return;
            }
            Log.d("JniLibsoManager", "download with retry : " + isRetry);
            if (isRetry) {// 在后台线程下载，下载失败再下载一次
                new DownloadRetryThread(this, context, urlMD5, zipMD5, zipUrl, isWifiOnly).start();
            } else {
                // Without retry, the download and extraction run on the calling thread and block
                // it until done.
                boolean downloadSucc = downloadAndExtract(context, urlMD5, zipMD5, zipUrl);
                Log.d("JniLibsoManager", "after retry, download Success: " + downloadSucc);
            }
        } catch (Throwable throwable) {
            // Failures here are only logged, and the caller receives no result.
            Log.d("JniLibsoManager", "downloadError", throwable);
        }
    }

    /**
     * 下载 完整流程的so包
     **/
    static boolean downloadAndExtract(Context context, String urlMD5, String zipMD5,
                                              String zipUrl) {
        // result turns false on the first failure and, through the loop condition, stops work on
        // later entries. loadedSoFiles records the names this call marked as extracting, so
        // finally clears exactly those.
        boolean result = true;
        ArrayList<String> loadedSoFiles = new ArrayList<String>();
        try {
            /** 下载到本地 **/
            File file = new File(context.getCacheDir(), urlMD5);
            URL url = new URL(zipUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoInput(true);
            // On any code other than 200 the cache file is deleted. getFileMD5 then cannot open it
            // and returns null, so the MD5 check below fails.
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                // 获取返回的数据
                InputStream is = conn.getInputStream();
                byte[] buffer = new byte[8096];
                FileOutputStream fos = new FileOutputStream(file);
                int numReadBytes = -1;
                while ((numReadBytes = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, numReadBytes);
                }
                fos.close();
            } else {
                file.delete();
            }
            /** 文件是否完整 **/
            String downloadedFileMD5 = getFileMD5(file);
            Log.d("JniLibsoManager", "downloadedFileMD5 : " + downloadedFileMD5);
            // The computed MD5 is lowercase hex, so the caller's expected value must be lowercase
            // hex as well to match.
            if (zipMD5.equals(downloadedFileMD5)) {
                /** 解压文件 **/
                ZipFile zf = new ZipFile(file);
                Enumeration<? extends ZipEntry> entryEnumeration = zf.entries();
                byte[] buffer = new byte[4096];
                while (entryEnumeration.hasMoreElements() && result) {
                    ZipEntry entry = entryEnumeration.nextElement();
                    // Entries whose name contains ../ are skipped, so no file is written outside
                    // the lib directory.
                    if (entry.getName().contains("../")) {
                        continue;
                    }
                    if (entry.getName().endsWith(".so")) {
                        String soName = entry.getName();
                        /** loadedSoFiles   : 本次解压出来的so名字 **/
                        /** externalSoMd5s  ： 所有要下载下来的so名字 **/

                        String soFileMd5 = externalSoMd5s.get(soName);

                        // A .so without a registered MD5 fails the whole call. The continue
                        // returns to the loop test, which then ends the loop because result is
                        // false.
                        if (soFileMd5 != null) {
                            loadedSoFiles.add(soName);
                        } else {
                            result = false;
                            continue;
                        }
                        // Marked before writing, so loadExternalSo treats the file as not ready
                        // until finally removes the name.
                        loadedSoNames.add(soName);
                        File soFile = new File(context.getDir("lib", Context.MODE_PRIVATE), soName);
                        BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(soFile));
                        BufferedInputStream bis = new BufferedInputStream(zf.getInputStream(entry));
                        int restCount = bis.read(buffer);
                        while (restCount != -1) {
                            fos.write(buffer, 0, restCount);
                            restCount = bis.read(buffer);
                        }
                        fos.close();
                        // Each extracted file is checked against its registered MD5. A mismatch
                        // leaves the file on disk but sets result to false, which ends the loop.
                        result = soFileMd5.equals(getFileMD5(soFile));
                    }
                }
            } else {
                result = false;
            }
        } catch (Throwable throwable) {
            Log.e("JniLibsoManager", "e", throwable);
            String errStr = throwable.getClass().getName() + throwable.getMessage();
            // Status 2 is sent for any exception during download or extraction, with the exception
            // class name and message as the title.
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.SCAN_RESULT_LOADSO)
                    .add(ParamType.PARAM_STATUS.getName(), 2)
                    .add(ParamType.PARAM_TITLE.getName(), errStr));
            result = false;
        } finally {
            /** 解压结束，这些so可以被加载了 **/
            for (String soFile : loadedSoFiles) {
                loadedSoNames.remove(soFile);
            }
            // Runs on every path, including exceptions, so a later downloadZip for the same URL
            // can proceed.
            unmarkProcessing(zipUrl);
        }
        return result;
    }

    /**
     * Returns true only when the CPU is supported, a loader exists, the file exists, it is not
     * being extracted, its MD5 matches, and the loader did not throw. loadSuccess[0], when given,
     * is cleared after the CPU and loader checks and set true once the MD5 matches, even if the
     * load then fails.
     */
    @Override
    public boolean loadExternalSo(String modulename, Context context, String soName, boolean[] loadSuccess) {
        /* 判断Cpu */
        if (!isArmV7CpuType()) {
            // Devices whose ABI is not armeabi-v7a report status 1 with the ABI and load nothing.
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.SCAN_RESULT_LOADSO)
                    .add(ParamType.PARAM_STATUS.getName(), 1)
                    .add(ParamType.PARAM_TITLE.getName(), Build.CPU_ABI));
            return false;
        }
        JniLoader jniLoader = jniLoaders.get(modulename);
        if (jniLoader == null) {
            return false;
        }
        if (loadSuccess != null && loadSuccess.length > 0) {
            loadSuccess[0] = false;
        }
        /** 判断 下载so完整性 **/
        File soFile = new File(context.getDir("lib", Context.MODE_PRIVATE), soName);
        Log.d("JniLibsoManager", "soFile: " + soFile.getAbsolutePath());
        // A name still in loadedSoNames is being written by downloadAndExtract, so it is treated
        // like a missing file.
        if (!soFile.exists() || loadedSoNames.contains(soName)) {
            return false;
        }
        String md5 = getFileMD5(soFile);
        String soFileMd5 = externalSoMd5s.get(soName);
        // An unregistered name has a null expected MD5 and fails here too, reporting status 3.
        boolean result = soFileMd5 != null && soFileMd5.equals(md5);
        if (!result) {
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.SCAN_RESULT_LOADSO)
                    .add(ParamType.PARAM_STATUS.getName(), 3)
                    .add(ParamType.PARAM_TITLE.getName(), soName));
            return false;
        }
        if (loadSuccess != null && loadSuccess.length > 0) {
            loadSuccess[0] = true;
        }
        /** Load So **/
        String soFilePath = soFile.getAbsolutePath();
        // Results are cached by absolute path in a static map, so each file's loader runs at most
        // once per process. A failed load is cached as false, and later calls return false without
        // trying again.
        Boolean cachedResult = loadResults.get(soFilePath);
        if (cachedResult == null) {
            result = false;
            try {
                jniLoader.loadExternalSo(soFilePath);
                result = true;
                JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.SCAN_RESULT_LOADSO)
                        .add(ParamType.PARAM_STATUS.getName(), 5)
                        .add(ParamType.PARAM_TITLE.getName(), soName));
                Log.d("JniLibsoManager", "load lib [" + soFilePath + "] success.");
            } catch (Throwable throwable) {
                Log.d("JniLibsoManager", "load lib [" + soFilePath + "] failed.", throwable);
                JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.SCAN_RESULT_LOADSO)
                        .add(ParamType.PARAM_STATUS.getName(), 4)
                        .add(ParamType.PARAM_TITLE.getName(), soName));
            }
            loadResults.put(soFilePath, result);
        } else {
            result = cachedResult.booleanValue();
        }
        return result;

    }

    private static boolean markProcessing(String zipUrl) {
        // Both markProcessing and unmarkProcessing lock on this set, so concurrent calls see each
        // add and remove whole.
        synchronized (processingUrls) {
            return processingUrls.add(zipUrl);
        }
    }

    private static void unmarkProcessing(String zipUrl) {
        synchronized (processingUrls) {
            processingUrls.remove(zipUrl);
        }
    }

    /**
     * 判断当前的网络状态是wifi
     **/
    private static boolean isWifiConnected(Context context) {
        boolean result = false;
        WifiManager wmgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if ((wmgr != null) && (wmgr.isWifiEnabled())) {
            WifiInfo wifi = wmgr.getConnectionInfo();
            // getNetworkId returns -1 when Wi-Fi is on but not associated with a network, so being
            // enabled alone does not count.
            if ((wifi != null) && (wifi.getNetworkId() != -1)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 获取字符串的MD5
     **/
    private static String md5Of(String param) {
        String hash = null;
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. Each digest byte is masked to 0..255 and
            // printed as two lowercase hex digits, e.g. byte -1 becomes ff, giving 32 characters
            // for the 16-byte digest.
            digest.update(param.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                hexString.append(String.format("%02x", 0xFF & b));
            }
            hash = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        // Null only when the MD5 algorithm is unavailable, and downloadZip then stops.
        return hash;
    }

    /**
     * 获取文件的MD5
     **/
    public static String getFileMD5(File file) {
        // Any failure, such as a missing or unreadable file, is swallowed and yields null, which
        // every caller here treats as a mismatch.
        String md5 = null;
        FileInputStream fin = null;
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            fin = new FileInputStream(file);
            byte buffer[] = new byte[1024];
            int len;
            while ((len = fin.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", 0xFF & b));
            }
            md5 = sb.toString();
        } catch (Throwable throwable) {
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (Throwable throwable) {
                }
            }
        }
        return md5;
    }

    /**
     * 判断Cpu是否为ArmV7
     **/
    public static boolean isArmV7CpuType() {
        // Checks only the primary ABI in Build.CPU_ABI. It is a substring match, so any value
        // containing armeabi-v7a passes.
        return !TextUtils.isEmpty(Build.CPU_ABI) && Build.CPU_ABI.contains("armeabi-v7a");
    }

}
