/*
 * An item list fragment whose searchItem sets the inherited mWord field to the given word.
 * createNewInstance builds an instance with the given arguments, and onActivityCreated only defers
 * to the base class.
 */
package com.taobao.ju.android.ui.item;

import android.os.Bundle;

public class SearchItemListFragment extends BaseJuItemListFragment {

    public void searchItem(String word) {
        this.mWord = word;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static SearchItemListFragment createNewInstance(
            Bundle bundle) {
        SearchItemListFragment instance = new SearchItemListFragment();
        instance.setArguments(bundle);
        return instance;
    }


}
