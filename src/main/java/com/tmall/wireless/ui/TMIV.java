/*
 * A Phenix URL image view extended with draw-intercepting shape features and aspect-ratio sizing
 * around a fixed side. Features that implement TMInterceptOnDrawCallback are also kept in a local
 * list, which draw, onDraw and onScroll walk from newest to oldest. Oval or round-corner features
 * also record a FeatureInfo that subclasses use when loading. In ratio mode, each new drawable
 * recomputes the free side of the layout params from the drawable's intrinsic size and restores
 * the minimum sizes saved by the setters.
 */
package com.tmall.wireless.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.uikit.extend.feature.features.PhenixOptions;
import com.taobao.uikit.extend.feature.view.TUrlImageView;
import com.taobao.uikit.feature.features.AbsFeature;
import com.tmall.uikit.feature.view.ViewHelper;
import com.tmall.uikit.utils.FeatureList;
import com.tmall.wireless.ui.feature.TMInterceptOnDrawCallback;
import com.tmall.wireless.ui.feature.customShape.TMFastCircleViewFeature;
import com.tmall.wireless.ui.feature.customShape.TMRoundCornerViewFeature;
import com.tmall.wireless.ui.widget.converter.model.FeatureInfo;

public class TMIV extends TUrlImageView implements ViewHelper {

    /**
     * Holds only the features that implement TMInterceptOnDrawCallback, in the order they were
     * added.
     */
    private FeatureList<ImageView> interceptFeatureList = new FeatureList<>(this);

    protected PhenixOptions phenixOptions = new PhenixOptions();

    /**
     * Describes the last shape feature added, oval or corner; it stays null until one is added or
     * setFeatureConfig is called.
     */
    protected FeatureInfo featureConfig;

    private boolean scroll = false;

    /**
     * After either retainRatio setter, at most one of fixWidth and fixHeight is non-zero;
     * resetRatio treats fixWidth 0 as height-fixed mode.
     */
    private boolean retainRatio = false;

    private int fixHeight = 0;

    private int fixWidth = 0;

    /**
     * Saved minimum sizes that resetRatio restores after the ratio setters forced a minimum of 0.
     */
    private int minWidth, minHeight;

