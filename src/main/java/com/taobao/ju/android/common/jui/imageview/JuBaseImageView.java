/*
 * Displays images fetched by URL through Phenix, with optional circle or rounded-corner clipping,
 * an inner border stroke, default and error placeholders, a fade-in animation, and sizing derived
 * from a box dimension. setImageUrl and onLayout both call loadImageIfNecessary, which waits until
 * the view has a size (unless wrap_content or force load applies), replays the current drawable
 * when the ticket already matches the URL, and otherwise cancels the old ticket and calls
 * phenixFetch. phenixFetch completes host-less paths, picks a size-fitted URL, and registers
 * success and failure listeners that hold the view weakly and apply the result. setImageDrawable
 * turns the box values into mWidth and mHeight, which onMeasure then forces as exact sizes.
 */
package com.taobao.ju.android.common.jui.imageview;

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
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.usertrack.enumtype.JUTPermanceParam;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixTicket;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.tao.util.ImageStrategyDecider;

import java.lang.ref.WeakReference;

/**
 * 自定义 imageview，支持的属性包括：
 * errorImage -- 出错的时候显示的图片
 * animResId -- 载入的时候的动画
 * showAsCircle -- 显示成圆形
 * roundCorners -- 显示圆角
 * defaultImage -- 默认的图片
 */
public class JuBaseImageView extends AppCompatImageView {

    /**
     * Fade-in created by init unless an animResId attribute already set one; it plays only on
     * non-immediate successful loads.
     */
    public Animation mAnim;
    public int mErrorImageId;
    public int mDefaultImageId;
    private boolean mShowAsCircle;
    /**
     * Corner radius in pixels; any value above 0 switches onDraw to the BitmapShader path in
     * customDraw.
     */
    private float mRoundCorner = 0f;
    /**
     * Lets loadImageIfNecessary proceed while the view still has zero width and height.
     */
    private boolean mForceLoad;
    /**
     * True when the latest fetch started from onLayout; the success listener reads it to defer
     * immediate results.
     */
    private boolean mInLayoutPass;
    public String mImageUrl;
    public String mDecidedUrl;//最终load url,可能会根据宽高自动换成特殊的
    /**
     * Current request; its URL is set to mImageUrl after fetch, so theSame compares against the
     * caller's URL rather than mDecidedUrl.
     */
    private PhenixTicket mTicket;
    private LoadCallback mLoadCallback;
    private OnDimenChangeListener mOnDimenChangeListener;
    /**
     * When set, its listeners replace the built-in FailPhenixListener and SuccessPhenixListener
     * for every fetch.
     */
    private com.alibaba.android.imagecompat.PhenixListenerManager mListenerManager;
    private IPhenixListener<FailPhenixEvent> mFailPhenixListener;
    private IPhenixListener<SuccPhenixEvent> mSucPhenixListener;


    protected Paint mPaint;
    protected RectF mRect;
    /**
     * Cached shader for the current bitmap; setImageDrawable clears it when the drawable changes
     * and setupCustomPaint rebuilds it lazily.
     */
    protected BitmapShader mBitmapShader;
    protected Matrix mMatrix;
    protected int mInnerShadowColor = Color.parseColor("#eeeeee");
    protected float mInnerShadowWidth = 0;//边框宽度

    /**
     * Box size from setBoxDimen; a zero in one of them means that side is derived from the
     * drawable's aspect ratio.
     */
    private int mImageboxWidth;
    private int mImageboxHeight;
    /**
     * Size computed in setImageDrawable; once both are nonzero onMeasure uses them as exact specs.
     */
    private int mWidth;
    private int mHeight;

    /**
     * this field shows up for debug
     * to remove it,you can delete it.
     */
    private String mLogtag;

    public void setLogtag(String value) {
        this.mLogtag = value;
    }


    public JuBaseImageView(Context context) {
        super(context);
        init();
    }

