/*
 * Handles a tap on a row of the anonymity list: it marks that row checked in the adapter, then
 * returns its entry to the caller and closes the screen.
 */
package com.taobao.ugc.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.ugc.component.domain.Anonymous;

class AnonymousItemClickListener implements AdapterView.OnItemClickListener {

    final AnonymousFragment fragment;

    AnonymousItemClickListener(AnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.mAdapter.setCheckedPostion(i);
        Anonymous anonymous = fragment.mAdapter.getItem(i);
        fragment.setResultAndFinish(anonymous);
    }
}
