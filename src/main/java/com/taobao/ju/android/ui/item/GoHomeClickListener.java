/*
 * Opens the jhs home URI through JuNav with an intent flag set, then writes a debug log entry.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.verify.Verifier;

class GoHomeClickListener implements android.view.View.OnClickListener {
    final JuItemListFragment fragment;

    GoHomeClickListener(JuItemListFragment juitemlistfragment)
    {
        this.fragment = juitemlistfragment;
        if(Boolean.FALSE.booleanValue())
            String.valueOf(Verifier.class);
    }

    @Override
    public void onClick(View view)
    {
        // A view without a context cannot start navigation, so a click with a null view or a null
        // context does nothing.
        if(view != null && view.getContext() != null)
        {
            JuNav.from(view.getContext()).withFlags(0x4000000).toUri("jhs://go/ju/home");
            JuLog.d("UrlRefactor", "com.taobao.ju.android.ui.item.JuItemListFragment.addFooter");
        }
    }
}
