/*
 * Lays out up to eight match keywords as at most two rows of four text views, inflated from a row
 * layout into a LinearLayout supplied by the caller. Each filled slot gets a click listener built
 * from its keyword and the event listener; empty slots are hidden but keep their space.
 */
package com.tmall.wireless.module.search.dapei.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;

import java.util.List;

public class DaiPeiViewFiller {
    /**
     * Top margin for the second row. It is read from resources on first use and then shared by all
     * calls; -1 means it has not been read yet.
     */
    private static int defaultMarginPx = -1;


    /**
     * 以list模式填充，最多两行，每行四个
     */
    public static void fillDaiPeiViewInListMode(Context mContext, LinearLayout mRoot, List<MatchKeyword> data, ITMUIEventListener mAdapterListener) {
        if (mRoot == null) {
            return;
        }

        if (data == null || data.size() == 0) {
            return;
        }

        //防止重复添加数据
        mRoot.removeAllViews();

        int size = data.size();
        // Rows needed at four per row, capped at two. Six keywords give ceil(1.5) = 2 rows, with
        // slots 4 and 5 filled and two slots blank. Ten keywords give 3, capped to 2, so keywords
        // 8 and 9 are never shown.
        int pageCount = (int) Math.ceil(size / 4f);
        int lineCount = Math.min(pageCount, 2);

        for (int k = 0; k < lineCount; k++) {
            View rowItemView = LayoutInflater.from(mContext).inflate(R.layout.tm_search_hotnavi_line_item_in_list, mRoot, false);//挂载的根是mRoot
            TextView tvs[] = {
                    (TextView) rowItemView.findViewById(R.id.first_text_view),
                    (TextView) rowItemView.findViewById(R.id.seconde_text_view),
                    (TextView) rowItemView.findViewById(R.id.third_text_view),
                    (TextView) rowItemView.findViewById(R.id.fourth_text_view)};
            MatchKeyword item;
            for (int i = 0; i < 4; i++) {
                item = null;
                if (size > k * 4 + i) {//防止index out of bounds
                    item = data.get(k * 4 + i);
                }
                bindTextView(tvs[i], item, mAdapterListener);
            }
            // Only rows after the first get the extra top margin. The params come from inflating
            // with mRoot as parent without attaching, so they are margin params.
            if (k > 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rowItemView.getLayoutParams();
                if (defaultMarginPx < 0) {
                    defaultMarginPx = mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin);
                }
                lp.setMargins(0, defaultMarginPx, 0, 0);
                mRoot.addView(rowItemView, lp);
            } else {
                mRoot.addView(rowItemView);
            }
        }
    }

    /**
     * Blank slots use INVISIBLE rather than GONE so the other views keep their four-column
     * positions, and their click listener is cleared. A null keyword is shown as empty text.
     */
    private static void bindTextView(TextView tv, MatchKeyword item, final ITMUIEventListener mAdapterListener) {
        if (item != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(new TriggerClickListener(item, mAdapterListener));
            String text = item.keyword;
            if (text == null) {
                text = "";
            }
            tv.setText(text);
        } else {
            tv.setVisibility(View.INVISIBLE);
            tv.setOnClickListener(null);
        }
    }
}
