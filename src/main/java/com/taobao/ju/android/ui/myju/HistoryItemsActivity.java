/*
 * Screen registered for the browsing-history route; onCreate only sets its layout after the base
 * JuActivity setup, and it keeps no state of its own.
 */
package com.taobao.ju.android.ui.myju;

import android.os.Bundle;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.nav.annotation.UIUrl;
import com.taobao.ju.android.R;

@UIUrl(urls = "jhs://go/ju/browsing_history")
public class HistoryItemsActivity extends JuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jhs_ac_myju_historyitems);
    }

}
