/*
 * FrameLayout that stacks an icon-font glyph in the centre and a small badge text in the top-right
 * corner. Every constructor calls init, which adds the glyph first and the badge second, so the
 * badge is drawn over the glyph. setIconText fills the glyph, and setFontText fills the badge and
 * shows or hides it.
 */
package com.tmall.wireless.module.search.ui.richbutton;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tmall.wireless.module.search.ui.TMSearchIconFont;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.module.search.xutils.SearchColorUtils;
import com.tmall.wireless.search.R;

/**
 *     单个图标按钮，右上角带tips提示
 */

public class TMSearchRichIconTextView extends FrameLayout {

    TMSearchIconFont font;
    TextView tips;

    public TMSearchRichIconTextView(Context context) {
        super(context);
        init(context);
    }

    public TMSearchRichIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TMSearchRichIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TMSearchRichIconTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Each call adds another glyph and badge and points the fields at the new pair, so it is meant
     * to run once from a constructor.
     */
    public void init(Context context){
        initIconFont(context);
        initIconTips(context);
    }

    private void initIconFont(Context context){
        font = new TMSearchIconFont(context);
        LayoutParams lp_font = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_font.gravity = Gravity.CENTER;
        font.setLayoutParams(lp_font);
        font.setTextColor(context.getResources().getColor(R.color.mui_c3));
        // The glyph defaults to colour mui_c3 at 26dip, centred in the frame.
        font.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        this.addView(font);
    }

    private void initIconTips(Context context){
        tips = new TextView(context);

        LayoutParams lp_tips = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The badge sits in the top-right corner, inset 8dp from the top and 6dp from the right.
        lp_tips.gravity = Gravity.TOP | Gravity.RIGHT;
        lp_tips.topMargin = ScreenUtil.dip2px(8.0F);
        lp_tips.rightMargin = ScreenUtil.dip2px(6.0F);
        tips.setLayoutParams(lp_tips);

        tips.setMaxLines(1);
        tips.setSingleLine();
        // A minimum of 13dp by 13dp keeps a one-character badge from shrinking below that size.
        tips.setMinWidth(ScreenUtil.dip2px(13.0F));
        tips.setMinHeight(ScreenUtil.dip2px(13.0F));
        tips.setGravity(Gravity.CENTER);
        tips.setTextColor(0xFFFFFFFF);
        tips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        tips.setBackgroundResource(R.drawable.tm_search_pk_bg);
        this.addView(tips);
    }

    /**
     * Takes a string resource id for the glyph text.
     */
    public void setIconText(int resId){
        font.setText(resId);
    }

    /**
     * Sets the badge text, not the glyph, and hides the badge with GONE when the text is null or
     * empty.
     */
    public void setFontText(CharSequence text){
        if(TextUtils.isEmpty(text)){
            tips.setVisibility(View.GONE);
        }else{
            tips.setVisibility(View.VISIBLE);
        }
        tips.setText(text);
    }

    public TextView getTips(){
        return tips;
    }

    public void changeAtmosphereColor(){
        SearchColorUtils.changeIconColor(font);
    }
}
