/*
 * Skin adapter whose hooks leave views alone and report false, including isValid. The one
 * exception is the tinting overload of changeImageIconColor, which applies a PorterDuff color
 * filter to an ImageView's image or, failing that, its background. Filters are cached per color in
 * a static map.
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

import com.tmall.wireless.module.search.adapter.SearchSkinAdapter;

public class JHSSearchSkinAdapter extends SearchSkinAdapter {

    /**
     * Cache of filters keyed by color int, created on first use. It is static, so one filter
     * instance per color serves every adapter instance.
     */
    private static SparseArray<PorterDuffColorFilter> colorFilters;

    public JHSSearchSkinAdapter() {
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean changeBarBackgroundDrawable(ViewGroup searchBar) {
        return false;
    }

    @Override
    public boolean changeTagBgColor(View tagBgView) {
        return false;
    }

    @Override
    public boolean changeTagFontColor(TextView tagTextView) {
        return false;
    }

    @Override
    public boolean changeIconColor(TextView iconView) {
        return false;
    }

    @Override
    public boolean changePhotoIconColor(TextView textView, String text) {
        return false;
    }

    @Override
    public boolean changeImageIconColor(ImageView photoView) {
        return false;
    }

    /**
     * Tints the image drawable when present, else the background; with neither, nothing changes.
     * Color 0 gives a null filter, which clears any existing tint. Returns false even after
     * tinting.
     */
    @Override
    public boolean changeImageIconColor(ImageView iconView, int color) {
        Drawable iconDrawable = iconView.getDrawable();
        PorterDuffColorFilter colorFilter = getColorFilter(color);
        if (iconDrawable != null) {
            if (iconDrawable instanceof BitmapDrawable) {
                // A bitmap image is wrapped in a new BitmapDrawable over the same bitmap, so the
                // filter is set on a fresh drawable rather than on the instance the view held.
                iconDrawable = new BitmapDrawable(iconView.getResources(), ((BitmapDrawable)iconDrawable).getBitmap());
            }

            iconDrawable.setColorFilter(colorFilter);
            // Setting the drawable back makes the view show the filtered drawable.
            iconView.setImageDrawable(iconDrawable);
        } else {
            iconDrawable = iconView.getBackground();
            if (iconDrawable != null) {
                iconDrawable.setColorFilter(colorFilter);
                iconView.setBackgroundDrawable(iconDrawable);
            }
        }

        return false;
    }

    @Override
    public boolean changeInputCursorColor(EditText searchInput) {
        return false;
    }

    @Override
    public boolean changeInputHintColor(TextView searchInput) {
        return false;
    }

    @Override
    public boolean changeInputBorderColor(View borderView, int id) {
        return false;
    }

    @Override
    public boolean changeInputBgColor(View searchInput) {
        return false;
    }

    @Override
    public boolean changeInputFontColor(TextView searchInput) {
        return false;
    }

    /**
     * Returns null for 0, the fully transparent color. For any other color it returns the same
     * SRC_ATOP filter on every call, built on the first. SRC_ATOP keeps the drawable's alpha and
     * replaces its color, so icon shapes stay while their color changes.
     */
    public static PorterDuffColorFilter getColorFilter(int color) {
        if (color == 0) {
            return null;
        } else {
            if (colorFilters == null) {
                colorFilters = new SparseArray<>();
            }

            PorterDuffColorFilter colorFilter = colorFilters.get(color);
            if (colorFilter == null) {
                colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                colorFilters.put(color, colorFilter);
            }

            return colorFilter;
        }
    }
}
