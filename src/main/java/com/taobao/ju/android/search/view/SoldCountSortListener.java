/*
 * Handles taps on the sold-count sort control. It sets the fragment's sort key, resets the price
 * arrow to its neutral icon and reloads the list. It then highlights only the sold-count label and
 * logs the click.
 */
package com.taobao.ju.android.search.view;

import android.view.View;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class SoldCountSortListener implements View.OnClickListener {
  final SearchOptionListFragment fragment;

  SoldCountSortListener(SearchOptionListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // currentPriceType is left as it is, so a later tap on the price sort can restore that
    // direction.
    fragment.currentSortType = "soldCount";
    fragment.sortActivityPriceIv.setImageResource(R.drawable.jhs_ic_search_sort_price_normal);
    fragment.updateListData();
    fragment.sortDefaultTv.setTextColor(fragment.getResources().getColor(R.color.jhs_search_sort_text_normal));
    fragment.sortSoldCountTv.setTextColor(fragment.getResources().getColor(R.color.jhs_search_sort_text_focus));
    fragment.sortActivityPriceTv.setTextColor(fragment.getResources().getColor(R.color.jhs_search_sort_text_normal));
    // The tracked direction is whatever price direction is still stored, even though it does not
    // apply to this sort.
    UserTrackHelper.click(v, TrackBuilder2.make(UTCtrlParam.SEARCH_LIST_SORT).add(ParamType.PARAM_SEARCH_SORT.name, fragment.currentSortType)
        .add(ParamType.PARAM_SEARCH_SORT_TYPE.name, fragment.currentPriceType).add(ParamType.PARAM_SEARCH_TITLE.name, "销量"), true);
  }
}
