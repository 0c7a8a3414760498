/*
 * Handles the download of a zipped refresh animation for a PullRefreshAnimateHelper and turns it
 * into drawable data. onDecompression unzips into the helper's output folder, reads and parses the
 * JSON config there, and builds the frame animation and background bitmap, returning null on any
 * failure. onDecompressionSuccess hands a valid result to the helper's target view and reports
 * success through the helper's callback. Download errors and bad results report error codes
 * instead. Progress and finish events are only logged.
 */
package com.taobao.ju.android.common.widget.pulltorefresh;

import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.download.Downloader;
import com.taobao.ju.android.sdk.util.FileUtil;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.ZipUtil;

import java.io.File;
import java.util.List;

/**
 * 下载&解压动画的回调
 */
class AnimaDownloadListener implements Downloader.OnDownloaderListener {
    final PullRefreshAnimateHelper helper;

    AnimaDownloadListener(PullRefreshAnimateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDownloadProgress(int incr) {
        Logger.i("PullRefreshAnimateHelper", "onDownloadProgress, process:" + incr);
    }

    @Override
    public void onDownloadError(int type, String msg) {
        Logger.i("PullRefreshAnimateHelper", "onDownloadError, msg:" + msg);
        // Download type -8 is reported to the callback as error code 2 and every other type as
        // error code 1. Each report is skipped when the helper has no callback.
        if (type == -8) {
            if (helper.mCallback != null) {
                helper.mCallback.onError(2, "解压异常");
            }
        } else {
            if (helper.mCallback != null) {
                helper.mCallback.onError(1, "发生异常");
            }
        }
    }

    @Override
    public void onDownloadFinsh(String filePath) {
        Logger.i("PullRefreshAnimateHelper", "onDownloadFinsh, filePath:" + filePath);
    }

    @Override
    public Object onDecompression(String filePath) {
        Logger.i("PullRefreshAnimateHelper", "onDecompression, filePath:" + filePath);
        try {
            long zipStartTime = System.currentTimeMillis();
            boolean result = true;
            // The unzip writes into helper.outputPath. A throw and a false result both delete the
            // downloaded zip and return null, so a broken archive is not kept on disk.
            try {
                result = ZipUtil.UnZipFolder(filePath, helper.outputPath);
            } catch (Exception e) {
                Logger.i("PullRefreshAnimateHelper", "zip file error.");
                FileUtil.deleteFile(filePath);
                Logger.e("PullRefreshAnimateHelper", "解压异常");
                return null;
            }
            Logger.i("PullRefreshAnimateHelper", "zip cost:" + (System.currentTimeMillis() - zipStartTime));

            if (!result) {
                FileUtil.deleteFile(filePath);
                Logger.e("PullRefreshAnimateHelper", "解压异常");
                return null;
            //读取config 文件
            }else if(result){
                // The config must sit at the top of the output folder under helper.configFileName.
                // A missing or unreadable file deletes the zip and yields null.
                byte confBytes[] = FileUtil.getDataFromFile(helper.outputPath + File.separator + helper.configFileName);
                if (confBytes == null) {
                    Logger.i("PullRefreshAnimateHelper", "config file not exist or read error");
                    FileUtil.deleteFile(filePath);
                    Logger.e("PullRefreshAnimateHelper", "读取配置文件出错");
                    return null;
                }
                Logger.i("PullRefreshAnimateHelper", "configData:" + new String(confBytes));
                AnimaConfig config = null;
                // A parse exception is only logged here. config stays null, so the check below
                // deletes the zip and returns null.
                try {
                    config = JSON.parseObject(new String(confBytes), AnimaConfig.class);
                } catch (Exception e) {
                    Logger.e("PullRefreshAnimateHelper", e);
                }
                if (config == null) {
                    Logger.i("PullRefreshAnimateHelper", "net config file style error");
                    FileUtil.deleteFile(filePath);
                    Logger.e("PullRefreshAnimateHelper", "读取配置文件出错");
                    return null;
                }
                List<String> pics = config.pics;
                // A config without a pics list yields null but, unlike the failures above, keeps
                // the zip file.
                if (pics == null) {
                    return null;
                } else {
                    //开始组装动画数据bean
                    Logger.i("PullRefreshAnimateHelper", "AnimateDataBean Decompression start");
                    PullRefreshAnimateHelper.AnimateDataBean animateDataBean = new PullRefreshAnimateHelper.AnimateDataBean();
                    animateDataBean.config = config;
                    animateDataBean.drawables = new AnimationDrawable();
                    // Adds one frame per listed file name, in list order, each shown for
                    // config.duration milliseconds. For example, three pics with duration 80 give
                    // a 240 ms cycle. Names are resolved against the output folder.
                    for (int i = 0; i < pics.size(); i++) {
                        String picName = pics.get(i);
                        animateDataBean.drawables.addFrame(Drawable.createFromPath(helper.outputPath + File.separator + picName),
                                config.duration);
                    }
                    // bgPic is also resolved in the output folder. The decoded bitmap is what the
                    // header later sets on its background view.
                    animateDataBean.bgBitmap = BitmapFactory.decodeFile(helper.outputPath + File.separator + config.bgPic);
                    Logger.i("PullRefreshAnimateHelper", "AnimateDataBean Decompression success");
                    return animateDataBean;
                }
            }
        } catch (Exception e) {
            Logger.e("PullRefreshAnimateHelper", e);
            Logger.e("PullRefreshAnimateHelper", "发生异常");
        }
        return null;
    }

    @Override
    public void onDecompressionSuccess(Object object) {
        Logger.i("PullRefreshAnimateHelper", "onDecompressionSuccess object " + (object != null));
        // back stays true unless a valid bean arrives, so null or any other object type is
        // reported as error code 1.
        boolean back = true;
        if (object != null && object instanceof PullRefreshAnimateHelper.AnimateDataBean) {
            PullRefreshAnimateHelper.AnimateDataBean bean = (PullRefreshAnimateHelper.AnimateDataBean) object;
            // A missing target view still counts as success; only the callback is notified.
            if(helper.targetView != null){
            	helper.targetView.setConfigAndAnima(bean.config, bean.bgBitmap, bean.drawables);
            }
            if (helper.mCallback != null) {
                helper.mCallback.onSuccess();
            }
            back = false;
            Logger.i("PullRefreshAnimateHelper", "onDecompressionSuccess animation success");
        }
        if (back) {
            if (helper.mCallback != null) {
                helper.mCallback.onError(1, "发生异常");
            }
        }
    }
}
