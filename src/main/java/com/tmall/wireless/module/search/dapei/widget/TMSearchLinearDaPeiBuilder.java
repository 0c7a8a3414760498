/*
 * Fills a LinearLayout with at most two inflated rows of four keyword text views, one cell per
 * MatchData entry, and wires each filled cell to a TMSearchOnItemClickListener.
 * fillDaiPeiViewInListMode works out the row count and the row spacing, and fillDaPeiItemInList
 * either binds a cell or blanks it.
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
import com.tmall.wireless.module.search.xbase.adapter.listener.TMSearchOnItemClickListener;

import java.util.List;

/**
 * LinearLayout类型模式的填充Adapter
 */
public class TMSearchLinearDaPeiBuilder {

	/**
	 * Top margin in pixels for every row after the first. It stays -1 until the first such row
	 * reads it from resources, and later calls reuse the cached value.
	 */
	private static  int MARGIN = -1;
	public TMSearchLinearDaPeiBuilder() {

	}
	
	/**
	 * LineraLayout模式下的填充，一行4个，一屏展示2行
	 * */
	public static void fillDaiPeiViewInListMode(final Context context, LinearLayout parentLinear,
												List<MatchData> listMatch, ITMUIEventListener eventListener) {
		// Null or empty input returns before removeAllViews, so any rows already shown stay as
		// they are.
		if (parentLinear == null || listMatch == null || listMatch.size() == 0)
			return;
		parentLinear.removeAllViews();

		int matchSize = listMatch.size();
		// Example: 5 entries give ceil(1.25) = 2 rows. Nine or more entries still give 2 rows, so
		// entries past index 7 are never shown.
		int totalLine = Math.min((int)Math.ceil(matchSize / 4f), 2); //总共多少行;最多两行

		for (int i = 0; i < totalLine; i++) { //每行的
			View contentView = LayoutInflater.from(context).inflate(R.layout.tm_search_hotnavi_line_item_in_list, parentLinear, false);
			TextView[] viewCache = new TextView[4];
			viewCache[0] = (TextView)contentView.findViewById(R.id.first_text_view);
			viewCache[1] = (TextView)contentView.findViewById(R.id.seconde_text_view);
			viewCache[2] = (TextView)contentView.findViewById(R.id.third_text_view);
			viewCache[3] = (TextView)contentView.findViewById(R.id.fourth_text_view);

			for (int j = 0; j < 4; j++) {
				MatchData daiPeiInfo = null;
				// The entry index is row * 4 + column (i << 2 is i * 4). Cells past the end of the
				// list get null and are hidden.
				if (matchSize > (i << 2) + j) {
					daiPeiInfo = listMatch.get((i << 2) + j);
				}
				fillDaPeiItemInList(viewCache[j], daiPeiInfo, eventListener);
			}
			// With at most two rows, only the second row gets the top margin, which is set on the
			// inflated view's own layout params.
			if (i > 0) {
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)contentView.getLayoutParams();
				if (MARGIN < 0) {
					MARGIN = context.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin);
				}
				layoutParams.setMargins(0, MARGIN, 0, 0);
				parentLinear.addView(contentView, layoutParams);
			} else {
				parentLinear.addView(contentView);
			}

		}
	}

	private static void fillDaPeiItemInList(TextView text, MatchData daiPeiInfo, ITMUIEventListener eventListener) {
		if (daiPeiInfo != null) {
			text.setVisibility(View.VISIBLE);
			text.setOnClickListener(new TMSearchOnItemClickListener(daiPeiInfo, eventListener));
			String keyword = daiPeiInfo.keyword;
			if (keyword == null)
				keyword = "";
			text.setText(keyword);
		} else {
			// INVISIBLE keeps the empty cell's layout space. Clearing the listener stops the cell
			// from keeping a click handler bound to an earlier entry.
			text.setVisibility(View.INVISIBLE);
			text.setOnClickListener(null);
		}
	}
}
