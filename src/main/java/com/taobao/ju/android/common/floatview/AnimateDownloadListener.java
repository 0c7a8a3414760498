/*
 * Turns a downloaded zip into a ready-to-play frame animation and installs it on the helper's
 * view. onDecompression unpacks the archive into the helper's unzipDir, reads the JSON config
 * named by configFileName from there, and builds a FrameHolder that pairs the parsed
 * AnimateDataBean with an AnimationDrawable. onDecompressionSuccess takes that holder, sets it as
 * the view background, starts it and notifies the helper's callback. Download errors and unusable
 * results reach the same callback through onError, with type 2 for errno -8 and type 1 otherwise.
 */
package com.taobao.ju.android.common.floatview;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.download.Downloader;
import com.taobao.ju.android.sdk.util.FileUtils;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.ZipUtil;

import java.io.File;
import java.util.List;

class AnimateDownloadListener implements Downloader.OnDownloaderListener {
    final AnimateHelper animateHelper;

    AnimateDownloadListener(AnimateHelper animateHelper) {
        this.animateHelper = animateHelper;
    }

    @Override
    public void onDownloadProgress(int progress) {
        LogUtil.i("HHHHAnimateHelper", "onDownloadProgress, process:" + progress);
    }

    @Override
    public void onDownloadError(int errno, String msg) {
        LogUtil.i("HHHHAnimateHelper", "onDownloadError, msg:" + msg);
        // -8 is reported when the downloaded archive could not be unpacked
        if (errno == -8) {
            if (animateHelper.callback != null) {
                animateHelper.callback.onError(2, "\u89e3\u538b\u5f02\u5e38");
            }
        } else {
            if (animateHelper.callback != null) {
                animateHelper.callback.onError(1, "\u53d1\u751f\u5f02\u5e38");
            }
        }
    }

    @Override
    public void onDownloadFinsh(String filePath) {
        LogUtil.i("HHHHAnimateHelper", "onDownloadFinsh, filePath = " + filePath);
    }

    /**
     * Returns a FrameHolder on success and null on any failure. Unzip, config-read and
     * config-parse failures also delete the downloaded archive, and any unexpected exception is
     * logged and yields null.
     */
    @Override
    public Object onDecompression(String filePath) {
        LogUtil.i("HHHHAnimateHelper", "onDecompression, filePath:" + filePath);

        try {
            long start = System.currentTimeMillis();
            boolean unzip;
            try {
                unzip = ZipUtil.UnZipFolder(filePath, animateHelper.unzipDir);
            } catch (Exception e) {
                LogUtil.i("HHHHAnimateHelper", "zip file error.");
                FileUtils.deleteFile(filePath);
                LogUtil.e("HHHHAnimateHelper", "\u89e3\u538b\u5f02\u5e38");
                return null;
            }

            LogUtil.i("HHHHAnimateHelper", "zip cost:" + (System.currentTimeMillis() - start));
            // UnZipFolder can fail either by throwing or by returning false, and both paths end
            // the same way.
            if (!unzip) {
                FileUtils.deleteFile(filePath);
                LogUtil.e("HHHHAnimateHelper", "\u89e3\u538b\u5f02\u5e38");
                return null;
            }

            // The config file must sit at the top of the unpacked folder, since the path is only
            // unzipDir plus configFileName.
            byte[] configData = FileUtils.getDataFromFile(animateHelper.unzipDir + File.separator
                    + animateHelper.configFileName);
            if (configData == null) {
                LogUtil.i("HHHHAnimateHelper", "config file not exist or read error");
                FileUtils.deleteFile(filePath);
                LogUtil.e("HHHHAnimateHelper", "\u8bfb\u53d6\u914d\u7f6e\u6587\u4ef6\u51fa\u9519");
                return null;
            }

            LogUtil.i("HHHHAnimateHelper", "configData:" + new String(configData));

            AnimateDataBean dataBean = null;
            try {
                dataBean = JSON.parseObject(new String(configData), AnimateDataBean.class);
            } catch (Exception e) {
                LogUtil.e("HHHHAnimateHelper", e);
            }
            if (dataBean == null) {
                LogUtil.i("HHHHAnimateHelper", "net config file style error");
                FileUtils.deleteFile(filePath);
                LogUtil.e("HHHHAnimateHelper", "\u8bfb\u53d6\u914d\u7f6e\u6587\u4ef6\u51fa\u9519");
                return null;
            }

            List<String> pics = dataBean.pics;
            // A config without a pics list yields null, so no animation is built.
            if (pics == null) {
                return null;
            }

            LogUtil.i("HHHHAnimateHelper", "AnimateDataBean Decompression start");

            // FrameHolder is an inner class of AnimateHelper, so it must be created through the
            // helper instance.
            AnimateHelper.FrameHolder holder = animateHelper.new FrameHolder();
            holder.config = dataBean;
            holder.frameAnim = new AnimationDrawable();
            // Frames are added in list order, and each is shown for the same duration in
            // milliseconds; for example, 10 pics with duration 100 give a 1000 ms cycle.
            for (int j = 0; j < pics.size(); j++) {
                String pic = pics.get(j);
                Drawable drawable = Drawable.createFromPath(animateHelper.unzipDir + File.separator + pic);
                holder.frameAnim.addFrame(drawable, dataBean.duration);
            }

            LogUtil.i("HHHHAnimateHelper", "AnimateDataBean Decompression success");

            return holder;

        } catch (Exception e) {
            LogUtil.e("HHHHAnimateHelper", e);
            LogUtil.e("HHHHAnimateHelper", "\u53d1\u751f\u5f02\u5e38");
        }
        return null;
    }

    /**
     * Anything other than a FrameHolder, including null, is reported as error type 1 and leaves
     * the current animation untouched.
     */
    @Override
    public void onDecompressionSuccess(Object object) {
        LogUtil.i("HHHHAnimateHelper", "onDecompressionSuccess object " + (object != null));
        boolean error = false;
        if (object != null && object instanceof AnimateHelper.FrameHolder) {

            AnimateHelper.FrameHolder holder = (AnimateHelper.FrameHolder) object;

            animateHelper.animation = holder.frameAnim;
            if (animateHelper.animateView != null) {
                // View.setBackground exists only from API 16, so older releases need the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    animateHelper.animateView.setBackground(animateHelper.animation);
                } else {
                    animateHelper.animateView.setBackgroundDrawable(animateHelper.animation);
                }
            }

            if (animateHelper.animation != null) {

                // oneShot must be applied before start; with the default false, the frames loop.
                animateHelper.animation.setOneShot(holder.config.oneShot);
                animateHelper.animation.start();
            }

            if (animateHelper.callback != null) {
                animateHelper.callback.onSuccess();
            }

            LogUtil.i("HHHHAnimateHelper", "onDecompressionSuccess animation success");

        } else {
            error = true;
        }

        if (error) {
            if (animateHelper.callback != null) {
                animateHelper.callback.onError(1, "\u53d1\u751f\u5f02\u5e38");
            }
        }

    }
}
