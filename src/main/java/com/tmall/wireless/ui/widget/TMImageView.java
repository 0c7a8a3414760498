/*
 * Image view that loads images by URL through its base class while managing a default placeholder
 * shown as the view's background. Local file paths, file URLs and resource ids are passed through
 * c.wrapFile or c.wrapRes before loading. Most load paths go through innerSetImageUrl, which sets
 * the placeholder background when the default placeholder is enabled and isDrawableSameWith(null)
 * is true. onLayout picks that placeholder from BackgroundConfig, by width in dp in "bgImage" mode
 * and as a ConfigColorDrawable otherwise. Setting a custom placeholder turns the default one off,
 * and the success and failure listeners are wrapped so callers receive this view.
 */
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.phenix.request.c;
import com.taobao.tao.util.TaobaoImageUrlStrategy;
import com.tmall.wireless.search.R;
import com.tmall.wireless.mui.log.MuiLog;
import com.tmall.wireless.ui.TMBaseImageView;
import com.tmall.wireless.ui.feature.ITMImageLoadFeature;
import com.tmall.wireless.ui.util.ScreenInfo;
import com.tmall.wireless.ui.widget.converter.drawable.CornerDrawable;
import com.tmall.wireless.ui.widget.converter.drawable.OvalDrawable;
import com.tmall.wireless.ui.widget.background.BackgroundConfig;
import com.tmall.wireless.ui.widget.background.ConfigColorDrawable;

