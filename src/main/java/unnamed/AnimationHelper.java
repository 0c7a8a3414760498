/*
 * Downloads a zipped frame animation, unpacks it and plays it as the background of a target view.
 * load(url) works out a local download path from the URL, sets unzipDir to that path plus "_dir",
 * and starts a FileDownloader with a listener. The listener's decompress step unzips the archive
 * and reads the config file as an AnimationConfig with fastjson. It then builds an
 * AnimationDrawable from the listed pictures and returns it, wrapped in an AnimateDataBean, to
 * onComplete. onComplete sets the drawable as the background, starts it and notifies the callback.
 * release() drops the held references, after which load does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.floatview.AnimationConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 下载帧动画压缩包，解压后设置为目标视图的背景并播放
 *
 */
public class AnimationHelper {

    /**
     * The config is read from unzipDir joined with this name, so a new value must be set before
     * decompress runs.
     */
    public String configFileName = "config"; // 动画配置文件名
    public AnimationCallback callback;
    public View targetView;
    /**
     * Set by load to the download path plus "_dir". For a download path P it is "P_dir", and the
     * config and every frame are resolved under it.
     */
    public String unzipDir;
    /**
     * Assigned in onComplete from the built bean, and it is the same object that becomes the view
     * background.
     */
    public AnimationDrawable animationDrawable;

    private Context context;
    private String fileName;
    private FileDownloader downloader;

    /**
     * Only stores references; nothing is downloaded until load is called.
     */
    public AnimationHelper(Context mContext, View targetView, AnimationCallback callback) {
        this.context = mContext;
        this.targetView = targetView;
        this.callback = callback;
    }