    public JuBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseCustomAttrs(context, attrs);
        init();
    }

    public JuBaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseCustomAttrs(context, attrs);
        init();
    }

    /**
     * Constructors run parseCustomAttrs before init, so an animation loaded from attributes is
     * kept and only a missing one gets the 400 ms alpha fade.
     */
    private void init() {
        if (mAnim == null) {
            mAnim = new AlphaAnimation(0.0f, 1.0f);
            mAnim.setDuration(400);
        }
    }

    /**
     * set inner shadow color; only visible when innerShadowWidth is larger than 0;
     */
    public void setInnerShadowColor(int color) {
        mInnerShadowColor = color;
    }

    /**
     * set inner shadow width
     */
    public void setInnerShadowWidth(float width) {
        mInnerShadowWidth = width;
    }

    /**
     * corner radius in pixels; ignored unless larger than 0
     */
    public void setRadius(float roundCorner) {
        // Zero or negative values are ignored, so this cannot turn rounding off; setRoundCorner
        // can.
        if (roundCorner > 0) {
            this.mRoundCorner = roundCorner;
            invalidate();
        }
    }


    /**
     * set ImageUrl and try fetching
     */
    public void setImageUrl(String url) {
        this.mImageUrl = url;
        loadImageIfNecessary(false);
    }

    /**
     * Central load gate, called with false from setImageUrl and true from onLayout; decides
     * between skipping, clearing, replaying the shown image, or starting a new fetch.
     */
    private void loadImageIfNecessary(final boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();
        boolean isFullyWrapContent = getLayoutParams() != null
                && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;

        // Before the first layout getWidth and getHeight are both 0, so a fixed-size view returns
        // here and onLayout retries once it is sized.
        if (width == 0 && height == 0 && !isFullyWrapContent && !mForceLoad) {
            return;
        }

        // if the URL to be loaded in this view is empty,cancel any old requests and clear the
        // currently loaded image.
        if (TextUtils.isEmpty(mImageUrl)) {
            // Clearing the ticket here makes the next non-empty URL always reach phenixFetch.
            Phenix.instance().cancel(mTicket);
            showDefaultImage();
            mTicket = null;
            return;
        }

        // if the request is from the same URL, return.
        if (mTicket != null && mTicket.theSame(mImageUrl)) {
            Drawable curDrawable = getBackupDrawable();
            if (curDrawable != null) {
                // With a custom listener manager and a bitmap drawable, a synthetic success event
                // carrying the current drawable is sent to that manager's listener.
                if (curDrawable instanceof BitmapDrawable && mListenerManager != null && mListenerManager.succListener != null) {
                    SuccPhenixEvent event = new SuccPhenixEvent(mTicket);
                    event.setDrawable((BitmapDrawable) curDrawable);
                    mListenerManager.succListener.onHappen(event);
                } else {
                    if (mLoadCallback != null) {
                        // A drawable without a bitmap is not reported directly; the URL is fetched
                        // again through a helper view and the result is set here before the
                        // callback runs.
                        Bitmap bitmap = curDrawable instanceof BitmapDrawable ? ((BitmapDrawable) curDrawable).getBitmap() : null;
                        if (bitmap != null) {
                            mLoadCallback.onLoadResult(curDrawable);
                        } else {
                            loadDrawableByUrl(getContext(), mImageUrl, new LoadCallback() {
                                @Override
                                public void onLoadResult(Drawable drawable) {
                                    JuBaseImageView.this.setImageDrawable(drawable);
                                    mLoadCallback.onLoadResult(drawable);
                                }
                            });
                        }
                    }
                }
                // Returns only when a drawable is shown; with no drawable the same URL falls
                // through and is fetched again.
                return;
            }
        }

        // if there is a pre-existing request, cancel it if it's fetching a different URL.
        if (mTicket != null && !mTicket.theSame(mImageUrl)) {
            mTicket.cancel();
        }

        phenixFetch(isInLayoutPass);
    }

    /**
     * Builds the final URL and starts the Phenix request; mImageUrl must be non-null, as every
     * caller ensures.
     */
    private void phenixFetch(final boolean isInLayoutPass) {
        String fetchedUrl = this.mImageUrl;

        // relative paths without a host get the upload path prefix
        if (!fetchedUrl.startsWith("http") && !fetchedUrl.startsWith("//")) {
            try {
                Uri uri = Uri.parse(fetchedUrl);
                if (uri.getHost() == null) {
                    fetchedUrl = "//img.example/bao/uploaded/" + fetchedUrl;
                }
            } catch (Exception e) {
                // dont care.
            }
        }


        int imageboxWidth = getWidth();
        int imageboxHeight = getHeight();
        boolean isFullyWrapContent = getLayoutParams() != null
                && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;

        mDecidedUrl = fetchedUrl;
        // GIFs, unsized views and fully wrap_content views keep the URL as is; otherwise the
        // decider picks a variant for the current width and height, such as a 300x200 box.
        if (!fetchedUrl.toLowerCase().endsWith(".gif") && imageboxWidth != 0 && imageboxHeight != 0 && !isFullyWrapContent) {
            mDecidedUrl = ImageStrategyDecider.decideUrl(fetchedUrl, imageboxWidth, imageboxHeight, null);
        }

        // Stored before the fetch so the success listener can read it if the result comes back
        // synchronously.
        this.mInLayoutPass = isInLayoutPass;

        // Listeners are re-chosen on every fetch, so a manager set later takes effect on the next
        // load.
        if (mListenerManager == null) {
            mFailPhenixListener = new FailPhenixListener(this);
        } else {
            mFailPhenixListener = mListenerManager.failListener;
        }
        // phenix 调用
        if (mListenerManager == null) {
            mSucPhenixListener = new SuccessPhenixListener(this);
        } else {
            mSucPhenixListener = mListenerManager.succListener;
        }
        // limitSize(this) passes the view itself to Phenix for size limiting.
        mTicket = Phenix.instance().with(getContext())
                .load(mDecidedUrl).limitSize(this)
                .succListener(mSucPhenixListener)
                .failListener(mFailPhenixListener)
                .fetch();

        // Keys the ticket by the caller's URL so the theSame check in loadImageIfNecessary matches
        // the next setImageUrl with that URL.
        mTicket.setUrl(mImageUrl);
    }

    /**
     * Failure handler holding the view weakly; once the view is collected the event is ignored and
     * false is returned.
     */
    public static class FailPhenixListener implements IPhenixListener<FailPhenixEvent> {
        WeakReference<JuBaseImageView> viewRef;

        public FailPhenixListener(JuBaseImageView juImageView) {
            viewRef = new WeakReference<JuBaseImageView>(juImageView);
        }

        @Override
        public boolean onHappen(FailPhenixEvent event) {
            if (viewRef == null) {
                return false;
            }
            final JuBaseImageView juImageView = viewRef.get();

            if (juImageView == null) {
                return false;
            }

            // do exception handling;
            Log.e("JuImageView", "image fetch fail,url-->" + event.getUrl() + ",juImageView is -->" + juImageView);
            com.taobao.ju.android.common.usertrack.JUTPerformance.commitFail(
                    JUTPermanceParam.JU_IMAGE.getValue(),
                    JUTPermanceParam.LOADING.getValue(),
                    juImageView.mImageUrl,
                    JUTPermanceParam.ERROR_20000.getValue(),
                    JUTPermanceParam.ERROR_20000_MSG.getValue());
            // The error image replaces the current one only when an error id exists, differs from
            // the default id, and the view already shows a drawable.
            if (juImageView.mErrorImageId != 0) {
                if (juImageView.mErrorImageId != juImageView.mDefaultImageId && juImageView.getDrawable() != null) {
                    juImageView.onLoadFail(false);
                }
            }
            // The ticket is marked done before the callback runs.
            event.getTicket().setDone(true);
            // 加载完成（虽然失败）后，界面回调。
            if (juImageView.mLoadCallback != null) {
                // A null drawable tells the callback the load failed.
                juImageView.mLoadCallback.onLoadResult(null);
            }

            return true;
        }

    }

    /**
     * Success handler holding the view weakly; onHappen unwraps the reference and passes the
     * immediate flag to _onHappen.
     */
    public static class SuccessPhenixListener implements IPhenixListener<SuccPhenixEvent> {
        WeakReference<JuBaseImageView> viewRef = null;

        public SuccessPhenixListener(JuBaseImageView juImageView) {
            viewRef = new WeakReference<JuBaseImageView>(juImageView);
        }

        @Override
        public boolean onHappen(SuccPhenixEvent event) {
            if (viewRef == null) {
                return false;
            }
            final JuBaseImageView juImageView = viewRef.get();

            if (juImageView == null) {
                return false;
            }

            return _onHappen(juImageView, event, event.isImmediate());
        }

        /**
         * Applies a successful result; always returns true once it runs, even when the result is
         * dropped or only posted.
         */
        public boolean _onHappen(final JuBaseImageView juImageView, final SuccPhenixEvent event, final boolean isImmediate) {
            String url = event.getUrl();
            // Drops stale results: if the view was rebound from URL A to URL B, an event for A
            // does not start with B's decided URL and is ignored.
            if (url != null && juImageView.mDecidedUrl != null && !url.startsWith(juImageView.mDecidedUrl)) {
                // do nothing when URL doesn't hit.
                return true;
            }

            // if request is immediate(degrades to sync request) and layout pass is done(i.e. the imgview's
            // dimension is successfully got), we delegate it to next main loop.
            if (isImmediate && juImageView.mInLayoutPass) {
                juImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        _onHappen(juImageView, event, false);
                    }
                });
                return true;
            }

            BitmapDrawable drawable = event.getDrawable();
            if (drawable != null) {
                // setImageDrawable also recomputes the box-based size and resets the shader.
                juImageView.setImageDrawable(drawable);
                event.getTicket().setDone(true);

                // Immediate results appear without the fade; asynchronous ones animate in.
                if (!isImmediate && juImageView.mAnim != null) {
                    juImageView.startAnimation(juImageView.mAnim);
                }

                if (juImageView.mLoadCallback != null) {
                    juImageView.mLoadCallback.onLoadResult(drawable);
                }
                // 上传ut 成功率
                com.taobao.ju.android.common.usertrack.JUTPerformance.commitSuccess(
                        JUTPermanceParam.JU_IMAGE.getValue(),
                        JUTPermanceParam.LOADING.getValue());

            } else {
                // 加载失败，则显示默认图片。
                juImageView.showDefaultImage();

                // 加载完成（虽然失败）后，界面回调。
                if (juImageView.mLoadCallback != null && !isImmediate) {
                    juImageView.mLoadCallback.onLoadResult(null);
                }
            }
            return true;
        }
    }


    /**
     * Retries the load after every layout pass, because bounds known only now may change whether
     * and which URL is fetched.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // if the view's bounds have changed, fetch a new image from the network.
        // this is necessary for grid layouts and the like.
        if (TextUtils.isEmpty(mImageUrl)) {
            return;
        }
        loadImageIfNecessary(true);
    }

    public final Paint getPaint() {
        return this.mPaint;
    }

    public void setErrorImageId(int id) {
        this.mErrorImageId = id;
    }

    public void setDefaultImageId(int id) {
        // Shows the default image at once, replacing whatever is currently displayed.
        this.mDefaultImageId = id;
        showDefaultImage();
    }

    /**
     * set imagebox' width and height
     */
    public void setBoxDimen(int boxWidth, int boxHeight) {
        if (mLogtag != null) {
            Log.i(mLogtag, "setBoxDimen,boxWidth-->" + boxWidth + ",boxHeight-->" + boxHeight + ", this -->" + this);
        }
        this.mImageboxWidth = boxWidth;
        this.mImageboxHeight = boxHeight;
    }

    /**
     * parse custom attributes
     */
    private void parseCustomAttrs(Context context, AttributeSet attrs) {
        // Views built from code alone skip attribute parsing and keep field defaults.
        if (context == null || attrs == null) {
            return;
        }
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.JhsBaseImageView);
        try {
            // error image
            setErrorImageId(typedArray.getResourceId(R.styleable.JhsBaseImageView_errorImage, 0));
            // animation
            setAnimId(typedArray.getResourceId(R.styleable.JhsBaseImageView_animResId, 0));
            // show as circle
            setShowAsCircle(typedArray.getBoolean(R.styleable.JhsBaseImageView_showAsCircle, false));
            // round corner
            setRoundCorner(typedArray.getDimension(R.styleable.JhsBaseImageView_roundCorners, 0f));
            // default image
            int defaultImageId = typedArray.getResourceId(R.styleable.JhsBaseImageView_defaultImage, 0);
            // Applied only when present, since setDefaultImageId also displays the image.
            if (defaultImageId != 0) {
                setDefaultImageId(defaultImageId);
            }
            // inner shadow
            setInnerShadowWidth(typedArray.getDimension(R.styleable.JhsBaseImageView_innerShadowWidth, 0f));
            // Falls back to the current color when the attribute is absent.
            setInnerShadowColor(typedArray.getColor(R.styleable.JhsBaseImageView_innerShadowColor, mInnerShadowColor));
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After setImageDrawable has derived both dimensions, the parent's specs are replaced with
        // EXACTLY specs of that size.
        if (mWidth != 0 && mHeight != 0) {
            int wSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
            int hSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
            super.onMeasure(wSpec, hSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Box sizing runs only with a drawable and at least one nonzero box side; otherwise mWidth
        // and mHeight keep their earlier values.
        if (drawable != null && (mImageboxWidth != 0 || mImageboxHeight != 0)) {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (mLogtag != null) {
                Log.i(mLogtag, "setImageDrawable,mImageboxWidth-->" + mImageboxWidth + ",mImageboxHeight-->" + mImageboxHeight + "w-->" + w + ",h-->" + h + ", this -->" + this);
            }
            // Height-driven: box 0x200 with a 400x300 drawable gives mHeight 200 and mWidth
            // 400*200/300 = 266 after integer division.
            if (mImageboxWidth == 0 && h > 0) {
                mHeight = mImageboxHeight;
                mWidth = w * mHeight / h;
            } else if (mImageboxHeight == 0 && w > 0) {
                mWidth = mImageboxWidth;
                mHeight = h * mWidth / w;
            } else {
                mWidth = mImageboxWidth;
                mHeight = mImageboxHeight;
            }
        } else {
            if (mLogtag != null) {
                Log.i(mLogtag, "mImageboxWidth-->" + mImageboxWidth + ",mImageboxHeight-->" + mImageboxHeight + "drawable-->" + drawable + ", this -->" + this);
            }
        }
        // A new drawable drops the cached shader so customDraw builds one from the new bitmap.
        if (mRoundCorner > 0 || mShowAsCircle) {
            if (drawable != getDrawable()) {
                //update shader
                mBitmapShader = null;
            }
        }
        // A null drawable with a default id shows the default resource instead of leaving the view
        // empty.
        if (drawable == null && mDefaultImageId != 0) {
            super.setImageResource(mDefaultImageId);
        } else {
            super.setImageDrawable(drawable);
        }
        if (mLogtag != null) {
            Log.i(mLogtag, "setImageDrawable,width-->" + mWidth + ",height-->" + mHeight + ", this -->" + this);
        }
        // The listener hears only sizes where both sides are positive.
        if (mOnDimenChangeListener != null & mWidth > 0 & mHeight > 0) {
            mOnDimenChangeListener.onDimenChange(mWidth, mHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while the view has no area.
        if (getWidth() > 0 && getHeight() > 0) {
            if (mRoundCorner > 0 || mShowAsCircle) {
                customDraw(canvas);
            } else {
                super.onDraw(canvas);
                // The border paint is created once, so later setInnerShadowWidth or
                // setInnerShadowColor calls do not change an existing paint.
                if (mInnerShadowWidth > 0) {
                    if (mPaint == null) {
                        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        mPaint.setStyle(Paint.Style.STROKE);
                        mPaint.setStrokeWidth(mInnerShadowWidth);
                        mPaint.setColor(mInnerShadowColor);
                    }
                    // A stroke is centered on its path, so insetting by half its width keeps it
                    // inside the view; width 4 gives an inset of 2.
                    float olp = mInnerShadowWidth / 2f;
                    canvas.drawRect(
                            olp,
                            olp,
                            getWidth() - olp,
                            getHeight() - olp,
                            mPaint);
                }
            }
        }

    }

    /**
     * Draws the bitmap through the shader as a circle or rounded rectangle, scaled to fill the
     * area inside the padding.
     */
    protected void customDraw(Canvas canvas) {
        if (!setupCustomPaint()) {
            return;
        }
        int drawableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int drawableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        Bitmap bitmap = getBackupBitmap();
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (mMatrix == null) {
            mMatrix = new Matrix();
        } else {
            mMatrix.reset();
        }
        /*
        * Compute mMatrix scale from the view and bitmap sizes.
         */
        float scale;
        // Compares aspect ratios by cross-multiplying: bitmap 400x200 in a 100x100 area gives
        // 40000 > 20000, so scale = 100/200 = 0.5 and the 200x100 result fills the height.
        if (bitmapWidth * drawableHeight > bitmapHeight * drawableWidth) {
            scale = drawableHeight / (float) bitmapHeight;
        } else {
            scale = drawableWidth / (float) bitmapWidth;
        }
        mMatrix.setScale(scale, scale);
        int saveCount = canvas.getSaveCount();
        canvas.save();
        canvas.concat(mMatrix);
        // Padding is divided by scale because the canvas is already scaled; 10 px of padding at
        // scale 0.5 is a 20-unit shift.
        canvas.translate(getPaddingLeft()/scale,getPaddingTop()/scale);
        if (mShowAsCircle) {
            float cx = bitmapWidth / 2f;
            float cy = bitmapHeight / 2f;
            // Radius is half the shorter bitmap side, centered in bitmap coordinates.
            float radius = bitmapWidth > bitmapHeight ? cy : cx;
            canvas.drawCircle(cx, cy, radius, mPaint);
        } else {
            if (mRect == null) {
                mRect = new RectF(0, 0, bitmapWidth, bitmapHeight);
            } else {
                mRect.set(0, 0, bitmapWidth, bitmapHeight);
            }
            // The corner radius is in bitmap coordinates and scales with the canvas; radius 20 at
            // scale 0.5 shows as 10 px.
            canvas.drawRoundRect(mRect, mRoundCorner, mRoundCorner, mPaint);
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * Builds the shader once per bitmap; returns false when there is no bitmap or no content area,
     * which makes customDraw draw nothing.
     */
    private boolean setupCustomPaint() {

        if (mBitmapShader == null) {
            Bitmap bitmap = getBackupBitmap();
            int drawableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int drawableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            if (bitmap == null || drawableWidth <= 0 || drawableHeight <= 0) {
                return false;
            }
            mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            if (mPaint == null) {
                mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            mPaint.setShader(mBitmapShader);
        }
        return true;
    }


    /**
     * Returns null for any drawable that is not a BitmapDrawable, which also disables the rounded
     * drawing path.
     */
    public Bitmap getBackupBitmap() {
        Bitmap backupBitmap = null;
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            backupBitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        return backupBitmap;
    }

    public Drawable getBackupDrawable() {
        Drawable bitmapDrawable = null;
        if (getDrawable() != null) {
            bitmapDrawable = getDrawable();
        }
        return bitmapDrawable;
    }

    public void setShowAsCircle(boolean isCircle) {
        this.mShowAsCircle = isCircle;
    }


    /**
     * Unlike setRadius, accepts any value, including 0 to turn rounding off, and does not
     * invalidate.
     */
    public void setRoundCorner(float roundCorner) {
        this.mRoundCorner = roundCorner;
    }

    /**
     * 设置动画
     */
    public void setAnimId(int resid) {
        // A zero id keeps the current animation.
        if (resid == 0) {
            return;
        }
        setAnim(AnimationUtils.loadAnimation(getContext(), resid));
    }

    /**
     * 设置动画
     */
    public void setAnim(Animation anim) {
        this.mAnim = anim;
    }

    /**
     * Shows the error image as the background or as the image; for rounded or circle modes it is
     * decoded to a bitmap so getBackupBitmap can feed the shader.
     */
    public void onLoadFail(boolean setBackground) {
        if (mErrorImageId == 0) {
            return;
        }
        if (setBackground) {
            setBackgroundResource(mErrorImageId);
        } else {
            if (mShowAsCircle || mRoundCorner > 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mErrorImageId);
                setImageBitmap(bitmap);
            } else {
                setImageResource(mErrorImageId);
            }
        }

    }

    /**
     * 显示默认图片，默认图片为空时清空图片
     */
    public void showDefaultImage() {
        // Uses the same decoding for rounded modes so customDraw has a bitmap to clip.
        if (mDefaultImageId != 0) {
            if (mShowAsCircle || mRoundCorner > 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mDefaultImageId);
                setImageBitmap(bitmap);
            } else {
                setImageResource(mDefaultImageId);
            }
        } else {
            // With no default, setImageDrawable(null) clears the image.
            setImageDrawable(null);
        }
    }

    /**
     * Receives the drawable on success, or null after a failure.
     */
    public interface LoadCallback {
        void onLoadResult(Drawable drawable);
    }

    public interface OnDimenChangeListener {
        void onDimenChange(int width, int height);
    }

    public void setOnDimenChangeListener(OnDimenChangeListener listener) {
        this.mOnDimenChangeListener = listener;
    }

    /**
     * Fetches a URL with a detached view: calling phenixFetch directly skips loadImageIfNecessary,
     * and the zero size keeps the URL undecided; the listeners reach this view only through weak
     * references.
     */
    public static JuBaseImageView loadDrawableByUrl(Context context, String url, LoadCallback loadCallback) {
        JuBaseImageView juBaseImageView = new JuBaseImageView(context);
        juBaseImageView.setForceLoad(true);
        juBaseImageView.mImageUrl = url;
        juBaseImageView.setLoadCallback(loadCallback);
        juBaseImageView.phenixFetch(false);
        return juBaseImageView;
    }


    public void setForceLoad(boolean isForceLoad) {
        this.mForceLoad = isForceLoad;
    }

    /**
     * 设置自定义的监听器，以取代系统默认的监听器
     */
    public void setPhenixListenerManager(com.alibaba.android.imagecompat.PhenixListenerManager listener) {
        this.mListenerManager = listener;
    }


    public String getImageUrl() {
        return mImageUrl;
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.mLoadCallback = loadCallback;
    }


}
