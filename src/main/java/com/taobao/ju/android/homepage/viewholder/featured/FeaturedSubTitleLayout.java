/*
 * Builds a subtitle strip in code: a background image along the bottom and, over it, a horizontal
 * row of an optional icon, a text and an arrow. Sizes are design units scaled by screen width /
 * 375. Every constructor ends in init, which creates all the children, so the public fields are
 * set once any constructor returns. updateData shows or hides the icon and moves the text to
 * match; onRecycled clears both. getTextViewLength measures text with a TextView's own paint.
 */
package com.taobao.ju.android.homepage.viewholder.featured;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.sdk.utils.DisplayUtils;

public class FeaturedSubTitleLayout extends FrameLayout {
    /**
     * Pixels per design unit, set in init.
     */
    private float mHaploidSize;


    public com.taobao.ju.android.common.widget.JuImageView mBg = null;
    public com.taobao.ju.android.common.widget.JuImageView mIcon = null;
    public LinearLayout mInfoLay = null;
    public TextView mText = null;
    public ImageView mArrow = null;

    public FeaturedSubTitleLayout(Context context) {
        super(context);

        init();
    }

    public FeaturedSubTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FeaturedSubTitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FeaturedSubTitleLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init();
    }
    private void init() {
        // e.g. a 750 px wide screen gives 2.0, so 20 units become 40 px.
        mHaploidSize = DisplayUtils.getScreenWidth(getContext()) / 375f;

        mBg = new com.taobao.ju.android.common.widget.JuImageView(getContext());
        mBg.setImageResource(HomepageResIds.DrawableResources.jhs_home_card_best_price_title_bg);
        mBg.setScaleType(ImageView.ScaleType.FIT_XY);
        // A 20-unit band pinned to the bottom-left, behind the info row, which is added later and
        // so drawn on top.
        LayoutParams bgLayoutLP = new LayoutParams(LayoutParams.MATCH_PARENT, (int)(20 * mHaploidSize));
        bgLayoutLP.gravity = Gravity.LEFT | Gravity.BOTTOM;
        this.addView(mBg, bgLayoutLP);

        //图标、文字等信息层
        mInfoLay = new LinearLayout(getContext());
        mInfoLay.setOrientation(LinearLayout.HORIZONTAL);
        // Wraps its content in width, so the row is only as wide as the icon, text and arrow.
        LayoutParams layoutLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        this.addView(mInfoLay, layoutLP);

        //图标
        mIcon = new com.taobao.ju.android.common.widget.JuImageView(getContext());
        LinearLayout.LayoutParams iconLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int)(25f * mHaploidSize));
        iconLayoutLP.gravity = Gravity.START;//不适配
        // A one-unit top margin, truncated to int, e.g. 2.88 becomes 2 px.
        iconLayoutLP.topMargin = (int) mHaploidSize;
        iconLayoutLP.leftMargin = (int)(8 * mHaploidSize);
        mIcon.setBoxDimen(0,(int)(25 * mHaploidSize));
        mInfoLay.addView(mIcon, iconLayoutLP);

        mText = new TextView(getContext());
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(13 * mHaploidSize));
        mText.setTextColor(0xff666666);
        mText.setGravity(Gravity.CENTER_VERTICAL);
        mText.setPadding(0, (int)(2 * mHaploidSize),0,0);
        LinearLayout.LayoutParams subtitleLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                (int)(20 * mHaploidSize));
        // The text band runs from 8 to 28 units down; the 9-unit arrow at a top margin of 14 spans
        // 14..23, inside that band.
        subtitleLayoutLP.topMargin = (int)(8 * mHaploidSize);
        // This 8-unit left margin lasts only until updateData sets it to 4 or 0.
        subtitleLayoutLP.leftMargin = (int)(8 * mHaploidSize);
        subtitleLayoutLP.rightMargin = (int)(5 * mHaploidSize);
        mInfoLay.addView(mText, subtitleLayoutLP);

        //箭头
        mArrow = new ImageView(getContext());
        mArrow.setImageResource(HomepageResIds.DrawableResources.jhs_home_card_subtitle_arrow);
        mArrow.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams arrowLayoutLP = new LinearLayout.LayoutParams((int)(5 * mHaploidSize), (int)(9 * mHaploidSize));
        arrowLayoutLP.topMargin = (int)(14 * mHaploidSize);
        arrowLayoutLP.rightMargin = (int)(8 * mHaploidSize);
        mInfoLay.addView(mArrow, arrowLayoutLP);

    }

    public void updateData(String subTitle, String icon) {
        // Edits mText's existing LinearLayout params in place; they extend MarginLayoutParams, so
        // the cast holds.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)mText.getLayoutParams();

        // With an icon, the text sits 4 units after it; without one, the icon is GONE and the
        // margin is 0, so the text starts at the row's left edge.
        if(!TextUtils.isEmpty(icon)) 	{
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setImageUrl(icon);
            layoutParams.leftMargin = (int)(mHaploidSize * 4f);
        }else{
            layoutParams.leftMargin = (int)(mHaploidSize * 0f);
            mIcon.setVisibility(View.GONE);
        }
        mText.setLayoutParams(layoutParams);
        mText.setText(subTitle);
    }

    public void onRecycled() {
        if(null != mIcon) {
            // Clears the icon URL and hides it, so a reused layout shows no old icon before
            // updateData runs.
            mIcon.setImageUrl(null);
            mIcon.setVisibility(View.GONE);
        }

        if(null != mText) {
            mText.setText("");
        }
    }

    /*计算文字长度*/
    public float getTextViewLength(TextView textView, String text){
        TextPaint paint = textView.getPaint();
        // Returns the width in pixels at the view's current text size and typeface, e.g. for
        // checking whether a subtitle fits.
        float textLength = paint.measureText(text);
        return textLength;
    }
}
