/*
 * Handles events from the search header's keyword tag bar on the result page. Deleting a tag
 * strips its category, brand, property and keyword from the search model, removes its trace entry,
 * and runs the search again. Editing a tag, clicking the hint, the blank area or a tag's text
 * instead opens the search hint activity, passing the joined tag names where they are available.
 */
package com.tmall.wireless.module.search.searchResult;

import android.text.TextUtils;

import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.xbiz.component.TMSearchHeadInputManager;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

class SearchHeadInputListener implements TMSearchHeadInputManager.OnEventListener {

    final TMSearchResultActivity activity;

    SearchHeadInputListener(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDataChangedListener(boolean showState, TMSearchInputTagDO tmSearchInputTagDO) {
        // The delete-tag click event is committed on every call, including the edit case where
        // showState is false.
        SearchUserTrack.commitClickEvent("DeleteSearchKeywordTag", activity.searchResultModel.getRn(),
                UtParams.create().putUt("WordTagContent", String.valueOf(tmSearchInputTagDO.show)));
        if (showState) {        //删除
            //删除category
            if (!TextUtils.isEmpty(tmSearchInputTagDO.category)) {
                String category = activity.searchResultModel.getCategoryId();
                // Category and brand are cleared entirely whenever the current id contains the
                // tag's id as a substring, not only on an exact match.
                if (category != null && category.contains(tmSearchInputTagDO.category)) {
                    activity.searchResultModel.updateCategory(null);
                }
            }

            if (!TextUtils.isEmpty(tmSearchInputTagDO.brand)) {
                String brand = activity.searchResultModel.getBrandId();
                if (brand != null && brand.contains(tmSearchInputTagDO.brand)) {
                    activity.searchResultModel.updateBrand(null);
                }
            }

            if (!TextUtils.isEmpty(tmSearchInputTagDO.property)) {
                String prop = activity.searchResultModel.getProp();
                if (!TextUtils.isEmpty(prop)) {
                    // Splitting on runs of semicolons drops empty pieces, and only pieces exactly
                    // equal to the tag's property are removed; for example "a:1;;b:2;c:3" with tag
                    // "b:2" becomes "a:1;c:3".
                    String[] properties = prop.split(";+");
                    String newProp = "";
                    for (int i = 0; i < properties.length; ++i) {
                        if (properties[i].trim().length() > 0 && !properties[i].equals(tmSearchInputTagDO.property)) {
                            if (newProp.isEmpty()) newProp += properties[i];
                            else newProp += ";" + properties[i];
                        }
                    }
                    activity.searchResultModel.replaceProp(newProp);
                }
            }

            if (!TextUtils.isEmpty(tmSearchInputTagDO.keyword)) {
                // The keyword is rebuilt from tagManager.getAllKeyWorld(), and the result of
                // updateKeyword is stored in needUpdateListStyle.
                activity.needUpdateListStyle = activity.searchResultModel.updateKeyword(activity.tagManager.getAllKeyWorld());
            }
            activity.searchResultModel.getAppSpos().delTrace(tmSearchInputTagDO.sposKey, tmSearchInputTagDO.sposValue);

            activity.doSearch();
            activity.updateViewsWhenSearching();
        } else {        //编辑
            activity.gotoSearchHintActivity("", false);
        }
        // The return value is showState itself: true after a delete and false after opening the
        // hint page.
        return showState;
    }

    @Override
    public void onHintClickListener() {
        activity.gotoSearchHintActivity("", false);
    }

    @Override
    public void onBlankClickListener() {
        // Controller windows are dismissed before leaving for the hint page, which receives all
        // tag show names as its starting text.
        if (activity.controller != null) {
            activity.controller.dismissWindow();
            activity.controller.dismiss();
        }
        String keyword = activity.tagManager.getAllShowName();
        activity.gotoSearchHintActivity(keyword, false);
        SearchUserTrack.commitClickEvent("SearchKeyWordTagsView", activity.searchResultModel.getRn(), null);
    }

    @Override
    public void onTagTextClickListener(TMSearchInputTagDO title) {
        // A null tag is ignored; otherwise the hint page gets all tag names plus the clicked tag's
        // show text.
        if (title != null) {
            String keyword = activity.tagManager.getAllShowName();
            activity.gotoSearchHintActivity(keyword, title.show, false);
            SearchUserTrack.commitClickEvent("EditSearchKeywordTag", activity.searchResultModel.getRn(), null);
        }
    }
}
