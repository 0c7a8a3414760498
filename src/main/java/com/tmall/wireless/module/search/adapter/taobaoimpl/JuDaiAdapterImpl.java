/*
 * Holds search-page state shared between callers: the latest non-empty result list, the display
 * name of the selected sort tab, and the position of the last clicked item. The list and tab
 * setters ignore null or empty input, so earlier values persist. The list and tab getters return
 * null in place of empty values.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.text.TextUtils;

import com.tmall.wireless.module.search.adapter.JuDaiAdapter;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.List;

public class JuDaiAdapterImpl implements JuDaiAdapter {
    private String selectedTabName = "综合";
    /**
     * Stays -1 until a position is set; the setter stores any value without checks.
     */
    private int clickedPosition = -1;
    private List<ResultItem> searchResults;

    @Override
    public List<ResultItem> getSearchResultData() {
        // An empty list is reported as null, so callers need only a null check.
        return searchResults != null && !searchResults.isEmpty() ? searchResults : null;
    }

    @Override
    public void setSearchResultData(List<ResultItem> resultItemList) {
        if (resultItemList != null && !resultItemList.isEmpty()) {
            this.searchResults = resultItemList;
        }
    }

    @Override
    public String getCurrentSelectedTabName() {
        return !TextUtils.isEmpty(selectedTabName) ? selectedTabName : null;
    }

    @Override
    public void setCurrentSelectedTabName(String currentSelectedTabCode) {
        // Maps a tab code to a display name. For example, "p" and "pd" both give the same name,
        // and an unknown code such as "x" falls back to the default name. A null or empty code
        // leaves the current name unchanged.
        if (!TextUtils.isEmpty(currentSelectedTabCode)) {
            if ("s".equals(currentSelectedTabCode)) {
                selectedTabName = "综合";
            } else if ("d".equals(currentSelectedTabCode)) {
                selectedTabName = "销量";
            } else if ("p".equals(currentSelectedTabCode) || "pd".equals(currentSelectedTabCode)) {
                selectedTabName = "价格";
            } else if ("bounty".equals(currentSelectedTabCode)) {
                selectedTabName = "奖励金";
            } else {
                selectedTabName = "综合";
            }
        }
    }

    @Override
    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public void setClickedPosition(int clickedPosition) {
        this.clickedPosition = clickedPosition;
    }
}
