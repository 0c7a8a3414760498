// Stand-in for the order kit's expandable memo text (not in the tree): a text folded to its lines, with an ellipsis; a
// tap unfolds it to its whole height (or folds it back) in a short animation, whose end listener and margin reader the
// kit holds (ExpandAnimationListener, MarginUpdater).
package com.taobao.android.order.kit.dynamic.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    TextView mTv;
    boolean mCollapsed = true;
    boolean mAnimating;
    int mMaxCollapsedLines = Integer.MAX_VALUE;
    int mMarginBetweenTxtAndBottom;
    float mAnimAlphaStart = 0.7f;
    OnExpandStateChangeListener mListener;
    private int mCollapsedHeight;

    public ExpandableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        mTv = new TextView(context);
        mTv.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    static void applyAlphaAnimation(View view, float alpha) {
        AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(CharSequence text) {
        mTv.setText(text);
    }

    public void setTextColor(int color) {
        mTv.setTextColor(color);
    }

    public void setTextSize(int unit, float size) {
        mTv.setTextSize(unit, size);
    }

    public void setDisplayLines(int lines) {
        mMaxCollapsedLines = lines;
        if (mCollapsed) {
            mTv.setMaxLines(lines);
        }
    }

    @Override
    public void onClick(View v) {
        if (mAnimating) {
            return;
        }
        final int startHeight = getHeight();
        if (mCollapsed) {
            mCollapsedHeight = startHeight;
            mTv.setMaxLines(Integer.MAX_VALUE);
            mTv.measure(MeasureSpec.makeMeasureSpec(mTv.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        mCollapsed = !mCollapsed;
        final int endHeight = mCollapsed ? mCollapsedHeight : mTv.getMeasuredHeight() + mMarginBetweenTxtAndBottom;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                getLayoutParams().height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
                requestLayout();
            }
        };
        animation.setDuration(300);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        mAnimating = true;
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && mCollapsed) {
            post(new MarginUpdater(this));
        }
    }
}
