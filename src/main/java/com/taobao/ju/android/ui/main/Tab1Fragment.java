/*
 * Item tab built on MenuFragment, using item-type categories. Every list load places a new
 * ItemListFragment in ll_main_content, either for the currently selected category or, when no
 * category is given, for all items.
 */
package com.taobao.ju.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.CategoryFragment;
import com.taobao.ju.android.ui.item.CategoryType;
import com.taobao.ju.android.ui.item.ItemListFragment;
import com.taobao.jusdk.model.CategoryMO;

public class Tab1Fragment extends MenuFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void loadAllItems() {
        // A null category produces the list with no category filter.
        replaceItemList(null);
    }

    /**
     * The base call hides the tip, opens the menu and resizes the content; the list is then
     * rebuilt for whichever category is now current.
     */
    @Override
    public void refreshItemList() {
        super.refreshItemList();
        if (mCategoryFragment != null) {
            CategoryMO category = mCategoryFragment.getCurrentCategory();
            replaceItemList(category);
        }
    }

    @Override
    public void loadCategoryData() {
        // A new category fragment is created on each call and placed in menu_view, the menu
        // container set up by initSlidingMenu.
        mCategoryFragment = CategoryFragment.newInstance(this, CategoryType.Item);
        getFragmentManager().beginTransaction()
                .detach(mCategoryFragment)
                .replace(R.id.menu_view, mCategoryFragment)
                .attach(mCategoryFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Each call creates a new fragment and replaces whatever list is in ll_main_content. Listeners
     * are attached before the commit, and the names of the neighbouring categories are passed only
     * when a category is given.
     */
    private void replaceItemList(CategoryMO category) {
        if (category == null) {
            mItemlistFragment = ItemListFragment.newInstanceToday(null, null, null);
        } else {
            mItemlistFragment = ItemListFragment.newInstanceToday(category.cid, mCategoryFragment.getPriorCategoryName(), mCategoryFragment.getNextCategoryName());
        }
        mItemlistFragment.setonChangeCategoryListener(mCategoryFragment);
        mItemlistFragment.setOnNoDatasListener(this);
        getFragmentManager().beginTransaction()
                .replace(R.id.ll_main_content, mItemlistFragment)
                .commitAllowingStateLoss();
    }

    public void backTop() {
        if (mItemlistFragment != null) {
            mItemlistFragment.backTop2();
        }
    }

    /**
     * ITEM lets showContent keep the left strip open for categories other than index 0.
     */
    @Override
    public ItemListType getItemListType() {
        return ItemListType.ITEM;
    }

}
