/*
 * Lays out a vertical list of rows, each an icon followed by a one-line, ellipsized text, with an
 * optional separate view centred on the right. setData builds the icon and text children, and
 * setRightView adds the right view. onMeasure measures the right view first so that its reserved
 * width can be taken from each row's text width in measureIconAndText. onLayout then stacks the
 * rows from the top padding down and places the right view. All spacing is set once in init, as dp
 * values converted with the display density.
 */
package com.taobao.android.detail.kit.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 入口列表
 */
public class EntranceList extends ViewGroup {
    String TAG = "EntranceList";
    List<EntranceItem> mData;
    /**
     * icon is either the text shown in the icon slot or a string stored as the image view's tag,
     * depending on the type passed to setData.
     */
    public static class EntranceItem {
        public EntranceItem(String icon, String text) {
            this.icon = icon;
            this.text = text;
        }

        public String icon;
        public String text;
    }
    /**
     * Any type other than TYPE_TEXT gives image icons.
     */
    public static final int TYPE_TEXT=1;
    public static final int TYPE_IMG=2;

    private float mDensity;

    /**
     * Parallel lists: entry i of each is one row. Both are null until the first setData.
     */
    List<View> icons;
    List<TextView> texts;

    View rightIcon;             // 右侧有一个独立的icon，需要分开测量

    int iconMarginLeft,iconMarginRight;
    int textMarginLeft,textMarginRight;
    int rowMarginTop,rowMarginBottom;
    int iconPaddingLeft,iconPaddingRight;
    int iconPaddingTop,iconPaddingBottom;
    int textPaddingLeft,textPaddingRight;
    int textPaddingTop,textPaddingBottom;

    /**
     * The right view is measured at exactly this width; this width plus both right margins is
     * taken from every row's text width.
     */
    int rightIconWidth;               // 右侧icon的宽度
    int rightIconMarginRight,rightIconMarginLeft;

    /**
     * Applied through setTextSize with COMPLEX_UNIT_DIP, so they are dp rather than pixels.
     */
    int iconSize,textSize;

    public EntranceList(Context context) {
        super(context);
        init();
    }

    public EntranceList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Each dp value is converted by truncation; at density 3 the top padding is 40 (from 40.5),
     * the bottom padding 36 and iconMarginLeft 36.
     */
    private void init(){
        float density = getResources().getDisplayMetrics().density;

        // 定义内外边距以及区域宽度
        setPadding(0, (int) (13.5*density), 0, (int) (12*density));

        iconMarginLeft=(int) (12*density);
        iconMarginRight=(int) (0*density);
        textMarginLeft=(int)(5*density);
        textMarginRight=(int)(3*density);
        rowMarginTop = (int) (0.5*density);
        rowMarginBottom = (int) (1*density);
        iconPaddingLeft=iconPaddingRight=(int) (2*density);
        iconPaddingBottom=iconPaddingTop=(int) (0*density);
        textPaddingLeft=textPaddingRight=0;
        textPaddingBottom=textPaddingTop=(int) (2*density);

        rightIconWidth=(int)(45*density);
        rightIconMarginLeft=0;
        rightIconMarginRight=(int)(10*density);

        iconSize=10;
        textSize=12;
        mDensity=density;
    }

    public void setRightView(View view){
        // A view set before (on an earlier fill) is taken off first.
        if(rightIcon!=null){
            removeView(rightIcon);
        }
        rightIcon=view;
        // view must not be null. Default WRAP_CONTENT params are given only when it has none.
        if(rightIcon.getLayoutParams()==null){
            rightIcon.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        }
        addView(rightIcon);
    }

    public List<View> getIcons(){
        return icons;
    }
    public List<TextView> getTexts(){
        return texts;
    }
    private int iconType=TYPE_TEXT;

