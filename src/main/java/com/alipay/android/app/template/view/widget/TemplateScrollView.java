/*
 * Scroll view for templates whose touch interception can be switched off and whose measured height
 * can be capped. Before the normal ScrollView measure, it prepares each child's margins, padding
 * and maximum size from the child's template layout params and the parent element's view group
 * limits. Once a destroy flag is set, it keeps its last measured size instead.
 */
package com.alipay.android.app.template.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.taobao.verify.Verifier;

public class TemplateScrollView extends ScrollView {

    private boolean mScrollable = true;
    private int mMaxHeight = 0;
    private int mMaxWidth = 0;
    private boolean mIsDestory = false;

    public TemplateScrollView(Context context) {
        super(context);
    }

    public TemplateScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public TemplateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when scrolling is disabled stops this view from taking over drags for
        // scrolling, leaving events to its children.
        if (!mScrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollable(boolean b) {
        mScrollable = b;
    }

    /**
     * Zero or a negative value means no cap; a positive value limits only the height set in
     * onMeasure.
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    public void setIsDestory(boolean b) {
        this.mIsDestory = b;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once marked destroyed, measuring reuses the previous measured size and skips all child
        // work.
        if (this.mIsDestory) {
            setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int childCount = this.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = this.getChildAt(i);
                // Every child must carry TemplateLayoutParams linked to a template element, or the
                // cast or getTemplateElement call fails.
                TemplateLayoutParams lp = (TemplateLayoutParams) childAt.getLayoutParams();
                // Margins, padding, borders and positions are resolved against this view's spec
                // sizes before the child is measured.
                TemplateViewGroup.initMarginAndPadding(
                        width,
                        height,
                        childAt,
                        lp,
                        lp.paddings,
                        lp.margins,
                        lp.borders,
                        lp.positions);
                TElement templateParenet = lp.getTemplateElement().getParentElement();
                // Without a parent element, or when the parent's view is not a TemplateViewGroup,
                // both limits stay at the default unit spec.
                int maxWidth = TemplateLayoutParams.DEFAULT_UNITSPEC;
                int maxHeight = TemplateLayoutParams.DEFAULT_UNITSPEC;
                if (templateParenet != null) {
                    View parentElementView = templateParenet.getElementView();
                    if (parentElementView != null && parentElementView instanceof TemplateViewGroup) {
                        TemplateViewGroup dividerLineLayout = (TemplateViewGroup) parentElementView;
                        maxWidth = dividerLineLayout.getMaxWidth();
                        maxHeight = dividerLineLayout.getMaxHeight();
                    }
                }
                TemplateViewGroup.initMaxWidthHeight(
                        lp,
                        width,
                        height,
                        childAt,
                        maxWidth,
                        maxHeight);
            }
            // Measures the children with the limits prepared above; the height cap is applied
            // afterwards.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            height = this.getMeasuredHeight();
            // E.g. with mMaxHeight 300, a measured 450 becomes 300 while 200 stays 200; the width
            // is kept as measured.
            if (mMaxHeight > 0 && height > mMaxHeight) {
                height = mMaxHeight;
            }
            setMeasuredDimension(this.getMeasuredWidth(), height);
        }
    }
}