    /**
     * Does nothing when context is null, which is the case after release. The download path
     * recomputed at the end of this method equals filePath, from which unzipDir is derived.
     */
    public void load(String url) {
        if (context != null) {
            fileName = FileUtil.getFileNameFromUrl(url);
            String filePath = FileUtil.getBasePath(context, true) + File.separator + fileName;
            unzipDir = filePath + "_dir";
            downloader = new FileDownloader(context, true);
            // 2 * 1024 * 1024 = 2,097,152 bytes.
            downloader.requiredSpace = 2 * 1024 * 1024;
            // The progress, error and downloaded callbacks only log. decompress builds the
            // animation and onComplete applies it.
            downloader.setListener(new DownloadListener.Callback() {
                @Override
                public void onProgress(int process) {
                    LogUtil2.logInfo("HHHHAnimateHelper","onDownloadProgress, process:" + process);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    LogUtil2.logInfo("HHHHAnimateHelper","onDownloadError, msg:" + msg);
                }

                @Override
                public void onDownloaded(String filePath) {
                    LogUtil2.logInfo("HHHHAnimateHelper","onDownloadFinsh, filePath = " + filePath);
                }

                // Returns an AnimateDataBean, or null on an unzip exception or false result, a
                // missing config, an unparsable config, a null pics list or any other exception.
                // The archive is deleted asynchronously in the first three cases but not in the
                // last two.
                @Override
                public Object decompress(String filePath) {
                    LogUtil2.logInfo("HHHHAnimateHelper","onDecompression, filePath:" + filePath);
                    try {
                        long start = System.currentTimeMillis();
                        boolean zipFlag;
                        // The inner try makes an unzip exception delete the archive. Later
                        // exceptions reach the outer catch, which only logs.
                        try {
                            zipFlag = ZipUtil.unzip(filePath, unzipDir);
                        } catch (Exception e) {
                            LogUtil2.logInfo("HHHHAnimateHelper","zip file error.");
                            FileUtil.deleteFileAsync(filePath);
                            LogUtil2.logError("HHHHAnimateHelper", "解压异常");
                            return null;
                        }
                        LogUtil2.logInfo("HHHHAnimateHelper","zip cost:" + (System.currentTimeMillis() - start));
                        // A false result deletes the archive and then falls through to the final
                        // return null.
                        if (!zipFlag) {
                            FileUtil.deleteFileAsync(filePath);
                            LogUtil2.logError("HHHHAnimateHelper", "解压异常");
                        } else {
                            // 读取配置并生成动画数据
                            byte[] configData = FileUtil.readFileBytes(unzipDir + File.separator + configFileName);
                            if (configData == null) {
                                LogUtil2.logInfo("HHHHAnimateHelper","config file not exist or read error");
                                FileUtil.deleteFileAsync(filePath);
                                LogUtil2.logError("HHHHAnimateHelper", "读取配置文件出错");
                                return null;
                            } else {
                                LogUtil2.logInfo("HHHHAnimateHelper","configData:" + new String(configData));
                                AnimationConfig config = null;
                                try {
                                    // A parse exception is logged and leaves config null, which
                                    // the next check handles.
                                    config = JSON.parseObject(new String(configData), AnimationConfig.class);
                                } catch (Exception e) {
                                    LogUtil2.logError("HHHHAnimateHelper",e);
                                }

                                if (config == null) {
                                    LogUtil2.logInfo("HHHHAnimateHelper","net config file style error");
                                    FileUtil.deleteFileAsync(filePath);
                                    LogUtil2.logError("HHHHAnimateHelper", "读取配置文件出错");
                                    return null;
                                }

                                List<String> pics = config.pics;
                                // A null list ends at the final return null. An empty list yields
                                // a bean whose drawable has no frames.
                                if (pics != null) {
                                    AnimateDataBean dateBean = null;
                                    LogUtil2.logInfo("HHHHAnimateHelper","AnimateDataBean Decompression start");
                                    dateBean = new AnimateDataBean();
                                    dateBean.config = config;
                                    dateBean.animationDrawable = new AnimationDrawable();
                                    for (int i = 0; i < pics.size(); i++) {
                                        String pic = pics.get(i);
                                        // A name that canonicalizes outside unzipDir, such as
                                        // "../x.png", is skipped, so the drawable can have fewer
                                        // frames than pics lists.
                                        if (!isInsideDir(unzipDir, pic)) {
                                            LogUtil2.logInfo("HHHHAnimateHelper","frame path out of unzip dir: " + pic);
                                            continue;
                                        }
                                        // Every added frame shows for the same config.duration.
                                        dateBean.animationDrawable.addFrame(Drawable.createFromPath(unzipDir + File.separator + pic),
                                                config.duration);
                                    }
                                    LogUtil2.logInfo("HHHHAnimateHelper","AnimateDataBean Decompression success");
                                    return dateBean;
                                }
                            }
                        }

                    } catch (Exception e) {
                        LogUtil2.logError("HHHHAnimateHelper",e);
                        LogUtil2.logError("HHHHAnimateHelper", "发生异常");
                    }
                    return null;
                }

                // A null result or one that is not an AnimateDataBean is ignored, so a failed
                // decompress leaves the view unchanged.
                @Override
                public void onComplete(Object object) {
                    LogUtil2.logInfo("HHHHAnimateHelper","onDecompressionSuccess " + "object " + (object != null));
                    if (object != null) {
                        if (object instanceof AnimateDataBean) {
                            AnimateDataBean bean = (AnimateDataBean) object;
                            animationDrawable = bean.animationDrawable;
                            if (targetView != null) {
                                // setBackground exists from API 16; older versions use
                                // setBackgroundDrawable.
                                if (Build.VERSION.SDK_INT >= 16) {
                                    targetView.setBackground(animationDrawable);
                                } else {
                                    targetView.setBackgroundDrawable(animationDrawable);
                                }
                            }
                            if (animationDrawable != null) {
                                // With oneShot true the drawable plays once; with false it loops.
                                animationDrawable.setOneShot(bean.config.oneShot);
                                animationDrawable.start();
                            }
                            // Fires after start even when targetView is null.
                            if (callback != null) {
                                callback.onStart();
                            }
                            LogUtil2.logInfo("HHHHAnimateHelper","onDecompressionSuccess animation success");
                        }
                    }

                }
            });
            downloader.download(url, FileUtil.getBasePath(context, true) + File.separator + fileName);
        }

    }

    /**
     * Canonicalizes both paths and requires the target to begin with the base path plus a
     * separator. This rejects the base itself and siblings sharing a prefix. For example, dir
     * "/a/b_dir" with name "../b_dir2/x" gives "/a/b_dir2/x", which does not begin with
     * "/a/b_dir/", so the result is false. Null input or an IOException also returns false.
     */
    private static boolean isInsideDir(String dir, String name) {
        if (dir == null || name == null) {
            return false;
        }
        try {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * If onComplete arrives after this call, it still assigns and starts the drawable, but it
     * skips the view and the callback because both are now null.
     */
    public void release() {
        callback = null;
        targetView = null;
        context = null;
        downloader = null;
        animationDrawable = null;
    }

    /**
     * Carries the result from decompress to onComplete. The parsed config is kept so that
     * onComplete can read oneShot.
     */
    public class AnimateDataBean {

        AnimationConfig config;
        public AnimationDrawable animationDrawable;
    }

    /**
     * onStart is called once the animation has been started.
     */
    public interface AnimationCallback {
        public void onStart();
    }
}
