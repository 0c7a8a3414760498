/*
 * Reloads parts of the home activity when misc data changes: an APPTHEME change reruns
 * initPageContent, a HOME_NAVIGATION_BAR change reruns setupPage, and any other request is
 * ignored. Requests are compared by identity.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscDataRequest;

class MiscDataThemeListener implements  MiscDataChangedListener {

    final HomeBaseActivity activity;

    MiscDataThemeListener(HomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMiscDataChanged(MiscDataRequest request, MiscData data) {
        if(MiscDataRequest.APPTHEME == request) {
            activity.initPageContent();

        } else if(MiscDataRequest.HOME_NAVIGATION_BAR == request) {
            activity.setupPage();
        }
    }
}
