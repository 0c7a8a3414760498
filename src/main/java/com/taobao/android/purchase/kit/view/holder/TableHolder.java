/*
 * Renders a table component as a vertical stack of TextViews, one per row, each showing that row's
 * cells as one colored line. bindData first grows or shrinks the child count to the row count,
 * reusing existing TextViews. For each row it then concatenates the cell values, each followed by
 * four spaces, and records a color span per cell in a SpanRange. Those spans are applied once the
 * row text is complete.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableSlot;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle2;

import java.util.ArrayList;
import java.util.List;

public class TableHolder extends PurchaseViewHolder {

    protected LinearLayout tableLayout;
    /**
     * Full width and wrap height; the same params object is used for every row added.
     */
    private LinearLayout.LayoutParams rowParams;

    public TableHolder(Context context) {
        super(context);
        rowParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    @Override
    protected View makeView() {
        View view = View.inflate(context, R.layout.purchase_holder_table, null);
        tableLayout = (LinearLayout) view.findViewById(R.id.ll_table);
        tableLayout.setOrientation(LinearLayout.VERTICAL);

        return view;
    }

    @Override
    protected void bindData() {
        TableComponent tableNode = (TableComponent) component;
        int childCount = tableLayout.getChildCount();
        int rowNum = tableNode.getRowNum();

        // TextViews of 14dip are added until the count matches; e.g. 2 children and 5 rows add
        // children at indices 2 to 4.
        if (childCount < rowNum) {
            for (int i = childCount; i < rowNum; i++) {
                TextView tv = new TextView(context);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tableLayout.addView(tv, rowParams);
            }
        } else if (childCount > rowNum) {

            // Removal runs from the end downward so the remaining indices do not shift during the
            // loop; e.g. 5 children and 3 rows remove index 4, then index 3.
            for (int i = childCount - 1; i >= rowNum; i--) {
                tableLayout.removeViewAt(i);
            }
        }


        for (int i = 0; i < rowNum; i++) {
            int columnNum = tableNode.getColumnNum(i);

            List<SpanRange> spanRangeList = new ArrayList<SpanRange>(columnNum);
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < columnNum; j++) {
                // Start and end bracket the cell text plus its four-space padding, so each span
                // also colors the trailing spaces; e.g. cells "ab" and "c" get spans [0,6) and
                // [6,11).
                int start = builder.length();
                TableSlot slot = tableNode.getSlot(i, j);
                String text = slot.getValue();
                // A null value becomes empty, so the cell still contributes its four spaces and
                // its own span.
                if (text == null) {
                    text = "";
                }

                builder.append(text).append("    ");
                int end = builder.length();
                // Black is used when there is no style, no color, or a color string that
                // Color.parseColor rejects.
                int color = Color.BLACK;
                TextStyle2 style = slot.getTextStyle();
                if (style != null) {
                    String textColor = style.getColor();
                    if (!TextUtils.isEmpty(textColor)) {
                        try {
                            color = Color.parseColor(textColor);
                        } catch (IllegalArgumentException e) {
                            color = Color.BLACK;
                        }
                    }
                }
                spanRangeList.add(new SpanRange(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE));
            }

            // Spans are collected first because the SpannableString can only be built once the row
            // text is final.
            SpannableString ss = new SpannableString(builder.toString());

            for (SpanRange spanRange : spanRangeList) {
                ss.setSpan(spanRange.span(), spanRange.start(), spanRange.end(), spanRange.flags());
            }

            ((TextView) tableLayout.getChildAt(i)).setText(ss);
        }
    }

    /**
     * Holds one span with its range and flags until the row's SpannableString exists.
     */
    private static class SpanRange {
        private ForegroundColorSpan span;
        private int start;
        private int end;
        private int flags;

        public SpanRange(ForegroundColorSpan span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }

        public ForegroundColorSpan span() {
            return span;
        }

        public int start() {
            return start;
        }

        public int end() {
            return end;
        }

        public int flags() {
            return flags;
        }
    }
}
