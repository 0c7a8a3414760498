/*
 * Displays a rounded, checkable tag with a title, a count and an icon-font glyph. bindData fills
 * the text, stores the style and applies its font. refreshViewState then recolours all three texts
 * and rebuilds the background. Every later check-state change goes through setChecked, which
 * redraws only when the state actually flips.
 */
package com.taobao.ugc.rate.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.taobao.TIconFontTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ugc.rate.R;
import com.taobao.ugc.rate.fields.ImpressionTag;
import com.taobao.ugc.rate.fields.style.ImpressionStyle;
import com.taobao.ugc.rate.util.ViewStyler;

/**
 * 印象标签
 */

public class ImpressionView extends LinearLayout implements Checkable {
    /**
     * Checked state read by refreshViewState to choose between the selected and the normal colours
     * and background.
     */
    private boolean mChecked;
    private TextView tagTitle;
    private TextView tagNum;
    private TIconFontTextView iconFontTextView;
    private LinearLayout layout;
    private boolean isCollapse = false;
    private ImpressionStyle mStyle;

    public ImpressionView(Context context) {
        this(context, null);
    }

    public ImpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    /**
     * Children are looked up only after inflation has added them to this view. A default style is
     * created here, so refreshViewState has colours to use even before bindData runs.
     */
    private void initView() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.rate_ugc_impression_item_tag, this);
        layout = this.findViewById(R.id.rate_ugc_tag_layout);
        tagTitle = this.findViewById(R.id.rate_ugc_tag_text);
        iconFontTextView = this.findViewById(R.id.rate_ugc_tag_imageView);
        mStyle = new ImpressionStyle();
        tagNum = this.findViewById(R.id.rate_ugc_tag_num);
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws only on a real change, so setting the same state twice does no work.
        if (this.mChecked != checked) {
            mChecked = checked;
            refreshViewState(mChecked);
        }
    }

    /**
     * mStyle is already non-null after initView and is only ever replaced with a non-null style,
     * so this guard passes on every call after construction.
     */
    public void bindData(ImpressionStyle style, ImpressionTag data) {
        if (mStyle != null) {
            mStyle = style != null ? style : new ImpressionStyle();
            if (data != null) {
                tagTitle.setText(data.desc);
                // Concatenating with an empty string turns the amount into a String before it is
                // set as text.
                tagNum.setText(data.amount + "");
            }
            // Without a font name, only the icon size is set, to 24. With a font name, that font
            // goes to the title, the count and the icon alike.
            if (style == null || TextUtils.isEmpty(style.textFont)) {
                ViewStyler.setTextSize(iconFontTextView, 24);

            } else {
                ViewStyler.setTextFont(tagTitle, style.textFont);
                ViewStyler.setTextFont(tagNum, style.textFont);
                ViewStyler.setTextFont(iconFontTextView, style.textFont);
            }
            // Reapplies the current checked state so the new style's colours and background show
            // at once.
            refreshViewState(mChecked);
        }
    }

    /**
     * All three texts share one colour, and a new background drawable is built on every call.
     */
    private void refreshViewState(boolean isChecked) {
        ViewStyler.setTextColor(tagTitle, isChecked ? mStyle.selectedContentColor : mStyle.normalContentColor);
        ViewStyler.setTextColor(tagNum, isChecked ? mStyle.selectedContentColor : mStyle.normalContentColor);
        ViewStyler.setTextColor(iconFontTextView, isChecked ? mStyle.selectedContentColor : mStyle.normalContentColor);
        layout.setBackgroundDrawable(createBackgroundDrawable(isChecked));
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed colour string, so the
     * style's colour strings must be parseable.
     */
    private GradientDrawable createBackgroundDrawable(boolean isChecked) {
        GradientDrawable background;
        if (isChecked) {
            // Both gradient ends must be set; if either is empty, the built-in two-colour gradient
            // is used instead.
            if (mStyle == null || TextUtils.isEmpty(mStyle.selectedGradientStartBackgroundColor) || TextUtils.isEmpty(mStyle.selectedGradientEndBackgroundColor)) {
                background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{0xFFFFDA00, 0xFFFFB70E});
            } else {
                int start = Color.parseColor(mStyle.selectedGradientStartBackgroundColor);
                int end = Color.parseColor(mStyle.selectedGradientEndBackgroundColor);
                background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{start, end});
            }
            background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // A radius of 50 px rounds the ends into a pill whenever the tag is at most 100 px
            // tall.
            background.setCornerRadius(50);
            background.setShape(GradientDrawable.RECTANGLE);
        } else {
            // Unchecked: a solid fill (white by default) with a 1 px outline.
            background = new GradientDrawable();
            background.setCornerRadius(50);
            if (mStyle == null || TextUtils.isEmpty(mStyle.normalBackgroundColor)) {
                background.setColor(Color.parseColor("#ffffff"));
            } else {
                background.setColor(Color.parseColor(mStyle.normalBackgroundColor));
            }
            // The outline uses the normal text colour, so border and text match; it falls back to
            // grey when that colour is empty.
            if (mStyle == null || TextUtils.isEmpty(mStyle.normalContentColor)) {
                background.setStroke(1, Color.parseColor("#bababa"));
            } else {
                background.setStroke(1, Color.parseColor(mStyle.normalContentColor));
            }
            background.setShape(GradientDrawable.RECTANGLE);
        }
        return background;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so toggling always redraws.
        setChecked(!mChecked);
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    /**
     * Only stores the flag; no drawing depends on it here.
     */
    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

}
