/*
 * Lays out hot navigation entries as rows of clickable text views inside a given LinearLayout, in
 * one of two shapes: four per row with at most two rows, or two per row with at most four rows.
 * Each call clears the parent first and inflates fresh row layouts, so repeated calls replace rows
 * rather than append them. Every filled cell gets a click listener built from its entry and the
 * caller's event listener. Rows after the first get a top margin that is read once from resources
 * and kept in a static field shared by both layouts.
 */
package com.tmall.wireless.module.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dataobject.TMNaviHotInfo;
import com.tmall.wireless.module.search.xbase.adapter.listener.TMSearchOnItemClickListener;

import java.util.ArrayList;

public class TMSearchLinearHotBuilder {
    /**
     * Top margin in pixels for every row but the first. -1 means not yet read; the first call that
     * needs it loads it from the dimension resource, and both layouts reuse it after that.
     */
    private static int MARGIN = -1;
    /**
     * Shows at most eight entries, and anything past index 7 is ignored. Does nothing when the
     * parent or list is null or the list is empty, so an earlier layout stays in place.
     */
    public static void fillHotNaviViewInListMode(Context context, LinearLayout parentLinear, ArrayList<TMNaviHotInfo> value, ITMUIEventListener linearListener) {
        if (parentLinear != null && value != null && value.size() != 0) {
            parentLinear.removeAllViews();
            int origSize = value.size();
            // four items per line, at most two lines
            int sum = (int)Math.ceil((float)origSize / 4.0F);
            int totalLine = Math.min(sum, 2);

            for(int i = 0; i < totalLine; ++i) {
                View contentView = LayoutInflater.from(context).inflate(R.layout.tm_search_hotnavi_line_item_in_list, parentLinear, false);
                TextView[] textViews = new TextView[]{(TextView)contentView.findViewById(R.id.first_text_view), (TextView)contentView.findViewById(R.id.seconde_text_view), (TextView)contentView.findViewById(R.id.third_text_view), (TextView)contentView.findViewById(R.id.fourth_text_view)};

                for(int j = 0; j < 4; ++j) {
                    TMNaviHotInfo info = null;
                    // Cell j of row i maps to index i*4+j. With 6 entries, the second row fills
                    // indices 4 and 5 and passes null for 6 and 7, which hides those cells.
                    if (origSize > (i << 2) + j) {
                        info = value.get((i << 2) + j);
                    }

                    fillHotNaviItemInList(textViews[j], info, linearListener);
                }

                // The first row keeps its inflated layout params; later rows get the shared top
                // margin.
                if (i > 0) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)contentView.getLayoutParams();
                    if (MARGIN < 0) {
                        MARGIN = context.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin);
                    }

                    lp.setMargins(0, MARGIN, 0, 0);
                    parentLinear.addView(contentView, lp);
                } else {
                    parentLinear.addView(contentView);
                }
            }
        }

    }

    /**
     * A null entry makes the cell INVISIBLE (4) rather than GONE, so the row keeps its four-column
     * spacing, and any old click listener is cleared. A null name is shown as empty text.
     */
    private static void fillHotNaviItemInList(TextView textView, TMNaviHotInfo info, ITMUIEventListener linearListener) {
        boolean canFillInfo = info != null;
        if (canFillInfo) {
            textView.setVisibility(0);
            textView.setOnClickListener(new TMSearchOnItemClickListener(info, linearListener));
            String name = info.name;
            if (name == null) {
                name = "";
            }

            textView.setText(name);
        } else {
            textView.setVisibility(4);
            textView.setOnClickListener(null);
        }

    }

    /**
     * Needs at least two entries, unlike list mode; with 0 or 1 entries the parent is left
     * untouched. Shows at most eight entries.
     */
    public static void fillHotNaviViewInWaterfallMode(Context context, LinearLayout parentLinear, ArrayList<TMNaviHotInfo> value, ITMUIEventListener linearListener) {
        if (parentLinear != null && value != null && 1 < value.size()) {
            parentLinear.removeAllViews();
            int origSize = value.size();
            // two items per line, at most four lines
            int sum = (int)Math.ceil((float)origSize / 2.0F);
            int totalLine = Math.min(sum, 4);

            for(int i = 0; i < totalLine; ++i) {
                View contentView = LayoutInflater.from(context).inflate(R.layout.tm_search_hotnavi_line_item_in_waterfall, parentLinear, false);
                TextView textView = (TextView)contentView.findViewById(R.id.left_text_view);
                // The left cell at index i*2 always exists, because the row count is the size
                // divided by two and rounded up.
                String name = value.get(i << 1).name;
                if (name == null) {
                    name = "";
                }

                textView.setText(name);
                textView.setOnClickListener(new TMSearchOnItemClickListener(value.get(i << 1), linearListener));
                TextView textView2 = (TextView)contentView.findViewById(R.id.right_text_view);
                // The right cell is filled only when index i*2+1 is in range; otherwise it is
                // hidden but keeps its space, and its listener is cleared.
                if (origSize > i * 2 + 1) {
                    textView2.setVisibility(0);
                    String name2 = value.get((i << 1) + 1).name;
                    if (name2 == null) {
                        name2 = "";
                    }

                    textView2.setText(name2);
                    textView2.setOnClickListener(new TMSearchOnItemClickListener(value.get((i << 1) + 1), linearListener));
                } else {
                    textView2.setVisibility(4);
                    textView2.setOnClickListener(null);
                }

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)contentView.getLayoutParams();
                if (i > 0) {
                    if (MARGIN < 0) {
                        MARGIN = context.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin);
                    }

                    lp.setMargins(0, MARGIN, 0, 0);
                }

                parentLinear.addView(contentView, lp);
            }
        }

    }
}
