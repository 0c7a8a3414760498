/*
 * Maps the header's right-button request onto the activity's filter button: true hides the filter
 * button and false shows it, and the passed listener is not used.
 */
package com.tmall.wireless.module.search.searchResult;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.result.ISearchHeaderPresenter;

class SearchHeaderPresenterImpl implements ISearchHeaderPresenter {

    final TMSearchResultActivity activity;

    SearchHeaderPresenterImpl(TMSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setRightButton(boolean show, View.OnClickListener listener) {
        if(show)
            activity.hideFilterBtn();
        else
            activity.showFilterBtn();
    }

}
