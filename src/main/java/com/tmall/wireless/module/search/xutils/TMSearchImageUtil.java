/*
 * Loads a remote image into an ImageView at a fixed height and scales the view's width to keep the
 * image's aspect ratio. It first looks in the in-memory drawable cache, under a key chosen by the
 * quality strategy from the CDN form of the URL. Only on a cache miss does it fetch the image
 * remotely. Both paths apply the same sizing and report the outcome through the optional
 * ICallback.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.tmall.wireless.ui.util.TMImageUtil;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMMuiImageQulityStrategy;

public class TMSearchImageUtil {

    /**
     * 回调接口
     */
    public interface ICallback {
        public void onSuccess();
        public void onFail();
    }

    /**
     * 加载固定高度的图片
     *
     * @param cxt 上下文
     * @param img 需要加载图片的控件
     * @param url 图片地址
     * @param w 图片宽度
     * @param h 图片高度
     */
    public static void loadWithFixedHeight(final Context cxt, final ImageView img,
            String url, final int w, final int h, final ICallback callback) {

        String cdnUrl = TMImageView.getCdnConvergenceUrl(url);
        // The cache key is the quality strategy's decision for the CDN-converged URL plus
        // "highQuality" at the requested w and h; the remote fetch below is given the original url
        // instead.
        String quality = TMMuiImageQulityStrategy.getInstance(cxt.getApplicationContext()).onDecide(new StringBuilder().append(cdnUrl).append("highQuality").toString(), w, h);
        BitmapDrawable cachedDrawable = TMImageUtil.getMemCacheDrawable(quality);
        if (cachedDrawable != null) {
            int bw, bh;
            bw = cachedDrawable.getIntrinsicWidth();
            bh = cachedDrawable.getIntrinsicHeight();
            // A non-positive intrinsic height is reported as a failure before the width division
            // below, which would otherwise divide by zero.
            if (bh <= 0) {
                if (callback != null) {
                    callback.onFail();
                }
                return;
            }
            cachedDrawable.setBounds(0, 0, bw, bh);
            img.getLayoutParams().height = h;
            // Width follows the aspect ratio with integer division: h=100, bw=300, bh=200 gives
            // 150. img must already have layout params, since they are written in place.
            img.getLayoutParams().width = (h * bw) / bh;
            img.setImageDrawable(cachedDrawable);
            img.invalidate();
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            // On a cache miss, the remote loader's onSuccess repeats the same height check and
            // sizing; callback may be null on every path.
            TMImageUtil.getRemoteBitmapDrawable(cxt, url, w, h, true, new TMImageUtil.LoadImageListener() {

                @Override
                public void onSuccess(BitmapDrawable drawable) {
                    int bw, bh;
                    bw = drawable.getIntrinsicWidth();
                    bh = drawable.getIntrinsicHeight();
                    if (bh <= 0) {
                        if (callback != null) {
                            callback.onFail();
                        }
                        return;
                    }
                    drawable.setBounds(0, 0, bw, bh);
                    img.getLayoutParams().height = h;
                    img.getLayoutParams().width = (h * bw) / bh;
                    img.setImageDrawable(drawable);
                    img.invalidate();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFail() {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            });
        }
    }
}
