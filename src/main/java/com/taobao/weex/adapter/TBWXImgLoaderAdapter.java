/*
 * Loads images into ImageViews for Weex with the Phenix loader. setImage posts its work to the UI
 * thread, where an empty source clears the view and any other source is rewritten by
 * getImageRealURL into a URL sized for the view and quality, then loaded. The view's tag keeps the
 * PhenixTicket so that a later load can cancel the earlier one. The mConfig field carries the
 * strategy built by decideUrl to the Phenix call, so it is state shared between those two steps.
 */
package com.taobao.weex.adapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.tao.image.ImageStrategyConfig;
import com.taobao.tao.util.ImageStrategyDecider;
import com.taobao.tao.util.TaobaoImageUrlStrategy;
import com.taobao.verify.Verifier;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.utils.WXLogUtils;

public class TBWXImgLoaderAdapter implements IWXImgLoaderAdapter {

  /**
   * Last strategy built by decideUrl; it is used by the next load into an untagged view, and it
   * keeps its earlier value whenever the URL is not rewritten.
   */
  ImageStrategyConfig mConfig;


  /**
   * The instance argument is not kept, so this behaves like the no-argument constructor.
   */
  @Deprecated
  public TBWXImgLoaderAdapter(WXSDKInstance mWXSDKInstance) {
    if (Boolean.FALSE) {
      String.valueOf(Verifier.class);
    }
  }

  public TBWXImgLoaderAdapter(){}

  @Override
  public void setImage(final String src, final ImageView view,
      final WXImageQuality quality, final WXImageStrategy strategy){
    if(WXEnvironment.isApkDebugable()) {
      WXLogUtils.w("TBWAImgLoaderAdapter", src);
    }
    WXSDKManager.getInstance().postOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (view != null) {
          if (TextUtils.isEmpty(src)) {
            view.setImageDrawable(null);
          } else {
            String decideSrc = getImageRealURL(view, src, quality, strategy);
            PhenixTicket phenixTicket = null;
            // An untagged view gets a fresh load with the strategy info and a white drawable on
            // error.
            if (view.getTag() == null) {
              phenixTicket = Phenix.instance().with(view.getContext()).load(decideSrc).setImageStrategyInfo(mConfig).error(new ColorDrawable(0xFFFFFFFF)).into(view);
            } else {
              // A tagged view has its earlier ticket cancelled first and is loaded without
              // strategy info or error drawable; a tag of any other type leaves the ticket null,
              // so the tag is cleared and nothing loads.
              if (view.getTag() instanceof PhenixTicket) {
                ((PhenixTicket) view.getTag()).cancel();
                phenixTicket = Phenix.instance().with(view.getContext()).load(decideSrc).into(view);
              }
            }
            view.setTag(phenixTicket);
          }
        }
      }
    }, 0);
  }

  public String getImageRealURL(ImageView imageView, String src, WXImageQuality quality,  WXImageStrategy strategy){
    // A missing view, an empty source or ORIGINAL quality keeps the URL as given; strategy must be
    // non-null whenever this branch runs.
    if(imageView != null && !TextUtils.isEmpty(src) && quality != WXImageQuality.ORIGINAL){
      return decideUrl(imageView, src, strategy.isSharpen, quality);
    }
    return src;
  }


  public String decideUrl(ImageView imageView, String src, boolean isSharpen, WXImageQuality quality) {
    String decideSrc = src;
    mConfig = getConfig(isSharpen, quality);
    if (mConfig != null) {
      int height = 0, width;
      // Layout params win over measured size; they may hold MATCH_PARENT (-1) or WRAP_CONTENT
      // (-2), which reach the decider unchanged.
      if (imageView.getLayoutParams() != null) {
        height = imageView.getLayoutParams().height;
        width = imageView.getLayoutParams().width;
      } else {
        height = imageView.getHeight();
        width = imageView.getWidth();
      }
      if (WXEnvironment.isApkDebugable()) {
        StringBuilder log = new StringBuilder();
        log.append("[TBWXImgLoaderAdapter] decideUrl").append("---->").append("url:").append(src)
            .append("  width:").append(width).append("  height:").append(height);
        WXLogUtils.d(log.substring(0));
      }
      decideSrc = ImageStrategyDecider.decideUrl(src, width, height, mConfig);
    }
    return decideSrc;
  }

  private ImageStrategyConfig getConfig(boolean isSharpen, WXImageQuality quality) {
    TaobaoImageUrlStrategy.ImageQuality imageQuality = TaobaoImageUrlStrategy.ImageQuality.q75;
    // NORMAL or null maps to q75, LOW to q50, HIGH to q90 and ORIGINAL to non; for example HIGH
    // yields a config with q90.
    if (quality == null || quality == WXImageQuality.NORMAL) {
      imageQuality = TaobaoImageUrlStrategy.ImageQuality.q75;
    } else if (quality == WXImageQuality.LOW) {
      imageQuality = TaobaoImageUrlStrategy.ImageQuality.q50;
    } else if (quality == WXImageQuality.HIGH) {
      imageQuality = TaobaoImageUrlStrategy.ImageQuality.q90;
    } else if (quality == WXImageQuality.ORIGINAL) {
      imageQuality = TaobaoImageUrlStrategy.ImageQuality.non;
    }
    ImageStrategyConfig config;
    // Sharpened images use the weappsharpen name and the rest use weapp; both pass 70 to the
    // builder.
    if (isSharpen) {
      config = ImageStrategyConfig.newBuilderWithName("weappsharpen", 70).setFinalImageQuality(imageQuality).build();
    } else {
      config = ImageStrategyConfig.newBuilderWithName("weapp", 70).setFinalImageQuality(imageQuality).build();
    }
    return config;
  }


}
