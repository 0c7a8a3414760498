/*
 * An item list whose searchItem only stores the keyword in the inherited mWord field; it starts no
 * load by itself.
 */
package com.taobao.ju.android.compat.fragment;

import android.os.Bundle;

import com.taobao.ju.android.compat.fragment.base.BaseJuItemListFragment;

public class SearchItemListFragment extends BaseJuItemListFragment {

    public void searchItem(String keyword) {
        mWord =  keyword;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    }


    public static SearchItemListFragment createNewInstance(Bundle args){
        SearchItemListFragment fragment = new SearchItemListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
