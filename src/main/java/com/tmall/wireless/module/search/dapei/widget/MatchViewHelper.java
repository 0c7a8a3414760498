/*
 * Lays out match items as rows of four text cells inside a LinearLayout, replacing what the parent
 * held before. The public fill method works out how many rows to build and inflates one row layout
 * per row. It then passes each cell, with its item or null, to bindItemView, which either shows
 * the text and sets a click listener or hides the cell. Rows after the first get a top margin,
 * read from resources once and cached in a static field shared across calls.
 */
package com.tmall.wireless.module.search.dapei.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;

import java.util.List;

public class MatchViewHelper {

    /**
     * Pixel size of the default margin; -1 means not yet loaded.
     */
    private static int listMarginPx = -1;
    public static void fillDaiPeiViewInListMode(Context context, LinearLayout parent,
                                                List<MatchItem2> listData, ITMUIEventListener mListener) {
        // Old child views stay when input is null or empty, because removeAllViews runs only after
        // this check.
        if(parent == null || listData == null || listData.size() == 0) {
            return;
        }
        parent.removeAllViews();

        int listLength = listData.size();
        int MAX_LINE = 2;
        // Example: 5 items give ceil(1.25) = 2 rows; 10 items give 3, capped to 2 below, so items
        // past index 7 are never shown.
        int LINE_NUM = (int) Math.ceil(1.0 * listLength / 4);// 每行四个
        LINE_NUM = LINE_NUM > MAX_LINE ? MAX_LINE : LINE_NUM;
        for (int lineEdx = 0; lineEdx < LINE_NUM; lineEdx++) {
            View line = LayoutInflater.from(context)
                    .inflate(R.layout.tm_search_hotnavi_line_item_in_list, parent, false);
            TextView[] textViews = new TextView[]{
                    (TextView) line.findViewById(R.id.first_text_view),
                    (TextView) line.findViewById(R.id.seconde_text_view),
                    (TextView) line.findViewById(R.id.third_text_view),
                    (TextView) line.findViewById(R.id.fourth_text_view)
            };

            for (int tvIdx = 0; tvIdx < 4; tvIdx++) {
                MatchItem2 data = null;
                // lineEdx << 2 equals lineEdx * 4, the index of the row's first item; in row 1
                // with 5 items only cell 0 (index 4) gets data.
                if (listLength > (lineEdx << 2) + tvIdx) {// 先找对应的，是否存在
                    data = listData.get((lineEdx << 2) + tvIdx);
                }
                bindItemView(textViews[tvIdx], data, mListener);
            }

            if (lineEdx > 0) {
                // The cast relies on inflate with a LinearLayout parent, which yields
                // LinearLayout.LayoutParams, a subclass of MarginLayoutParams.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) line.getLayoutParams();
                if (listMarginPx < 0) {
                    listMarginPx = context.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin);
                }
                lp.setMargins(0, listMarginPx, 0, 0);
                parent.addView(line, lp);
            } else {
                parent.addView(line);
            }
        }
    }

    private static void bindItemView(TextView view, MatchItem2 item, ITMUIEventListener mListener) {
        if (item != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new TriggerClickListener(item, mListener));
            String text = item.keyword;
            view.setText(text == null ? "" : text);
        } else {
            // INVISIBLE, unlike GONE, keeps the empty cell's space in the row.
            view.setVisibility(View.INVISIBLE);
            view.setOnClickListener(null);
        }
    }
}
