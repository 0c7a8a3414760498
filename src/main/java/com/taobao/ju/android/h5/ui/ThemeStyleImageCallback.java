/*
 * Applies a downloaded theme header image to the action bar: it clears the center image, hides the
 * center text, sets the bitmap as the bar background and hides the bottom divider.
 */
package com.taobao.ju.android.h5.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.taobao.ju.android.sdk.image.JuImageView;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.verify.Verifier;

class ThemeStyleImageCallback implements JuImageView.LoadCallback {
    final WebTitleBarHelper owner;
    final JuActionBar actionBar;
    final Resources resources;

    ThemeStyleImageCallback(WebTitleBarHelper owner, JuActionBar actionBar, Resources resources) {
        this.owner = owner;
        this.actionBar = actionBar;
        this.resources = resources;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onLoadResult(Bitmap result) {
        // Skips the update when no bitmap arrived or the owner's fragment is no longer added,
        // since the image can arrive after the page has gone.
        if (result != null && actionBar != null && owner.fragment.isAdded()) {
            actionBar.getCenter().setImageDrawable(null);
            actionBar.getCenter().setTextVisibility(View.INVISIBLE);
            Drawable drawable = new BitmapDrawable(resources, result);
            actionBar.setBackgroundDrawable(drawable).setBottomDividerVisible(View.GONE);
        }
    }
}
