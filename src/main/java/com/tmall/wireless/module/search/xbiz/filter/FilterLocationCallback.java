/*
 * Receives a chosen location string from the location selector and applies it in order. It stores
 * the string as the adapter's checked location and applies it on the fragment. It then runs the
 * fragment action for the index fixed at construction and closes the selector.
 */
package com.tmall.wireless.module.search.xbiz.filter;

class FilterLocationCallback implements FilterLocationSelector.FilterSelectorCallBack {

    final FilterFragment fragment;
    final int index;

    FilterLocationCallback(FilterFragment filterFragment, int i) {
        this.fragment = filterFragment;
        this.index = i;
    }

    /**
     * The int argument is ignored; the stored index is used instead.
     */
    @Override
    public void selector(String str, int i) {
        this.fragment.adapter.checkedLocation = str;
        this.fragment.performActionLocation(str);
        this.fragment.performAction(this.index);
        this.fragment.closeLoctionSelector();
    }
}
