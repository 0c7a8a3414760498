/*
 * Theme adapter that leaves the search UI untinted. isValid and every change method but one return
 * false or null without touching the views. The exception is changeImageIconColor with an explicit
 * color: it tints an ImageView's drawable, or its background when no drawable is set, using a
 * cached SRC_ATOP color filter, yet still returns false. getColorFilter is the static cache of
 * filters keyed by color.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.module.search.adapter.ThemeAdapter;

public class ThemeColorAdapterImpl extends ThemeAdapter {

    /**
     * Created lazily by getColorFilter and shared by all instances. Entries are never removed, so
     * the cache holds one filter for each distinct non-zero color requested.
     */
    private static SparseArray<PorterDuffColorFilter> colorFilterCache = null;

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean changeBarBackgroundDrawable(ViewGroup titleLayout) {
        return false;
    }

    @Override
    public boolean changeIconColor(TextView iconView) {
        return false;
    }

    @Override
    public boolean changePhotoIconColor(TextView photoIcon, String currentUrl) {
        return false;
    }

    @Override
    public boolean changeImageIconColor(ImageView changeView) {
        return false;
    }

    @Override
    public boolean changeImageIconColor(ImageView changeView, int color) {
        // The view's image drawable is tinted first, and the background only when that drawable is
        // null.
        Drawable currentDrawable = changeView.getDrawable();
        // The filter is fetched before the null checks. For color 0 it is null, which clears any
        // filter already set on the drawable or background.
        PorterDuffColorFilter filter = getColorFilter(color);
        if (currentDrawable != null) {
            if (currentDrawable instanceof BitmapDrawable) {
                // Wraps the same bitmap in a new BitmapDrawable, so the filter is set on a fresh
                // drawable rather than the one the view already held. Other drawable types are
                // filtered in place.
                currentDrawable = new BitmapDrawable(changeView.getResources(), ((BitmapDrawable) currentDrawable).getBitmap());
            }
            currentDrawable.setColorFilter(filter);
            changeView.setImageDrawable(currentDrawable);
        } else {
            // The background is tinted only when the view has no image drawable; if both are null
            // nothing changes.
            Drawable bgdrawable = changeView.getBackground();
            if (bgdrawable != null) {
                bgdrawable.setColorFilter(filter);
                changeView.setBackgroundDrawable(bgdrawable);
            }
        }
        return false;
    }

    @Override
    public boolean changeInputCursorColor(EditText inputView) {
        return false;
    }

    @Override
    public boolean changeInputHintColor(TextView hintView) {
        return false;
    }

    @Override
    public boolean changeInputBorderColor(View inputLayout, int dp) {
        return false;
    }

    @Override
    public boolean changeInputBgColor(View editTextBackground) {
        return false;
    }

    @Override
    public boolean changeInputFontColor(TextView editText) {
        return false;
    }

    @Override
    public boolean changeTagBgColor(View tag) {
        return false;
    }

    @Override
    public boolean changeTagFontColor(TextView tag) {
        return false;
    }

    @Override
    public boolean changeRecentTitleColor(TextView titleView) {
        return false;
    }

    @Override
    public boolean changeRecentBrickBg(View moreView) {
        return false;
    }

    @Override
    public boolean changeRecentTextColor(TextView textView) {
        return false;
    }

    @Override
    public boolean changeGuessTitleColor(TextView guessTitle, TextView guessChange, TextView guessIconChange) {
        return false;
    }

    @Override
    public String changeGuessIcon(ImageView guessIconChange) {
        return null;
    }

    @Override
    public boolean changeGuessBrickBg(View convertView) {
        return false;
    }

    @Override
    public boolean changeGuessTextColor(TextView textView) {
        return false;
    }

    @Override
    public boolean changeCategoryTextColor(TextView textView) {
        return false;
    }

    @Override
    public boolean changeCategoryIconColor(TextView categoryIcon) {
        return false;
    }

    /**
     * Returns null for color 0, otherwise one shared filter per color. For example, a first call
     * with 0xFFFF0000 creates and stores a filter, and a second call with the same value returns
     * that same object.
     */
    public static PorterDuffColorFilter getColorFilter(int color) {
        if (color == 0) {
            return null;
        }

        if (null == colorFilterCache) {
            colorFilterCache = new SparseArray<PorterDuffColorFilter>();
        }
        PorterDuffColorFilter filter = colorFilterCache.get(color);
        if (null == filter) {
            // SRC_ATOP draws the color only where the drawable already has pixels and keeps its
            // alpha, so an icon keeps its shape while taking the new color.
            filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            colorFilterCache.put(color, filter);
        }
        return filter;
    }
}
