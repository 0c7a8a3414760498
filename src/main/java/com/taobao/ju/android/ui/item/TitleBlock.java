/*
 * Adds a title header to a page when the extras carry a non-empty "extra_block_title". The
 * "source" extra chooses the layout. For "today", the title goes into the today-title layout. Any
 * other source uses the list-description layout at a fixed height. After adding the view, the
 * block reports completion to its listener, which must be set before addToPage is called.
 */
package com.taobao.ju.android.ui.item;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.PageBlock;
import com.taobao.ju.android.sdk.util.StringUtil;

public class TitleBlock implements PageBlock {

    private OnPageBlockEventListener listener;

    @Override
    public void addToPage(ViewGroup parent, Bundle extras) {
        View v;
        String title = extras.getString("extra_block_title");
        // With no title, nothing is added and the listener is not told, so onDone fires only when
        // a view was added.
        if (!StringUtil.isEmpty(title)) {
            if("today".equals(extras.getString("source"))){
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_frag_today_title, null);
                v.setVisibility(View.VISIBLE);
                TextView tv = (TextView) v.findViewById(R.id.jhs_today_new_title);
                tv.setText(title);
            }else{
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_frag_today_retui, null);
                // The view is inflated without a root, so its own layout size is dropped. Explicit
                // list-style params restore a full width and a height taken from the dimension
                // resource. The "today" branch sets no params and gets the parent's defaults.
                int height = (int) parent.getContext().getResources().getDimension(R.dimen.jhs_today_retui_layout_height);
                v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
                TextView tv = (TextView) v.findViewById(R.id.jhs_today_list_desc);
                tv.setText(title);
            }

            parent.addView(v);
            // onDone is passed true only after the view is in the parent.
            if (listener != null) {
                listener.onDone(this, true);
            }
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void invalidate(Fragment fragment) {
    }

    @Override
    public void setOnPageBlockEventListener(OnPageBlockEventListener l) {
        listener = l;
    }
}
