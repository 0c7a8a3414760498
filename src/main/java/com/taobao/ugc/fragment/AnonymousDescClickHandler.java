/*
 * Handles a tap on the anonymous adapter's description by opening a fixed profile page through the
 * navigation adapter, then sets the fragment's mIsUpdate flag to true.
 */
package com.taobao.ugc.fragment;

import com.taobao.android.ugc.adapter.AdapterProvider;
import com.taobao.ugc.component.impl.adapter.AnonymousAdapter;

class AnonymousDescClickHandler implements AnonymousAdapter.OnDescClickListener {
    final AnonymousFragment fragment;
    AnonymousDescClickHandler(AnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDescClick() {
        String url = "https://h5.mobile.example/go/myprofile.htm";
        AdapterProvider.getNavAdapter().navigation(fragment.getContext(), url, null);
        fragment.mIsUpdate = true;
    }
}
