/*
 * Sets an image loaded by a JuImageView as the fragment's action bar background, and stores the
 * category back color given at construction.
 */
package com.taobao.ju.android.ui.main.recycler;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.taobao.ju.android.common.widget.JuImageView;

class ActionBarBackgroundCallback implements JuImageView.LoadCallback {

    final RecyclerTab1Fragment fragment;
    final String categoryBackColor;

    ActionBarBackgroundCallback(RecyclerTab1Fragment fragment, String categoryBackColor) {
        this.fragment = fragment;
        this.categoryBackColor = categoryBackColor;
    }

    @Override
    public void onLoadResult(Bitmap bitmap) {
        // Does nothing if the fragment is detached, since getResources would throw, or if loading
        // produced no bitmap; the color is set only together with the image.
        if (fragment.isAdded() && bitmap != null) {
            fragment.setCategoryBackColor(categoryBackColor);
            fragment.mJuActionBar.setBackgroundDrawable(new BitmapDrawable(fragment.getResources(), bitmap));
        }
    }
}
