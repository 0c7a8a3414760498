/*
 * Extends ThemeAdapter so that no skin is applied: isValid returns false and each change method
 * leaves its views as they are and returns false, meaning nothing was changed. changeGuessIcon,
 * the one method with a String result, returns an empty string and does not touch the image.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.module.search.adapter.ThemeAdapter;

/**
 * ThemeAdapter的一个空实现
 */
public class NoOpSearchSkinAdapter extends ThemeAdapter {

    /**
     * False whatever the state, since the class holds no theme data.
     */
    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean changeBarBackgroundDrawable(ViewGroup barContainer) {
        return false;
    }

    @Override
    public boolean changeIconColor(TextView view) {
        return false;
    }

    /**
     * The code argument is ignored along with the view.
     */
    @Override
    public boolean changePhotoIconColor(TextView view, String code) {
        return false;
    }

    @Override
    public boolean changeImageIconColor(ImageView imgView) {
        return false;
    }

    /**
     * The resource id is ignored, so the image keeps its current drawable.
     */
    @Override
    public boolean changeImageIconColor(ImageView imgView, int resId) {
        return false;
    }

    @Override
    public boolean changeInputCursorColor(EditText view) {
        return false;
    }

    @Override
    public boolean changeInputHintColor(TextView inputText) {
        return false;
    }

    /**
     * Both the view and the nooptype value are ignored; no border color is set.
     */
    @Override
    public boolean changeInputBorderColor(View inputText, int nooptype) {
        return false;
    }

    @Override
    public boolean changeInputBgColor(View inputText) {
        return false;
    }

    @Override
    public boolean changeInputFontColor(TextView inputText) {
        return false;
    }

    /**
     * The tag view keeps its current background.
     */
    @Override
    public boolean changeTagBgColor(View textView) {
        return false;
    }

    @Override
    public boolean changeTagFontColor(TextView textView) {
        return false;
    }

    @Override
    public boolean changeRecentTitleColor(TextView textView) {
        return false;
    }

    @Override
    public boolean changeRecentBrickBg(View view) {
        return false;
    }

    @Override
    public boolean changeRecentTextColor(TextView textView) {
        return false;
    }

    /**
     * None of the title, price or score views is recolored.
     */
    @Override
    public boolean changeGuessTitleColor(TextView titleView, TextView priceView, TextView scoreView) {
        return false;
    }

    /**
     * No icon is loaded into image; the empty string is returned as it stands.
     */
    @Override
    public String changeGuessIcon(ImageView image) {
        return "";
    }

    @Override
    public boolean changeGuessTextColor(TextView textView) {
        return false;
    }

    @Override
    public boolean changeCategoryTextColor(TextView title) {
        return false;
    }

    @Override
    public boolean changeCategoryIconColor(TextView arrow) {
        return false;
    }

    /**
     * The view keeps its current background.
     */
    @Override
    public boolean changeGuessBrickBg(View view) {
        return false;
    }

}
