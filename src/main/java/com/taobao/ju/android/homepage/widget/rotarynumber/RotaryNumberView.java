/*
 * Lays out a horizontal row of RotaryNumberItemView digits, most significant on the left, and
 * coordinates their rolls. A number is split into decimal digits, lowest first, into
 * mTargetNumbers and mStartNumbers. addNumberItemView then builds one item per digit, taking
 * sizes, colours, font and interpolator from this view's fields and staggering each digit's start.
 * startRotary and stopRotary fan out to the items and report onRotaryStart or onRotaryCancel,
 * while onRotaryEnd comes from the single item chosen as mCurrenMaxView. The colour, size, font,
 * interpolator and direction setters update both the stored field and the items already present.
 */
package com.taobao.ju.android.homepage.widget.rotarynumber;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;

import java.util.ArrayList;
import java.util.List;

public class RotaryNumberView extends LinearLayout {
    private RotaryNumberItemView.RotaryListener mRotaryListener;
    private int mRotaryDirection = RotaryNumberItemView.ROTARY_DIRECTION_UP;
    private List<Integer> mStartNumbers = new ArrayList<>();
    private List<Integer> mTargetNumbers = new ArrayList<>();
    private List<RotaryNumberItemView> mRotaryNumberItemViews = new ArrayList<>();
    /**
     * Only this item gets mRotaryListener, so its arrival signals the end of the whole row; it is
     * chosen in addNumberItemView.
     */
    private RotaryNumberItemView mCurrenMaxView;
    private int mTextSizePx = 0;
    private int mSpanWidth = 0;
    private int mItemWidth = 0;
    private int mItemHeight = 0;
    /**
     * Scale unit: the width from HardwareUtil.getScreenWidth divided by 375, so the sizes in init
     * are in units of a 375-wide screen.
     */
    private float mHaploidSize;
    private Interpolator mInterpolator;
    private String mFontFileName;
    /**
     * Colour resources cycled by digit position. Each default has one entry, so every digit gets
     * the same colour.
     */
    private int[] mNumberTextColors = new int[]{R.color.jhs_White};
    private int[] mNumberTextBgColors = new int[]{R.color.jhs_black};

    /**
     * Chains through the two- and three-argument constructors, each of which also calls init, so
     * init runs three times here. Each run rebuilds the row through setNumberNow.
     */
    public RotaryNumberView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RotaryNumberItemView.RotaryListener getRotaryListener() {
        return mRotaryListener;
    }

    public void setRotaryListener(RotaryNumberItemView.RotaryListener rotaryListener) {
        this.mRotaryListener = rotaryListener;
        // Also hands the listener to the current end-reporting item; rows built later pick it up
        // in addNumberItemView.
        if (mCurrenMaxView != null) {
            mCurrenMaxView.setRotaryListener(rotaryListener);
        }
    }

