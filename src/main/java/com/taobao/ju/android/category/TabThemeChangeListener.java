/*
 * Misc-data listener that makes the tab fragment refresh its theme when the app theme data
 * changes.
 */
package com.taobao.ju.android.category;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

/**
 * Miscdata change listener to update the tab theme.
 */
class TabThemeChangeListener implements MiscDataChangedListener {

    final CategoryTabFragment fragment;

    TabThemeChangeListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMiscDataChanged(MiscType type, MiscData content) {
        // Other misc types fall through and are ignored, and the content argument is never read.
        if(type == MiscType.APPTHEME) {
            fragment.updateTheme();
            return;
        }
    }
}
