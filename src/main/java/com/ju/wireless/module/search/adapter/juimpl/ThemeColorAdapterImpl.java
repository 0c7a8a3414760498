/*
 * Theme adapter in which only the two-argument changeImageIconColor alters a view, tinting an
 * ImageView's drawable or background with a color filter. Every other change method leaves its
 * view untouched and returns false or null, and isValid reports false. Filters come from
 * getColorFilter, which keeps one PorterDuffColorFilter per color in a static SparseArray. That
 * array is created on first use and shared by all instances.
 */
package com.ju.wireless.module.search.adapter.juimpl;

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
     * Keyed by the ARGB color int; it is created lazily and never cleared, so it gains one entry
     * per distinct non-zero color requested.
     */
    private static SparseArray<PorterDuffColorFilter> colorFilterCache;

    public ThemeColorAdapterImpl() {
    }

    @Override
    public boolean changeRecentBrickBg(View v) {
        return false;
    }

    @Override
    public boolean changeCategoryTextColor(TextView tv) {
        return false;
    }

    @Override
    public boolean changeCategoryIconColor(TextView tv) {
        return false;
    }

    @Override
    public boolean changeRecentTextColor(TextView tv) {
        return false;
    }

    @Override
    public boolean changeIconColor(TextView tv) {
        return false;
    }

    @Override
    public boolean changePhotoIconColor(TextView tv, String guideRegex) {
        return false;
    }

    @Override
    public boolean changeImageIconColor(ImageView image, int color) {
        Drawable drawable = image.getDrawable();
        // A color of 0 yields a null filter, and setting a null filter removes an existing tint,
        // so passing 0 clears the tint.
        PorterDuffColorFilter colorFilter = getColorFilter(color);
        if (drawable != null) {
            // A bitmap drawable is rewrapped in a new BitmapDrawable over the same Bitmap, so the
            // filter lands on a new drawable object rather than the one the view held; other
            // drawable types are filtered in place.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
                drawable = new BitmapDrawable(image.getResources(), bmpDrawable.getBitmap());
            }

            drawable.setColorFilter(colorFilter);
            image.setImageDrawable(drawable);
        } else {
            // With no foreground drawable the background is tinted instead; with neither, the view
            // is left as it is.
            drawable = image.getBackground();
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
                image.setBackgroundDrawable(drawable);
            }
        }
        // Returns false even after tinting.
        return false;
    }

    @Override
    public boolean changeImageIconColor(ImageView image) {
        return false;
    }

    @Override
    public boolean changeInputCursorColor(EditText view) {
        return false;
    }

    @Override
    public boolean changeBarBackgroundDrawable(ViewGroup searchInput) {
        boolean ret = false;
        return ret;
    }

    @Override
    public boolean changeInputBorderColor(View view, int color) {
        return false;
    }

    @Override
    public boolean changeTagBgColor(View view) {
        return false;
    }

    @Override
    public boolean changeTagFontColor(TextView view) {
        return false;
    }

    @Override
    public boolean changeGuessBrickBg(View view) {
        return false;
    }

    @Override
    public boolean changeGuessTextColor(TextView tv) {
        return false;
    }

    /**
     * Zero returns null before the cache is touched, so 0 is never stored. SRC_ATOP paints the
     * color over the drawable's opaque pixels and keeps their alpha, so an icon's shape is
     * recolored. For example, two calls with 0xFFFF0000 return the same cached filter object.
     */
    public static PorterDuffColorFilter getColorFilter(int color) {
        if (color == 0) {
            return null;
        }

        if (colorFilterCache == null) {
            colorFilterCache = new SparseArray<>();
        }
        PorterDuffColorFilter colorFilter = colorFilterCache.get(color);
        if (colorFilter == null) {
            colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            colorFilterCache.put(color, colorFilter);
        }
        return colorFilter;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean changeInputHintColor(TextView textview) {
        return false;
    }

    @Override
    public boolean changeInputBgColor(View input) {
        return false;
    }

    @Override
    public boolean changeInputFontColor(TextView view) {
        return false;
    }

    @Override
    public boolean changeRecentTitleColor(TextView tv) {
        return false;
    }

    @Override
    public boolean changeGuessTitleColor(TextView category, TextView brand, TextView price) {
        return false;
    }

    @Override
    public String changeGuessIcon(ImageView icon) {
        return null;
    }

}
