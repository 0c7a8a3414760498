/*
 * Extends ImageView with an optional fixed display box, rounded-corner or circular drawing, an
 * inner border stroke, and default and error placeholder images. The box size comes from
 * setBoxDimen, or from the drawable's aspect ratio in setImageDrawable. It is forced onto
 * onMeasure through mWidth and mHeight and reported to an OnDimenChangeListener. When a corner
 * radius or circle mode is set, onDraw skips ImageView's own drawing and paints the drawable's
 * bitmap through a cached BitmapShader, which setImageDrawable discards whenever the drawable
 * changes. Placeholders are decoded to bitmaps in those modes because the custom path can only
 * draw a BitmapDrawable.
 */
package com.taobao.ju.luaview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.taobao.ju.luaview.R;

/**
 * base imageview
 */
public class BaseImageView extends ImageView {

    /**
     * Corner radius in bitmap units, since customDraw draws the rounded rect after scaling the
     * canvas; any value above zero switches onDraw to the custom path.
     */
    private float mRoundCorner = 0;
    /**
     * Width of the border drawn inside the view edges by onDraw; zero disables it, and it is drawn
     * only when neither rounding nor circle mode is on.
     */
    protected float mInnerShadowWidth = 0;
    protected int mInnerShadowColor = Color.parseColor("#eeeeee");

    /**
     * Size forced on measurement when both are non-zero; set by setBoxDimen and recomputed by
     * setImageDrawable.
     */
    private int mWidth, mHeight;
    /**
     * Requested box size; a zero side means that side is derived from the drawable's aspect ratio.
     */
    private int mImageboxWidth, mImageboxHeight;

    /**
     * Shader over the current bitmap, built lazily by setupCustomPaint and set to null when the
     * drawable changes so that it is rebuilt.
     */
    protected BitmapShader mBitmapShader;
    protected RectF mRect;
    private boolean mShowAsCircle = false;//是否按圆形绘制
    /**
     * Created lazily, either in onDraw for the border or in setupCustomPaint for the shader fill.
     */
    protected Paint mPaint;
    protected Matrix mMatrix;

    /**
     * Resource ids for the failure and placeholder images; zero means none.
     */
    protected int mErrorImageId, mDefaultImageId;
    protected Animation mAnim;

    private String mLogtag;

    public void setLogtag(String logtag) {
        this.mLogtag = logtag;

    }
    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseCustomAttrs(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseCustomAttrs(context, attrs);
    }

    /**
     * Non-positive radii are ignored here, unlike setRoundCorner, and this setter also triggers a
     * redraw.
     */
    public void setRadius(float radius) {
        if (radius > 0) {
            mRoundCorner = radius;
            invalidate();
        }
    }

    public final Paint getPaint() {
        return mPaint;
    }

    public void setErrorImageId(int imgId) {
        mErrorImageId = imgId;
    }

    public void setDefaultImageId(int imgId) {
        mDefaultImageId = imgId;
        // Shows the placeholder at once, so rounding or circle mode must be set first if the
        // bitmap path is wanted.
        showDefaultImage();
    }

    /**
     * 设置图片外框W H
     */
    public void setBoxDimen(int imageboxWidth, int imageboxHeight) {
        if(mLogtag != null) {
            String msg = "setBoxDimen,boxWidth-->" + imageboxWidth + ",boxHeight-->" + imageboxHeight;
        }
        // Both sides also become the forced measured size; if either is zero, onMeasure stays
        // unconstrained until setImageDrawable derives the missing side.
        mImageboxWidth = imageboxWidth;
        mImageboxHeight = imageboxHeight;
        mWidth = imageboxWidth;
        mHeight = imageboxHeight;
    }
    public void setAnimId(final int animId) {
        // Zero means no animation and keeps any animation already set.
        if (animId != 0) {
            setAnim(AnimationUtils.loadAnimation(getContext(), animId));
        }
    }

    public void setAnim(Animation anim) {
        mAnim = anim;
    }

    public void showDefaultImage() {
        if (mDefaultImageId != 0) {
            // The custom drawing path can only draw a BitmapDrawable, so in these modes the
            // placeholder is decoded to a bitmap.
            if (mShowAsCircle || mRoundCorner > 0) {
                setImageBitmap(BitmapFactory.decodeResource(getResources(), mDefaultImageId));
            } else {
                setImageResource(mDefaultImageId);
            }
        } else {
            // With no placeholder the image is cleared.
            setImageDrawable(null);
        }
    }

