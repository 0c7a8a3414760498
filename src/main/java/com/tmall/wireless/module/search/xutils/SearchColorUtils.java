/*
 * Static bridge from search views to the registered ThemeAdapter. Each method fetches the adapter
 * anew on every call and returns false when none is registered. Otherwise it forwards its
 * arguments and returns exactly the boolean the adapter returns. changeGuessIcon is the one
 * exception, returning the adapter's string or null. No state is kept here, so every result
 * depends wholly on the adapter registered at the moment of the call.
 */
package com.tmall.wireless.module.search.xutils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.module.search.adapter.ThemeAdapter;

public class SearchColorUtils {
    /**
     * Gives false when no adapter is registered, so callers can test whether theming is available
     * before applying any change.
     */
    public static boolean isValid() {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.isValid()) {
            return false;
        }
        return true;
    }

    /**
     * The whole ViewGroup is passed, so the adapter can restyle the bar container in one call.
     */
    public static boolean changeBarBackgroundDrawable(ViewGroup viewGroup) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeBarBackgroundDrawable(viewGroup)) {
            return false;
        }
        return true;
    }

    /**
     * Returns false both when the adapter is missing and when it returns false, so callers cannot
     * tell the two cases apart.
     */
    public static boolean changeIconColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeIconColor(textView)) {
            return false;
        }
        return true;
    }

    /**
     * Shares changePhotoIconColor with changeSrpPhotoIconColor. Only the key string
     * inputPhotoIconColor tells the two calls apart.
     */
    public static boolean changeInputPhotoIconColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changePhotoIconColor(textView, "inputPhotoIconColor")) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same adapter method as changeInputPhotoIconColor, told apart only by the key
     * srpPhotoIconColor.
     */
    public static boolean changeSrpPhotoIconColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changePhotoIconColor(textView, "srpPhotoIconColor")) {
            return false;
        }
        return true;
    }

    /**
     * Overload without an extra value. The int overload below forwards its additional argument as
     * well.
     */
    public static boolean changeImageIconColor(ImageView imageView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeImageIconColor(imageView)) {
            return false;
        }
        return true;
    }

    /**
     * The int is passed to the adapter unchanged, and its meaning is left entirely to the adapter.
     */
    public static boolean changeImageIconColor(ImageView imageView, int i) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeImageIconColor(imageView, i)) {
            return false;
        }
        return true;
    }

    /**
     * Accepts only an EditText, so plain TextViews cannot be passed for cursor coloring.
     */
    public static boolean changeInputCursorColor(EditText editText) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeInputCursorColor(editText)) {
            return false;
        }
        return true;
    }

    /**
     * This class itself never changes the view; any hint coloring is done by the adapter.
     */
    public static boolean changeInputHintColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeInputHintColor(textView)) {
            return false;
        }
        return true;
    }

    /**
     * As with the int overload of changeImageIconColor, the int argument is forwarded unchanged.
     */
    public static boolean changeInputBorderColor(View view, int i) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeInputBorderColor(view, i)) {
            return false;
        }
        return true;
    }

    /**
     * No fallback background is applied here when the result is false.
     */
    public static boolean changeInputBgColor(View view) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeInputBgColor(view)) {
            return false;
        }
        return true;
    }

    /**
     * The view is forwarded even if null; null handling is left to the adapter.
     */
    public static boolean changeInputFontColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeInputFontColor(textView)) {
            return false;
        }
        return true;
    }

    /**
     * Pairs with changeTagFontColor. A tag's background and font go through two separate adapter
     * calls, so either can succeed alone.
     */
    public static boolean changeTagBgColor(View view) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeTagBgColor(view)) {
            return false;
        }
        return true;
    }

    /**
     * Font half of the tag pair; its result is independent of changeTagBgColor.
     */
    public static boolean changeTagFontColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeTagFontColor(textView)) {
            return false;
        }
        return true;
    }

    /**
     * The recent section is themed by three separate calls (title, brick background and text),
     * each with its own result.
     */
    public static boolean changeRecentTitleColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeRecentTitleColor(textView)) {
            return false;
        }
        return true;
    }

    /**
     * Brick background of the recent section, independent of the title and text calls.
     */
    public static boolean changeRecentBrickBg(View view) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeRecentBrickBg(view)) {
            return false;
        }
        return true;
    }

    /**
     * Text color of the recent section. It succeeds or fails on its own, apart from the other two
     * calls.
     */
    public static boolean changeRecentTextColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeRecentTextColor(textView)) {
            return false;
        }
        return true;
    }

    /**
     * All three title views go to the adapter in one call, so a single boolean covers them
     * together.
     */
    public static boolean changeGuessTitleColor(TextView textView, TextView textView2, TextView textView3) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeGuessTitleColor(textView, textView2, textView3)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the adapter's string instead of a boolean. The result is null both when no adapter
     * exists and when the adapter itself returns null.
     */
    public static String changeGuessIcon(ImageView imageView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null) {
            return null;
        }
        return themeAdapter.changeGuessIcon(imageView);
    }

    /**
     * Brick background of the guess section, mirroring changeRecentBrickBg for the recent one.
     */
    public static boolean changeGuessBrickBg(View view) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeGuessBrickBg(view)) {
            return false;
        }
        return true;
    }

    /**
     * Text color of the guess section, separate from changeGuessTitleColor.
     */
    public static boolean changeGuessTextColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeGuessTextColor(textView)) {
            return false;
        }
        return true;
    }

    /**
     * Category text color, handled apart from the category icon below.
     */
    public static boolean changeCategoryTextColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeCategoryTextColor(textView)) {
            return false;
        }
        return true;
    }

    /**
     * The category icon is passed as a TextView, like the other icon methods taking TextView.
     */
    public static boolean changeCategoryIconColor(TextView textView) {
        ThemeAdapter themeAdapter = com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader.getAdapter(ThemeAdapter.class);
        if (themeAdapter == null || !themeAdapter.changeCategoryIconColor(textView)) {
            return false;
        }
        return true;
    }
}
