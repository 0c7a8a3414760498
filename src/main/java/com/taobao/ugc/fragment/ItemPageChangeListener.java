/*
 * Updates the item preview title whenever the pager selects a new page, showing the one-based
 * position over the size of the list it was given.
 */
package com.taobao.ugc.fragment;

import android.support.v4.view.ViewPager;

import com.taobao.ugc.kit.domain.Item;

import java.util.ArrayList;

class ItemPageChangeListener implements ViewPager.OnPageChangeListener {

    final ItemPreviewFragment fragment;

    final ArrayList<Item> items;

    ItemPageChangeListener(ItemPreviewFragment fragment, ArrayList<Item> items) {

        this.items = items;
        this.fragment= fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Index 0 of 4 items reads "1 / 4"; the total comes from the list passed at construction.
        fragment.mTextTitle.setText((i + 1) + " / " + items.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
