/*
 * Loads images for the video player through Phenix, first rewriting the URL with the image
 * strategy decider based on the view's size. decideUrl rebuilds the strategy config into a shared
 * field on each call, and setImage reads that field, so URL resolution must run before the load.
 */
package com.taobao.ju.android.common.dwvideo;

import android.text.TextUtils;
import android.widget.ImageView;

import com.taobao.avplayer.common.IDWImageAdapter;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.tao.image.ImageStrategyConfig;
import com.taobao.tao.util.ImageStrategyDecider;
import com.taobao.tao.util.TaobaoImageUrlStrategy;

/**
 * Image Adapter
 */
public class JuDWImageAdapter implements IDWImageAdapter {

    /**
     * Written by decideUrl and read by setImage; holds the config from the most recent URL
     * decision.
     */
    private ImageStrategyConfig mConfig;

    @Override
    public void setImage(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The old image is cleared first, so a blank URL leaves the view empty.
        imageView.setImageDrawable(null);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = getImageRealURL(imageView, url);
        PhenixTicket newTicket = null;
        // A null tag loads with the strategy config and stores the returned ticket. A ticket tag
        // is cancelled and the new load runs without the config. Only the first branch stores a
        // ticket; in every other case the tag ends up null. A tag of any other type means no load
        // at all.
        if (imageView.getTag() == null) {
            newTicket = Phenix.instance().with(imageView.getContext()).load(url).setImageStrategyInfo(mConfig).into(imageView);
        } else if (imageView.getTag() instanceof PhenixTicket) {
            ((PhenixTicket) imageView.getTag()).cancel();// 取消之前的load下载
            Phenix.instance().with(imageView.getContext()).load(url).into(imageView);
        }
        imageView.setTag(newTicket);
    }

    public String getImageRealURL(ImageView imageView, String url) {
        // A null view or a blank URL is returned unchanged.
        if (imageView == null || TextUtils.isEmpty(url)) {
            return url;
        } else {
            url = decideUrl(imageView, url);
        }
        return url;
    }

    public String decideUrl(ImageView imageView, String url) {
        mConfig = getConfig();
        if (mConfig != null) {
            int height = 0;
            int width = 0;
            // Layout params take priority over the measured size, so their raw values go to the
            // decider, including the negative match-parent or wrap-content constants. The measured
            // size, which is zero before layout, is used only when the view has no params.
            if (imageView.getLayoutParams() != null) {
                height = imageView.getLayoutParams().height;
                width = imageView.getLayoutParams().width;
            } else {
                height = imageView.getHeight();
                width = imageView.getWidth();

            }
            // Sizes are logged only in debuggable builds.
            if (DWSystemUtils.isApkDebuggable()) {
                StringBuilder logBuild = new StringBuilder();
                logBuild.append("[DWImageAdapter] decideUrl---->url:").append(url).append("  width:").append(width)
                        .append("  height:").append(height);
                DWLogUtils.d(logBuild.substring(0));
            }
            url = ImageStrategyDecider.decideUrl(url, width, height, mConfig);
        }
        return url;
    }

    private ImageStrategyConfig getConfig() {
        // A new config is built on each call, with final quality q75.
        TaobaoImageUrlStrategy.ImageQuality q = TaobaoImageUrlStrategy.ImageQuality.q75;
        return ImageStrategyConfig.newBuilderWithName("weapp", 70).setFinalImageQuality(q).build();
    }
}
