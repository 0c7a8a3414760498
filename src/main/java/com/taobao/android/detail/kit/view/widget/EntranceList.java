/*
 * Lays out a vertical list of rows, each an icon view beside a single-line label, with an optional
 * extra view pinned to the right and centred vertically. setData rebuilds the children from
 * EntranceItem entries into two parallel lists, icons and texts, where the same index is the same
 * row. onMeasure sizes the right view first, then each row's icon and label, and onLayout stacks
 * the rows from the top padding. setRightView and setData may be called in any order and repeated,
 * since each removes the views it added before.
 */
package com.taobao.android.detail.kit.view.widget;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import java.util.ArrayList;
import java.util.List;

public class EntranceList extends ViewGroup {

    /**
     * Picks what setData builds for the icon: TYPE_TEXT gives a TextView showing the icon string,
     * and any other value gives an image view.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMG = 2;


    String TAG = "EntranceList";
    int iconMarginLeft;
    int textMarginLeft;
    int textMarginRight;
    int iconMarginRight;
    int rowMarginTop;
    int rowMarginBottom;

    int iconPaddingLeft;
    int iconPaddingRight;
    int iconPaddingTop;
    int iconPaddingBottom;
    int textPaddingLeft;
    int textPaddingRight;
    int textPaddingTop;
    int textPaddingBottom;
    /**
     * Fixed width the right view is measured at; together with its two margins it is also
     * subtracted from every label's width.
     */
    int rightIconWidth;
    int rightIconMarginLeft;
    int rightIconMarginRight;
    /**
     * Icon and label text sizes, applied in dp through COMPLEX_UNIT_DIP.
     */
    int iconSize;

    int textSize;

    View rightIcon;

    List<EntranceItem> mData;

    /**
     * Parallel to texts, index for index; both are null until the first setData.
     */
    List<View> icons;
    List<TextView> texts;

    private float mDensity;

    public static class EntranceItem{
        public String icon;
        public String text;
        public EntranceItem(String icon1,String text1){
            this.icon = icon1;
            this.text = text1;
        }

    }
    public EntranceList(Context context) {
        super(context);
        init();
    }

    public EntranceList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Converts dp constants to pixels once; for example, at density 2 the top padding 13.5dp
     * becomes 27px and rightIconWidth becomes 90px.
     */
    private void init(){
        float density = getResources().getDisplayMetrics().density;
        setPadding(0,(int)(13.5*density),0,(int)(12.0f*density));
        iconMarginLeft = (int)(12.0f*density);
        iconMarginRight = 0;
        textMarginLeft = (int)(5.0f*density);
        textMarginRight = (int)(3.0f*density);
        rowMarginTop = (int)(0.5*density);
        rowMarginBottom = (int)(1*density);
        iconPaddingLeft = iconPaddingRight = (int)(2*density);
        iconPaddingBottom = iconPaddingTop = 0;
        textPaddingLeft = textPaddingRight = 0;
        textPaddingBottom = textPaddingTop = (int)(2*density);
        rightIconWidth = (int)(45.0f*density);
        rightIconMarginLeft = 0;
        rightIconMarginRight = (int)(10.0f*density);
        iconSize = 10;
        textSize = 12;
        mDensity = density;
    }

    private int iconType = TYPE_TEXT;
    /**
     * rightView must not be null, since its layout params are read straight away; WRAP_CONTENT
     * params are added only when it has none.
     */
    public void setRightView(View rightView){
        // A view set before (on an earlier fill) is taken off first.
        if(rightIcon != null){
            removeView(rightIcon);
        }
        this.rightIcon = rightView;
        if(rightIcon.getLayoutParams() == null){
            rightIcon.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        }
        addView(rightIcon);
    }

    /**
     * Returns the live list, not a copy, or null before the first setData.
     */
    public List<View> getIcons(){
        return icons;
    }

    public List<TextView> getTexts(){
        return texts;
    }

