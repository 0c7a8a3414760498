/*
 * GridView that, once setExpanded(true) is called, measures itself tall enough for every row and
 * writes that height into its own layout params, so it can sit inside a scrolling parent at full
 * height; while not expanded it measures like a plain GridView.
 */
package com.taobao.ju.android.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.taobao.verify.Verifier;

public class ExpandedGridView extends GridView {

    /**
     * A mask for bits holding a View's measured width or height, so that the
     * bits can be retrieved using {@link android.view.View.MeasureSpec#getSize} and
     * {@link android.view.View.MeasureSpec#makeMeasureSpec}.
     */
    public static final int MEASURED_SIZE_MASK = 0x00ffffff;
    /**
     * False from every constructor and read only by onMeasure through isExpanded.
     */
    boolean expanded;

    public ExpandedGridView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        expanded  = false;
    }

    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        expanded = false;
    }

    public ExpandedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * ScrollView和ListView同时使用，需重写onMeasure方法
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(isExpanded()){
            // AT_MOST with the largest size a MeasureSpec can hold lets the grid grow to the full
            // height of its rows instead of being capped by the parent.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);  
            ViewGroup.LayoutParams params = getLayoutParams(); 
            // Requires layout params already assigned by a parent, and stores the full measured
            // height in them.
            params.height = getMeasuredHeight();  
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