    public RotaryNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RotaryNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Example: a reported width of 1080 gives 2.88, so after truncation text is 34, items are
        // 43 wide by 46 high, and the span is 5.
        mHaploidSize = HardwareUtil.getScreenWidth(context) / 375f;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mTextSizePx = (int) (mHaploidSize * 12);
        mItemHeight = (int) (mHaploidSize * 16);
        mItemWidth = (int) (mHaploidSize * 15);
        mSpanWidth = (int) (mHaploidSize * 2);
        // The row starts showing a single 0.
        setNumberNow(0);
        // Items built by setNumberNow above already used mTextSizePx; this call reapplies it to
        // them.
        setNumberTextSizeByPx(mTextSizePx);
    }

    /**
     * Like setItemHeight and setSpanWidth, this only affects items built afterwards, through the
     * layout params in addNumberItemView.
     */
    public void setItemWidth(int widthPx) {
        mItemWidth = widthPx;
    }

    public void setItemHeight(int heightPx) {
        mItemHeight = heightPx;
    }

    public void setSpanWidth(int widthPx) {
        mSpanWidth = widthPx;
    }

    /**
     * 直接显示指定值，不转动
     *
     * @param target
     */
    public void setNumberNow(int target) {
        resetView();
        if (target >= 0) {
            int temp = target;
            do {
                mTargetNumbers.add(temp % 10);
                mStartNumbers.add(temp % 10);
                temp /= 10;
            } while (temp > 0);
            addNumberItemView(false);
        }
    }

    private void resetView() {
        mStartNumbers.clear();
        mTargetNumbers.clear();
        mRotaryNumberItemViews.clear();
        removeAllViews();
    }

    /**
     * Requires to >= from; the row is rebuilt with one item per digit of to.
     */
    public void setNumberRotory(int from, int to, boolean ignoreAnima) {
        if (to < from) {
            throw new IllegalArgumentException("'to' number must > 'from' number");
        }
        resetView();
        splitNumber(to, from);
        addNumberItemView(ignoreAnima);
    }

    // 按位拆分数字，低位在前；起始值只取与目标值相同的位数
    private void splitNumber(int to, int from) {
        int length = 0;
        int temp = to;
        if (to == 0) {
            mTargetNumbers.add(0);
        } else {
            while (temp > 0) {
                mTargetNumbers.add(temp % 10);
                length++;
                temp /= 10;
            }
        }

        temp = from;
        if (from == 0) {
            mStartNumbers.add(0);
        } else {
            while (length > 0) {
                mStartNumbers.add(temp % 10);
                temp /= 10;
                length--;
            }
        }
    }

    private void addNumberItemView(boolean ignoreAnima) {
        // Nothing to build for an empty list, e.g. after setNumberNow with a negative value.
        if (mTargetNumbers == null || mTargetNumbers.size() <= 0) {
            return;
        }

        // temp keeps the largest target-minus-start difference and index its digit position. The
        // >= lets an equal value move the choice to a lower digit, which is visited later.
        int temp = 0;
        int index = mTargetNumbers.size() - 1;

        // 从最高位开始添加
        for (int i = mTargetNumbers.size() - 1; i >= 0; i--) {
            RotaryNumberItemView numberItemView = new RotaryNumberItemView(getContext());
            // The colour index is the digit position counted from the ones digit.
            numberItemView.setTextColor(ContextCompat.getColor(getContext(), mNumberTextColors[i % mNumberTextColors.length]));
            numberItemView.setBackgroundColor(ContextCompat.getColor(getContext(), mNumberTextBgColors[i % mNumberTextBgColors.length]));
            numberItemView.setTextSizeByPx(mTextSizePx);
            numberItemView.setRotaryDirection(mRotaryDirection);
            if (mInterpolator != null) {
                numberItemView.setInterpolator(mInterpolator);
            }
            if (!TextUtils.isEmpty(mFontFileName)) {
                numberItemView.setTextFont(mFontFileName);
            }
            int from = 0;
            // Start entries beyond the list count as 0.
            if (i < mStartNumbers.size()) {
                from = mStartNumbers.get(i);
            }
            // Example 98 to 1205: the differences are 1 (thousands), 2 (hundreds), -9 (tens) and
            // -3 (ones), so the hundreds digit is chosen. Wrapping digits give negative values and
            // are never chosen.
            int rotaryValue = mTargetNumbers.get(i) - from;
            if (rotaryValue >= temp) {
                temp = rotaryValue;
                index = i;
            }
            // Delay is i*10 ms: the ones digit is set at once and each higher digit 10 ms later,
            // e.g. thousands after 30 ms.
            numberItemView.setNumber(from, mTargetNumbers.get(i), i * 10, ignoreAnima);
            LayoutParams params = new LayoutParams(mItemWidth, mItemHeight);
            params.gravity = Gravity.CENTER_VERTICAL;
            // Every item, the last included, gets the span as its right margin.
            params.rightMargin = mSpanWidth;
            addView(numberItemView, params);
            mRotaryNumberItemViews.add(numberItemView);
        }

        // Requires at least one digit with a positive difference; otherwise mCurrenMaxView keeps
        // its previous value.
        if (temp > 0 && index >= 0 && index < mTargetNumbers.size()) {
            // 视图按从高位到低位的顺序保存，需换算下标
            mCurrenMaxView = mRotaryNumberItemViews.get(mTargetNumbers.size() - 1 - index);
            if (mRotaryListener != null) {
                mCurrenMaxView.setRotaryListener(mRotaryListener);
            }
        }
    }

    /**
     * Values other than ROTARY_DIRECTION_DOWN become up, and existing items switch at once.
     */
    public void setRotaryDirection(int rotaryDirection) {
        if (rotaryDirection == RotaryNumberItemView.ROTARY_DIRECTION_DOWN) {
            mRotaryDirection = RotaryNumberItemView.ROTARY_DIRECTION_DOWN;
        } else {
            mRotaryDirection = RotaryNumberItemView.ROTARY_DIRECTION_UP;
        }
        if (mRotaryNumberItemViews != null && mRotaryNumberItemViews.size() > 0) {
            for (int i = mRotaryNumberItemViews.size() - 1; i >= 0; i--) {
                RotaryNumberItemView item = mRotaryNumberItemViews.get(i);
                item.setRotaryDirection(mRotaryDirection);
            }
        }
    }

    public int getRotaryDirection() {
        return mRotaryDirection;
    }

    /**
     * New items start with current and target 0, so each reports canDoRotary only after its
     * delayed setNumber has run. onRotaryStart is sent once if at least one item started.
     */
    public void startRotary() {
        if (mRotaryNumberItemViews == null || mRotaryNumberItemViews.size() <= 0) {
            return;
        }

        RotaryNumberItemView numberItemView;
        boolean isAnimaRun = false;
        for (int i = mRotaryNumberItemViews.size() - 1; i >= 0; i--) {
            numberItemView = mRotaryNumberItemViews.get(i);
            if (numberItemView.canDoRotary()) {
                numberItemView.startRotary();
                isAnimaRun = true;
            }
        }

        if (isAnimaRun && mRotaryListener != null) {
            mRotaryListener.onRotaryStart();
        }
    }

    /**
     * Snaps every item to its target. onRotaryCancel is sent whenever the row has items, and an
     * armed end-reporting item may also send onRotaryEnd on its next draw.
     */
    public void stopRotary() {
        if (mRotaryNumberItemViews == null || mRotaryNumberItemViews.size() <= 0) {
            return;
        }

        RotaryNumberItemView numberItemView;
        boolean isAnimaRun = false;
        for (int i = mRotaryNumberItemViews.size() - 1; i >= 0; i--) {
            numberItemView = mRotaryNumberItemViews.get(i);
            numberItemView.stopRotary();
            isAnimaRun = true;
        }

        if (isAnimaRun && mRotaryListener != null) {
            mRotaryListener.onRotaryCancel();
        }
    }

    /**
     * Ignored when null or empty. Here i is the view's position from the left, not the digit
     * position used in addNumberItemView.
     */
    public void setNumberTextColors(@ColorRes int[] colors) {
        if (colors != null && colors.length > 0) {
            mNumberTextColors = colors;
            for (int i = mRotaryNumberItemViews.size() - 1; i >= 0; i--) {
                RotaryNumberItemView item = mRotaryNumberItemViews.get(i);
                item.setTextColor(ContextCompat.getColor(getContext(), mNumberTextColors[i % mNumberTextColors.length]));
            }
        }
    }

    /**
     * Same rules as setNumberTextColors, applied to backgrounds.
     */
    public void setNumberTextBg(@ColorRes int[] bgColor) {
        if (bgColor != null && bgColor.length > 0) {
            mNumberTextBgColors = bgColor;
            for (int i = mRotaryNumberItemViews.size() - 1; i >= 0; i--) {
                RotaryNumberItemView item = mRotaryNumberItemViews.get(i);
                item.setBackgroundColor(ContextCompat.getColor(getContext(), mNumberTextBgColors[i % mNumberTextBgColors.length]));
            }
        }
    }

    /**
     * Stored for later rows and applied to current items, which re-measure and relayout.
     */
    public void setNumberTextSizeByPx(int textSizePx) {
        mTextSizePx = textSizePx;
        for (RotaryNumberItemView itemView : mRotaryNumberItemViews) {
            itemView.setTextSizeByPx(mTextSizePx);
        }
    }

    /**
     * null restores a fresh default RotaryInterpolator.
     */
    public void setRotaryInterpolator(Interpolator interpolator) {
        if (interpolator == null) {
            interpolator = new RotaryNumberItemView.RotaryInterpolator();
        }
        mInterpolator = interpolator;
        for (RotaryNumberItemView itemView : mRotaryNumberItemViews) {
            itemView.setInterpolator(interpolator);
        }
    }

    /**
     * Stored for later rows, where an empty name is skipped. Existing items get the path directly,
     * and their setTextFont throws on an empty one.
     */
    public void setNumberTextFont(String fontpath) {
        mFontFileName = fontpath;
        for (RotaryNumberItemView itemView : mRotaryNumberItemViews) {
            itemView.setTextFont(fontpath);
        }
    }

}
