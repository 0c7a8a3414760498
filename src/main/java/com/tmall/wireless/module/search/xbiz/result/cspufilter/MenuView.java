/*
 * Builds one tab of a filter bar and repaints it from a FilterNode. The constructor inflates the
 * layout and finds the image, label, icon and top strip once. setWidget sizes the tab by weight,
 * and updateBar is called whenever the node's selection or the open state changes, to switch
 * between image and text and to pick the background, label color and icon visibility.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;
import com.tmall.wireless.module.search.xutils.ScreenUtil;
import com.tmall.wireless.mui.TMIconFontTextView;
import com.tmall.wireless.ui.widget.TMImageView;

public class MenuView {
    public View view;
    public Context mContext;
    /**
     * Glyph text for the icon-font view, set once in the constructor.
     */
    public static final String TRIANGLE_ICON_TEXT = "\ue648";
    public TMImageView img;
    public TextView txtView;
    public TMIconFontTextView upTrangle;
    public View selectedTop;

    public MenuView(Context context) {
        this.mContext = context;

        // Inflated with a null root, so the view has no layout params until a parent adds it; this
        // is why setWidget checks for null.
        view = LayoutInflater.from(mContext).inflate(R.layout.tm_search_cspu_filter_tabbar, null);
        selectedTop = view.findViewById(R.id.tm_search_selected_top);
        img = (TMImageView) view.findViewById(R.id.tm_search_filter_menu_img);
        txtView = (TextView) view.findViewById(R.id.tm_search_cspu_filter_tabbar_txt);
        upTrangle = (TMIconFontTextView) view.findViewById(R.id.tm_search_cspu_filter_tabbar_img);
        upTrangle.setText(TRIANGLE_ICON_TEXT);
        // The icon is drawn at 9dp, centered, and scaled to 70% of its height.
        upTrangle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,9);
        upTrangle.setGravity(Gravity.CENTER);
        upTrangle.setScaleY(0.7f);
    }

    public void setWidget(int weight) {
        LinearLayout.LayoutParams txLp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (txLp == null) {
            // A zero width with a weight lets the parent share its width by weight, while the
            // height stays fixed at 52dp.
            txLp = new LinearLayout.LayoutParams(0, ScreenUtil.dip2px(52f));
        }
        txLp.weight = weight;
        view.setLayoutParams(txLp);
    }

    public void updateBar(boolean show, FilterNode node) {
        // A non-empty image URL shows the image and the top strip in place of the label text.
        if (!TextUtils.isEmpty(node.moduleNode.image)) {
            img.setImageUrl(node.moduleNode.image);
            img.setVisibility(View.VISIBLE);
            txtView.setVisibility(View.GONE);
            selectedTop.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
            txtView.setVisibility(View.VISIBLE);
            selectedTop.setVisibility(View.GONE);
        }
        String defaultName = node.moduleNode.displayName;
        boolean isSelected = node.moduleNode.selected;
        boolean hasSubNode = (node.subNodes != null);

        // While show is true the open-menu background is used whatever the selection. Only a
        // closed tab shows whether it is selected, and only then does the top strip get its
        // selected background.
        if (show) {
            view.setBackgroundResource(R.drawable.tm_search_filter_top_fillet);
        } else {
            if (!isSelected) {
                view.setBackgroundResource(R.drawable.tm_search_cspu_filter_menu_normal);
            } else {
                view.setBackgroundResource(R.drawable.tm_search_cspu_filter_menu_select);
                selectedTop.setBackgroundResource(R.drawable.tm_search_cspu_filter_menu_select_top);
            }
        }

        // Selected tabs show the name in red with no icon. Unselected tabs show it in black, with
        // the icon shown only when subNodes is not null, even if that list is empty.
        if (isSelected) {
            if (TextUtils.isEmpty(defaultName)) {
                defaultName = "";
            }
            txtView.setText(defaultName);
            txtView.setTextColor(Color.RED);
            upTrangle.setVisibility(View.GONE);
        } else {
            txtView.setTextColor(Color.BLACK);
            txtView.setText(defaultName);
            if (hasSubNode) {
                upTrangle.setVisibility(View.VISIBLE);
            } else {
                upTrangle.setVisibility(View.GONE);
            }
        }
    }
}