    /**
     * data must not be null. Image icons get only the string as their tag; nothing here loads an
     * image into them.
     */
    public void setData(List<EntranceItem> data,int type){
        // The rows of an earlier setData are taken off before the new ones are added.
        if(icons!=null){
            for (View icon:icons){
                removeView(icon);
            }
            for (View text:texts){
                removeView(text);
            }
        }
        mData=data;
        icons=new ArrayList<>();
        texts=new ArrayList<>();

        // One params object is shared by all icon TextViews and one by all texts.
        LayoutParams iconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        LayoutParams textParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

        for (EntranceItem item:mData){
            if(type==TYPE_TEXT){
                TextView icon=new TextView(getContext());
                icon.setPadding(iconPaddingLeft,iconPaddingTop,iconPaddingRight,iconPaddingBottom);
                icon.setLayoutParams(iconParams);
                icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iconSize);
                icon.setTextColor(getResources().getColor(ResourceIds.color.detail_666666));
                icon.setText(item.icon);
                addView(icon);

                icons.add(icon);
            }else {
                AliImageView iconView=new AliImageView(getContext());
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iconView.setAdjustViewBounds(true);
                iconView.setTag(item.icon);
                addView(iconView);

                icons.add(iconView);
            }


            // Single line with an end ellipsis, so the width limit from measureIconAndText cuts
            // off long text.
            TextView text=new TextView(getContext());
            text.setMaxLines(1);
            text.setTextColor(0xff555555);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setSingleLine();
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            text.setPadding(textPaddingLeft,textPaddingTop,textPaddingRight,textPaddingBottom);
            text.setLayoutParams(textParams);
            text.setText(item.text);
            addView(text);

            texts.add(text);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {




        int myHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int usableHeight = MeasureSpec.getSize(heightMeasureSpec);
        int usableWidth = MeasureSpec.getSize(widthMeasureSpec);

        Log.d(TAG, usableWidth + "  " + usableHeight);

        //首先测量右侧的icon
        if(rightIcon!=null) {
            // The height spec is passed through unchanged from the parent.
            measureChild(rightIcon, MeasureSpec.makeMeasureSpec(rightIconWidth, MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
        if(icons!=null){
            // At density 3 this is 135 + 0 + 30 = 165 px.
            int widthHint=rightIconWidth+rightIconMarginLeft+rightIconMarginRight;
            measureIconAndText(widthMeasureSpec,heightMeasureSpec,widthHint);
            // EXACTLY keeps the given spec. Otherwise the icon column and the text column are
            // summed separately, each with the padding and both row margins per row. The taller of
            // the two, or the right view if it is taller, plus 2 dp becomes the height. Example at
            // density 2 with two rows: padding 27 + 24 = 51 and row margins 1 + 2 = 3; texts of 32
            // give 121, icons of 20 give 97, so the height is 121 + 4 = 125.
            switch (myHeightMode) {
                case MeasureSpec.EXACTLY:
                    Log.d(TAG, "EXACTLY");
                    break;
                case MeasureSpec.AT_MOST:
                case MeasureSpec.UNSPECIFIED:
                    int heightIcon= (int) (getPaddingTop()+getPaddingBottom());
                    int heightText=heightIcon;
                    for (TextView text:texts){
                        heightText+=text.getMeasuredHeight()+rowMarginBottom+rowMarginTop;
                    }
                    for (View icon:icons){
                        heightIcon+=icon.getMeasuredHeight()+rowMarginBottom+rowMarginTop;
                    }

                    int heightCenter=0;
                    if(rightIcon!=null){
                        heightCenter=rightIcon.getMeasuredHeight();
                    }
                    int totalHeight= Math.max(Math.max(heightIcon, heightText), heightCenter);
                    heightMeasureSpec=MeasureSpec.makeMeasureSpec(totalHeight+(int)(2* mDensity), myHeightMode);
                    break;
                default:
                    Log.d(TAG, "default");
                    break;
            }
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * 测量每行的图标和文字，文字宽度扣除边距、右侧icon和图标的宽度
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     * @param widthHint 右侧icon占用的宽度
     */
    private void measureIconAndText(int widthMeasureSpec, int heightMeasureSpec,int widthHint) {
        int myWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int usableWidth = MeasureSpec.getSize(widthMeasureSpec);

        int count=icons.size();
        for(int i=0;i<count;i++){
            View icon=icons.get(i);
            View text=texts.get(i);
            // A row with a GONE icon is skipped, so its text is not measured either.
            if(icon.getVisibility()==GONE){
                continue;
            }
            measureChild(icon, widthMeasureSpec, heightMeasureSpec);
            // For example, width 1080 at density 3 with a 60 px icon gives 1080 - 36 - 0 - 15 - 9
            // - 165 - 60 = 795.
            int texWidth=usableWidth-iconMarginLeft-iconMarginRight-textMarginLeft-textMarginRight-widthHint-icon.getMeasuredWidth();
            // The parent's width mode is kept, so under UNSPECIFIED this width does not limit the
            // text.
            measureChild(text,MeasureSpec.makeMeasureSpec(texWidth,myWidthMode),heightMeasureSpec);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(TAG, l + " " + t + " " + r + " " + b);
        // With no rows, the right view is not positioned either.
        if(icons!=null&&icons.size()!=0){
            int offsetLeft = getPaddingLeft();
            int offsetTop = getPaddingTop();
            int usableWidth=r-l-getPaddingLeft()-getPaddingRight();

            int iconLeft=offsetLeft+iconMarginLeft;
            // Leaves out the icon width; each row adds its own icon's width.
            int textLeft=offsetLeft+iconMarginLeft+iconMarginRight+textMarginLeft;

            int topTemp=offsetTop;
            for (int i=0;i<icons.size();i++){
                View icon=icons.get(i);
                TextView text=texts.get(i);

                int iconHeight=icon.getMeasuredHeight();
                int textHeight=text.getMeasuredHeight();

                // The shorter of the icon and text is centred in the row by half the height
                // difference; an icon of 40 and a text of 30 put the text 5 px lower.
                int rowHeight=Math.max(iconHeight, textHeight);
                if(iconHeight>textHeight){
                    icon.layout(iconLeft,topTemp+rowMarginTop,iconLeft+icon.getMeasuredWidth(),topTemp+rowMarginTop+iconHeight);
                    // The text's right edge is clamped to usableWidth.
                    text.layout(textLeft+icon.getMeasuredWidth(),topTemp+rowMarginTop+(iconHeight-textHeight)/2,
                            Math.min(textLeft+icon.getMeasuredWidth()+text.getMeasuredWidth()+textMarginRight,usableWidth),topTemp+rowMarginTop+ (iconHeight+textHeight)/2);
                }else {
                    icon.layout(iconLeft,topTemp+rowMarginTop+(textHeight-iconHeight)/2,iconLeft+icon.getMeasuredWidth(),topTemp+rowMarginTop+(iconHeight+textHeight)/2);
                    text.layout(textLeft+icon.getMeasuredWidth(),topTemp+rowMarginTop,
                            Math.min(textLeft+icon.getMeasuredWidth()+text.getMeasuredWidth()+textMarginRight,usableWidth),topTemp+rowMarginTop+textHeight);
                }
                // The next row starts below this row's height plus both row margins.
                topTemp+=rowHeight+rowMarginTop+rowMarginBottom;
            }

            if(rightIcon!=null){
                // The right edge sits rightIconMarginRight inside usableWidth, and the view is
                // centred on the full height b - t, ignoring padding; a height of 125 with a 60 px
                // view gives a top of 32.
                int tmp=usableWidth-rightIcon.getMeasuredWidth()-rightIconMarginRight-rightIconMarginLeft;
                int rightIconTop=(b-t-rightIcon.getMeasuredHeight())/2;
                rightIcon.layout(tmp, rightIconTop, usableWidth-rightIconMarginRight, rightIconTop+rightIcon.getMeasuredHeight());
            }
        }
    }
}