    public TMIV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getMinimumHeight and getMinimumWidth exist from API 16 onward; on older versions both
        // saved minimums stay 0.
        if (Build.VERSION.SDK_INT >= 16) {
            minHeight = getMinimumHeight();
            minWidth = getMinimumWidth();
        }
    }

    public TMIV(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMIV(Context context) {
        this(context, null);
    }

    @Override
    public void draw(Canvas canvas) {
        boolean handled = false;
        // Walks from the last feature added to the first; the first one that returns true takes
        // over the whole draw, and normal View drawing is skipped.
        for (int i = interceptFeatureList.size() - 1; i >= 0; i--) {
            if (((TMInterceptOnDrawCallback) interceptFeatureList.get(i)).interceptOnDraw(canvas)) {
                handled = true;
                break;
            }
        }
        if (!handled) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        // 位图已被回收时不绘制
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && bitmap.isRecycled()) {
                    return;
                }
            }
        }
        // Same newest-first interception as draw, applied only to content drawing.
        boolean handled = false;
        for (int i = interceptFeatureList.size() - 1; i >= 0; i--) {
            if (((TMInterceptOnDrawCallback) interceptFeatureList.get(i)).interceptOnDraw(canvas)) {
                handled = true;
                break;
            }
        }
        if (!handled) {
            super.onDraw(canvas);
        }
    }

    @Override
    public void setMeasuredDimension(long width, long height) {
        // The narrowing cast keeps only the low 32 bits of each long.
        super.setMeasuredDimension((int) width, (int) height);
    }

    public boolean isScroll() {
        return this.scroll;
    }

    public void onScroll(boolean scroll) {
        this.scroll = scroll;

        for (int i = interceptFeatureList.size() - 1; i >= 0; i--) {
            TMInterceptOnDrawCallback feature = (TMInterceptOnDrawCallback) interceptFeatureList.get(i);
            feature.scroll(scroll);
        }
    }

    @Override
    public boolean addFeature(AbsFeature<? super ImageView> feature) {
        // Field initializers run only after the superclass constructor returns, so a call made
        // during that constructor would find the list null.
        if (interceptFeatureList == null) {
            interceptFeatureList = new FeatureList<>(this);
        }

        // A later shape feature replaces featureConfig; adding a corner feature after an oval one
        // keeps only the corner config.
        if (feature instanceof TMFastCircleViewFeature) {
            featureConfig = new FeatureInfo("oval");
        }

        if (feature instanceof TMRoundCornerViewFeature) {
            featureConfig = new FeatureInfo("corner");
            TMRoundCornerViewFeature cornerFeature = (TMRoundCornerViewFeature) feature;
            // Each value is stored as a String.valueOf string, so the corner flags become "true"
            // or "false".
            featureConfig.addParam("radius", String.valueOf(cornerFeature.getRadius()));
            featureConfig.addParam("leftTop", String.valueOf(cornerFeature.isLeftTopCorner()));
            featureConfig.addParam("leftBottom", String.valueOf(cornerFeature.isLeftBottomCorner()));
            featureConfig.addParam("rightTop", String.valueOf(cornerFeature.isRightTopCorner()));
            featureConfig.addParam("rightBottom", String.valueOf(cornerFeature.isRightBottomCorner()));
        }

        if (feature instanceof TMInterceptOnDrawCallback) {
            interceptFeatureList.add(feature);
        }

        return super.addFeature(feature);
    }


    @Deprecated
    public boolean addFeature(com.tmall.uikit.feature.features.AbsFeature<? super ImageView> feature) {
        return addFeature((AbsFeature<? super ImageView>) feature);
    }

    @Override
    public boolean removeFeature(Class<? extends AbsFeature<? super ImageView>> featureClass) {
        // Also drops the class from the local intercept list, so draw and onScroll stop consulting
        // it.
        interceptFeatureList.removeFeature(featureClass);
        return super.removeFeature(featureClass);
    }

    public void retainRatioWithfixHeight(boolean retainRatio, int fixHeight) {
        this.retainRatio = retainRatio;
        this.fixHeight = fixHeight;
        this.fixWidth = 0;
        if (retainRatio) {
            // Layout is changed only when the height actually differs. Width 0 and a minimum width
            // of 0 let resetRatio compute the width once a drawable arrives. Layout params must
            // already be set.
            if (getLayoutParams().height != fixHeight) {
                getLayoutParams().width = 0;
                super.setMinimumWidth(0);// 设置0的时候宽度按照比例算，没有设置的话需要外部设定
                getLayoutParams().height = fixHeight;
                requestLayout();
            }
        }
    }

    public void retainRatioWithfixWidth(boolean retainRatio, int fixWidth) {
        this.retainRatio = retainRatio;
        this.fixWidth = fixWidth;
        this.fixHeight = 0;
        // Unlike the height variant, this always rewrites the layout params and requests layout,
        // even when the width is unchanged.
        if (retainRatio) {
            getLayoutParams().width = fixWidth;
            getLayoutParams().height = 0;
            super.setMinimumHeight(0);// 设置0的时候高度按照比例算，没有设置的话需要外部设定
            requestLayout();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // In ratio mode a null drawable only restores the saved minimum sizes.
        resetRatio(drawable);
    }

    private void resetRatio(final Drawable drawable) {

        if (retainRatio) {
            super.setMinimumWidth(minWidth);
            super.setMinimumHeight(minHeight);
            // 此阶段Drawable已经成功获取，需要额外抛给UI线程去修改宽高比
            if (drawable != null) {
                // Integer arithmetic on the content area. Example: fixWidth 300, left and right
                // padding 10, no vertical padding, drawable 200 by 100 gives height (300 - 20) *
                // 100 / 200 = 140. The intrinsic width here, or the intrinsic height in the other
                // branch, is a divisor and must be positive.
                if (fixWidth > 0) {
                    getLayoutParams().width = fixWidth;
                    getLayoutParams().height = (fixWidth - getPaddingLeft() - getPaddingRight()) * drawable.getIntrinsicHeight()
                            / drawable.getIntrinsicWidth()
                            + getPaddingTop()
                            + getPaddingBottom();
                } else {
                    getLayoutParams().height = fixHeight;
                    getLayoutParams().width = (fixHeight - getPaddingTop() - getPaddingBottom()) * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()
                            + getPaddingLeft()
                            + getPaddingRight();
                }
                // The params change on the calling thread; only the relayout and redraw are posted
                // to the main looper, so they run after this call returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        requestLayout();
                        invalidate();
                    }
                });
            }
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // Any exception from loading the URI is printed and swallowed; the ratio then uses
        // whatever drawable the view currently holds.
        try {
            super.setImageURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetRatio(getDrawable());
    }

    @Override
    public void setImageResource(int resId) {
        try {
            super.setImageResource(resId);
        } catch (Throwable t) {
            // 忽略加载异常
        }
        // As in setImageURI, a failed resource load still runs resetRatio with the current
        // drawable.
        resetRatio(getDrawable());
    }

    @Override
    public void setMinimumWidth(int minpx) {
        // Recorded so resetRatio can restore it after ratio mode set the minimum to 0.
        minWidth = minpx;
        super.setMinimumWidth(minpx);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        this.minHeight = minHeight;
        super.setMinimumHeight(minHeight);
    }

    public FeatureInfo getFeatureConfig() {
        return featureConfig;
    }


    public void setFeatureConfig(FeatureInfo featureConfig) {
        this.featureConfig = featureConfig;
    }

}
