/*
 * Builds a gray label with white text that shows the current page over the total, such as "3/5",
 * and works out pixel margins for placing it. The owner adds getView() to its layout and offsets
 * it from the bottom-right corner by getPaddingRight and getPaddingBottom. As the list scrolls,
 * the owner calls updatePageIndex, which rewrites the text and, when the text changes, lays the
 * view out again so its right and bottom edges stay where they were.
 */
package com.taobao.ju.android.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 页码提示框
 */
public class PageTip {

    //右padding
    public static final int PADDING_RIGHT = 25;
    //下padding
    public static final int PADDING_BOTTOM = 20;

    private TextView pageTipView ;

    private int padingBottom ;
    private int padingRight;

    public PageTip(Context context,ViewGroup parent) {

        float density = context.getResources().getDisplayMetrics().density;

        pageTipView = new TextView(context);
        pageTipView.setPadding((int)(5 * density), 0, (int)(5 * density), 0);
        pageTipView.setTextSize(17);
        pageTipView.setBackgroundColor(Color.GRAY);
        pageTipView.setGravity(Gravity.CENTER);
        pageTipView.setText("0/0");
        pageTipView.setTextColor(Color.WHITE);
        ViewGroup.LayoutParams pagetipLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        pageTipView.setLayoutParams(pagetipLayoutParams);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // PADDING_RIGHT and PADDING_BOTTOM are dp values, and these fields hold them in pixels;
        // for example, 25 dp at density 2.0 gives 50 px.
        padingRight = (int)(PADDING_RIGHT * dm.density);
        padingBottom = (int)(PADDING_BOTTOM * dm.density);

    }

    /**
     * 更新页面Tip内容
     */
    public void updatePageIndex(int firstVisibleItem,int pageLimit,int recordCount,int realFirstVisiblePosition) {

        // Page numbers start at 1. For example, firstVisibleItem 25 with pageLimit 10 gives page
        // 3, and a real first visible position of 0 always gives page 1.
        int currentPageInex = realFirstVisiblePosition == 0 ? 1 : firstVisibleItem / pageLimit + 1;
        // Ceiling division: 42 records at 10 per page gives (42 + 9) / 10 = 5 pages. pageLimit
        // must not be zero, because this division always runs and zero throws ArithmeticException.
        int totalPageInex = (recordCount + pageLimit - 1) / pageLimit;

        // With no records the total is left out, so the label shows only the current page number.
        String pageTipStr = recordCount > 0 ? String.format("%s/%s", currentPageInex,totalPageInex) : String.format("%s", currentPageInex);
        String oldPageTipStr = pageTipView.getText() != null ? pageTipView.getText().toString() : null;

        boolean refresh = false;       //pagetipView是否需要刷新
        if (null == pageTipStr || null == oldPageTipStr || oldPageTipStr.equals(pageTipStr)) {
            refresh = false;
        } else {
            refresh = true;
        }

        pageTipView.setText(pageTipStr);

        // 重置pageTip的位置,以保持右下对齐
        if(refresh) {
            // Measuring with 0, 0 (unspecified specs) gives the width the new text needs. The
            // layout call then keeps the current right and bottom edges, without waiting for a
            // parent layout pass.
            pageTipView.measure(0,0);
            pageTipView.layout(pageTipView.getRight() - pageTipView.getMeasuredWidth(), pageTipView.getBottom() - pageTipView.getMeasuredHeight(), pageTipView.getRight(), pageTipView.getBottom());
        }
    }

    /**
     * 获取PageTip TextView
     */
    public TextView getView(){
        return pageTipView;
    }

    /**
     * 右Padding
     */
    public int getPaddingRight(){
        return padingRight;
    }

    /**
     * 下Padding
     */
    public int getPaddingBottom(){
        return padingBottom;
    }

}
