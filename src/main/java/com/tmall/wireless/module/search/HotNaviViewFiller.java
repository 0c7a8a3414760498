/*
 * Fills a LinearLayout with rows of hot-word TextViews inflated from two layouts. List mode shows
 * at most two rows of four cells, and waterfall mode at most four rows of two. Both remove
 * existing children first, give every row after the first a top margin, and attach a
 * TriggerClickListener carrying each shown item and the caller's listener. The margin is looked up
 * once and then kept in a static shared by both modes.
 */
package com.tmall.wireless.module.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;

import java.util.ArrayList;

public class HotNaviViewFiller {

    /**
     * -1 means not yet loaded; the first context that needs the margin fills it and later calls
     * reuse that pixel size.
     */
    private static int cachedMargin = -1;

    /**
     * * 往热词layout里填落两行数据
     * @param context 上下文
     * @param layout 往什么layout中填充
     */
    public static void fillHotNaviViewInListMode(Context context,
                                                 LinearLayout layout, ArrayList<TMNaviHotInfo> naviHotInfos, ITMUIEventListener uiEventListener) {

        // Null or empty input returns before removeAllViews, so whatever rows the layout already
        // held stay visible.
        if (layout == null || naviHotInfos == null || naviHotInfos.size() == 0) {
            return;
        }
        layout.removeAllViews();

        int wordsNum = naviHotInfos.size();
        // For example, 6 words give ceil(1.5) = 2 rows and 3 words give 1 row, while 10 words give
        // 3 rows capped to 2, so words 8 and 9 are not shown.
        int rowNum = (int) (Math.ceil(wordsNum / 4.0f));
        rowNum = Math.min(rowNum, 2);
        for (int i = 0; i < rowNum; i++) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View rowView = inflater.inflate(
                    R.layout.tm_search_hotnavi_line_item_in_list,
                    layout, false);
            TextView[] textViews = new TextView[4];
            textViews[0] = (TextView) rowView.findViewById(R.id.first_text_view);
            textViews[1] = (TextView) rowView.findViewById(R.id.seconde_text_view);
            textViews[2] = (TextView) rowView.findViewById(R.id.third_text_view);
            textViews[3] = (TextView) rowView.findViewById(R.id.fourth_text_view);

            for (int j = 0; j < 4; j++) {
                // Cell j of row i shows item i*4+j; past the end it gets null and is hidden. With
                // 6 words, row 1's third and fourth cells are empty.
                final TMNaviHotInfo naviInfo = wordsNum > i * 4 + j ? naviHotInfos
                        .get(i * 4 + j) : null;
                bindHotItem(textViews[j], naviInfo, uiEventListener);
            }

            // Only rows after the first get the cached top margin, which spaces the rows apart
            // without adding space above the first one.
            if (i > 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rowView
                        .getLayoutParams();
                // Margin参数只获取一次并缓存
                if(cachedMargin < 0){
                    cachedMargin = context.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin);
                }
                params.setMargins(0, cachedMargin,
                        0, 0);
                layout.addView(rowView, params);
            } else {
                layout.addView(rowView);
            }
        }
    }

    /**
     * Empty cells are made INVISIBLE rather than GONE, so they keep their width and the filled
     * cells stay in their columns; a null name shows as an empty string.
     */
    private static void bindHotItem(final TextView textView,
                                    final TMNaviHotInfo hotInfo, ITMUIEventListener uiEventListener) {
        if (hotInfo != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new TriggerClickListener(hotInfo, uiEventListener));
            String name = hotInfo.name;
            name = name == null ? "" : name;
            textView.setText(name);
        } else {
            textView.setVisibility(View.INVISIBLE);
            textView.setOnClickListener(null);
        }
    }

    /**
     * 往热词layout里填落数据
     *
     * @param tmContext  上下文
     * @param layout   往什么layout中填充
     * @param hotInfos 热词数据
     */
    public static void fillHotNaviViewInWaterfallMode(Context tmContext,
                                                      LinearLayout layout,
                                                      ArrayList<TMNaviHotInfo> hotInfos, ITMUIEventListener uiEventListener) {

        // Fewer than two items returns before removeAllViews, so a single hot word is never shown
        // in this mode and old rows stay.
        if (layout == null || hotInfos == null || 1 >= hotInfos.size()) {
            return;
        }
        layout.removeAllViews();

        final int hotSize = hotInfos.size();
        // ceil(n1 / n2) 也就是重最小的>=n1除以n2的结果，这个结果要作为行数
        final int lineOfHotInfo = (int) (Math.ceil(hotSize / 2.0f));
        // For example, 5 items give 3 rows with the last right cell hidden, and 9 items give 5
        // rows capped to 4, dropping item 8.
        final int finalLineOfHotInfo = Math.min(lineOfHotInfo, 4);
        for (int i = 0; i < finalLineOfHotInfo; i++) {
            // 填充一行
            LayoutInflater inflater = LayoutInflater.from(tmContext);
            View v = inflater.inflate(
                    R.layout.tm_search_hotnavi_line_item_in_waterfall, layout, false);
            TextView leftTV = (TextView) v.findViewById(R.id.left_text_view);
            TextView rightTV = (TextView) v.findViewById(R.id.right_text_view);

            // The left item always exists, because i < ceil(hotSize/2) keeps i*2 below hotSize.
            String leftStr = hotInfos.get(i * 2).name;
            leftStr = leftStr == null ? "" : leftStr;
            leftTV.setText(leftStr);
            leftTV.setOnClickListener(new TriggerClickListener(hotInfos.get(i * 2), uiEventListener));
            if (hotSize > i * 2 + 1) {
                rightTV.setVisibility(View.VISIBLE);
                String rightStr = hotInfos.get(i * 2 + 1).name;
                rightStr = rightStr == null ? "" : rightStr;
                rightTV.setText(rightStr);
                rightTV.setOnClickListener(new TriggerClickListener(
                        hotInfos.get(i * 2 + 1), uiEventListener));
            } else {
                rightTV.setVisibility(View.INVISIBLE);
                rightTV.setOnClickListener(null);
            }
            // The params come from inflating with layout as the parent, so they are LinearLayout
            // params and can carry the margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
            if(i > 0){
                if(cachedMargin < 0){
                    cachedMargin = tmContext.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin);
                }
                layoutParams.setMargins(0, cachedMargin, 0, 0);
            }
            layout.addView(v, layoutParams);
        }
    }
}
