/*
 * Round selection badge drawn entirely in onDraw from cached paints and drawables. Unchecked it
 * shows a translucent filled circle with a border ring and a tick; checked it shows a background
 * drawable with either a tick (TYPE_NORMAL) or the number from setNumber (TYPE_NUMBER). The
 * enabled flag only changes the drawn alpha, the animated setters add a scale "bubble", and
 * onMeasure keeps the view square.
 */
package com.taobao.android.pissarro.album.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.taobao.ju.android.R;

/**
 *可选中的圆形选择框
 */
public class CheckableView extends View implements Checkable  {

    /**
     * These default sizes are in dp and are multiplied by display density in the constructor when
     * the matching attribute is absent.
     */
    public static final int DEFAULT_RADIUS = 10;

    public static final int DEFAULT_TEXT_SIZE = 14;

    private static final float DEFAULT_STROKE_WIDTH = 1.5f;

    private float mDensity;

    //checked
    private boolean mChecked;


    //是否可用，不可用时半透明显示
    private boolean mEnabled = true;


    //描边颜色
    private int mBorderColor = Color.WHITE;

    //描边宽度
    private float mBorderWidth;

    //check的背景色
    private int mCheckBackgroundColor = Color.parseColor("#ff5000");

    //Uncheck的背景色
    private int mUnCheckbgColor = Color.parseColor("#66000000");

    //半径
    private int mRadius;

    //checkbox type
    private int mType;


    //字体大小
    private int mTextSize;

    //选中框的默认宽度
    private static final int DEFAULT_VIEW_SIZE = 30;

    //content size
    private static final int CONTENT_SIZE = 16;

    // check背景
    private Drawable mCheckedBgDrawable;

    //check字体颜色
    private int mTextColor;

    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_NUMBER = 1;

    /**
     * Number shown in TYPE_NUMBER mode; -1 means none.
     */
    private int mNumber = -1;

    private Paint mStrokePaint;

    private Paint mDefaultBgPaint;

    private Paint mCheckBgPaint;

    private TextPaint mTextPaint;

    private Drawable mCheckDrawable;

    private Rect mCheckRect;


    public CheckableView(Context context) {
        this(context, null);
    }

