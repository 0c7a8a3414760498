/*
 * Keeps the image preview title in step with the pager. On each page change it shows the one-based
 * page over the image count, and it ignores scroll events.
 */
package com.taobao.ugc.fragment;

import android.support.v4.view.ViewPager;

import com.taobao.ugc.component.input.data.ImageCompat;

import java.util.ArrayList;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    final ImagePreviewFragment fragment;

    final ArrayList<ImageCompat> images;

    ImagePageChangeListener(ImagePreviewFragment fragment, ArrayList<ImageCompat> images) {
        this.images = images;
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The page index is zero-based, so index 2 of 5 images shows "3 / 5".
        fragment.mTextTitle.setText((i + 1) + " / " + images.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
