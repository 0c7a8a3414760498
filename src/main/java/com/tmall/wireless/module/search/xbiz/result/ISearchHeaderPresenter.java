/*
 * Interface through which the result container's visibility switches a header's right button on or
 * off.
 */
package com.tmall.wireless.module.search.xbiz.result;

import android.view.View;

public interface ISearchHeaderPresenter {

    public void setRightButton(boolean hasRightButton, View.OnClickListener clickListener);
}
