/*
 * Turns a zip archive at a URL into pull-to-refresh header content. setImageUrl downloads the
 * archive through DefaultDownloader into the path returned by FileUtils2.getPath. The listener's
 * onDecompression then unzips it into a "<fileName>_dir" directory, parses the file named "config"
 * into RefreshHeaderConfig, and builds an AnimationDrawable from config.pics plus a background
 * bitmap from config.bgPic. onDecompressionSuccess hands these to the header group and reports
 * success, while download errors and any non-AnimateData result report onError. destroy drops the
 * callback and header references, after which later events reach neither.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.download.DefaultDownloader;
import com.taobao.ju.android.common.download.Downloader;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ZipUtils2;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PullRefreshAnimateHelper {

    public static final String TAG = "PullRefreshAnimateHelper";
    /**
     * 2 MiB (2 * 1024 * 1024), passed to the downloader as its minimum space.
     */
    public static final long MIN_SPACE = 2097152L;

    public static final int ERROR_CODE_EXCEPTION = 1;
    public static final String ERROR_CODE_EXCEPTION_INFO = "发生异常";

    public static final int ERROR_CODE_UNZIP = 2;
    public static final String ERROR_CODE_UNZIP_INFO = "解压异常";

    public static final int ERROR_CODE_READ_CONFIG = 3;
    public static final String ERROR_CODE_READ_CONFIG_INFO = "读取配置文件出错";

    /**
     * Result of onDecompression, which comes back into onDecompressionSuccess as a plain Object.
     */
    public static class AnimateData {
        public RefreshHeaderConfig config;
        public Bitmap bgBitmap;
        public AnimationDrawable drawables;
    }

    //外部回调
    public static interface Callback {
        void onError(int errorCode, String errorMsg);

        void onSuccess();
    }

    private Callback callback;

    private IRefreshHeaderGroup headerGroup;

    //全局context
    private Context context;

    private DefaultDownloader downloader;

    //动图文件名
    private String fileName;
    //解压目录
    private String unzipDir;

    private AnimationDrawable animationDrawable;

    private String configFileName = "config";

    public PullRefreshAnimateHelper(Context context, IRefreshHeaderGroup headerGroup, Callback callback) {
        this.context=context;
        this.headerGroup=headerGroup;
        this.callback=callback;
    }

    /**
     * Derives the archive file name and its unzip directory from the URL, so each URL unpacks into
     * its own directory. Nothing happens while context is null, which includes after destroy.
     */
    public void setImageUrl(String imageUrl){
        if(context!=null){
            fileName = FileUtils2.getFileName(imageUrl);
            unzipDir = FileUtils2.getPath(context, true) + File.separator + fileName + "_dir";
            downloader = new DefaultDownloader(context,true);
            downloader.setMinSpace(MIN_SPACE);
            downloader.setListener(new Downloader.OnDownloaderListener() {
                @Override
                public void onDownloadProgress(int persent) {
                    Logger.i(TAG, "onDownloadProgress, process:" + persent);
                }

                @Override
                public void onDownloadError(int code, String message) {
                    Logger.i(TAG, "onDownloadError, msg:" + message);
                    // Download error code -8 is reported as ERROR_CODE_UNZIP, and every other code
                    // as ERROR_CODE_EXCEPTION.
                    if (code == -8) {
                        if (callback != null) {
                            callback.onError(ERROR_CODE_UNZIP, ERROR_CODE_UNZIP_INFO);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(ERROR_CODE_EXCEPTION, ERROR_CODE_EXCEPTION_INFO);
                        }
                    }
                }

                @Override
                public void onDownloadFinsh(String localUrl) {
                    Logger.i(TAG, "onDownloadFinsh, filePath:" + localUrl);
                }

                @Override
                public Object onDecompression(String localUrl) {
                    // Every failure path here returns null instead of throwing.
                    // onDecompressionSuccess turns a null into ERROR_CODE_EXCEPTION, so the unzip
                    // and config error texts are only logged here.
                    Logger.i(TAG, "onDecompression, filePath:" + localUrl);
                    try {
                        long timeBegin = System.currentTimeMillis();
                        boolean isUnzip;
                        try {
                            isUnzip = ZipUtils2.UnZipFolder(localUrl, unzipDir);
                        } catch (Exception e) {
                            Logger.i(TAG, "zip file error.");
                            // A failed unzip or config read deletes the downloaded archive; the
                            // unzip directory is left in place.
                            FileUtils2.deleteFile(localUrl);
                            Logger.e(TAG, ERROR_CODE_UNZIP_INFO);

                            return null;
                        }

                        Logger.i(TAG, "zip cost:" + (System.currentTimeMillis() - timeBegin));
                        if (!isUnzip) {
                            FileUtils2.deleteFile(localUrl);
                            Logger.e(TAG, ERROR_CODE_UNZIP_INFO);

                            return null;
                        }

                        //解析配置文件,并返回配置bean
                        byte[] configData = FileUtils2.getDataFromFile(
                                unzipDir + File.separator + configFileName);
                        // The config is read from the file named "config" at the top of the unzip
                        // directory.
                        if (configData == null) {
                            Logger.i(TAG, "config file not exist or read error");
                            FileUtils2.deleteFile(localUrl);

                            Logger.e(TAG, ERROR_CODE_READ_CONFIG_INFO);

                            return null;
                        }

                        Logger.i(TAG, "configData:" + new String(configData));

                        RefreshHeaderConfig config = null;
                        try {
                            config =
                                    JSON.parseObject(new String(configData), RefreshHeaderConfig.class);
                        } catch (Exception e) {
                            Logger.e(TAG, e);
                        }
                        // A parse exception is logged and leaves config null, so it reaches the
                        // same failure branch as a parse that returns null.
                        if (config == null) {
                            Logger.i(TAG, "net config file style error");
                            FileUtils2.deleteFile(localUrl);

                            Logger.e(TAG, ERROR_CODE_READ_CONFIG_INFO);
                            return null;
                        }

                        List<String> pullPicFiles = config.pics;
                        // A config without pics fails without deleting the archive.
                        if (pullPicFiles == null) {
                            return null;
                        }

                        Logger.i(TAG, "AnimateDataBean Decompression start");

                        //加载资源创建AnimationDrawable，和背景图片
                        AnimateData animateData = new AnimateData();
                        animateData.config = config;
                        animateData.drawables = new AnimationDrawable();
                        String picName;
                        // Frames keep the order of config.pics and all share config.duration. A
                        // name that resolves outside unzipDir makes resolveInDir throw, and the
                        // outer catch then returns null.
                        for (int i = 0; i < pullPicFiles.size(); i++) {
                            picName = pullPicFiles.get(i);
                            animateData.drawables.addFrame(
                                    Drawable.createFromPath(
                                            resolveInDir(unzipDir, picName)), config.duration);
                        }

                        animateData.bgBitmap = BitmapFactory.decodeFile(resolveInDir(unzipDir, config.bgPic));

                        Logger.i(TAG, "AnimateDataBean Decompression success");
                        return animateData;
                    } catch (Exception e) {
                        Logger.e(TAG, e);
                        Logger.e(TAG, ERROR_CODE_EXCEPTION_INFO);
                        return null;
                    }
                }

                @Override
                public void onDecompressionSuccess(Object data) {
                    // Anything other than an AnimateData, null included, counts as a parse
                    // failure.
                    final boolean isParseExp =
                            !(data != null && data instanceof AnimateData);

                    Logger.i(TAG, "onDecompressionSuccess object " + (data != null));
                    if (!isParseExp) {
                        //动画资源解析成功
                        AnimateData animateData = (AnimateData) data;
                        if (headerGroup != null) {
                            headerGroup.setConfigAndAnima(animateData.config, animateData.bgBitmap, animateData.drawables);
                        }

                        if (callback != null) {
                            callback.onSuccess();
                        }
                        Logger.i(TAG, "onDecompressionSuccess animation success");
                    }

                    if (isParseExp) {
                        if (callback != null) {
                            callback.onError(ERROR_CODE_EXCEPTION, ERROR_CODE_EXCEPTION_INFO);
                        }
                    }
                }
            });
            try {
                // A null path stops before downloading, while an exception here is only printed
                // and the download is still attempted.
                if(FileUtils2.getPath(context, true)==null){
                    return;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            downloader.download(imageUrl, FileUtils2.getPath(context, true) + File.separator + fileName);
        }
    }

    /**
     * Canonicalises both paths, which resolves ".." and symbolic links, and accepts only the
     * directory itself or a path beneath it; for example, the name "a/../../b" resolves above dir
     * and throws IOException.
     */
    private static String resolveInDir(String dir, String name) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File target = new File(dir + File.separator + name).getCanonicalFile();
        String basePath = base.getPath();
        String targetPath = target.getPath();
        // The separator suffix stops a sibling such as "/x/b_dir2" from passing a plain prefix
        // test against "/x/b_dir".
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("file outside of directory: " + name);
        }
        return targetPath;
    }

    /**
     * Clears the references, so listener events that arrive later reach no callback or header
     * group.
     */
    public void destroy(){
        callback = null;
        headerGroup = null;
        context = null;
        downloader = null;
        animationDrawable = null;
    }

}
