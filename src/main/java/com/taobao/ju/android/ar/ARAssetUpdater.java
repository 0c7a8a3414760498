/*
 * Keeps AR tracking assets under the app's private "ar_assets" directory and hands the absolute
 * paths of targets.json files to a callback. If directory 0 has no targets.json yet,
 * insureAssetsReady unpacks the bundled ar.zip into it on a background task. Otherwise it reports
 * directory 0 at once, then reports each positive numbered subdirectory from lowest to highest.
 * update fetches a zip named by a JSON config on a new thread, replaces the whole asset directory
 * with its contents and writes a "<version>.version" marker so the same version is not fetched
 * twice. Both paths unpack through the same cache directory, which unzipAssets wipes first.
 */
package com.taobao.ju.android.ar;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class ARAssetUpdater {

    /**
     * Called once for each usable targets.json path, so it may run several times per
     * insureAssetsReady call, from a background thread as well as from the caller's thread.
     */
    public static interface AssetReadyCallback {
        public void onAssetReady(String targetJsonPath);
    };

    /**
     * exiting is a one-element array so the caller can set exiting[0] after this returns and the
     * background task sees it before its next callback. With a null cb the bundled assets are
     * still extracted, but the update scan is skipped.
     */
    public static void insureAssetsReady(final Context context, final boolean[] exiting, final AssetReadyCallback cb) {
        final File localAssetsDir = context.getDir("ar_assets", Context.MODE_PRIVATE);
        // The bundled assets live in directory 0, which the update scan below never lists.
        final File targetFile = new File(localAssetsDir, "0/targets.json");
        if (!targetFile.exists()) {
            // 释放apk中的zip包到本地资源目录
            AsyncTask<Void, Void, Void> prepareTask = new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    AssetManager assetManager = context.getAssets();
                    InputStream input;
                    try {
                        long starttime = System.currentTimeMillis();
                        input = assetManager.open("ar.zip");
                        // ZipFile needs a real file, so the asset stream is first copied to a
                        // temporary file in the cache directory.
                        File tempzip = new File(context.getCacheDir(), "ar_temp.zip");
                        FileOutputStream output = new FileOutputStream(tempzip);
                        copyStream(input, output);
                        output.close();
                        input.close();
                        File unzipdir = unzipAssets(context, tempzip);
                        // The zip's root maps onto directory 0, so its targets.json must sit at
                        // the zip root for the reported path to exist.
                        copyRecursively(unzipdir, targetFile.getParentFile());
                        if (!exiting[0] && cb!=null) {
                            cb.onAssetReady(targetFile.getAbsolutePath());
                        }
                        new StringBuilder("prepareTime cost:").append(System.currentTimeMillis() - starttime);
                    } catch (IOException e) {
                        // ar.zip文件不存在(或有其他错误)，直接删除失败的文件
                        deleteRecursively(targetFile.getParentFile());
                    }

                    return null;
                }
            };
            prepareTask.execute();
        } else if (cb!=null) {
            // 立即回调
            cb.onAssetReady(targetFile.getAbsolutePath());

            // 检查本地目录中已下载的版本
            AsyncTask<Void, Void, Void> checkUpdateTask = new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    // Accepts only names that parse as positive integers. Example: "3" passes,
                    // while "0", "3.version" and "abc" fail, so directory 0 and the marker files
                    // are skipped.
                    String[] potentialUpdates = localAssetsDir.list(new FilenameFilter() {

                        @Override
                        public boolean accept(File dir, String filename) {
                            boolean ret = false;
                            try {
                                int versionInt = Integer.parseInt(filename);
                                ret = versionInt > 0;
                            } catch (Exception e) {
                            }
                            return ret;
                        }
                    });

                    // Sorts numerically so "10" comes after "9", which a string sort would
                    // reverse; the subtraction cannot overflow because both values are positive.
                    Arrays.sort(potentialUpdates, new Comparator<Object>() {

                        @Override
                        public int compare(Object lhs, Object rhs) {
                            int leftVersion = Integer.parseInt((String) lhs);
                            int rightVersion = Integer.parseInt((String) rhs);
                            return leftVersion - rightVersion;
                        }

                    });

                    // 将版本回调。从低到高
                    for (String v : potentialUpdates) {
                        // Checked before each callback, so an exit stops the scan between
                        // versions.
                        if (exiting[0]) {
                            break;
                        }
                        File f = new File(localAssetsDir, v + "/targets.json");
                        if (f.exists()) {
                            cb.onAssetReady(f.getAbsolutePath());
                        }
                    }

                    return null;
                }
            };
            checkUpdateTask.execute();

        }
    }

    /**
     * Returns at once: the download runs on its own thread, and every exception inside the
     * labelled block is swallowed, so a bad config does nothing.
     */
    public static void update(final Context context, JSONObject assetConfig) {
        et: try {

            new StringBuilder("assetConfig: ").append(assetConfig);

            final File localAssetsDir = context.getDir("ar_assets", Context.MODE_PRIVATE);
            // 检查下载
            int targetVersion = assetConfig.optInt("version", 0);
            // A missing or non-positive "version" ends the method here through break et.
            if (targetVersion <= 0) {
                break et;
            }

            final File versionFile = new File(localAssetsDir, targetVersion + ".version");
            // The marker is written only after a successful copy, so its presence means this
            // version was installed already.
            if (versionFile.exists()) {
                new StringBuilder().append(targetVersion).append(".version exists.");
                break et;
            }
            final String dataUrl = assetConfig.optString("asset_data_url");

            Thread downloadAssetThread = new Thread() {
                @Override
                public void run() {
                    // A failed download or unzip leaves the current assets in place and writes no
                    // marker, so a later update call with the same config tries again.
                    File zipFile = downloadZip(context, dataUrl);
                    if (zipFile != null) {

                        File unzipDir = unzipAssets(context, zipFile);
                        if (unzipDir != null) {
                            try {
                                // The whole directory is cleared, including directory 0 and
                                // earlier markers, so afterwards only the downloaded zip's
                                // contents remain.
                                deleteRecursively(localAssetsDir);
                                copyRecursively(unzipDir, localAssetsDir);
                                versionFile.createNewFile();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            };
            downloadAssetThread.start();

        } catch (Exception e) {
        }

    }

    /**
     * Returns the downloaded file in the cache, or null when the response is not HTTP 200 or
     * anything throws; when something throws, the partial file is deleted.
     */
    private static File downloadZip(Context context, String url) {
        InputStream is = null;
        File zipFile = new File(context.getCacheDir(), "arassets.temp");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setDoInput(true);
            int retCode = conn.getResponseCode();
            if (retCode != HttpURLConnection.HTTP_OK) {
                zipFile = null;
            } else {

                is = conn.getInputStream();

                byte[] buffer = new byte[8096];
                int n = -1;

                FileOutputStream fos = new FileOutputStream(zipFile);
                while ((n = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, n);
                }
                fos.close();
            }
        } catch (Throwable e) {
            zipFile.delete();
            zipFile = null;
        }

        return zipFile;
    }

    /**
     * Unpacks zipFile into cache/ar_assets after deleting whatever was there, and returns that
     * directory, or null if reading fails.
     */
    private static File unzipAssets(Context context, File zipFile) {
        File unzipDir = new File(context.getCacheDir(), "ar_assets");
        if(unzipDir.exists()) {
            deleteRecursively(unzipDir);
        }
        unzipDir.mkdirs();
        File tempDir = unzipDir;
        try {
            ZipFile zip = new ZipFile(zipFile);

            Enumeration<? extends ZipEntry> entries = zip.entries();

            byte[] buffer = new byte[4096];
            while (entries.hasMoreElements()) {
                ZipEntry z = entries.nextElement();
                String name = z.getName();
                String path = unzipDir.getAbsolutePath() + "/" + name;
                // 跳过指向解压目录之外的条目
                if (!new File(path).getCanonicalPath().startsWith(unzipDir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (z.isDirectory()) {
                    File f = new File(path);
                    f.mkdirs();
                } else {
                    File f = new File(path);
                    // Parent directories are made here because a file entry may come before its
                    // directory entry, or without one.
                    f.getParentFile().mkdirs();
                    BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(path));

                    BufferedInputStream entryStream = new BufferedInputStream(zip.getInputStream(z));
                    int count = entryStream.read(buffer);
                    while (count != -1) {
                        fos.write(buffer, 0, count);
                        count = entryStream.read(buffer);
                    }

                    fos.close();
                }
            }

            zip.close();
        } catch (IOException e) {
            Log.e("JuAR_AssetUpdater", "unzip error", e);
            tempDir = null;
        }

        return tempDir;
    }

    /**
     * Deletes children first and then the node itself, since a non-empty directory cannot be
     * deleted; for a plain file only the final delete runs.
     */
    static void deleteRecursively(File file) {
        new StringBuilder("delete file: ").append(file.getAbsolutePath());
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                if (f.isFile()) {
                    f.delete();
                } else {
                    deleteRecursively(f);
                }
            }
        }
        file.delete();
    }

    /**
     * Mirrors the tree under from into to, creating directories as needed and overwriting files of
     * the same name.
     */
    private static void copyRecursively(File from, File to) throws IOException {
        if (from.isDirectory()) {
            if (!to.exists()) {
                to.mkdirs();
            }
            for (String child : from.list()) {
                copyRecursively(new File(from, child), new File(to, child));
            }
        } else {
            new StringBuilder("copy file form [").append(from.getAbsolutePath()).append("] to [")
                    .append(to.getAbsolutePath()).append("]");
            InputStream in = new FileInputStream(from);
            OutputStream out = new FileOutputStream(to);

            copyStream(in, out);

            in.close();
            out.close();
        }
    }

    /**
     * Copies in 16 KiB chunks and flushes, but leaves closing both streams to the caller.
     */
    private static void copyStream(InputStream stream, OutputStream output) throws IOException {
        byte[] buffer = new byte[0x4000];
        int bytesRead;
        while ((bytesRead = stream.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
        output.flush();
    }

}
