/*
 * Switches the search result list to the default sort when its button is tapped. It sets
 * currentSortType to default, resets the price-sort icon, reloads the list through updateListData
 * and highlights the default label while dimming the sold-count and price labels. It then tracks
 * the click with the sort type, the price type and the fixed title.
 */
package com.taobao.ju.android.search.view;

import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickTrackBuilder;

class SortDefaultClickListener implements View.OnClickListener {
    final SearchOptionListFragment fragment;

    SortDefaultClickListener(SearchOptionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The tracking call at the end reads this field, so it reports default.
        fragment.currentSortType = "default";
        fragment.sortActivityPriceIv.setImageResource(R.drawable.jhs_ic_search_sort_price_normal);
        fragment.updateListData();
        // 设置按钮颜色变化
        fragment.sortDefaultTv.setTextColor(fragment.getResources().getColor(R.color.jhs_search_sort_text_focus));
        fragment.sortSoldCountTv.setTextColor(fragment.getResources().getColor(R.color.jhs_search_sort_text_normal));
        fragment.sortActivityPriceTv.setTextColor(fragment.getResources().getColor(R.color.jhs_search_sort_text_normal));

        // currentPriceType is sent as it stands, since this listener does not reset it even though
        // the price icon returns to normal.
        UserTrackHelper.click(v, ClickTrackBuilder.make(UTCtrlParam.SEARCH_LIST_SORT)
				.add(ParamType.PARAM_SEARCH_SORT.name, fragment.currentSortType)
				.add(ParamType.PARAM_SEARCH_SORT_TYPE.name, fragment.currentPriceType)
				.add(ParamType.PARAM_SEARCH_TITLE.name, "综合"), true);
    }
}
