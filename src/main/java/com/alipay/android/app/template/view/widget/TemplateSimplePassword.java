/*
 * Six-digit password box drawn as a row of six cells split by five one-pixel lines, backed by a
 * tiny EditText that receives the real input. The view watches its own EditText, and each text
 * change fills one cell per character with a dot image. onMeasure sizes all cells equally from the
 * width. onLayout places the EditText at the top-left and then the cells and lines side by side.
 * onDraw can clip to rounded corners taken from the layout params. clear drops every reference, so
 * it must be the last call made on the view.
 */
package com.alipay.android.app.template.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alipay.android.app.resource.ResourceLookup;
import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.util.TemplateUnitSpec;
import com.taobao.verify.Verifier;

public class TemplateSimplePassword extends ViewGroup implements TextWatcher {

    /**
     * Holds the typed digits; onMeasure sizes it to 1 by 1 pixel.
     */
    private EditText mPassword = null;
    /**
     * Cell i shows the dot once at least i+1 characters have been entered.
     */
    private ImageView[] mTextChildren = new ImageView[6];
    /**
     * Five separators, one between each pair of adjacent cells.
     */
    private View[] mLines = new View[5];
    /**
     * The path and both rects are reused on every draw for the rounded clip, and all three are
     * nulled by clear.
     */
    private Path mClipPath = new Path();
    private Rect mRect = new Rect();

    private RectF mRectF = new RectF();

    public TemplateSimplePassword(Context context) {
        super(context);
        init(context);
    }

    public TemplateSimplePassword(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        init(context);
    }

    public TemplateSimplePassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context) {
        mPassword = new EditText(context);
        mPassword.setBackgroundColor(Color.WHITE);
        mPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        // HideReturnsTransformationMethod shows the characters unmasked; the cells, not the field,
        // display the input.
        mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mPassword.setCursorVisible(false);
        // Caps input at six characters, matching the six cells.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        mPassword.setFilters(filters);
        // The view is its own watcher, so afterTextChanged below updates the cells.
        mPassword.addTextChangedListener(this);
        // The EditText is added first, so it is child 0, and the cells and lines are interleaved
        // after it.
        addView(mPassword);

        for (int i = 0; i < 6; i++) {
            ImageView textChild = new ImageView(context);

            textChild.setBackgroundColor(Color.WHITE);
            textChild.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addView(textChild);
            mTextChildren[i] = textChild;
            // Skipping the last cell gives five lines for six cells.
            if (i != 5) {
                View line = new View(context);
                addView(line);
                mLines[i] = line;
                line.setBackgroundColor(Color.GRAY);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Width left for the cells after the padding and the five 1px lines; each cell gets a
        // sixth, rounded.
        int childWeight = widthSize - getPaddingLeft() - getPaddingRight() - 5;
        int childWidth = Math.round((float) childWeight / 6);
        // Cells are square up to the available height; e.g. a width of 365 with no padding gives
        // 60-px cells, and a height size of 100 gives a cell height of 60-1 = 59.
        int maxHeight = childWidth > heightSize ? heightSize : childWidth;
        int childHeight = maxHeight - getPaddingTop() - getPaddingBottom() - 1;

        int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth,
                MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight,
                MeasureSpec.EXACTLY);

        for (ImageView child : mTextChildren) {
            child.measure(childWidthSpec, childHeightSpec);
        }
        for (View child : mLines) {
            child.measure(MeasureSpec.makeMeasureSpec(1, MeasureSpec.EXACTLY),
                    childHeightSpec);
        }
        // The 1x1 field sits under the first cell, which is added later and so is drawn over it.
        mPassword.measure(MeasureSpec.makeMeasureSpec(1, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1, MeasureSpec.EXACTLY));
        // The measured height is the padding plus the cell height; the width is the full given
        // size, e.g. 365 by 59 in the example above.
        setMeasuredDimension(widthSize, getPaddingTop() + getPaddingBottom()
                + childHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 布局
        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();

        // The EditText shares the first cell's top-left corner, and the cursor does not advance
        // for it.
        mPassword.layout(currentLeft, currentTop, currentLeft
                        + mPassword.getMeasuredWidth(),
                currentTop + mPassword.getMeasuredHeight());

        for (int i = 0; i < 6; i++) {
            ImageView child = mTextChildren[i];
            child.layout(currentLeft, currentTop, currentLeft
                            + child.getMeasuredWidth(),
                    currentTop + child.getMeasuredHeight());
            // The cursor advances by each cell's width and then by the 1px line, so cells and
            // lines sit edge to edge.
            currentLeft += child.getMeasuredWidth();

            if (i != 5) {
                View line = mLines[i];
                line.layout(currentLeft, currentTop, currentLeft
                                + line.getMeasuredWidth(),
                        currentTop + line.getMeasuredHeight());

                currentLeft += line.getMeasuredWidth();
            }
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // The dot drawable is looked up by name in the given package on each change.
        int id = ResourceLookup.getResourceId(getContext(), "alipay_msp_black_point", "drawable", "com.alipay.android.app.dev.demo");
        for (int i = 0; i < 6; i++) {
            ImageView view = mTextChildren[i];
            // E.g. with 3 digits, cells 0 to 2 show the dot and cells 3 to 5 are emptied.
            if (i < length) {
                view.setImageResource(id);
            } else {
                view.setImageDrawable(null);
            }
        }
    }

    public EditText getEditText() {
        return mPassword;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TemplateLayoutParams layoutParams = (TemplateLayoutParams) this
                .getLayoutParams();
        // Clips only when a border radius is set, using the radius plus 4 for both corner axes.
        if (layoutParams.borderRadius != TemplateLayoutParams.DEFAULT_UNITSPEC) {
            int borderRadius = TemplateUnitSpec.getValue(layoutParams.borderRadius);
            canvas.getClipBounds(mRect);

            mRectF.set(mRect);

            mClipPath.reset();
            // Clockwise rounded rectangle over the current clip bounds; drawing outside it is
            // discarded.
            mClipPath.addRoundRect(mRectF, borderRadius + 4, borderRadius + 4, Path.Direction.CW);
            canvas.clipPath(mClipPath);
        }
        super.onDraw(canvas);
    }

    /**
     * Nulls the EditText, cells, lines and clip objects; after this the view must not be measured,
     * laid out, drawn with a radius or sent text changes.
     */
    public void clear() {
        mClipPath = null;
        mRect = null;
        mRectF = null;
        for (int i = 0; i < 6; i++) {
            if (i != 5) {
                mLines[i] = null;
            }
            mTextChildren[i] = null;
        }
        mLines = null;
        mTextChildren = null;
        mPassword = null;
    }
}