public class TMImageView extends TMBaseImageView {
  public TMImageView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    initAttr(context, attrs, defStyle);
  }

  public TMImageView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TMImageView(final Context context) {
    this(context, null);
  }

  private void initAttr(final Context context, final AttributeSet attrs, final int defStyle) {
    // The disablePlaceHold attribute turns off the default placeholder; with null attrs it stays
    // false.
    if (null != attrs) {
      TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TMImageView,
          defStyle, 0);
      if (t != null) {
        disableDefaultPlaceHold = t.getBoolean(
            R.styleable.TMImageView_disablePlaceHold,
            false);

        t.recycle();
      }

    }
    // Shared BackgroundConfig, given the application context, which onLayout later asks for its
    // mode and drawables.
    mConfigUtil = BackgroundConfig.getInstance();
    mConfigUtil.setContext(getContext().getApplicationContext());
  }

  private final String TAG = "TMImageView";

  /**
   * Only stored and returned by setRemoteUrlMode and isRemoteUrlMode; no loading path here reads
   * it.
   */
  private boolean remoteUrlMode = false;
  // 是否需要每次会使用默认的占位图
  private boolean disableDefaultPlaceHold = false;

  /**
   * @see {@link TMBaseImageView#setWhenNullClearImg(boolean)}
   */
  public void usedInTMListComponents(boolean usedInListComponents) {
  }

  /**
   * 加载本地资源
   *
   * @param drawableId
   */
  @Override
  @Deprecated
  public void setBackgroundResource(int drawableId) {
    setPlaceHoldImageResId(drawableId);
  }

  /**
   * 加载现象高，大图片， 无针对小图片作适配
   *
   * @param imageUrl
   */
  @Deprecated
  public void setHighQulityImageUrl(String imageUrl) {
    setSkipAutoSize(true);
    innerSetImageUrl(imageUrl);
  }

  /**
   * 跳过自动尺寸适配加载图片，并按给定颜色设置占位图
   *
   * @param url
   */
  public void setPersistImageUrl(String url, int placeHolderColorID) {
    setSkipAutoSize(true);
    // A zero color id leaves the current placeholder alone. With a feature config named neither
    // oval nor corner, colorHolder stays null, and setPlaceHoldDrawable(null) turns the default
    // placeholder back on.
    if (placeHolderColorID != 0) {
      Drawable colorHolder = null;
      if (featureConfig != null) {
        // 针对圆角加载占位图
        if ("oval".equals(featureConfig.getFeatureName())) {
          colorHolder = new OvalDrawable(placeHolderColorID);
        } else if ("corner".equals(featureConfig.getFeatureName())) {
          colorHolder = new CornerDrawable(featureConfig);
        }
      } else {
        colorHolder = new ColorDrawable(placeHolderColorID);
      }
      setPlaceHoldDrawable(colorHolder);
    }

    setImageUrl(url);
  }

  /**
   * 支持 file:// 前缀的地址以及以 / 开头的本地文件路径(比如 /folder/name.suffix)
   *
   * @param url
   */
  @Override
  public void setImageUrl(String url) {
    // An empty or null URL still goes through innerSetImageUrl, so the placeholder step runs and
    // the base class gets null.
    if (TextUtils.isEmpty(url)) {
      innerSetImageUrl(null);
    } else if (url.startsWith("file")) {
      int length = url.length();

      int i;
      for (i = 5; i < length; ++i) {
        if (url.charAt(i) != '/') {
          break;
        }
      }

      // A URL made only of "file:" and slashes loads nothing. This branch calls the base
      // setImageUrl directly, without the placeholder step in innerSetImageUrl.
      if (i < length) {
        super.setImageUrl(c.wrapFile(url.substring(i - 1)));
      }

    } else {
      // A single leading slash is treated as an absolute local path; a URL starting with "//" is
      // passed on unchanged.
      if (url.charAt(0) == '/' && url.charAt(1) != '/') {
        innerSetImageUrl(c.wrapFile(url));
      } else {
        innerSetImageUrl(url);
      }
    }
  }

  /**
   * (慎重使用) 加载失败的时候不清除上一次图片
   *
   * @see {@link TMBaseImageView#setWhenNullClearImg(boolean)}
   */
  public void setHoldBackupImageUrl(String url) {
    // Clearing stays off for every later load too, since nothing in this class turns it back on.
    super.setWhenNullClearImg(false);
    innerSetImageUrl(url);
  }

  /**
   * 使用原图片加载，非给定大小的图
   *
   * @param imageUrl
   * @param holdBackupImage
   */
  @Deprecated
  public void setImageUrl(String imageUrl, boolean holdBackupImage) {
    if (holdBackupImage) {
      setSkipAutoSize(true);
    }

    innerSetImageUrl(imageUrl);

  }

  public void setRawImageUrl(String imageUrl) {
    setSkipAutoSize(true);

    innerSetImageUrl(imageUrl);
  }

  /**
   * @see {@link TMBaseImageView#setErrorImageResId(int)}
   */
  public void setLoadFailImageResource(int resId) {
    setErrorImageResId(resId);
  }

  @Override
  public void setPlaceHoldImageResId(int placeHoldImageResId) {
    // Any explicit placeholder resource, even 0, turns off the default placeholder.
    disableDefaultPlaceHold = true;
    super.setPlaceHoldImageResId(placeHoldImageResId);
  }

  @Override
  public void setPlaceHoldDrawable(Drawable placeHoldDrawable) {
    // A non-null drawable disables the default placeholder; null turns it back on.
    disableDefaultPlaceHold = placeHoldDrawable != null;
    super.setPlaceHoldDrawable(placeHoldDrawable);
  }

  public void disableDefaultPlaceHold(boolean disable) {
    disableDefaultPlaceHold = disable;
    if (disable) {
      // Removes a default placeholder already set as background. Enabling it again sets nothing
      // until the next load through innerSetImageUrl.
      setBackgroundDrawable(null);
    }
  }

  /**
   * 禁用(占位图/低分辨图片)借用的复用bitmap
   */
  public void disableBorrowBitmap(boolean disable) {
    phenixOptions.preloadWithSmall(!disable);
  }

  /**
   * Placeholder chosen in onLayout and applied as background by innerSetImageUrl. It stays null
   * until a layout with positive width and height runs.
   */
  private Drawable mPlaceHolderColorDrawable;
  private BackgroundConfig mConfigUtil;

  /**
   * 根据控件宽度(dp)选择默认占位图
   */
  @Override
  protected void onLayout(final boolean changed, final int left, final int top, final int right,
                          final int bottom) {

    final int width = getWidth();
    final int height = getHeight();

    // Only picks a placeholder while the default one is enabled, the view has a size and
    // isDrawableSameWith(null) is true. It is not set as background here.
    if (useDefaultPlaceHolder() && width > 0 && height > 0 && isDrawableSameWith(null)) {
      if (mConfigUtil.getMode().equals("bgImage")) {
        ScreenInfo screenInfo = ScreenInfo.getInstance(getContext());
        float density = screenInfo.getScreenDensity();
        if (density > 0.1) {
          // Buckets by width in dp. For example, 300px at density 2.0 is 150 dp, which picks the
          // middle drawable; up to 72 dp picks small and above 200 dp picks large. A density of
          // 0.1 or less skips the choice.
          float dp = width / density;
          if (dp <= 72) {
            mPlaceHolderColorDrawable = mConfigUtil.getSmallDrawable();
          } else if (dp <= 200) {
            mPlaceHolderColorDrawable = mConfigUtil.getMiddleDrawable();
          } else {
            mPlaceHolderColorDrawable = mConfigUtil.getLargeDrawable();
          }
        }
      } else {
        // Other modes create one ConfigColorDrawable and keep it across layouts; innerSetImageUrl
        // calls resetColor on it before each use.
        if (mPlaceHolderColorDrawable == null) {
          mPlaceHolderColorDrawable = new ConfigColorDrawable();
        }
      }
    }
    super.onLayout(changed, left, top, right, bottom);
  }

  // 加载图片成功回调接口
  public interface LoadSuccListener {

    /**
     * 图片加载成功后会执行的操作
     *
     * @param view
     * @param url        加载成功的图片url
     * @param drawable
     * @param fromMemory 是否来自于内存
     */
    void onSuccess(ImageView view, String url, Drawable drawable, boolean fromMemory);

  }

  /**
   * 加载图片成功后会被回调
   *
   * @param listener
   */
  public void setSuccListener(final LoadSuccListener listener) {
    // The adapter hands the caller's listener this TMImageView instead of the view the base class
    // reports; null clears the listener.
    super.succListener(listener != null ? new ITMImageLoadFeature.LoadSuccListener() {
      @Override
      public void onSuccess(ImageView view, String url, Drawable drawable, boolean fromMemory) {
        listener.onSuccess(TMImageView.this, url, drawable, fromMemory);
      }
    } : null);
  }

  // 加载图片失败回调接口
  public interface LoadFailListener {

    /**
     * 图片加载失败后会执行的操作
     *
     * @param view
     * @param url
     * @param errorCode 错误码
     */
    void onFail(ImageView view, String url, int errorCode);
  }

  /**
   * 加载图片失败后会被回调
   *
   * @param listener
   */
  public void setFailListener(final LoadFailListener listener) {
    // The forwarder is given this view and the listener; null clears the listener.
    super.failListener(listener != null ? new ImageLoadFailForwarder(this, listener) : null);
  }

  @Deprecated
  public void setRemoteUrlMode(boolean enable) {
    this.remoteUrlMode = enable;
  }

  public boolean isRemoteUrlMode() {
    return this.remoteUrlMode;
  }

  @Override
  public void setImageResource(int resId) {
    // Loads the resource through the URL path instead of setting the drawable directly.
    // setAsyncImageResource does the same but skips the checks in setImageUrl.
    setImageUrl(c.wrapRes(resId));
  }

  public static String getCdnConvergenceUrl(String imageUrl) {
    return TaobaoImageUrlStrategy.getInstance().convergenceUrl(imageUrl);
  }

  public void setAsyncImageResource(@DrawableRes int imageResId) {
    innerSetImageUrl(c.wrapRes(imageResId));
  }

  public void setTransPlaceHolder(boolean transBitmap) {
    //没有实现
  }

  public void releaseBitmap() {
    //没有实现
  }

  private void innerSetImageUrl(final String imageUrl) {
    if (useDefaultPlaceHolder()) {
      if (mPlaceHolderColorDrawable != null) {
        // The placeholder becomes the background only when isDrawableSameWith(null) is true, and a
        // ConfigColorDrawable gets resetColor first.
        if (isDrawableSameWith(null)) {
          if (mPlaceHolderColorDrawable instanceof ConfigColorDrawable) {
            ((ConfigColorDrawable) mPlaceHolderColorDrawable).resetColor();
          }
          setBackgroundDrawable(mPlaceHolderColorDrawable);
        }
      }
    }
    // The base class receives the URL whether or not a placeholder was applied.
    super.setImageUrl(imageUrl);
  }

  private boolean useDefaultPlaceHolder() {
    return !disableDefaultPlaceHold;
  }
}
