/*
 * Downloads a zip of pull-to-refresh animation assets, unpacks it beside the download, parses a
 * JSON config and builds frame and background images, then hands them to a PullRefreshHeader. load
 * derives the archive and unzip paths from the URL and registers a listener with FileDownloader.
 * The listener's decompress does the unzip and parsing and returns an AnimaData or null.
 * onComplete turns that result into setRefreshAnimation plus Callback.onSuccess, or into
 * Callback.onError. Download errors reach the callback as type 2 for downloader code -8 and type 1
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshAnimaConfig;

import java.io.File;
import java.util.List;

public class AnimaLoader {

    /**
     * Header that receives the parsed animation; when null, only the callback hears of success.
     */
    public PullRefreshHeader targetView;
    private FileDownloader downloader;
    /**
     * Extraction directory, set by load to the archive path plus "_dir".
     */
    public String unzipDir;
    private String fileName;
    /**
     * Name of the JSON entry in the archive that lists frames, frame duration and background.
     */
    public String configFileName = "config";
    private Context context;

    public Callback callback;

    /**
     * Error type 1 covers general failures; type 2 is sent only when the downloader reports code
     * -8.
     */
    public interface Callback{
        /**
         * 下载，解压，解析动画相关素材成功后返回
         */
        void onSuccess();

        /**
         * 下载，解压，解析动画相关素材失败后返回
         */
        void onError(int errorType, String msg);
    }

    /**
     * @param target 传入调用者的最外层视图，此视图在解析成功后会被调用setRefreshAnimation方法
     */
    public AnimaLoader(Context context,PullRefreshHeader target, Callback callback) {
        this.context = context;
        this.targetView = target;
        this.callback = callback;
    }

    public void load(String url) {
        // Without a context no paths can be resolved, so nothing happens and the callback is never
        // called.
        if (context == null) {
            return;
        }
        // For a URL whose file name resolves to anim.zip, the archive is written to
        // <base>/anim.zip and extracted into <base>/anim.zip_dir.
        fileName = FileUtil.getFileNameFromUrl(url);
        String filePath = FileUtil.getBasePath(context, true) + File.separator + fileName;
        unzipDir = filePath + "_dir";

        // A new downloader is made per call, so a repeated load replaces the one held here.
        downloader = new FileDownloader(context, true);
        // 2097152 bytes, that is 2 MiB, of free space required by the downloader.
        downloader.requiredSpace = 2097152L;
        downloader.setListener(new DownloadListener.Callback() {

            @Override
            public void onProgress(int progress) {
                LogUtil3.logInfo("PullRefreshAnimateHelper", "onDownloadProgress, process:" + progress);
            }

            @Override
            public void onError(int errorno, String err) {
                LogUtil3.logInfo("PullRefreshAnimateHelper", "onDownloadError, msg:" + err);
                // Code -8 maps to callback type 2; every other code maps to type 1.
                if (errorno == -8) {
                    if(callback!=null){
                        callback.onError(2,"解压异常");
                    }
                } else {
                    if(callback!=null){
                        callback.onError(1,"发生异常");
                    }
                }
            }

            @Override
            public void onDownloaded(String filePath) {
                LogUtil3.logInfo("PullRefreshAnimateHelper", "onDownloadFinsh, filePath:" + filePath);
            }

            @Override
            public Object decompress(String filePath) {
                LogUtil3.logInfo("PullRefreshAnimateHelper", "onDecompression, filePath:" + filePath);
                // Each failure in this method returns null, which onComplete reports as a type 1
                // error.
                boolean zipFlag = false;
                try {
                    long start = System.currentTimeMillis();
                    try {
                        zipFlag = ZipUtil.unzip(filePath, unzipDir);
                    } catch (Exception e2) {
                        LogUtil3.logInfo("PullRefreshAnimateHelper", "zip file error.");
                        // The archive is deleted on an unzip failure and on each config failure
                        // below, so a bad archive is not kept.
                        FileUtil.deleteFileAsync(filePath);
                        LogUtil3.logError("PullRefreshAnimateHelper", "解压异常");
                        return null;
                    }

                    LogUtil3.logInfo("PullRefreshAnimateHelper",
                            "zip cost:" + (System.currentTimeMillis() - start));

                    if (!zipFlag) {
                        FileUtil.deleteFileAsync(filePath);
                        LogUtil3.logError("PullRefreshAnimateHelper", "解压异常");
                        return null;
                    }

                    // A null result means the config entry is missing or could not be read.
                    byte[] configData = FileUtil.readFileBytes(unzipDir + File.separator + configFileName);
                    if (configData == null) {
                        LogUtil3.logInfo("PullRefreshAnimateHelper", "config file not exist or read error");
                        FileUtil.deleteFileAsync(filePath);
                        LogUtil3.logError("PullRefreshAnimateHelper", "读取配置文件出错");
                        return null;
                    }
                    // Decodes the bytes with the platform default charset.
                    LogUtil3.logInfo("PullRefreshAnimateHelper", "configData:" + new String(configData));
                    PullRefreshAnimaConfig config = null;
                    // fastjson parse errors are caught and logged, leaving config null for the
                    // check below.
                    try {
                        config = JSON.parseObject(new String(configData), PullRefreshAnimaConfig.class);
                    } catch (Exception e) {
                        LogUtil3.logError("PullRefreshAnimateHelper", e);
                    }

                    if (config == null) {
                        LogUtil3.logInfo("PullRefreshAnimateHelper", "net config file style error");
                        FileUtil.deleteFileAsync(filePath);
                        LogUtil3.logError("PullRefreshAnimateHelper", "读取配置文件出错");
                        return null;
                    }

                    List<String> pics = config.pics;
                    // A config with no pics list yields null but keeps the archive.
                    if (pics == null) {
                        return null;
                    }
                    LogUtil3.logInfo("PullRefreshAnimateHelper", "AnimateDataBean Decompression start");
                    AnimaData dataBean = new AnimaData();
                    dataBean.config = config;
                    dataBean.drawable = new AnimationDrawable();
                    // Each listed picture becomes one frame, in list order, all shown for the same
                    // config.duration.
                    for (int i = 0; i < pics.size(); i++) {
                        String pic = pics.get(i);
                        dataBean.drawable.addFrame(Drawable.createFromPath(unzipDir + File.separator + pic), config.duration);
                    }
                    // The background image named by bgPic is decoded from the same extracted
                    // directory.
                    dataBean.bgBitmap = BitmapFactory.decodeFile(unzipDir + File.separator + config.bgPic);
                    LogUtil3.logInfo("PullRefreshAnimateHelper", "AnimateDataBean Decompression success");
                    return dataBean;
                } catch (Exception e) {
                    LogUtil3.logError("PullRefreshAnimateHelper", e);
                    LogUtil3.logError("PullRefreshAnimateHelper", "发生异常");
                }
                return null;
            }

            @Override
            public void onComplete(Object object) {
                LogUtil3.logInfo("PullRefreshAnimateHelper", "onDecompressionSuccess object " + (object != null));
                boolean error = true;
                // Only an AnimaData result counts as success; null or any other object leads to
                // onError with type 1.
                if (object != null && object instanceof AnimaData) {
                    AnimaData bean = (AnimaData) object;
                    if (targetView != null) {
                        // The header gets the config, background and frames before onSuccess runs,
                        // so the caller sees them already applied.
                        targetView.setRefreshAnimation(bean.config, bean.bgBitmap, bean.drawable);
                    }
                    if(callback!=null){
                        callback.onSuccess();
                    }
                    LogUtil3.logInfo("PullRefreshAnimateHelper", "onDecompressionSuccess animation success");
                    error = false;
                }
                if (error) {
                    if(callback!=null){
                        callback.onError(1,"发生异常");
                    }
                }
            }
        });
        downloader.download(url, FileUtil.getBasePath(context, true) + File.separator + fileName);
    }

    /**
     * Result passed from decompress to onComplete through the downloader's Object value.
     */
    public static class AnimaData {
        public PullRefreshAnimaConfig config;
        public AnimationDrawable drawable;
        public Bitmap bgBitmap;
    }

}