    /**
     * The iconType argument, not the field, decides the icon kind, and data must not be null; an
     * empty list leaves no rows, so onLayout places nothing.
     */
    public void setData(List<EntranceItem> data,int iconType){
        // The rows of an earlier setData are taken off before the new ones are added.
        if(icons != null){
            for(View icon : icons){
                removeView(icon);
            }
            for(View text : texts){
                removeView(text);
            }
        }
        mData = data;
        icons = new ArrayList<>();
        texts = new ArrayList<>();
        // One params object is shared by all icons and one by all labels, so changing it on one
        // child changes it for every row.
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        for(EntranceItem item : mData){
            if(iconType == TYPE_TEXT){
                TextView iconText = new TextView(getContext());
                iconText.setPadding(iconPaddingLeft,iconPaddingTop,iconPaddingRight,iconPaddingBottom);
                iconText.setLayoutParams(iconParams);
                iconText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,iconSize);
                iconText.setTextColor(getResources().getColor(R.color.detail_666666));
                iconText.setText(item.icon);
                addView(iconText);
                icons.add(iconText);
            }else{
                AliImageView iconImg = new AliImageView(getContext());
                iconImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iconImg.setAdjustViewBounds(true);
                // The image view only holds item.icon as its tag; nothing here loads an image into
                // it.
                iconImg.setTag(item.icon);
                addView(iconImg);
                icons.add(iconImg);
            }
            TextView entranceText = new TextView(getContext());
            entranceText.setMaxLines(1);
            entranceText.setTextColor(0xff555555);
            entranceText.setEllipsize(TextUtils.TruncateAt.END);
            entranceText.setSingleLine();
            entranceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            entranceText.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
            entranceText.setLayoutParams(textParams);
            entranceText.setText(item.text);
            addView(entranceText);
            texts.add(entranceText);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        String TAG = MeasureSpec.getSize(widthMeasureSpec) + "  " + heightSize;
        // The right view is measured first so its measured height is known when the height below
        // is summed.
        if(rightIcon != null){
            measureChild(rightIcon,MeasureSpec.makeMeasureSpec(rightIconWidth,MeasureSpec.EXACTLY),heightMeasureSpec);
        }

        if(icons != null){
            // The width reserved for the right view is passed on so that each label is narrowed by
            // it.
            measureIconAndText(widthMeasureSpec,heightMeasureSpec,rightIconWidth+rightIconMarginLeft + rightIconMarginRight);
            switch (heightMode) {
                case MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                    // height is the tallest of the icon column, the text column and the right view
                    int textHeight, iconTextHeight;
                    iconTextHeight = getPaddingTop() + getPaddingBottom();
                    textHeight = iconTextHeight;
                    for (TextView t : texts) {
                        textHeight += t.getMeasuredHeight() + rowMarginBottom + rowMarginTop;
                    }
                    for (View t : icons) {
                        iconTextHeight += t.getMeasuredHeight() + rowMarginBottom + rowMarginTop;
                    }
                    int rightIconHeight = rightIcon == null ? 0 : rightIcon.getMeasuredHeight();
                    // Worked example at density 2 with two labels 32px tall: padding 27+24 gives
                    // 51, each row adds 32+2+1, so 121, then 4px for the extra 2dp gives 125 when
                    // that column is the tallest.
                    int height = Math.max(Math.max(iconTextHeight, textHeight), rightIconHeight) + (int) (2 * mDensity);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
                }
            }
        }
        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
    }

    /**
     * Gives each label the width left after the margins, the right view and its own icon, keeping
     * the parent's width mode.
     */
    private void measureIconAndText(int widthMeasureSpec,int heightMeasureSpec,int rightWidth){
        int widthMode= MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int length = icons.size();
        for(int i=0;i<length;++i){
            View icon = icons.get(i);
            View text = texts.get(i);
            // A GONE icon skips the whole row, so its label is not measured either.
            if(icon.getVisibility() == View.GONE){
                continue;
            }
            measureChild(icon,widthMeasureSpec,heightMeasureSpec);
            // At density 2 with a 720px width and a 30px icon: 720-24-0-10-6-110-30 leaves 550px
            // for the label.
            measureChild(text,MeasureSpec.makeMeasureSpec(widthSize - iconMarginLeft - iconMarginRight - textMarginLeft - textMarginRight - rightWidth - icon.getMeasuredWidth(),widthMode),heightMeasureSpec);

        }
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

        String tag = i + " " + i1 + " "+ i2 + " " + i3;
        // With no rows nothing is laid out, including the right view.
        if(icons == null || icons.size() == 0){
            return;
        }
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int width = i2 - i - getPaddingLeft() - getPaddingRight();
        int iconLeft = iconMarginLeft + left;
        // Labels start after the icon margins; each row then adds its own icon width to this.
        int textLeft = iconLeft + iconMarginRight + textMarginLeft;
        int b1,b2;
        for(int idx =0; idx<icons.size();++idx){
            View icon = icons.get(idx);
            TextView text = texts.get(idx);
            b1 = icon.getMeasuredHeight();
            b2 = text.getMeasuredHeight();
            // The row takes the taller child's height and the shorter child is centred in it; for
            // an icon of 20 and a label of 32, the icon's top is 6px below the row top.
            int rowHeight = Math.max(b1, b2);
            if(b1 > b2){
                icon.layout(iconLeft,top+rowMarginTop,iconLeft+icon.getMeasuredWidth(),top+rowMarginTop+b1);
                text.layout(
                        textLeft+icon.getMeasuredWidth(),
                        top+rowMarginTop+(b1-b2)/2,
                        Math.min(textLeft+text.getMeasuredWidth()+icon.getMeasuredWidth()+textMarginRight,width),
                        top+rowMarginTop+(b1+b2)/2);
            }else{
                icon.layout(iconLeft,top+rowMarginTop+(b2-b1)/2,iconLeft+icon.getMeasuredWidth(),top+rowMarginTop+(b1+b2)/2);
                text.layout(
                        textLeft + icon.getMeasuredWidth(),
                        top + rowMarginTop,
                        Math.min(textLeft+text.getMeasuredWidth()+icon.getMeasuredWidth()+textMarginRight,width),
                        top+rowMarginTop+b2);
            }
            // The next row starts below both row margins and this row's height.
            top += rowMarginTop + rowHeight + rowMarginBottom ;
        }
        if(rightIcon != null){
            // The right view is centred on the full view height, not on the rows, and placed
            // against the content width less its margins.
            int t = (i3 - i1 - rightIcon.getMeasuredHeight())/2;
            rightIcon.layout(width - rightIcon.getMeasuredWidth() - rightIconMarginRight - rightIconMarginLeft,t,width - rightIconMarginRight,t+rightIcon.getMeasuredHeight());
        }


    }
}