    public CheckableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mDensity = context.getResources().getDisplayMetrics().density;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CheckableView);
        this.mBorderColor = array.getColor(R.styleable.CheckableView_piso_borderColor, Color.WHITE);
        // Density-scaled defaults are truncated to whole pixels: at density 3 the 1.5 dp stroke
        // gives 4 px and the 10 dp radius 30 px.
        this.mBorderWidth = array.getDimensionPixelOffset(R.styleable.CheckableView_piso_borderWidth, (int) (DEFAULT_STROKE_WIDTH * mDensity));

        this.mRadius = array.getDimensionPixelOffset(R.styleable.CheckableView_piso_radius, (int) (DEFAULT_RADIUS * mDensity));

        this.mType = array.getInt(R.styleable.CheckableView_piso_type, TYPE_NORMAL);

        this.mTextSize = (array.getDimensionPixelSize(R.styleable.CheckableView_textSize, (int) (DEFAULT_TEXT_SIZE * mDensity)));

        this.mTextColor = array.getColor(R.styleable.CheckableView_textColor, Color.WHITE);

        this.mCheckBackgroundColor = array.getColor(R.styleable.CheckableView_checkedbgColor, mCheckBackgroundColor);

        this.mUnCheckbgColor = array.getColor(R.styleable.CheckableView_unCheckbgColor, mUnCheckbgColor);

        array.recycle();


        // 初始化Paint
        mStrokePaint = new Paint();
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setDither(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mStrokePaint.setStrokeWidth(mBorderWidth);
        mStrokePaint.setColor(mBorderColor);

        mDefaultBgPaint = new Paint();
        mDefaultBgPaint.setAntiAlias(true);
        mDefaultBgPaint.setDither(true);
        mDefaultBgPaint.setStyle(Paint.Style.FILL);
        mDefaultBgPaint.setColor(mUnCheckbgColor);


        mCheckBgPaint = new Paint();
        mCheckBgPaint.setAntiAlias(true);
        mCheckBgPaint.setStyle(Paint.Style.FILL);
        mCheckBgPaint.setColor(mCheckBackgroundColor);
        mCheckBgPaint.setDither(true);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);


        Drawable tickDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pissarro_check, context.getTheme());
        // Tinted with the border color, so the unchecked ring and its tick share one color.
        DrawableCompat.setTintList(tickDrawable, ColorStateList.valueOf(mBorderColor));
        mCheckDrawable = tickDrawable;


        mCheckedBgDrawable = getResources().getDrawable(R.drawable.pissarro_checked_bg);

    }

    public void setCheckedWithAnimation(boolean checked) {
        // Captured before setChecked updates mChecked; the bubble plays only on an
        // unchecked-to-checked change.
        boolean changed = mChecked != checked;

        setChecked(checked);

        // animation
        if (changed && checked) {
            triggerBubbleAnimation();
        }
    }

    public void triggerBubbleAnimation() {
        // Keyframes spread evenly over 250 ms: the badge grows from half size to 1.3 and settles
        // back at 1.0.
        float[] bubbleAnimStart = {0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f,
                1.1f, 1.2f, 1.3f, 1.25f, 1.2f, 1.15f, 1.1f, 1.0f};

        AnimatorSet animatorSetBubble = new AnimatorSet();
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(this, "scaleX", bubbleAnimStart);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(this, "scaleY", bubbleAnimStart);
        animatorSetBubble.playTogether(scaleAnimX, scaleAnimY);
        animatorSetBubble.setDuration(250 * 1);
        animatorSetBubble.start();
    }

    /**
     * Bubbles on every call, even when the number is unchanged and setNumber does nothing.
     */
    public void setNumberWithAnimation(int number) {
        setNumber(number);

        triggerBubbleAnimation();
    }


    public void setNumber(int number) {
        // Sets mChecked directly rather than through setChecked, so mNumber is not reset; because
        // unchecking resets it to -1, any real number after an uncheck counts as a change and
        // redraws.
        if (mNumber != number) {
            mChecked = true;
            mNumber = number;
            invalidate();
        }

    }

    public int getType() {
        return mType;
    }


    public void setType(int type) {
        mType = type;
        invalidate();
    }


    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }

        // Resets the number even when the state was already unchecked, so an unchecked badge never
        // holds a number.
        if (!checked) {
            mNumber = -1;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored only for drawing: onDraw turns it into alpha 0.5 or 1.0.
        if (mEnabled != enabled) {
            mEnabled = enabled;
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;


        if (mChecked) {
            // The checked background fills a square of side 2 × mRadius centered in the view, e.g.
            // 60 px wide at radius 30.
            mCheckedBgDrawable.setBounds(new Rect(centerX - mRadius,
                    centerY - mRadius, centerX + mRadius,
                    centerY + mRadius));
            mCheckedBgDrawable.draw(canvas);
            if (TYPE_NORMAL == mType) {
                mCheckDrawable.setBounds(getTickRect());
                mCheckDrawable.draw(canvas);
            } else if (TYPE_NUMBER == mType) {
                if (mNumber != -1) {
                    String text = String.valueOf(mNumber);
                    // Example: a 90 px canvas with text measuring 20 px starts it at x = 35.
                    int x = (int) (canvas.getWidth() - mTextPaint.measureText(text)) / 2;
                    // ascent is negative, so this puts the text's vertical middle at the canvas
                    // middle; with height 90, ascent -30 and descent 8 the baseline is at y = 56.
                    int y = (int) (canvas.getHeight() - mTextPaint.descent() - mTextPaint.ascent()) / 2;
                    canvas.drawText(text, x, y, mTextPaint);
                }
            }
        } else {
            // Fill first, then ring, then tick, so the border and tick sit on top of the
            // translucent background.
            canvas.drawCircle(centerX, centerY, mRadius, mDefaultBgPaint);
            canvas.drawCircle(centerX, centerY, mRadius, mStrokePaint);
            mCheckDrawable.setBounds(getTickRect());
            mCheckDrawable.draw(canvas);
        }

        if (mEnabled) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.5f);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 30 dp, e.g. 90 px at density 3.
        int defaultSize = (int)(DEFAULT_VIEW_SIZE * mDensity);

        int width = getDefaultSize(defaultSize, widthMeasureSpec);
        int height = getDefaultSize(defaultSize, heightMeasureSpec);

        // The larger side wins to keep the badge square: an EXACTLY width of 40 px with a
        // non-exact height at density 2 gives 60 × 60.
        int finalSize = Math.max(width, height);
        setMeasuredDimension(finalSize, finalSize);

    }

    /**
     * Unlike View.getDefaultSize, only EXACTLY uses the spec size; AT_MOST and UNSPECIFIED both
     * return the given default.
     */
    public static int getDefaultSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                break;
        }
        return result;
    }

    private Rect getTickRect() {
        // Computed once from the width at first use and then reused; only width is read because
        // onMeasure makes the view square. Example: width 90 at density 3 gives a 48 px content
        // square and paddingH 21, so the tick fills (21, 21, 69, 69).
        if (mCheckRect == null) {
            int width = getWidth();
            int paddingH = (int)(width / 2 - CONTENT_SIZE * mDensity / 2);
            Rect rect = new Rect(paddingH, paddingH, width - paddingH, width - paddingH);
            mCheckRect = rect;
        }

        return mCheckRect;
    }


    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // mChecked has already flipped here, so the bubble runs only when toggling on.
        setChecked(!mChecked);

        // animation
        if (mChecked) {
            triggerBubbleAnimation();
        }
    }
}