    public void onLoadFail(boolean isBackgroundImage) {
        // Nothing changes when no error image is set.
        if (mErrorImageId != 0) {
            // As a background, the error image is applied as it is, without rounding.
            if (isBackgroundImage) {
                setBackgroundResource(mErrorImageId);
            } else if (mShowAsCircle || mRoundCorner > 0) {
                setImageBitmap(BitmapFactory.decodeResource(getResources(), mErrorImageId));
            } else {
                setImageResource(mErrorImageId);
            }
        }
    }

    private void parseCustomAttrs(final Context context, final AttributeSet attrs) {
        if (context != null && attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LVBaseImageView);
            try {
                int error = a.getResourceId(R.styleable.LVBaseImageView_lvErrorImage, 0);
                setErrorImageId(error);
                int animId = a.getResourceId(R.styleable.LVBaseImageView_lvAnimResId, 0);
                setAnimId(animId);
                boolean showAsCircle = a.getBoolean(R.styleable.LVBaseImageView_lvShowAsCircle, false);
                setShowAsCircle(showAsCircle);
                float corner = a.getDimension(R.styleable.LVBaseImageView_lvRoundCorners, 0);
                setRoundCorner(corner);
                // Read after the circle and corner settings, so that setDefaultImageId, which
                // shows the placeholder immediately, takes the bitmap path when rounding is on.
                int defaultId = a.getResourceId(R.styleable.LVBaseImageView_lvDefaultImage, 0);
                if (defaultId != 0) {
                    setDefaultImageId(defaultId);
                }
                float shadowWidth = a.getDimension(R.styleable.LVBaseImageView_lvInnerShadowWidth, 0);
                setInnerShadowWidth(shadowWidth);
                // The current colour is the fallback, so an unset attribute keeps the default.
                int shadowColor = a.getColor(R.styleable.LVBaseImageView_lvInnerShadowColor, mInnerShadowColor);
                setInnerShadowColor(shadowColor);
            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a fully known box pins the size; otherwise the layout's own specs apply.
        if (mWidth != 0 && mHeight != 0) {
            // make the size fixed.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        // Sizes are recomputed only for a non-null drawable when at least one box side was set.
        if (drawable != null && (mImageboxWidth != 0 || mImageboxHeight != 0)) {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if(mLogtag != null) {
                String msg = "setImageDrawable,mImageboxWidth-->" + mImageboxWidth + ",mImageboxHeight-->" + mImageboxHeight + "w-->" + w + ",h-->" + h;
            }
            // 外框宽或高为0时，按图片比例计算另一边
            if (mImageboxWidth == 0 && h > 0 ) {
                // Example: a 0 by 200 box with a 400 by 300 drawable gives height 200 and width
                // 200*400/300 = 266 with integer division.
                mHeight = mImageboxHeight;
                mWidth = mHeight * w / h;
            } else if (mImageboxHeight == 0 && w > 0 ) {
                // Example: a 300 by 0 box with a 400 by 300 drawable gives width 300 and height
                // 300*300/400 = 225.
                mWidth = mImageboxWidth;
                mHeight = mWidth * h / w;
            } else {
                // Both sides are set, or the needed intrinsic size is unknown, so the box size is
                // copied directly.
                mWidth = mImageboxWidth;
                mHeight = mImageboxHeight;
            }
        } else {
            if(mLogtag != null) {
                String msg = "mImageboxWidth-->" + mImageboxWidth + ",mImageboxHeight-->" + mImageboxHeight + "drawable-->" + drawable;
            }
        }
        if (mRoundCorner > 0 || mShowAsCircle) {
            // Dropping the shader on a new drawable makes setupCustomPaint rebuild it from the new
            // bitmap at the next draw.
            if (drawable != getDrawable()) {
                mBitmapShader = null;
            }
        }
        // A null drawable falls back to the placeholder resource when one is set.
        if (drawable == null && mDefaultImageId != 0) {
            super.setImageResource(mDefaultImageId);
        } else {
            super.setImageDrawable(drawable);
        }
        if(mLogtag != null) {
            String msg = "setImageDrawable,width-->" + mWidth + ",height-->" + mHeight;
        }
        // dimen 发生变化
        if (mOnDimenChangeListener != null & mWidth > 0 & mHeight > 0) {
            // Fires on every drawable set once both sides are positive, not only when the size
            // actually changes.
            mOnDimenChangeListener.onDimenChange(mWidth, mHeight);
        }
    }

    public void setInnerShadowWidth(float width) {
        mInnerShadowWidth = width;
    }

    public void setInnerShadowColor(int color) {
        mInnerShadowColor = color;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Nothing is drawn until the view has a non-zero size.
        if (getWidth() > 0 && getHeight() > 0) {
            if (mRoundCorner > 0 || mShowAsCircle) {
                customDraw(canvas);
            } else {
                super.onDraw(canvas);
                // draw inner shadow
                if (mInnerShadowWidth > 0) {
                    // The border paint is built once, with the width and colour current at its
                    // first use.
                    if (mPaint == null) {
                        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        mPaint.setStyle(Paint.Style.STROKE);
                        mPaint.setStrokeWidth(mInnerShadowWidth);// 设置画笔宽度
                        mPaint.setColor(mInnerShadowColor);// 设置画笔颜色
                    }
                    // Insetting by half the stroke keeps the whole stroke inside the view: a width
                    // of 4 draws the rect from 2 to width minus 2.
                    float stroke = mInnerShadowWidth / 2;
                    canvas.drawRect(stroke, stroke, getWidth() - stroke, getHeight() - stroke, mPaint);// 画这个View的边框
                }
            }
        }
    }

    /**
     * custom draw for round corner or circle
     */
    protected void customDraw(final Canvas canvas) {
        // Draws nothing when no shader can be built, such as for a non-bitmap drawable or an empty
        // content area.
        if (setupCustomPaint()) {
            final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            final Bitmap bitmap = getBackupBitmap();
            if (bitmap != null) {
                final int bmpWidth = bitmap.getWidth();
                final int bmpHeight = bitmap.getHeight();
                if (mMatrix == null) {
                    mMatrix = new Matrix();
                } else {
                    mMatrix.reset();
                }

                //FIXME 应该 比较 bitmap 比较合理, 后，需优化
                final float scale = bmpWidth * viewHeight > bmpHeight * viewWidth ? (float) viewHeight / bmpHeight : (float) viewWidth / bmpWidth;

                // The scale is the larger of the two fit ratios, so the bitmap covers the whole
                // content area from the top-left: a 400 by 200 bitmap in a 100 by 100 area gives
                // 40000 > 20000, so scale is 100/200 = 0.5, which fills the height and overflows
                // the width.
                mMatrix.setScale(scale, scale);

                // The save count is taken before save, so restoreToCount undoes both the matrix
                // and the translation.
                final int saveCount = canvas.getSaveCount();
                canvas.save();
                canvas.concat(mMatrix);
                // The translation is applied in scaled units, so padding is divided by the scale:
                // 10 pixels of padding at scale 0.5 becomes 20 bitmap units.
                canvas.translate(getPaddingLeft() / scale, getPaddingTop() / scale);
                if (mShowAsCircle) {
                    // The circle is centred on the bitmap with a radius of half its shorter side,
                    // then scaled with the canvas.
                    canvas.drawCircle((float) bmpWidth / 2, (float) bmpHeight / 2, bmpWidth > bmpHeight ? (float) bmpHeight / 2 : (float) bmpWidth / 2, mPaint);
                } else {
                    if (mRect == null) {
                        mRect = new RectF(0, 0, bmpWidth, bmpHeight);
                    } else {
                        mRect.set(0, 0, bmpWidth, bmpHeight);
                    }
                    // The corner radius is in bitmap units and shrinks or grows with the scale.
                    canvas.drawRoundRect(mRect, mRoundCorner, mRoundCorner, mPaint);
                }

                canvas.restoreToCount(saveCount);
            }
        }
    }

    private boolean setupCustomPaint() {
        boolean result = true;
        // Returns true at once when a shader already exists; otherwise building one needs a bitmap
        // and a positive content area.
        if (mBitmapShader == null) {
            final Bitmap bitmap = getBackupBitmap();
            final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            if (bitmap != null && viewWidth > 0 && viewHeight > 0) {
                // CLAMP repeats the edge pixels wherever the shape reaches beyond the bitmap.
                mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                if (mPaint == null) {
                    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                mPaint.setShader(mBitmapShader);
            } else {
                result = false;
            }
        }
        return result;

    }

    public Bitmap getBackupBitmap() {
        Bitmap bitmap = null;
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none, gives null.
        if (getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        }
        return bitmap;
    }

    public void setShowAsCircle(boolean showAsCircle) {
        this.mShowAsCircle = showAsCircle;
    }

    /**
     * Unlike setRadius, accepts any value and does not redraw.
     */
    public void setRoundCorner(float roundCorner) {
        this.mRoundCorner = roundCorner;
    }

    // ------------------------------
    // Event.
    // ------------------------------

    public interface OnDimenChangeListener {
        /**
         * Called from setImageDrawable with the computed width and height.
         */
        void onDimenChange(int width, int height);
    }
    /**
     * 尺寸改变监听事件
     */
    private OnDimenChangeListener mOnDimenChangeListener;

    /**
     * set on dimen change listener
     */
    public void setOnDimenChangeListener(final OnDimenChangeListener listener) {
        this.mOnDimenChangeListener = listener;
    }
}
