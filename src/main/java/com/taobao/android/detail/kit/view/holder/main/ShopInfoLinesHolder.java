/*
 * Lays out a list of short rich-text strings side by side in one horizontal row, one single-line
 * TextView per string. The first is left-aligned, the last right-aligned, and any in between
 * centred. They share the width through weights on three static layout params objects. Each bind
 * clears and rebuilds the row, then applies theme styles to the container and to each text.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeStyler;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.utils.RichTextUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.InfoListModel;

import java.util.List;

/**
 * 文描段
 * <p/>
 */
public class ShopInfoLinesHolder extends DetailViewHolder<InfoListModel> {

    private LinearLayout infoContainer;

    /**
     * These params are static, so all instances share them, and fillData changes lastParams on
     * every bind.
     */
    private static final LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
    private static final LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
    private static final LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);

    public ShopInfoLinesHolder(Context context) {
        super(context);

        // Width 0 with weight 1 splits the row equally among the children.
        firstParams.weight = 1;
        middleParams.weight = 1;
        lastParams.weight = 1;
    }

    @Override
    protected View createRootView(Context context) {
        infoContainer = new LinearLayout(context);

        // Both apps use side padding from the margin dimension and bottom padding of SIZE_6. Only
        // the non-Tmall app also pads the top.
        int sidePadding = context.getResources().getDimensionPixelSize(R.dimen.taodetail_main_view_horizontal_margin);
        int verticalPadding = CommonUtils.SIZE_6;
        if (AppUtils.isTmallApp()) {
            infoContainer.setPadding(sidePadding, 0, sidePadding, verticalPadding);
        } else {
            infoContainer.setPadding(sidePadding, verticalPadding, sidePadding, verticalPadding);
        }
        infoContainer.setGravity(Gravity.CENTER_VERTICAL);
        infoContainer.setOrientation(LinearLayout.HORIZONTAL);

        return infoContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (infoContainer != null) {
            infoContainer.removeAllViews();
            infoContainer = null;
        }
    }

    @Override
    protected void fillData(InfoListModel data) {
        // Expects data and its infoList to be non-null. An empty list leaves the row empty.
        List<String> infoList = data.infoList;

        infoContainer.removeAllViews();
        int len = infoList.size();
        // With exactly two entries, the last one wraps its content and the first takes the
        // remaining width. Otherwise every child, the last included, gets an equal share, so three
        // entries take a third each.
        if (len == 2) {
            lastParams.weight = 0;
            lastParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lastParams.weight = 1;
            lastParams.width = 0;
        }
        for (int i = 0; i < len; i++) {
            TextView child = createTextView();
            // Each string goes through preParseRichText and then Html.fromHtml, so it may carry
            // HTML markup.
            child.setText(Html.fromHtml(RichTextUtils.preParseRichText(infoList.get(i))));
            // Index 0 is checked before the last position, so a single entry is left-aligned and
            // uses firstParams.
            if (i == 0) {
                child.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                infoContainer.addView(child, firstParams);
            } else if (len - 1 == i) {
                child.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                infoContainer.addView(child, lastParams);
            } else {
                child.setGravity(Gravity.CENTER);
                infoContainer.addView(child, middleParams);
            }
            // renderViews restyles the container once for every child; only the text view changes
            // between calls.
            renderViews(child);
        }
    }

    private TextView createTextView() {
        TextView itemView = new TextView(context);
        // One line with an end ellipsis, so long entries are cut instead of wrapping.
        itemView.setSingleLine(true);
        itemView.setEllipsize(TextUtils.TruncateAt.END);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        int color = context.getResources().getColor(R.color.detail_extra_price_fg);
        itemView.setTextColor(color);
        return itemView;
    }

    private void renderViews(TextView pricePrefixText) {
        ThemeStyler.renderView(infoContainer,data,"subinfo");
        ThemeStyler.renderView(pricePrefixText,data,"subinfoText");
    }
}
