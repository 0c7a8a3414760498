package com.taobao.weapp;

import android.graphics.Typeface;

/** Stand-in for the WeApp SDK's FontManager (not in the first commit): the typeface, default image and empty layout that the host app sets for WeApp views. */
public class FontManager {
    private static final FontManager INSTANCE = new FontManager();
    private Typeface typeface;
    private int defaultImage;
    private int emptyViewLayout = android.R.layout.simple_list_item_1;

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getDefaultImage() {
        return defaultImage;
    }

    public int getEmptyViewLayout() {
        return emptyViewLayout;
    }
}
