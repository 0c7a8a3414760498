/*
 * Builds and restyles one tab of the filter bar. The constructor inflates a layout holding an
 * image, a text label, a top strip and an icon-font triangle, and sizes and flattens the triangle.
 * setWidget gives the tab a weighted share of the bar's width. updateBar restyles the tab from a
 * FilterNode and an open flag: image or text, background, text colour and triangle visibility.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import com.taobao.ju.android.R;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.mui.TMIconFontTextView;
import com.tmall.wireless.ui.widget.TMImageView;

public class FilterMenuView {

    /**
     * Character drawn by upTrangle's icon font as the tab's triangle.
     */
    public static final String TRIANGLE_ICON_TEXT = "\ue648";

    public View view;
    public View selectedTop;
    public TMImageView img;

    public TextView txtView;
    public TMIconFontTextView upTrangle;



    public Context mContext;

    public FilterMenuView(Context ctx) {
        mContext = ctx;
        // Inflated with no parent, so the view has no layout params until it is added to one;
        // setWidget handles that case.
        view = LayoutInflater.from(mContext).inflate(R.layout.tm_search_cspu_filter_tabbar, null);
        selectedTop=view.findViewById(R.id.tm_search_selected_top);
        img=(TMImageView)view.findViewById(R.id.tm_search_filter_menu_img);
        txtView = (TextView) view.findViewById(R.id.tm_search_cspu_filter_tabbar_txt);
        upTrangle = (TMIconFontTextView) view.findViewById(R.id.tm_search_cspu_filter_tabbar_img);
        upTrangle.setText(TRIANGLE_ICON_TEXT);
        upTrangle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,9);
        upTrangle.setGravity(Gravity.CENTER);
        // Squashes the 9dip triangle to 70% of its height.
        upTrangle.setScaleY(0.7f);
    }

    public View getView() {
        return view;
    }

    /**
     * With a width of 0 and a weight, a LinearLayout splits the bar among tabs by weight, e.g.
     * weights 1, 1 and 2 give a quarter, a quarter and a half. Existing params must be
     * LinearLayout params or the cast fails, and new ones get a height of 52dip in pixels.
     */
    public void setWidget(int weight) {
        LayoutParams param = (LayoutParams) view.getLayoutParams();
        if (param == null) {
            param = new LayoutParams(0, ScreenUtil.dip2px(52));
        }
        param.weight=weight;
        view.setLayoutParams(param);
    }

    /**
     * node and node.moduleNode must be non-null. A non-empty image URL shows the image and the top
     * strip in place of the text.
     */
    public void updateBar(boolean isOpen,FilterNode node) {
        if (!TextUtils.isEmpty(node.moduleNode.image)){
            img.setImageUrl(node.moduleNode.image);
            img.setVisibility(View.VISIBLE);
            txtView.setVisibility(View.GONE);
            selectedTop.setVisibility(View.VISIBLE);
        }else {
            img.setVisibility(View.GONE);
            txtView.setVisibility(View.VISIBLE);
            selectedTop.setVisibility(View.GONE);
        }


        String txt = node.moduleNode.displayName;
        boolean isSelected = node.moduleNode.selected;
        boolean hasMoreOptions = node.subNodes!=null;
        // The open state takes precedence: an open, selected tab gets the open background, and
        // selectedTop keeps whatever background it had.
        if (isOpen) {
            view.setBackgroundResource(R.drawable.tm_search_filter_top_fillet);
        }else if (!isSelected) {
            view.setBackgroundResource(R.drawable.tm_search_cspu_filter_menu_normal);
        }else {
            view.setBackgroundResource(R.drawable.tm_search_cspu_filter_menu_select);
            selectedTop.setBackgroundResource(R.drawable.tm_search_cspu_filter_menu_select_top);
        }
        // A selected tab gets red text and never a triangle; an unselected one gets black text and
        // a triangle whenever subNodes is non-null, even if that list is empty.
        if (isSelected) {
            //已选择的条目
            if (TextUtils.isEmpty(txt)) {
                txt="";
            }
            txtView.setText(txt);
            txtView.setTextColor(Color.RED);
            upTrangle.setVisibility(View.GONE);
        }else {
            txtView.setTextColor(Color.BLACK);
            txtView.setText(txt);
            if (hasMoreOptions) {
                upTrangle.setVisibility(View.VISIBLE);
            }else {
                upTrangle.setVisibility(View.GONE);
            }
        }
    }
}
