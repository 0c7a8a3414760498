/*
 * Wraps one inflated filter tab: an image or a text label, a selection marker on top, and an
 * icon-font triangle that marks available sub-options. updateBar redraws all of these from the
 * node and from whether the tab's popup is open. Call it after each change, because the view holds
 * no filter state of its own.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.mui.TMIconFontTextView;
import com.tmall.wireless.ui.widget.TMImageView;

public class CspuFilterTabView {

    public static final String TRIANGLE_ICON_TEXT = "\uE648";
    public Context mContext;
    public View view;
    public TMImageView img;
    public TextView txtView;
    public TMIconFontTextView upTrangle;
    public View selectedTop;
    public CspuFilterTabView(Context context){
        mContext = context;
        // Inflated without a parent, so the root has no layout params until setWidget supplies
        // them.
        view = LayoutInflater.from(mContext).inflate(R.layout.tm_search_cspu_filter_tabbar, null);
        selectedTop=view.findViewById(R.id.tm_search_selected_top);
        img = (TMImageView)view.findViewById(R.id.tm_search_filter_menu_img);
        txtView = (TextView) view.findViewById(R.id.tm_search_cspu_filter_tabbar_txt);
        upTrangle  = (TMIconFontTextView) view.findViewById(R.id.tm_search_cspu_filter_tabbar_img);
        //绘制三角形
        upTrangle.setText(TRIANGLE_ICON_TEXT);
        upTrangle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        upTrangle.setGravity(Gravity.CENTER);
        upTrangle.setScaleY(0.7f);
    }

    public View getView(){return view;}

    public void setWidget(int weight){
        // A width of 0 with a weight lets the parent LinearLayout divide its width by weight, and
        // the height is fixed at 52dp. If params already exist, they are reused and only their
        // weight changes.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(52));
        }
        params.weight = weight;
        view.setLayoutParams(params);
    }
    public void updateBar(boolean openMenu , FilterNode model){
        // A node with an image shows the image and the top marker in place of the text label.
        if (!TextUtils.isEmpty(model.moduleNode.image)){
            img.setImageUrl(model.moduleNode.image);
            img.setVisibility(View.VISIBLE);
            txtView.setVisibility(View.GONE);
            selectedTop.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
            txtView.setVisibility(View.VISIBLE);
            selectedTop.setVisibility(View.GONE);
        }

        String txt = model.moduleNode.displayName;
        boolean selected = model.moduleNode.selected;
        boolean hasExpand = model.subNodes != null;
        // For the background, the open state takes priority over selection; the selected
        // background and top marker apply only while the popup is closed.
        if (openMenu) {
            view.setBackgroundResource(R.drawable.tm_search_filter_top_fillet);
        } else {
            if (!selected) {
                view.setBackgroundResource(R.drawable.tm_search_cspu_filter_menu_normal);
            }else{
                view.setBackgroundResource(R.drawable.tm_search_cspu_filter_menu_select);
                selectedTop.setBackgroundResource(R.drawable.tm_search_cspu_filter_menu_select_top);
            }
        }
        // A selected tab shows red text and never the triangle. An unselected tab shows black
        // text, and shows the triangle only when subNodes is non-null, which matches the click
        // path the controller binds.
        if (selected) {
            if (TextUtils.isEmpty(txt)) {
                txt = "";
            }
            txtView.setText(txt);
            txtView.setTextColor(0xFFFF0000);
            upTrangle.setVisibility(View.GONE);
        } else {
            txtView.setTextColor(0xFF000000);
            txtView.setText(txt);
            if (hasExpand) {
                upTrangle.setVisibility(View.VISIBLE);
            } else {
                upTrangle.setVisibility(View.GONE);
            }
        }
    }
}
